/*
 * Suspending wrapper that passes the queue DAO, address and track list straight to
 * QueueTracksWriter.saveTracks.
 */
package unnamed

import app.beer.model.FileViewModel

internal suspend fun trackListSave(
    description: TrackQueueDao,
    address: Long,
    capacity: ArrayList<FileViewModel>
) {
    QueueTracksWriter.saveTracks(description, address, capacity)
}
