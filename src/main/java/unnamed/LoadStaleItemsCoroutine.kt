/*
 * Loads playlist files newer than a computed window and updates the view model's tracks only if no
 * newer request has started.
 */
package unnamed

import app.beer.model.FileViewModel

suspend fun loadStaleItemsCoroutine(
    lastUpdate: Long?,
    viewModel: TrackChartViewModel,
    playlistId: Long,
    requestId: Int
) {
    val stdTime: Long
    // No last update gives 0.
    stdTime = if (lastUpdate == null) 0L
    else System.currentTimeMillis() - lastUpdate

    val fileList: List<FileViewModel?>? =
        viewModel.database?.getAlbumDao()?.getRecentPlaylistFiles(playlistId, stdTime)

    // Results are dropped once requestCount has moved past this request's id.
    if (requestId == viewModel.requestCount)
    {
        fileList?.let { viewModel.tracks?.update(it) }
    }
}
