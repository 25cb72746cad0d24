/*
 * Value holder for one file entry (its name, its type and its list of tracks), with equality,
 * hashing and a readable string all built from those three fields.
 */
package unnamed;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class CueFileInfo {

    public String fileName;
    public String fileType;
    public ArrayList<CueTrackEntry> tracks;

    @Override
    public final String toString() {
        StringBuilder s = new StringBuilder()
                .append("CueFileInfo(fileName=")
                .append(fileName)
                .append(", fileType=")
                .append(fileType)
                .append(", tracks=")
                .append(tracks)
                .append(")");
        return s.toString();
    }

    @Override
    public final int hashCode() {
        String text = this.fileName;
        int nameHash = text == null ? 0 : text.hashCode();
        text = this.fileType;
        int typeHash = text == null ? 0 : text.hashCode();
        ArrayList list = this.tracks;
        // Combines the three field hashes in field order with multiplier 31, a null field counting
        // as 0; e.g. name hash 1, type hash 2 and no list give (1*31+2)*31 = 1023.
        return (nameHash * 31 + typeHash) * 31 + (list == null ? 0 : list.hashCode());
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof CueFileInfo)) {
            return false;
        } else {
            CueFileInfo info = (CueFileInfo) other;
            // Intrinsics.areEqual treats two nulls as equal, so a field left unset on both sides
            // still matches.
            if (!Intrinsics.areEqual(this.fileName, info.fileName)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.fileType, info.fileType)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.tracks, info.tracks)) {
                return false;
            }
        }
        return true;
    }

}
