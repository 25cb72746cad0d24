package unnamed

import androidx.fragment.app.Fragment
import app.beer.MainActivity
import app.beer.model.Album
import app.beer.model.SearchResults

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ArtistAlbumCardLoader(
    val fragment: ArtistInfoFragment,
    val adapter: SquareAlbumsAdapter,
    val holder: SquareAlbumHolder
) {
    suspend operator fun invoke() {
        val queries = fragment.database?.getAlbumDao()
        val newAlbum: Album? = if (queries != null) {
            // The holder's position is read when this runs.
            queries.getAlbum((adapter.currentList[holder.bindingAdapterPosition] as SearchResults).fId)
        } else {
            null
        }

        // Without a database a null album is still handed to loadAlbumBlock on the main thread.
        withContext(Dispatchers.Main) {
            loadAlbumBlock(newAlbum, fragment, holder)
        }
    }
}

/**
 * Opens the album page of an artist page's album card on the main thread; a null album opens
 * nothing. The tag carries the fragment's hash, and the card starts the shared transition.
 */
fun loadAlbumBlock(album: Album?, fragment: Fragment, holder: SquareAlbumHolder) {
    if (album != null) (fragment.activity as? MainActivity)?.openAlbumInfo(album, "${fragment.hashCode()}AlbumInfo", holder.transitionView, fragment, null, null, null, null)
}
