package unnamed

import android.content.DialogInterface
import android.widget.EditText

/** Positive buttons of dialogs; kind 0 is Add in AddPlaylistDialogFragment, arg its name field. */
class PermissionGrantListener(val target: Any, val kind: Int, val arg: Any?) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (kind) {
            0 -> (target as AddPlaylistDialogFragment).onNameEntered((arg as EditText).text.toString())
        }
    }
}
