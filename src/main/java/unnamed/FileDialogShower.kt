/*
 * Shows a Describer dialog for the given files under the tag "about_file", using the adapter's
 * hosting MainActivity.
 */
package unnamed

import app.beer.MainActivity
import app.beer.model.FileViewModel

class FileDialogShower(private val files: ArrayList<FileViewModel>?, private val owner: SearchSectionsAdapter) {

    suspend operator fun invoke() {
        Describer.newInstance(files as ArrayList<FileViewModel>)
            .show((owner.context as MainActivity).supportFragmentManager, "about_file")
    }
}
