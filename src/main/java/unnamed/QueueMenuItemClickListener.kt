package unnamed

import android.view.MenuItem
import android.widget.PopupMenu
import app.beer.MainActivity
import app.beer.MyApplication
import app.beer.R
import app.beer.model.FileViewModel

/**
 * The popup menu of a queue row (the last kind of PopupMenuActionListener, for the live queue
 * dialog): owner is the adapter holding the list, holder supplies the position, target is the
 * queue dialog. Play inserts the track next; Artist closes the dialog and opens the artist page.
 */
class QueueMenuItemClickListener(
    val owner: QueueAdapter,
    val holder: QueueViewHolder,
    val target: QueueDialogFragment2,
    val kind: Int
) : PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem?): Boolean {
        val currentTrack = owner.currentList[holder.bindingAdapterPosition] as FileViewModel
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
        }
        return false
    }
}
