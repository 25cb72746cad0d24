/*
 * Counts stored genres that have both a deezer_id and a name; when that count is below the last
 * index of OnlineSearchFragment.GENRE_IDS, it asks the activity on the main thread to update the
 * genre count for every index, waiting 50 ms between calls.
 */
package unnamed

import android.database.Cursor
import app.beer.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun genreCountPoller(caller: MainActivity) {
    val albumDao = caller.database!!.albumDao!!

    val query = iL0.a(0, "SELECT Count(*) FROM Genre WHERE deezer_id IS NOT NULL AND genre_name IS NOT NULL")
    val database = albumDao.database
    database.b()
    val cursor: Cursor = `as`.G(database, query, false)
    val genreIdCountFromGenre: Int? = try {
        // A result with no row or a NULL count gives null, which skips the loop.
        if (cursor.moveToFirst() && !cursor.isNull(0)) cursor.getInt(0) else null
    } finally {
        cursor.close()
        query.e()
    }

    // Only runs while fewer genres are stored than listed
    if (genreIdCountFromGenre != null && genreIdCountFromGenre < OnlineSearchFragment.GENRE_IDS.size - 1) {
        val last = OnlineSearchFragment.GENRE_IDS.size - 1

        for (i in 0..last) {
            withContext(Dispatchers.Main) {
                caller.updateGenreCount(i)
            }

            Thread.sleep(50)
        }
    }
}
