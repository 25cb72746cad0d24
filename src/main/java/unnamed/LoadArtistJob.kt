/*
 * Loads one artist row by its fId and hands the result to the main thread. albumArtist picks the
 * AlbumArtists or the Artists table, and the row is mapped into an Artist by column index. The
 * result goes into the caller's artistRef, and LoadArtistPart then runs on Dispatchers.Main with
 * the same ref and the other arguments. The function suspends until that part returns, so its work
 * runs after the database read.
 */
package unnamed

import android.view.View
import androidx.room.RoomSQLiteQuery
import androidx.room.util.DBUtil
import app.beer.MainActivity
import app.beer.model.Artist
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

public suspend fun loadArtistJob(
    albumArtist: Boolean,
    artistRef: Ref.ObjectRef<Artist?>,
    activity: MainActivity,
    artistId: Int?,
    firstNumber: Int?,
    secondNumber: Int?,
    firstText: String?,
    secondText: String?,
    thirdText: String?,
    view: View?,
    page: ArtistPage?,
    fourthText: String?
) {
    // Stays null when the database or dao is missing or no row matches, and that null is still
    // stored and passed on.
    var artist: Artist? = null

    // AlbumArtists aliases album_artist_name to artist_name, so both branches read the same 18
    // columns in the same order and build Artist the same way.
    if (albumArtist) {
        val database = activity.database
        if (database != null) {
            val dao = database.artistDao()
            // The dao is not used for the query. Its null check only decides whether the query
            // runs.
            if (dao != null) {
                // Once a database and dao exist, a null artistId throws NullPointerException here.
                val id = artistId!!
                val query = "SELECT fId, album_artist_name as artist_name, id_in_fileviewmodel,cloud_id,drive_id, thumbnailimage_link,discogs_result, discogs_res, vibrant," +
                    "darkVibrant, lightVibrant, muted, darkMuted, lightMuted, dominant, titleTextColor, bodyTextColor," +
                    "artist_deezer_id FROM AlbumArtists WHERE fId=?"
                // The 1 is the argument count for the single fId placeholder, and bindLong fills
                // that 1-based slot, so artistId 42 binds 42L.
                val sql = RoomSQLiteQuery.acquire(query, 1)
                sql.bindLong(1, id.toLong())
                database.assertNotSuspendingTransaction()
                // With false the cursor is not copied into memory, so it stays open on the
                // database until the finally block closes it.
                val cursor = DBUtil.query(database, sql, false)
                try {
                    // Only the first matching row is read, and any further rows are ignored.
                    if (cursor.moveToFirst()) {
                        val col0 = cursor.getInt(0)
                        // Nullable columns are checked with isNull first so that SQL NULL becomes
                        // Kotlin null. Columns 0 and 2 are read without that check.
                        val col1 = if (cursor.isNull(1)) null else cursor.getString(1)
                        val col2 = cursor.getInt(2)
                        val col3 = if (cursor.isNull(3)) null else Integer.valueOf(cursor.getInt(3))
                        val col4 = if (cursor.isNull(4)) null else Integer.valueOf(cursor.getInt(4))
                        val col5 = if (cursor.isNull(5)) null else cursor.getString(5)
                        val col6 = if (cursor.isNull(6)) null else cursor.getString(6)
                        val col7 = if (cursor.isNull(7)) null else Integer.valueOf(cursor.getInt(7))
                        val col8 = if (cursor.isNull(8)) null else Integer.valueOf(cursor.getInt(8))
                        val col9 = if (cursor.isNull(9)) null else Integer.valueOf(cursor.getInt(9))
                        val col10 = if (cursor.isNull(10)) null else Integer.valueOf(cursor.getInt(10))
                        val col11 = if (cursor.isNull(11)) null else Integer.valueOf(cursor.getInt(11))
                        val col12 = if (cursor.isNull(12)) null else Integer.valueOf(cursor.getInt(12))
                        val col13 = if (cursor.isNull(13)) null else Integer.valueOf(cursor.getInt(13))
                        val col14 = if (cursor.isNull(14)) null else Integer.valueOf(cursor.getInt(14))
                        val col15 = if (cursor.isNull(15)) null else Integer.valueOf(cursor.getInt(15))
                        val col16 = if (cursor.isNull(16)) null else Integer.valueOf(cursor.getInt(16))
                        val col17 = if (cursor.isNull(17)) null else Integer.valueOf(cursor.getInt(17))
                        // The arguments follow the select list, except that a null goes in seventh
                        // place between the thumbnail link and discogs_result. The 18 columns
                        // therefore fill 19 parameters, and any change to the column list must
                        // move these indexes too.
                        artist = Artist(col0, col1, col2, col3, col4, col5, null, col6, col7, col8, col9, col10, col11, col12, col13, col14, col15, col16, col17)
                    }
                } finally {
                    // Runs even if reading throws. The release hands the query object back to
                    // Room, so sql must not be touched after this.
                    cursor.close()
                    sql.release()
                }
            }
        }
    } else {
        // Mirrors the album-artist branch against the Artists table, and the two column lists must
        // be kept in step.
        val database = activity.database
        if (database != null) {
            val dao = database.artistDao()
            if (dao != null) {
                val id = artistId!!
                val query = "SELECT fId, artist_name as artist_name, id_in_fileviewmodel,cloud_id,drive_id, thumbnailimage_link,discogs_result, discogs_res, vibrant," +
                    "darkVibrant, lightVibrant, muted, darkMuted, lightMuted, dominant, titleTextColor, bodyTextColor," +
                    "artist_deezer_id FROM Artists WHERE fId=?"
                val sql = RoomSQLiteQuery.acquire(query, 1)
                sql.bindLong(1, id.toLong())
                database.assertNotSuspendingTransaction()
                val cursor = DBUtil.query(database, sql, false)
                try {
                    if (cursor.moveToFirst()) {
                        val col0 = cursor.getInt(0)
                        val col1 = if (cursor.isNull(1)) null else cursor.getString(1)
                        val col2 = cursor.getInt(2)
                        val col3 = if (cursor.isNull(3)) null else Integer.valueOf(cursor.getInt(3))
                        val col4 = if (cursor.isNull(4)) null else Integer.valueOf(cursor.getInt(4))
                        val col5 = if (cursor.isNull(5)) null else cursor.getString(5)
                        val col6 = if (cursor.isNull(6)) null else cursor.getString(6)
                        val col7 = if (cursor.isNull(7)) null else Integer.valueOf(cursor.getInt(7))
                        val col8 = if (cursor.isNull(8)) null else Integer.valueOf(cursor.getInt(8))
                        val col9 = if (cursor.isNull(9)) null else Integer.valueOf(cursor.getInt(9))
                        val col10 = if (cursor.isNull(10)) null else Integer.valueOf(cursor.getInt(10))
                        val col11 = if (cursor.isNull(11)) null else Integer.valueOf(cursor.getInt(11))
                        val col12 = if (cursor.isNull(12)) null else Integer.valueOf(cursor.getInt(12))
                        val col13 = if (cursor.isNull(13)) null else Integer.valueOf(cursor.getInt(13))
                        val col14 = if (cursor.isNull(14)) null else Integer.valueOf(cursor.getInt(14))
                        val col15 = if (cursor.isNull(15)) null else Integer.valueOf(cursor.getInt(15))
                        val col16 = if (cursor.isNull(16)) null else Integer.valueOf(cursor.getInt(16))
                        val col17 = if (cursor.isNull(17)) null else Integer.valueOf(cursor.getInt(17))
                        artist = Artist(col0, col1, col2, col3, col4, col5, null, col6, col7, col8, col9, col10, col11, col12, col13, col14, col15, col16, col17)
                    }
                } finally {
                    cursor.close()
                    sql.release()
                }
            }
        }
    }

    // Written even when null, so whatever the ref held before is overwritten.
    artistRef.element = artist
    val ctx = Dispatchers.Main
    val part = LoadArtistPart(
        null,
        page,
        artistRef,
        view,
        activity,
        artistId,
        firstNumber,
        secondNumber,
        firstText,
        secondText,
        thirdText,
        fourthText,
        albumArtist
    )
    // LoadArtistPart reads the artist through the shared artistRef, not through a return value.
    withContext(ctx, part)
}
