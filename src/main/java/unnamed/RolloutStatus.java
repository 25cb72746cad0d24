/*
 * A parcelable value holding a named rollout, its version, a fallback version and a
 * fully-rolled-out flag. A version of -1 means the fallback is used instead. Equality, hashing,
 * toString and the parcel output all read the version through getVersion, so they all use the
 * effective version rather than the raw field.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class RolloutStatus extends ParcelableBase {
    public static final Parcelable.Creator<RolloutStatus> CREATOR = new ParcelCreator(7);
    public final int fallbackVersion;
    public final boolean isFullyRolledOut;
    public final String name;
    public final long version;

    public RolloutStatus(String name, int fallbackVersion, long version, boolean isFullyRolledOut) {
        this.name = name;
        this.fallbackVersion = fallbackVersion;
        this.version = version;
        this.isFullyRolledOut = isFullyRolledOut;
    }

    public final long getVersion() {
        long j = this.version;
        // For example, version -1 with fallback 5 gives 5. Version 12 gives 12 and ignores the
        // fallback.
        return j == -1 ? this.fallbackVersion : j;
    }

    public final boolean equals(Object obj) {
        if (!(obj instanceof RolloutStatus)) return false;
        RolloutStatus severanceOffer = (RolloutStatus) obj;
        // fallbackVersion is not compared on its own. Version -1 with fallback 3 equals version 3
        // with fallback 9.
        return EqualityUtils.equal(this.name, severanceOffer.name) && getVersion() == severanceOffer.getVersion() && this.isFullyRolledOut == severanceOffer.isFullyRolledOut;
    }

    public final int hashCode() {
        Object[] objArr = new Object[3];
        // The hash uses the same three inputs as equals, so equal instances always hash alike.
        Long d = Long.valueOf(getVersion());
        Boolean e = Boolean.valueOf(this.isFullyRolledOut);
        objArr[0] = this.name;
        objArr[1] = d;
        objArr[2] = e;
        return Arrays.hashCode(objArr);
    }

    public final String toString() {
        MediaController helper = new MediaController(this);
        helper.add(this.name, "name");
        helper.add(Long.valueOf(getVersion()), "version");
        helper.add(Boolean.valueOf(this.isFullyRolledOut), "is_fully_rolled_out");
        return helper.toString();
    }

    public final void writeToParcel(Parcel parcel, int i) {
        int start = ViewModelUtils.beginObject(parcel, 20293);
        ViewModelUtils.writeString(parcel, 1, this.name);
        // Each field header carries the field number and its byte size: 4 for an int, 8 for the
        // long. The boolean is written as an int, 1 or 0.
        ViewModelUtils.writeFieldHeader(parcel, 2, 4);
        parcel.writeInt(this.fallbackVersion);
        // The effective version is written, so a raw -1 never appears in the parcel; the fallback
        // shows up in both field 2 and field 3.
        long e = getVersion();
        ViewModelUtils.writeFieldHeader(parcel, 3, 8);
        parcel.writeLong(e);
        ViewModelUtils.writeFieldHeader(parcel, 4, 4);
        parcel.writeInt(this.isFullyRolledOut ? 1 : 0);
        // Closes the object opened by beginObject, using the start position it returned, so the
        // two calls must stay paired.
        ViewModelUtils.endObject(parcel, start);
    }
}
