/*
 * The dialog shows a titled alert with one button for each way of adding a drive, stacked
 * vertically. A tap hands that button's index to ModeButtonClickListener as its kind and then
 * dismisses the dialog. The fragment field is read from targetFragment in onCreate, so the target
 * has to be set before the dialog is shown.
 */
package unnamed

import android.app.Dialog
import android.os.Bundle
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import app.beer.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/** The add-drive chooser that "Add cloud" opens: Google Drive, WebDAV and Dropbox, ModeButtonClickListener kinds 0, 1 and 2. */
class ModeDialog : DialogFragment() {
    /** The Folders page whose startCloudAuth takes the choice. */
    @JvmField var fragment: Fragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Stays null when no target fragment was set.
        fragment = targetFragment
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = MaterialAlertDialogBuilder(requireActivity(), R.style.MyRounded_MaterialComponents_MaterialAlertDialog).setTitle(R.string.add_cloud)
        // setPadding takes raw pixels, so the inset does not scale with screen density.
        val buttons = LinearLayout(builder.context).apply { orientation = LinearLayout.VERTICAL; setPadding(48, 16, 48, 0) }
        // The index of each label is the kind it sends, so reordering this list changes which
        // drive type each button starts.
        listOf(R.string.cloud_google_drive, R.string.cloud_webdav, R.string.cloud_dropbox).forEachIndexed { kind, label ->
            buttons.addView(MaterialButton(builder.context).apply { setText(label); setOnClickListener { ModeButtonClickListener(this@ModeDialog, kind).onClick(it); dismiss() } })
        }
        return builder.setView(buttons).create()
    }
}
