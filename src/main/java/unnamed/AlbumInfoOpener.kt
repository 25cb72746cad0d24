/*
 * Opens the album info screen for a file's album through the hosting MainActivity, passing both
 * the album's and the view model's drive names.
 */
package unnamed

import app.beer.MainActivity
import app.beer.model.Album
import app.beer.model.FileViewModel

class AlbumInfoOpener(
    private val album: Album?,
    private val viewModel: FileViewModel,
    private val fragment: FileInfoFragment
) {
    suspend fun open() {
        // Nothing is shown unless both the album and the view model's albumId are set.
        if (album == null || viewModel.albumId == null) {
            return
        }
        (fragment.activity as MainActivity).showAlbumInfo(
            album,
            "AlbumInfo",
            null,
            fragment,
            album.driveName,
            viewModel.driveName,
            null,
            null
        )

    }
}
