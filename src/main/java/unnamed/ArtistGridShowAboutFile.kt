/*
 * Builds a Describer dialog from a copy of the given files and shows it through the MainActivity
 * fragment manager. A null list shows nothing.
 */
package unnamed

import app.beer.MainActivity
import app.beer.model.FileViewModel

import java.util.ArrayList

fun ArtistGridFragment.showAboutFile(files: List<FileViewModel>?) {
    val dialog = files?.let {
        AddTracksToPlaylistDialog.exceptionHandler
        Describer.newInstance(ArrayList(it))
    }
    val fragmentManager = (context as MainActivity).supportFragmentManager
    dialog?.show(fragmentManager, "about_file")
}
