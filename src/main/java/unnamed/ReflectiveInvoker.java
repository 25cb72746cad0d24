/*
 * A deferred call that reflectively invokes a static method, passing the stored class and the mode
 * as its two arguments.
 */
package unnamed;

import java.lang.reflect.Method;

public final class ReflectiveInvoker extends DeferredCall {
    public final Method method;
    public final Class targetClass;
    public final int mode;

    public ReflectiveInvoker(Method method, Class cls, int i) {
        this.method = method;
        this.targetClass = cls;
        this.mode = i;
    }

    @Override
    public final Object call() {
        try {
            // The null receiver means the method must be static. mode is boxed to an Integer to
            // match an int or Integer parameter.
            return this.method.invoke(null, this.targetClass, Integer.valueOf(this.mode));
        } catch (Throwable th) {
            // Any throwable, including the reflection wrapper around the method's own exception,
            // is rethrown as is and is not unwrapped.
            throw rethrow(th);
        }
    }

    @Override
    public final String toString() {
        // Only the target class name is shown.
        return this.targetClass.getName();
    }

    // throws any throwable unchecked, without wrapping it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
