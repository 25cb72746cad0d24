/*
 * Saves one flag with a view's state: writeToParcel writes it after the base state, the Parcel
 * constructor reads it back in that same order, and CREATOR rebuilds instances from the Parcel.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import android.view.View

/** PlayPauseButton's saved state: whether it shows played. */
class SavedPlayState : View.BaseSavedState {
    var played = false

    constructor(superState: Parcelable?) : super(superState)
    constructor(parcel: Parcel) : super(parcel) { played = parcel.readInt() != 0 }

    override fun writeToParcel(out: Parcel, flags: Int) {
        super.writeToParcel(out, flags)
        // Written as 1 or 0, and the reading constructor treats any nonzero value as true.
        out.writeInt(if (played) 1 else 0)
    }

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<SavedPlayState> {
            override fun createFromParcel(parcel: Parcel) = SavedPlayState(parcel)
            override fun newArray(size: Int) = arrayOfNulls<SavedPlayState>(size)
        }
    }
}
