package unnamed

import app.beer.MainActivity
import app.beer.MyApplication
import app.beer.model.FileViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/*
 * The selection bar's jobs on the selected track ids: each loads the tracks on the caller's
 * dispatcher, then hands them to the player service (or the tag editor) on the main thread.
 */

// In chunks of 800 ids, below SQLite's limit on query arguments.
private fun loadTracks(ids: List<Int>): List<FileViewModel> =
    ids.chunked(800).flatMap { MyApplication.database.getAlbumDao().getFilesByIds(it) as List<FileViewModel> }

/** Plays the selected tracks as the new queue. */
class PlaySelectionTask(private val ids: List<Int>) {
    suspend operator fun invoke() {
        val files = loadTracks(ids)
        withContext(Dispatchers.Main) { MyApplication.playerService?.play(ArrayList(files)) }
    }
}

/** Adds the selected tracks to the end of the play queue. */
class QueueSelectionTask(private val ids: List<Int>) {
    suspend operator fun invoke() {
        val files = loadTracks(ids)
        withContext(Dispatchers.Main) { files.forEach { MyApplication.playerService?.enqueue(it) } }
    }
}

/** Puts the selected tracks right after the playing one; the playlist page's selection hands them over through PlaylistSubmitTask. */
class PlayNextSelectionTask(private val ids: List<Int>, private val owner: PlayListTracksFragment? = null) {
    suspend operator fun invoke() {
        val files = loadTracks(ids)
        if (owner != null) return withContext(Dispatchers.Main, PlaylistSubmitTask(AlbumItem(0).also { it.value = ArrayList(files) }, owner, null) as suspend CoroutineScope.() -> Unit)
        withContext(Dispatchers.Main) { MyApplication.playerService?.playNextAll(files) }
    }
}

/** Opens the tag editor on the selected tracks. */
class TagEditSelectionTask(private val ids: List<Int>, private val activity: MainActivity) {
    suspend operator fun invoke() {
        val files = loadTracks(ids)
        withContext(Dispatchers.Main) { activity.showTagEditor(ArrayList(files)) }
    }
}
