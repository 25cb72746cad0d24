/*
 * Looks up an album by a SearchResults item's fId, then hands the result, possibly null, to
 * showAlbum on the main thread.
 */
package unnamed

import app.beer.model.SearchResults
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun albumLookup(
    id: Any,
    index: SearchFragment
) {
    val fId = (id as SearchResults).fId
    val albumById = index.database?.albumDao()?.getAlbumById(fId)
    withContext(Dispatchers.Main) {
        index.showAlbum(albumById)
    }
}
