/*
 * Shows an about-file dialog for the given files through MainActivity's fragment manager under the
 * tag about_file, and null files show nothing.
 */
package unnamed

import app.beer.MainActivity
import app.beer.model.FileViewModel

suspend fun LibraryAlbumFragment.aboutFileDialogJob(
    files: List<FileViewModel>?) {
    val dialog = files?.let {
        AboutFileDialog.newInstance(files as ArrayList<FileViewModel>)
    }
    val fragmentManager = (activity as MainActivity).supportFragmentManager
    dialog?.show(fragmentManager, "about_file")
}
