/*
 * Holds two static AC0 keys built by AC0.o and five public, mutable tag fields.
 */
package unnamed;

public final class FileTagSpec {
    public static final AC0 KEY_NAME_VERSION = AC0.o("nm", "v");
    public static final AC0 KEY_FILE_EXT     = AC0.o("ef");

    public T8 header;
    public U8 tagCount;
    public U8 tagBlock;
    public U8 tagPointer;
    public U8 tagSpan;
}
