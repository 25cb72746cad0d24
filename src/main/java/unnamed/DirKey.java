/*
 * Value key pairing a drive id with a non-null file id. Equality and hashing both use the two
 * fields, so it works in hash maps and sets.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class DirKey {
    public final int driveId;
    public final String fileId;

    public DirKey(int driveId, String fileId) {
        Intrinsics.checkNotNullParameter(fileId, "fileId");
        this.driveId = driveId;
        this.fileId = fileId;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DirKey)) {
            return false;
        }
        DirKey dirKey = (DirKey) obj;
        if (this.driveId != dirKey.driveId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fileId, dirKey.fileId)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Integer.hashCode returns the int itself, so driveId 2 with a fileId hashing to 100 gives
        // 100 + 62 = 162.
        return this.fileId.hashCode() + (Integer.hashCode(this.driveId) * 31);
    }

    public final String toString() {
        return "DirectoryKey(driveId=" + this.driveId + ", fileId=" + this.fileId + ")";
    }
}
