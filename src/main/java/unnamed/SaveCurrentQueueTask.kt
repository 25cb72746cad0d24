/*
 * Copies the play queue when the task is built and writes it on invoke in one write transaction:
 * MusicQueryFunction(25) runs first, then one INSERT for each track.
 */
package unnamed

import androidx.room.util.performSuspending
import app.beer.MainActivity
import app.beer.service.PlayerService
import kotlinx.coroutines.CoroutineScope

/** MainActivity.onStop: stores the playback queue as the CurrentQueue rows, replacing the old ones. */
class SaveCurrentQueueTask(private val activity: MainActivity) : suspend (CoroutineScope) -> Unit {
    /**
     * Copied at construction, so later queue changes do not reach this save.
     */
    private val tracks = ArrayList(PlayerService.playQueue)

    override suspend fun invoke(scope: CoroutineScope) {
        // Without a database nothing is written.
        val db = activity.appDatabase ?: return
        performSuspending(db, false, true) { connection ->
            MusicQueryFunction(25).invoke(connection)
            // One prepared statement is reused for every row; use closes it even if a step throws.
            connection.prepare("INSERT INTO CurrentQueue (track_id) VALUES (?)").use { statement ->
                for (track in tracks) {
                    statement.bindLong(1, track.fId.toLong())
                    statement.step()
                    // reset lets the next bindLong and step insert a new row.
                    statement.reset()
                }
            }
        }
    }
}
