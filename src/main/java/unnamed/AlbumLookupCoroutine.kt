/*
 * Loads the album for the search result at a position, then shows it on the main thread.
 */
package unnamed

import app.beer.model.SearchResults
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ArtistInfoFragment.lookupAlbum(holder: SearchResultsHolder, position: ItemPosition) {
    // album is null when there is no database.
    val album = database?.fileDao()?.getAlbumById((holder.results[position.index()] as SearchResults).fId)
    withContext(Dispatchers.Main) { showAlbum(album, this@lookupAlbum, position) }
}
