/*
 * Shows file information for the track passed in the "track_id" argument, in a transparent
 * Material dialog built from the file_info_dialog1 layout. After the view is inflated and bound,
 * FileInfoDialogJob is launched on the IO dispatcher with this fragment, so binding and trackId
 * are already set when it starts.
 */
package unnamed

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import app.beer.MyApplication
import app.beer.R
import app.beer.databinding.FileInfoDialog1Binding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FileInfoDialog : DialogFragment() {

    var trackId: Int? = null
    lateinit var binding: FileInfoDialog1Binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // requireArguments throws when no arguments are set, and getInt returns 0 for a missing
        // key, so trackId is non-null after onCreate.
        trackId = requireArguments().getInt("track_id")

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val activity = this.activity ?: throw IllegalStateException("Activity cannot be null")
        val builder = activity.let {

            MaterialAlertDialogBuilder(activity, R.style.TransparentDialog)

        }
        // Inflate the layout for the dialog.
        // Pass null as the parent view because it goes in the dialog layout.
        val inflater = layoutInflater
        val dialogView = inflater.inflate(R.layout.file_info_dialog1, null, false)

        // creates the bindings
        binding = FileInfoDialog1Binding.bind(dialogView)


        CoroutineScope(Dispatchers.IO).launch(MyApplication.launchContext) {

            FileInfoDialogJob(
                this@FileInfoDialog,
            )()

        }

        // Set view to the dialog.
        builder.setView(dialogView)
        val createdDialog = builder.create()
        createdDialog.setOnShowListener(ViewShowListener(0, dialogView))
        return createdDialog


    }

}
