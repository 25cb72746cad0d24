package unnamed

import app.beer.MainActivity
import app.beer.MyApplication
import app.beer.fragments.MainViewpager
import app.beer.model.FileViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The album grid's tag action: leaves selection mode and opens the tag editor on every track of the selected albums. */
class SelectedAlbumsTask(private val owner: AlbumGridFragment, private val viewpager: MainViewpager?, private val ids: List<Int>) {
    suspend fun run() {
        val files = MyApplication.database.getAlbumDao().getFilesByAlbumIds(ArrayList(ids)) as List<FileViewModel>
        withContext(Dispatchers.Main) {
            ViewpagerClickListener(owner, viewpager, 0).onClick(null)
            (owner.activity as MainActivity).showTagEditor(ArrayList(files))
        }
    }
}
