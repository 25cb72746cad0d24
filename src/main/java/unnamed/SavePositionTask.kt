package unnamed

import androidx.room.util.performSuspending
import app.beer.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

/**
 * The "remember position" setting: stores where playback of a track stopped as its Files row's
 * mLastModifiedDate, which the player seeks to when the track is played again.
 */
class SavePositionTask(
    private val fileId: Int?,
    private val activity: MainActivity,
    private val position: Ref.ObjectRef<Any?>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val id = fileId ?: return
        val db = activity.appDatabase ?: return
        val positionMs = (position.element as Number?)?.toLong() ?: 0L
        performSuspending(db, false, true) { connection ->
            connection.prepare("UPDATE Files SET mLastModifiedDate = ? WHERE fId = ?").use { statement ->
                statement.bindLong(1, positionMs)
                statement.bindLong(2, id.toLong())
                statement.step()
            }
        }
    }
}
