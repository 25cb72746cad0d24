/*
 * A value object pairing a drive id with optional total and updated file counts. equals, hashCode
 * and toString all cover all three fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class DriveCounts {
    public final int driveId;
    public final Integer totalFiles;
    public final Integer updatedFiles;

    public DriveCounts(int driveId, Integer totalFiles, Integer updatedFiles) {
        this.driveId = driveId;
        this.totalFiles = totalFiles;
        this.updatedFiles = updatedFiles;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DriveCounts)) {
            return false;
        }
        DriveCounts counts = (DriveCounts) obj;
        return this.driveId == counts.driveId && Intrinsics.areEqual(this.totalFiles, counts.totalFiles) && Intrinsics.areEqual(this.updatedFiles, counts.updatedFiles);
    }

    public final int hashCode() {
        int result = Integer.hashCode(this.driveId) * 31;
        Integer totalFiles = this.totalFiles;
        // A null count adds 0. For example, driveId 2, totalFiles null and updatedFiles 5 give
        // (2*31+0)*31+5 = 1927.
        int hashCode = (result + (totalFiles == null ? 0 : totalFiles.hashCode())) * 31;
        Integer updatedFiles = this.updatedFiles;
        return hashCode + (updatedFiles != null ? updatedFiles.hashCode() : 0);
    }

    public final String toString() {
        return "DriveCounts(driveId=" + this.driveId + ", totalFiles=" + this.totalFiles + ", updatedFiles=" + this.updatedFiles + ")";
    }
}
