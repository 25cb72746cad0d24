package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.beer.MainActivity
import app.beer.MyApplication
import app.beer.model.Artist
import app.beer.model.PlayList
import app.beer.service.PlayerService

/** Click actions of several lists; kind picks the action and what target and holder are. */
class ClickHandler4(val target: Any?, val kind: Int, val holder: Any?) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            // The album page's artist line (target: the album artist's id): that artist's page opens.
            3 -> {
                val page = holder as AlbumInfoFragment2
                val album = page.album ?: return
                (page.activity as MainActivity).openArtistInfo(target as Int?, album.drive_id, Artist(artist_name = album.album_artist_name, cloud_id = album.cloud_id, drive_id = album.drive_id),
                    true, "ArtistInfo", null, page, null, null, null, null)
            }
            // A playlist row of the add-to-playlist dialog.
            12 -> {
                val adapter = target as PlaylistOwner
                val position = (holder as RecyclerView.ViewHolder).bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) adapter.clickListener.onPlaylistClick(adapter.items[position] as PlayList)
            }
            // A queue row (either queue list): the tapped track plays from its place in the queue.
            15, 16 -> {
                val position = (holder as RecyclerView.ViewHolder).bindingAdapterPosition
                val track = (target as QueueAdapter).currentList.getOrNull(position) ?: return
                MyApplication.playerService?.playAt(PlayerService.playQueue.indexOf(track))
            }
        }
    }
}
