package unnamed

import android.view.View
import app.beer.MainActivity
import app.beer.MyApplication
import app.beer.model.Album
import app.beer.model.FileViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Kind 0: the album grid's search icon was tapped, so the title and drive spinner make room for it; 1 to 4 below. */
class AlbumGridActionListener(private val owner: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> (owner as AlbumGridFragment).let {
                it.titleSwitcher?.visibility = View.INVISIBLE
                it.driveSpinner?.visibility = View.INVISIBLE
            }
            // The album grid's selection bar on the selected albums' tracks: 1 asks to delete them (leaving selection
            // mode after), 2 plays, 3 queues and 4 plays them next, each leaving selection mode first.
            else -> (owner as AlbumGridFragment).let { grid ->
                val main = grid.activity as MainActivity
                val albums = ArrayList(grid.actionModeHelper?.selection?.map { it.toInt() } ?: emptyList())
                if (kind != 1) ViewpagerClickListener(grid, main.mainViewpager, 0).onClick(null)
                // Grouped by album name, a tile stands for every album of its name: its tracks as the album's page reads them
                // (getFilesByAlbumName), since a scan also writes the album's name on the folder that holds it.
                val names = (grid.albumAdapter?.currentList as List<Album>?).orEmpty().filter { it.fId in albums }.mapNotNull { it.album_name }.distinct()
                CoroutineScope(Dispatchers.IO).launch {
                    val dao = MyApplication.database.getAlbumDao()
                    val files = if (!MainActivity.groupByAlbumNames) queryFilesByAlbum(dao, albums) else names.flatMap { dao.getFilesByAlbumName(it) as List<*> }
                    val ids = files.map { (it as FileViewModel).fId }
                    when (kind) {
                        1 -> withContext(Dispatchers.Main) { main.showDeleteDialog(ids, null) { ViewpagerClickListener(grid, main.mainViewpager, 0).onClick(null) } }
                        2 -> PlaySelectionTask(ids)()
                        3 -> QueueSelectionTask(ids)()
                        else -> PlayNextSelectionTask(ids)()
                    }
                }
            }
        }
    }
}
