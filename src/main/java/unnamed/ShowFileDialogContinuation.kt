/*
 * Builds a bottom sheet with Describer.create from the file list and shows it under the tag
 * "about_file" on the hosting MainActivity's fragment manager; a null list shows nothing.
 */
package unnamed

import app.beer.MainActivity
import app.beer.model.FileViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class ShowFileDialogContinuation(private val fragment: AlbumArtistFragment2, val files: ArrayList<FileViewModel>?) {
    fun run(){
        val dialog: BottomSheetDialogFragment? = if (files != null) {
            Describer.create(files)
        } else{
            null
        }
        val manager = (fragment.context as MainActivity).supportFragmentManager
        dialog?.show(manager, "about_file")
    }
}
