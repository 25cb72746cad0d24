/*
 * Gets the sun.misc.Unsafe instance by reflection and returns null when no field of Unsafe holds
 * one. run lets it be passed to AccessController.doPrivileged.
 */
package unnamed;

import java.lang.reflect.Field;
import java.security.PrivilegedExceptionAction;

import sun.misc.Unsafe;

public final class UnsafeAccessor implements PrivilegedExceptionAction {
    public static Unsafe getUnsafe() throws IllegalAccessException {
        // Returns the first field value that is an Unsafe, without depending on the field's name.
        for (Field field : Unsafe.class.getDeclaredFields()) {
            field.setAccessible(true);
            Object next = field.get(null);
            if (Unsafe.class.isInstance(next)) {
                return Unsafe.class.cast(next);
            }
        }

        return null;
    }

    @Override
    public final Object run() throws IllegalAccessException {
        return getUnsafe();
    }
}
