/*
 * Builds a description dialog for the given files with Describer and shows it under the tag
 * about_file; nothing is shown when the file list is null or no dialog comes back.
 */
package unnamed

import app.beer.MainActivity
import java.util.ArrayList
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class AboutDialogSuspend(
    private val owner: AlbumInfoFragment,
    private val files: ArrayList<FileInfo2>?
) {
    suspend fun run() {
        val resultDialog: BottomSheetDialogFragment?
        if (files != null) {
            val ioDispatcher = AddToPlaylistDialog.ioDispatcher
            resultDialog = Describer.describe(files)
        } else {
            resultDialog = null
        }
        // The owner fragment's context must be a MainActivity, or this cast throws.
        val fragmentManager = (owner.context as MainActivity).supportFragmentManager
        resultDialog?.show(
            fragmentManager,
            "about_file"
        )
    }
}
