/*
 * Builds a Describer dialog for the files and shows it on the adapter's MainActivity under the tag
 * about_file.
 */
package unnamed

import app.beer.MainActivity
import app.beer.model.FileViewModel

internal suspend fun showAboutFileDialog2(
    files: ArrayList<FileViewModel>,
    adapter: ArtistAdapter
) {
    val dialog = Describer.newInstance(files)
    val activity = adapter.activity as MainActivity
    dialog.show(activity.supportFragmentManager, "about_file")
}
