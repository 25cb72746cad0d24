/*
 * Looks up the album by the result's mAlbumID in target's database, then runs AlbumLookupWork with
 * it on the main thread, passing null when no database exists.
 */
package unnamed

import app.beer.model.SearchResults
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun resultAlbumLookup(viewModel: Any, target: SearchFragment) {
    val v = (viewModel as SearchResults).mAlbumID
    val result = target.database?.albumDao()?.getAlbumById(v)
    withContext(Dispatchers.Main, AlbumLookupWork(result, target))
}
