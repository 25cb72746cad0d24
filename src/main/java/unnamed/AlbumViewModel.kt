package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import app.beer.dao.AppDatabase
import app.beer.model.Album
import app.beer.model.Cloud
import java.util.concurrent.Callable

/**
 * The album tab's data. selection holds the chosen drive (-1 for all drives) and albumList follows
 * it through AlbumQueryFunction kind 0. searchQuery holds the filter text and viewPagerEvents, the
 * list the grid shows, follows it through kind 1. albums holds the drives for the spinner.
 */
class AlbumViewModel(application: Application) : AndroidViewModel(application) {
    @JvmField val database: AppDatabase? = DatabaseProvider.getDatabase(application)
    @JvmField var spanCount = 2
    @JvmField val selection = MutableLiveData<Int>()
    @JvmField val searchQuery = MutableLiveData("")
    @JvmField var searchResults: LiveData<List<Album>>? = null
    @JvmField val albumList: LiveData<List<Album>> =
        selection.switchMap { AlbumQueryFunction(this, 0).invoke(it) as LiveData<List<Album>> }
    val viewPagerEvents: LiveData<List<Album>> =
        searchQuery.switchMap { AlbumQueryFunction(this, 1).invoke(it) as LiveData<List<Album>> }
    val albums: LiveData<List<Cloud>>? = database?.invalidationTracker?.createLiveData(arrayOf("Clouds"), false, Callable {
        val dao = database.getAlbumDao()
        database.query("SELECT fId FROM Clouds", null).use { cursor ->
            List(cursor.count) { cursor.moveToNext(); dao.getCloudByCloudId(cursor.getInt(0)) }
        }
    })
}
