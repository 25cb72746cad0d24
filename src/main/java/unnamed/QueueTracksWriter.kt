/*
 * Writes a saved queue's tracks (table queue_tracks) through the queue DAO: one row a track, in
 * list order, under the queue's id.
 */
package unnamed

import app.beer.model.FileViewModel
import app.beer.model.QueueTrackEntity

object QueueTracksWriter {
    /** Stores tracks as the queue queueId's tracks, the first at track_order 0. */
    suspend fun saveTracks(dao: TrackQueueDao, queueId: Long, tracks: ArrayList<FileViewModel>) {
        val rows = tracks.mapIndexedTo(ArrayList()) { i, track ->
            QueueTrackEntity(queueOwnerId = queueId, trackFId = track.fId, fileLink = track.file_link, trackOrder = i)
        }
        dao.replaceQueue(rows)
    }
}
