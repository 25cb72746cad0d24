/*
 * Shows an AddToPlaylistDialog for a copy of the files, tagged about_file. The fragment's context
 * must be a MainActivity.
 */
package unnamed

import app.beer.MainActivity

fun showAboutFile(files: List<Any>, fragment: AlbumGridFragment) {
    val aboutPlaylistFile = AddToPlaylistDialog.newInstance(
        ArrayList(files
        )
    )
    val childFragmentManager = (fragment.context as MainActivity).supportFragmentManager
    aboutPlaylistFile.show(childFragmentManager, "about_file")
}
