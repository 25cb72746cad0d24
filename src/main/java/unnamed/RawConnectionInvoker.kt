/*
 * Unwraps Room's raw SQLite connection from the accessor, runs the block on it and returns its
 * result.
 */
package unnamed

import androidx.room.coroutines.RawConnectionAccessor
import androidx.sqlite.SQLiteConnection

class RawConnectionInvoker(private val block: (SQLiteConnection) -> Any?) : suspend (Ow0) -> Any? {

    override suspend fun invoke(connection: Ow0): Any? {
        return block.invoke((connection as RawConnectionAccessor).rawConnection)
    }
}
