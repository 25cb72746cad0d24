/*
 * Shows FileInfoDialog2 for one file under the tag "about_file", using MainActivity's fragment
 * manager taken from the listener's context.
 */
package unnamed

import app.beer.MainActivity
import app.beer.model.FileViewModel

suspend fun showAboutFileTask(file: FileViewModel, fragment: AlbumClickListener) {
    FileInfoDialog2.newInstance(
        arrayListOf(
            file
        )
    ).show(
        (fragment.context as MainActivity).getSupportFragmentManager(),
        "about_file"
    )
}
