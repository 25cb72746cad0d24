package unnamed

import app.beer.model.Album

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AlbumLoadCoroutine3(
    val fragment: ArtistInfoFragment,
    val adapter: SquareAlbumsAdapter,
    val holder: SquareAlbumHolder
) {
    suspend operator fun invoke() {
        val queries = fragment.database?.albumQueries
        val newAlbum: Album? = if (queries != null) {
            // The holder's position is read when this runs.
            queries.getAlbum(adapter.currentList[holder.b()].albumId)
        } else {
            null
        }

        // Without a database a null album is still handed to loadAlbumBlock on the main thread.
        withContext(Dispatchers.Main) {
            loadAlbumBlock(newAlbum, fragment, holder)
        }
    }
}
