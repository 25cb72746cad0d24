package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.switchMap
import app.beer.dao.AppDatabase
import kotlinx.coroutines.flow.Flow

/** Which list the genre tab shows: the genres, or the albums of one genre. */
enum class AlbumsDisplayMode { GENRES, ALBUMS }

/**
 * The genre tab's data. genresData follows displayMode: the genres with their album and track
 * counts, or the albums of genreName. albumFilter holds the chosen drive (null for all drives);
 * posting selection again reloads the list with it.
 */
class GenresViewModel(application: Application) : AndroidViewModel(application) {
    @JvmField val database: AppDatabase? = DatabaseProvider.getDatabase(application)
    val displayMode = MutableLiveData(AlbumsDisplayMode.GENRES)
    val selection: MutableLiveData<AlbumsDisplayMode> get() = displayMode
    val currentScreen = MutableLiveData<AlbumsDisplayMode>()
    var genreName: String? = null
    val columnCount = MutableLiveData<Int?>()
    val albumFilter = MutableLiveData<Int?>()
    val genresData: LiveData<List<*>> = displayMode.switchMap { mode ->
        val dao = database!!.fileDao()
        val rows = if (mode == AlbumsDisplayMode.ALBUMS) dao.observeGenre(albumFilter.value, genreName ?: "") else dao.observeGenreStats(albumFilter.value)
        (rows as Flow<List<*>>).asLiveData()
    }
}
