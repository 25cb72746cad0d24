package unnamed

import android.content.DialogInterface

/** The Cancel button of several dialogs: it only closes the dialog; kind tells the dialogs apart. */
class CancelClickListener(val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) = dialog.dismiss()
}
