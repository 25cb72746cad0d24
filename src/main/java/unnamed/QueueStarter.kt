package unnamed

import app.beer.model.FileViewModel
import app.beer.service.PlayerService
import timber.log.Timber

/** Starting a new play queue from a list on screen. */
object QueueStarter {
    /** Plays tracks as the new queue from the one at position; title names the queue in the log. */
    @JvmStatic
    fun startPlayback(position: Int, title: String?, tracks: List<FileViewModel>) {
        Timber.tag("Queue: ").d(title)
        // play also opens the player screen on the new queue.
        PlayerService.instance?.play(ArrayList(tracks), tracks.getOrNull(position)?.fId ?: -1)
    }

    /** The queue's name: its most frequent album artists and albums, at most limit, joined by ", ". */
    @JvmStatic
    fun queueTitle(limit: Int, tracks: List<FileViewModel>): String =
        tracks.flatMap { listOfNotNull(it.mAlbumArtist, it.mAlbum) }.filter { it.isNotBlank() }
            .groupingBy { it }.eachCount().entries.sortedByDescending { it.value }.take(limit).joinToString(", ") { it.key }
}
