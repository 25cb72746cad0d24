/*
 * Builds the about dialog from the adapter's selected albums and shows it on MainActivity's
 * support fragment manager.
 */
package unnamed

import app.beer.MainActivity
import app.beer.model.FileViewModel

/**
 * Shows the about file dialog.
 */
class ShowAboutFileCoroutine2(val viewModel: AlbumAdapter2) {

    operator fun invoke() {
        val her = AddToPlaylistDialog.ioDispatcher
        val maItems = viewModel.selectedAlbums as ArrayList<FileViewModel>
        val dialog = createAbout(maItems)
        val owner = viewModel.activity as MainActivity
        val fm = owner.supportFragmentManager
        // The "about_file" tag lets the fragment manager find this dialog by name.
        dialog.show(fm, "about_file")
    }
}
