package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.sqlite.SQLiteConnection
import app.beer.dao.AppDatabase
import app.beer.model.Artist
import app.beer.model.Cloud
import java.util.concurrent.Callable

/**
 * The artist tab's data. artistQuery holds the chosen drive (null for all drives) and the table,
 * "artist" or "albumartist"; artists follows it through DbQueryFunction (kind 3 album artists, 4
 * artists). updates holds the drives for the spinner.
 */
class ArtistGridViewModel(application: Application) : AndroidViewModel(application) {
    val database: AppDatabase? = DatabaseProvider.getDatabase(application)
    var spanCount = 2
    val artistQuery = MutableLiveData<Pair<Int?, String>>()
    /** ItemSelectionHandler's name for artistQuery. */
    val selection get() = artistQuery
    val artists: LiveData<List<Artist>> = artistQuery.switchMap { (id, table) ->
        val kind = if (table == "albumartist") 3 else 4
        database!!.invalidationTracker.createLiveData(
            arrayOf(if (kind == 3) "AlbumArtists" else "Artists"), false,
            DbQueryFunction(id, kind) as (SQLiteConnection) -> List<Artist>
        )
    }
    val updates: LiveData<List<Cloud>>? = database?.invalidationTracker?.createLiveData(arrayOf("Clouds"), false, Callable {
        val dao = database.getAlbumDao()
        database.query("SELECT fId FROM Clouds", null).use { cursor ->
            List(cursor.count) { cursor.moveToNext(); dao.getCloudByCloudId(cursor.getInt(0)) }
        }
    })
}
