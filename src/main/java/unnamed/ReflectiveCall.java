/*
 * Wraps one reflective call so that it can run later through call, with targetClass as the call's
 * only argument and as the toString text.
 */
package unnamed;

import java.lang.reflect.Method;

public final class ReflectiveCall extends Check {

    public final Method method;
    public final Object receiver;
    public final Class targetClass;
    public ReflectiveCall(Method method, Object receiver, Class targetClass) {
        this.method = method;
        this.receiver = receiver;
        this.targetClass = targetClass;
    }

    @Override
    public final Object call() {
        try {
            // Method.invoke wraps anything the target method throws in an
            // InvocationTargetException, and that wrapper, not the inner cause, is what gets
            // rethrown.
            return this.method.invoke(this.receiver, new Object[]{this.targetClass});
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // rethrows checked exceptions without wrapping them
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }

    @Override
    public final String toString() {
        return this.targetClass.getName();
    }

}
