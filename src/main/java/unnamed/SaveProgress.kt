package unnamed

import androidx.room.util.performSuspending
import app.beer.MyApplication
import app.beer.service.PlayerService
import kotlin.jvm.internal.Ref

/** The "remember position" setting from the player: stores position as the Files row's mLastModifiedDate. */
suspend fun saveProgress(fileId: Int?, service: PlayerService, position: Ref.LongRef) {
    val id = fileId ?: return
    performSuspending(service.database ?: MyApplication.database, false, true) { connection ->
        connection.prepare("UPDATE Files SET mLastModifiedDate = ? WHERE fId = ?").use { statement ->
            statement.bindLong(1, position.element)
            statement.bindLong(2, id.toLong())
            statement.step()
        }
    }
}
