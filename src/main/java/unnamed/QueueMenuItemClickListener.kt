package unnamed

import android.os.Bundle
import android.view.MenuItem
import android.widget.PopupMenu
import app.beer.MainActivity
import app.beer.MyApplication
import app.beer.R
import app.beer.model.FileViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The popup menu of a queue row (the last kind of PopupMenuActionListener, for the live queue
 * dialog): owner is the adapter holding the list, holder supplies the position, target is the
 * queue dialog. Play inserts the track next; Artist and Album close the dialog and open the artist's or
 * album's page; Info shows the track's details.
 */
class QueueMenuItemClickListener(
    val owner: QueueAdapter,
    val holder: QueueViewHolder,
    val target: QueueBottomSheetFragment,
    val kind: Int
) : PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem?): Boolean {
        val currentTrack = owner.currentList.getOrNull(holder.bindingAdapterPosition) ?: return false
        when (item!!.itemId) {
            R.id.play -> {
                MyApplication.playerService?.insertTrackNext(currentTrack)
            }
            R.id.artist -> {
                (target.activity as MainActivity).fadeInAlbumContainer()
                target.dialog?.dismiss()
                (target.activity as MainActivity).openArtistInfo(
                    currentTrack.mArtistID, currentTrack.driveId, null, false, "ArtistInfo", null,
                    target, null, null, null, currentTrack.artist_deezer_id
                )
            }
            R.id.album -> {
                val main = target.activity as MainActivity
                main.fadeInAlbumContainer()
                target.dialog?.dismiss()
                val albumId = currentTrack.mAlbumID ?: return false
                CoroutineScope(Dispatchers.IO).launch {
                    val album = MyApplication.database.getAlbumDao().getAlbum(albumId.toInt()) ?: return@launch
                    withContext(Dispatchers.Main) { main.openAlbumInfo(album, "AlbumInfo", null, main.getMainViewPager()!!, currentTrack.driveId, currentTrack.drive_name, null, null) }
                }
            }
            R.id.about -> FileInfoDialogFragment().apply { arguments = Bundle().apply { putInt("track_id", currentTrack.fId) } }.show(target.parentFragmentManager, "about_file")
        }
        return false
    }
}
