/*
 * Parcelable row model for a file list that wraps a FileViewModel with two scan counts, a status
 * label and a running flag, plus a mutable selection flag. Both constructors fill the same data,
 * and the short one takes the counts from the model itself. getId gives a row id, substituting
 * negative ids for rows with a BACK mime type and for drive roots without a real id. equals,
 * hashCode, toString and the Parcel code all cover the five constructor values and leave out
 * selected.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import app.beer.model.FileViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class FileListItem implements Parcelable {
    public static final Parcelable.Creator<FileListItem> CREATOR = new Parcelable.Creator<FileListItem>() {
        @Override
        public FileListItem createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so each nullable count reads its presence
            // flag first and reads its value only when the flag is nonzero. This order must match
            // writeToParcel exactly, or every later field is misread.
            return new FileListItem((FileViewModel) in.readSerializable(), in.readInt() == 0 ? null : in.readInt(),
                    in.readInt() == 0 ? null : in.readInt(), in.readString(), in.readInt() != 0);
        }

        @Override
        public FileListItem[] newArray(int size) {
            return new FileListItem[size];
        }
    };
    public final FileViewModel model;
    public final Integer detectedFilesCount;
    public final Integer totalFilesCount;
    public final String workProgressStatus;
    public final boolean workRunning;
    /** FileListAdapter's names for the four fields above: scan progress, total, status label, scan running. */
    public final Integer progress;
    public final Integer total;
    public final String label;
    public final boolean active;
    /** The row is in the browser's selection (FileListAdapter shows it highlighted). */
    public boolean selected;

    /**
     * Each value is stored twice, once under the constructor names and once under the adapter
     * names. fileInfo must be non-null, or the Intrinsics check throws before any field is set.
     */
    public FileListItem(FileViewModel fileInfo, Integer detectedFilesCount, Integer totalFilesCount, String workProgressStatus, boolean isWorkRunning) {
        Intrinsics.checkNotNullParameter(fileInfo, "fileInfo");
        this.model = fileInfo;
        this.detectedFilesCount = detectedFilesCount;
        this.totalFilesCount = totalFilesCount;
        this.workProgressStatus = workProgressStatus;
        this.workRunning = isWorkRunning;
        this.progress = detectedFilesCount;
        this.total = totalFilesCount;
        this.label = workProgressStatus;
        this.active = isWorkRunning;
    }

    public final boolean isSelected() {
        return this.selected;
    }

    /**
     * Builds the row in its idle state: the counts come from the model, there is no status label
     * and no scan is running.
     */
    public FileListItem(FileViewModel fileViewModel) {
        this(
                fileViewModel,
                fileViewModel.getDetectedfilesNumber(),
                fileViewModel.getTotalAudioFilesAmount(),
                null,
                false
        );
    }

    /**
     * Picks the id in three cases. A BACK mime type gives -1. An entry whose parent id is
     * rootdrive, that has a drive id and an fId of 0, gives -1000 minus the drive id, so drive 3
     * gives -1003. Anything else uses fId.
     */
    public final long getId() {
        boolean shouldUseDriveId;
        long virtualId;
        FileViewModel model = this.model;

        if (Intrinsics.areEqual(model.getFile_mimeType(), "BACK")) {
            virtualId = -1L;
        } else {
            long actualId = model.getFId();
            shouldUseDriveId = Intrinsics.areEqual(model.getParent_id(), "rootdrive")
                    && model.getDriveId() != null
                    && actualId == 0L;

            if (shouldUseDriveId) {
                Integer driveId = model.getDriveId();
                virtualId = -1000L - (driveId != null ? driveId.intValue() : 0);
            } else {
                virtualId = actualId;
            }
        }

        return virtualId;
    }

    @Override  // android.os.Parcelable
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    /**
     * Equality compares the model, both counts, the label and the running flag. selected is left
     * out, so a selected row and an unselected row with the same data compare equal.
     */
    @Override
    public boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof FileListItem)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.model, ((FileListItem)other).model)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.detectedFilesCount, ((FileListItem)other).detectedFilesCount)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.totalFilesCount, ((FileListItem)other).totalFilesCount)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.workProgressStatus, ((FileListItem)other).workProgressStatus)) {
            return false;
        }
        return this.workRunning == ((FileListItem)other).workRunning;
    }

    @Override
    public int hashCode() {
        // Folds the same five fields as equals through the usual multiply-by-31 chain, counting a
        // null count or label as 0, so rows that are equal hash alike.
        int v = this.model.hashCode() * 0x1F;
        Integer detectedFileCount = this.detectedFilesCount;
        int v1 = 0;
        int v2 = (v + (detectedFileCount == null ? 0 : detectedFileCount.hashCode())) * 0x1F;
        Integer totalFilesCount = this.totalFilesCount;
        int v3 = (v2 + (totalFilesCount == null ? 0 : totalFilesCount.hashCode())) * 0x1F;
        String workProgressStatus = this.workProgressStatus;
        if(workProgressStatus != null) {
            v1 = workProgressStatus.hashCode();
        }
        return Boolean.hashCode(this.workRunning) + (v3 + v1) * 0x1F;
    }

    @Override
    public String toString() {
        return "FileListItem(fileInfo=" + this.model + ", detectedFilesCount=" + this.detectedFilesCount + ", totalFilesCount=" + this.totalFilesCount + ", workProgressStatus=" + this.workProgressStatus + ", isWorkRunning=" + this.workRunning + ")";
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        // The model is written as a Serializable. Each nullable count is written as a 0 flag for
        // null, or as a 1 flag followed by its value, and the running flag is written as 1 or 0.
        // selected is not written, so a row rebuilt from a parcel starts unselected.
        dest.writeSerializable(this.model);
        Integer detectedFilesCount = this.detectedFilesCount;
        if(detectedFilesCount == null) {
            dest.writeInt(0);
        }
        else {
            dest.writeInt(1);
            dest.writeInt(detectedFilesCount);
        }
        Integer totalFilesCount = this.totalFilesCount;
        if(totalFilesCount == null) {
            dest.writeInt(0);
        }
        else {
            dest.writeInt(1);
            dest.writeInt(totalFilesCount);
        }
        dest.writeString(this.workProgressStatus);
        dest.writeInt(this.workRunning ? 1 : 0);
    }
}
