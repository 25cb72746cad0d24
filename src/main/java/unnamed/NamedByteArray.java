/*
 * Pairs a name with a byte array, both fixed at construction; the array is stored by reference,
 * not copied.
 */
package unnamed;

public final class NamedByteArray {
    public final String name;
    public final byte[] data;

    public NamedByteArray(String name, byte[] data) {
        this.name = name;
        this.data = data;
    }
}
