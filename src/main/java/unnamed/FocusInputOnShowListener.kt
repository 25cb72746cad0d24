package unnamed

import android.content.DialogInterface
import android.view.View
import app.beer.R

/** Runs when a dialog appears; kind 1 puts the cursor in the playlist name field of view. */
class FocusInputOnShowListener(val kind: Int, val view: View) : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface) {
        when (kind) {
            1 -> view.findViewById<View>(R.id.md_input_message)?.requestFocus()
        }
    }
}
