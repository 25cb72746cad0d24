package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import app.beer.MainActivity
import app.beer.dao.AppDatabase
import app.beer.model.FileViewModel
import java.util.concurrent.Callable

/**
 * The album tracks page's data. Setting driveId (null for all drives) reloads tracks: the album's
 * files by album id, or, when albums are grouped by name, by album name (on that drive) and, from
 * an artist page, by album artist and album name. The list follows later changes to Files.
 */
class AlbumInfoViewModel(application: Application) : AndroidViewModel(application) {
    @JvmField val database: AppDatabase? = DatabaseProvider.getDatabase(application)
    @JvmField var albumId: Int? = null
    @JvmField var fromArtist: Boolean? = null
    @JvmField var albumArtistName: String? = null
    @JvmField var albumName: String? = null
    @JvmField val driveId = MutableLiveData<Int?>()
    val tracks: LiveData<List<FileViewModel>> = driveId.switchMap { drive ->
        database!!.invalidationTracker.createLiveData(arrayOf("Files"), false, Callable {
            val dao = database.getAlbumDao()
            (when {
                !MainActivity.groupByAlbumNames -> dao.getFilesByAlbumId(albumId!!)
                !MainActivity.groupByAlbumNames || fromArtist != false -> dao.getFilesByAlbumArtistAndAlbum(albumArtistName, albumName)
                drive != null -> dao.getFilesByAlbumAndDrive(drive, albumName)
                else -> dao.getFilesByAlbumName(albumName)
            } ?: emptyList<FileViewModel>()) as List<FileViewModel>
        })
    }
}
