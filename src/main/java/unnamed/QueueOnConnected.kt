/*
 * Loads the queued files from the album DAO and hands them to restorePlayback on the main
 * dispatcher.
 */
package unnamed

import app.beer.MainActivity
import app.beer.model.FileViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.ArrayList

internal suspend fun queueOnConnected(
    mainActivity2: MainActivity,
    mediaController: BaseFragment
) {
    // The database and DAO must be non-null, or the non-nullable cast fails.
    val files =  mainActivity2.database?.getAlbumDao()?.queuedFiles() as ArrayList<FileViewModel>
        LogHolder.logger.apply {
            info("Addin to queue...")
            debug("onConnected")
        }

     withContext(Dispatchers.Main) {
        restorePlayback(mainActivity2,mediaController,files)
    }

}
