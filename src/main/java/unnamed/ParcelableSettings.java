/*
 * Writes four settings into a Parcel as numbered fields inside an object header: enabled is field
 * 1, name 2, mode 3 and level 4. Each int field is preceded by a header that gives its number and
 * a 4-byte size.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableSettings extends ParcelableBase {

    public static final Parcelable.Creator<ParcelableSettings> CREATOR = new ParcelCreator(21);
    public final boolean enabled;
    public final String name;
    public final int mode;
    public final int level;

    public ParcelableSettings(String name, int modeValue, int levelValue, boolean enabled) {
        super();
        this.enabled = enabled;
        this.name = name;
        // Mode and level are stored as the code from the conversion helper minus one, so a code of
        // 1 is written as 0.
        this.mode = CursorUtil.toModeCode(modeValue) - 1;
        this.level = ParcelWriter.toLevelCode(levelValue) - 1;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int headerStart = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.enabled ? 1 : 0);
        ParcelWriter.writeString(parcel, 2, this.name);
        ParcelWriter.writeHeader(parcel, 3, 4);
        parcel.writeInt(this.mode);
        ParcelWriter.writeHeader(parcel, 4, 4);
        parcel.writeInt(this.level);
        ParcelWriter.finishObjectHeader(parcel, headerStart);
    }
}
