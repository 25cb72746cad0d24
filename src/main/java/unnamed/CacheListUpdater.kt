/*
 * Loads the albums matching a set of genres from the view model's database and hands them to a
 * list-updating block on the main thread.
 */
package unnamed

import app.beer.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun CacheListUpdater(
    viewModel: GenresFragment,
    ids: ArrayList<*>,
    fm: MainActivity
) {
    // The DAO query is an argument, so it runs on the caller's dispatcher before the switch to
    // Main, and it passes null when albumDao is null.
    withContext(Dispatchers.Main, UpdateListBlock(viewModel.database.albumDao?.findFilesByGenres(ids),fm,viewModel))
}
