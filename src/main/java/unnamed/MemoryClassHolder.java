/*
 * Keeps a static reference to libcore's Memory class, resolved when this class is initialized.
 */
package unnamed;

import libcore.io.Memory;

public abstract class MemoryClassHolder {

    public static final Class memoryClass = Memory.class;
}
