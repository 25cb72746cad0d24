/*
 * Holds a pager's saved view state. writeToParcel writes the superclass state, then the current
 * page, the scroll offset and the adapter state, in that order, so a reader must read them back in
 * the same order. The Parcel constructor shown restores only the superclass state.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public final class PagerSavedState extends View.BaseSavedState {
    public static final Parcelable.Creator<PagerSavedState> CREATOR = new StateCreator(13);
    public Parcelable adapterState;
    public int currentPage;
    public int scrollOffset;

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeInt(this.currentPage);
        parcel.writeInt(this.scrollOffset);
        // The adapter state may be null; writeParcelable writes a null marker in that case.
        parcel.writeParcelable(this.adapterState, i);
    }

    public PagerSavedState(Parcelable parcelable) {
        super(parcelable);
    }

    public PagerSavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
    }
}
