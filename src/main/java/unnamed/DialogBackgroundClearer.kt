/*
 * Clears the background of a dialog view's parent once the dialog shows, with kind choosing how
 * target is cast to reach that view.
 */
package unnamed

import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment

class DialogBackgroundClearer(val kind: Int, val target: Any?) : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface) {
        when (kind) {
            // ColorDrawable(0) is fully transparent, so whatever lies behind the parent shows
            // through.
            0 -> ((target as RelativeLayout).parent as ViewGroup).background = ColorDrawable(0)
            1 -> ((target as View?)?.parent as ViewGroup).background = ColorDrawable(0)
            2 -> ((target as DownloadLinksDialog).view?.parent as ViewGroup).background = ColorDrawable(0)
            // Else a QueueDialogFragment, taken as the Fragment it is.
            else -> ((target as Fragment).view?.parent as ViewGroup).background = ColorDrawable(0)
        }
    }
}
