/*
 * Shows an about-file dialog for the files, tagged about_file, and needs a MainActivity host
 * context or the cast throws.
 */
package unnamed

import app.beer.MainActivity
import app.beer.model.FileViewModel
import java.util.ArrayList

suspend fun ShowAboutFileCoroutine3(files: ArrayList<FileViewModel>, host: SearchSectionsAdapter) {
    val dialog = AboutFileDialogs.newInstance(files)
    val fragmentManager = (host.context as MainActivity).supportFragmentManager
    dialog.show(fragmentManager, "about_file")
}
