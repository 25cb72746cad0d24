package unnamed

import android.content.DialogInterface
import android.widget.EditText
import androidx.appcompat.app.AlertDialog

/**
 * Once the credentials dialog shows, its "Add cloud" button hands the three fields to the calling
 * fragment; the dialog stays open until the drive is added (the folder screen then closes it).
 */
class AddCloudShowListener(
    private val dialog: AlertDialog,
    private val fragment: AddCloudDialogFragment,
    private val server: EditText?,
    private val username: EditText?,
    private val password: EditText?
) : DialogInterface.OnShowListener {
    override fun onShow(d: DialogInterface?) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener {
            fragment.listener?.onAddCloud(server?.text.toString().trim(), username?.text.toString(), password?.text.toString())
        }
    }
}
