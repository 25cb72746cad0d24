/*
 * Saved view state that adds one boolean to what SavedStateBase stores. The parcel constructor and
 * writeToParcel handle the superclass data first and then the flag, and they must keep that order
 * to read back what was written.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class RestorableState extends SavedStateBase {
    public static final Parcelable.Creator<RestorableState> CREATOR = new RestorableStateCreator(7);
    public boolean enabled;

    public RestorableState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        if (classLoader == null) {
            RestorableState.class.getClassLoader();
        }
        // Only the exact int 1 reads as true; 0 or any other value gives false.
        this.enabled = parcel.readInt() == 1;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeInt(this.enabled ? 1 : 0);
    }

    /**
     * Used when saving; enabled stays false until set.
     */
    public RestorableState(Parcelable parcelable) {
        super(parcelable);
    }
}
