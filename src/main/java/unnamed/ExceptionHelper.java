/*
 * Keeps an accumulated error in an AtomicReference that several threads may update. addException
 * adds errors until terminate swaps in the TERMINATED marker, after which no more are accepted. A
 * second error is passed together with the earlier one to zt. wrapAsRuntime turns any Throwable
 * into something that can be thrown without a checked declaration.
 */
package unnamed;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public abstract class ExceptionHelper {

    /**
     * Compared by identity: once the reference holds this exact instance, it counts as closed.
     */
    public static final Terminated TERMINATED;

    static {
        Terminated t = new Terminated(
            "No further exceptions"
        );

        TERMINATED = t;
    }

    /**
     * Stores the error in the reference, combined with any earlier one,
     * unless the reference has been terminated.
     */
    public static boolean addException(AtomicReference reference, Throwable error) {
        while (true) {
            Throwable old = (Throwable) reference.get();

            if (old == TERMINATED) {
                return false;
            }

            Throwable added;
            if (old == null) {
                added = error;
            } else {
                added = new zt(old, error);
            }

            // The inner loop retries only while the value still equals old. If another thread
            // stored something else, the outer loop reloads the value and rebuilds added.
            do {
                if (reference.compareAndSet(old, added)) {
                    return true;
                }
            } while (reference.get() == old);
        }
    }

    /**
     * Swaps in the terminal marker and returns the previously stored error.
     */
    public static Throwable terminate(AtomicReference reference) {
        Throwable error = (Throwable) reference.get();
        Terminated ref = TERMINATED;

        // Skips the write when already terminated, so a second terminate returns TERMINATED itself
        // rather than the earlier error.
        if (error != ref) {
            error = (Throwable) reference.getAndSet(ref);
        }

        return error;
    }

    public static String timeoutMessage(long timeout, TimeUnit unit) {
        return StringFormat.formatLong(
            timeout, "The source did not signal an event for ", " "
        ).append(unit.toString().toLowerCase()
        ).append(" and has been terminated.").toString();
    }

    // Errors are thrown directly; other checked exceptions are wrapped.
    public static RuntimeException wrapAsRuntime(Throwable error) {
        if (error instanceof Error) {
            throw (Error) error;
        }

        if (error instanceof RuntimeException) {
            return (RuntimeException) error;
        }

        return new RuntimeException(error);
    }
}
