/*
 * ChartPagingSource calls DbUtils.checkIndex(index - 1) and drops the result: what is left of
 * the boxed previous page key (kotlin's Boxing.boxInt), which the page does not use.
 * FilesByAlbumsLoader reaches Room's appendPlaceholders and performBlocking through it.
 */
package unnamed

import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteConnection

object DbUtils {
    @JvmStatic fun checkIndex(index: Int): Int? = index

    /** FilesByAlbumsLoader's names for Room's placeholder and blocking-read helpers. */
    @JvmStatic fun appendPlaceholders(count: Int, builder: StringBuilder) = androidx.room.util.appendPlaceholders(builder, count)

    @JvmStatic fun <R> performBlocking(db: RoomDatabase, isReadOnly: Boolean, inTransaction: Boolean, block: (SQLiteConnection) -> R): R =
        androidx.room.util.performBlocking(db, isReadOnly, inTransaction, block)
}
