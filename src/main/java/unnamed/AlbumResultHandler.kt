package unnamed

import app.beer.MainActivity
import app.beer.model.Album

/**
 * The main-thread half of AlbumSearchLoader: opens the album read for a search result over the search
 * screen, through the host activity; a result with no album row opens nothing.
 */
class AlbumResultHandler(private val album: Album?, private val fragment: SearchFragment) {
    operator fun invoke() {
        val album = album ?: return
        (fragment.listener as MainActivity?)?.openAlbumInfo(album, "AlbumInfo", null, fragment, album.drive_id, null, null, null)
    }
}
