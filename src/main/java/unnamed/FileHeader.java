/*
 * A fixed-layout header of two ints followed by two longs, written to and read from a file in
 * DataOutputStream order, for 24 bytes in total. write and read use the same field order, so read
 * gives back an equal header. Equality and hashing cover all four fields.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Objects;

public final class FileHeader {
    public final int version;
    public final int count;
    public final long timestamp;
    public final long size;

    public FileHeader(int version, int count, long timestamp, long size) {
        this.version = version;
        this.count = count;
        this.timestamp = timestamp;
        this.size = size;
    }

    /** @noinspection ResultOfMethodCallIgnored*/
    public final void write(File file) throws IOException {
        // Deleting first means the new file holds only these 24 bytes; the boolean result of
        // delete is ignored.
        file.delete();

        try (DataOutputStream stream = new DataOutputStream(new FileOutputStream(file))) {
            stream.writeInt(version);
            stream.writeInt(count);
            stream.writeLong(timestamp);
            stream.writeLong(size);
        }
    }

    public static FileHeader read(File file) throws IOException {
        // Fields must be read in the order write used. A file shorter than 24 bytes makes a read
        // throw EOFException.
        try (DataInputStream stream = new DataInputStream(new FileInputStream(file))) {
            int version = stream.readInt();
            int countHeader = stream.readInt();
            long timestamp = stream.readLong();
            long size = stream.readLong();
            return new FileHeader(version, countHeader, timestamp, size);
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;

        if (o == null || !(o instanceof FileHeader h)) return false;

        // Every field takes part, matching the fields hashed in hashCode, so equal headers have
        // equal hash codes.
        return this.count == h.count
                && this.timestamp == h.timestamp
                && this.version == h.version
                && this.size == h.size;
    }

    @Override
    public final int hashCode() { return Objects.hash(count, timestamp, version, size); }
}
