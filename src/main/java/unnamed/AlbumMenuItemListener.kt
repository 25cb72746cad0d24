package unnamed

import android.os.Bundle
import android.view.MenuItem
import android.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView
import app.beer.MainActivity
import app.beer.MyApplication
import app.beer.R
import app.beer.model.SearchResults
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The search result menu (search_album_menu) of an album (mode 0), artist (1) or track (2) row.
 * Each row goes to the adapter's scope with the fragment's codes: 0 opens or plays the row by its
 * type, 1 plays an album's tracks, 2 opens the row's artist page. Add to queue queues an album's
 * tracks (SearchResultsCoroutine), an artist's (SearchResultsLoader) or the track; Add to playlist
 * opens the playlist dialog for a track, or for an album's or artist's tracks; Info shows the file
 * info of the track, or of an album's first track. Rows it does not offer return false.
 */
class AlbumMenuItemListener(private val owner: SearchSectionsAdapter, private val holder: AlbumItem, private val mode: Int) :
    PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        val position = (holder.value as RecyclerView.ViewHolder).bindingAdapterPosition
        val row = owner.items?.getOrNull(position) ?: return false
        when (item.itemId) {
            R.id.play -> owner.scope.invoke(row, if (mode == 0) 1 else 0)
            // A track's album is its mAlbumID (Albums.fId): it opens as that album's row would.
            R.id.album -> if (mode != 1) owner.scope.invoke(if (mode == 0) row else row.copy(fId = row.mAlbumID, type = 1), 0) else return false
            // An artist row opens itself; a track its artist. An album row names its artist
            // (album_artist_name) but holds no artist id: the Artists row of that name on the
            // album's drive opens as that artist's row would.
            R.id.artist -> if (mode == 0) CoroutineScope(Dispatchers.IO).launch {
                val artist = MyApplication.database!!.fileDao().findArtist(row.driveId ?: return@launch, row.artist ?: return@launch) ?: return@launch
                withContext(Dispatchers.Main) { owner.scope.invoke(SearchResults(fId = artist.first, type = 2, driveId = row.driveId), 0) }
            } else owner.scope.invoke(row, if (mode == 1) 0 else 2)
            R.id.add_to_quee -> when (mode) {
                0 -> CoroutineScope(Dispatchers.IO).launch(block = SearchResultsCoroutine(owner, holder, null) as suspend CoroutineScope.() -> Unit)
                1 -> CoroutineScope(Dispatchers.IO).launch { SearchResultsLoader(owner, holder).load() }
                // A track is queued as an album's tracks are, with the same toast.
                else -> CoroutineScope(Dispatchers.IO).launch {
                    val file = MyApplication.database!!.fileDao().findFileById(row.id)
                    launch(Dispatchers.Main, block = AddToQueueContinuation(arrayListOf(file), owner, holder, null) as suspend CoroutineScope.() -> Unit)
                }
            }
            R.id.add_playlist -> {
                CoroutineScope(Dispatchers.IO).launch {
                    val dao = MyApplication.database!!.fileDao()
                    if (mode != 2) {
                        val files = ArrayList(if (mode == 0) dao.getFilesByAlbumId(row.id) else dao.getFilesByArtistName(row.title))
                        withContext(Dispatchers.Main) { ShowAboutFileCoroutine3(files, owner) }
                    } else {
                        val file = dao.findFileById(row.id)
                        withContext(Dispatchers.Main) { showFileDialog(file, owner) }
                    }
                }
            }
            R.id.about -> CoroutineScope(Dispatchers.IO).launch {
                // An album row's id is the album's (Albums.fId): its Info is its first track's.
                val first = if (mode == 0) MyApplication.database!!.fileDao().getFilesByAlbumId(row.id).firstOrNull() ?: return@launch else null
                withContext(Dispatchers.Main) {
                    val r = owner.items!![position] as SearchResults?
                    val trackId = r!!.id
                    val fragAbout = FileInfoDialogFragment()
                    val bundle = Bundle()
                    // The track id reaches the dialog through its arguments bundle, under the
                    // key track_id.
                    bundle.putInt("track_id", first?.fId ?: trackId)
                    fragAbout.arguments = bundle
                    val main = owner.context
                    (main as MainActivity).supportFragmentManager?.let {
                        fragAbout.show(
                            it,
                            "about_file"
                        )
                    }
                }
            }
            else -> return false
        }
        return true
    }
}
