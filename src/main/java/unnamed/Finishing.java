/*
 * Records the failures collected while a job-like state finishes. The first exception added
 * becomes the root cause. Once a root cause exists, the state is no longer active, and later
 * distinct exceptions go into a holder that grows from null to one Throwable to an ArrayList. seal
 * turns everything gathered into one list with the root cause first, then swaps the holder for the
 * SEALED marker. Every field is reached through a static field updater, keyed by the field's name.
 */
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class Finishing implements Incomplete {
    /**
     * toString reports the state as completing when this field holds 1; the constructor starts it
     * at 0.
     */
    public static final AtomicIntegerFieldUpdater isCompletingUpdater;
    public static final AtomicReferenceFieldUpdater rootCauseUpdater;
    public static final AtomicReferenceFieldUpdater exceptionsHolderUpdater;
    /**
     * The updaters in the static block look up these three fields by their exact names, so
     * renaming a field makes class initialization fail.
     */
    private volatile int _isCompleting$volatile;
    private volatile Object _rootCause$volatile;
    // null, a single Throwable, an ArrayList of them, or SealedState.SEALED once sealed
    private volatile Object _exceptionsHolder$volatile;
    public final NodeList list;

    static {
        isCompletingUpdater = AtomicIntegerFieldUpdater.newUpdater(Finishing.class, "_isCompleting$volatile");
        rootCauseUpdater = AtomicReferenceFieldUpdater.newUpdater(Finishing.class, Object.class, "_rootCause$volatile");
        exceptionsHolderUpdater = AtomicReferenceFieldUpdater.newUpdater(Finishing.class, Object.class, "_exceptionsHolder$volatile");
    }

    /**
     * Passing a non-null rootCause creates a state that is already cancelling, so get_isActive
     * returns false from the start.
     */
    public Finishing(NodeList nodeList, Throwable rootCause) {
        this.list = nodeList;
        this._isCompleting$volatile = 0;
        this._rootCause$volatile = rootCause;
    }

    @Override // unnamed.Incomplete
    public final NodeList get_list() {
        return this.list;
    }

    public final Throwable getRootCause() {
        return (Throwable) rootCauseUpdater.get(this);
    }

    public final boolean hasRootCause() {
        return getRootCause() != null;
    }

    @Override // unnamed.Incomplete
    public final boolean get_isActive() {
        // Active only until addException or the constructor has recorded a root cause.
        return getRootCause() == null;
    }

    /**
     * Traced: add A sets root cause A; adding A again is ignored; add B stores B alone; adding B
     * again is ignored; add C gives [B, C]. Once the holder is a list, an exception already in it
     * is appended again, because no duplicate check is made there.
     */
    public final void addException(Throwable exception) {
        Throwable rootCause = getRootCause();
        if (rootCause == null) {
            rootCauseUpdater.set(this, exception);
            return;
        }
        if (exception == rootCause) {
            return;
        }
        AtomicReferenceFieldUpdater updater = exceptionsHolderUpdater;
        Object obj = updater.get(this);
        if (obj == null) {
            updater.set(this, exception);
            return;
        }
        if (obj instanceof Throwable) {
            if (exception == obj) {
                return;
            }
            // Both the earlier single exception and the new one move into the list, keeping their
            // order.
            ArrayList exceptions = new ArrayList<>(4);
            exceptions.add(obj);
            exceptions.add(exception);
            updater.set(this, exceptions);
            return;
        }
        if (obj instanceof ArrayList) {
            ((ArrayList) obj).add(exception);
        } else {
            // Reached when the holder is SEALED after seal, if a root cause is already set.
            throw new IllegalStateException(("State is " + obj).toString());
        }
    }

    /**
     * Traced: root A, holder [B, C], throwable D gives [A, B, C, D]; a throwable equal to A is
     * left out, and a null one adds nothing. When the holder was already a list, that same list
     * object is filled and returned. A second call hits SEALED and throws IllegalStateException.
     */
    public final ArrayList seal(Throwable throwable) {
        ArrayList exceptions;
        AtomicReferenceFieldUpdater updater = exceptionsHolderUpdater;
        Object obj = updater.get(this);
        if (obj == null) {
            exceptions = new ArrayList<>(4);
        } else if (obj instanceof Throwable) {
            exceptions = new ArrayList<>(4);
            exceptions.add(obj);
        } else {
            if (!(obj instanceof ArrayList)) {
                throw new IllegalStateException(("State is " + obj).toString());
            }
            exceptions = (ArrayList) obj;
        }
        Throwable rootCause = getRootCause();
        if (rootCause != null) {
            // Inserting at index 0 puts the root cause ahead of the exceptions collected later.
            exceptions.add(0, rootCause);
        }
        if (throwable != null && !throwable.equals(rootCause)) {
            exceptions.add(throwable);
        }
        // After this point, addException on a state with a root cause reaches the
        // IllegalStateException branch.
        updater.set(this, SealedState.SEALED);
        return exceptions;
    }

    @Override
    public final String toString() {
        return "Finishing[cancelling=" + hasRootCause() + ", completing=" + (isCompletingUpdater.get(this) == 1) + ", rootCause=" + getRootCause() + ", exceptions=" + exceptionsHolderUpdater.get(this) + ", list=" + this.list + ']';
    }
}
