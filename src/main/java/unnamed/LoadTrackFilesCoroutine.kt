package unnamed

import app.beer.dao.AppDatabase
import app.beer.model.FileViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

suspend fun loadTrackFiles(fragment: PlayerFragment) {

    // Returns early with no track. If link, database or dao is missing, list stays null and
    // LikeStateUpdater is still launched on the main dispatcher.
    val track: FileViewModel = PlayerFragment.currentTrack ?: return
    val link = track.file_link

    var list: List<*>? = null
    if (link != null) {
        val database: AppDatabase? = fragment.appDatabase
        if (database != null) {
            val dao: FileDao? = database.albumDao()
            if (dao != null) {
                list = dao.getPlaylistIdsForTrack(PlayerFragment.currentTrack!!.fId, link) as List<*>
            }
        }
    }

    CoroutineScope(Dispatchers.Main).launch {
        LikeStateUpdater(
            list, fragment
        ).invoke()
    }
}
