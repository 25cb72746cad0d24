/*
 * Loads all cloud entries from the album DAO into pendingItems, then runs DriveListLoader on the
 * main dispatcher.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun LoadDatabaseTracksCoroutine(viewModel: AlbumArtistFragment, dataSource: SpinnerViewHolder) {
    viewModel.pendingItems = viewModel.database?.getAlbumDao()?.getAllClouds()
    withContext(Dispatchers.Main) {
        DriveListLoader(viewModel, dataSource)
    }
}
