package unnamed

import androidx.fragment.app.Fragment

import app.beer.MainActivity
import app.beer.model.FileViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.ArrayList
import timber.log.Timber

internal suspend fun queueOnConnected(
    mainActivity2: MainActivity,
    mediaController: Fragment
) {
    // A null database or query result makes this cast throw, because null is not an ArrayList.
    val files =  mainActivity2.database?.getAlbumDao()?.queuedFiles() as ArrayList<FileViewModel>
        Timber.Forest.apply {
            i("Addin to queue...")
            d("onConnected")
        }

     // Playback restore runs on the main thread.
     withContext(Dispatchers.Main) {
        restorePlayback(mainActivity2,mediaController,files)
    }

}
