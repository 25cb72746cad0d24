package unnamed

import android.view.View
import android.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView
import app.beer.MainActivity
import app.beer.MyApplication
import app.beer.R
import app.beer.model.Artist
import app.beer.model.PlayList
import app.beer.service.PlayerService

/** Click actions of several lists; kind picks the action and what target and holder are. */
class ClickHandler4(val target: Any?, val kind: Int, val holder: Any?) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            // The album page's artist line (target: the album artist's id): that artist's page opens.
            3 -> {
                val page = holder as LibraryAlbumFragment
                val album = page.album ?: return
                (page.activity as MainActivity).openArtistInfo(target as Int?, album.drive_id, Artist(artist_name = album.album_artist_name, cloud_id = album.cloud_id, drive_id = album.drive_id),
                    true, "ArtistInfo", null, page, null, null, null, null)
            }
            // A Folders file row's ⋮ (target: its FileViewHolder, holder: FileListAdapter).
            11 -> {
                val rowHolder = target as FileViewHolder
                val adapter = holder as FileListAdapter
                // A holder with position -1 is ignored.
                if (rowHolder.bindingAdapterPosition != RecyclerView.NO_POSITION) {
                    val fileItem = adapter.currentList[rowHolder.bindingAdapterPosition] as FileListItem
                    // Only the file_kind "DIR" opens as a folder; every other kind gets the
                    // options popup.
                    val isDirectory = "DIR" == fileItem.model.file_kind
                    val rx = adapter.browser
                    if (isDirectory) {
                        rx?.openDirectory(fileItem, view)
                    } else if (rx != null) {
                        val context = rx.requireContext()
                        val menu = PopupMenu(context, view)
                        menu.menuInflater.inflate(R.menu.file_options_menu, menu.menu)
                        val invItem = menu.menu.findItem(R.id.download)
                        val cloudId = fileItem.model.mCloudId
                        // Download is hidden for local files, since they are already on the
                        // device.
                        if (cloudId != null && cloudId == FileBrowserFragment.cloudIdLocal && invItem != null) {
                            invItem.isVisible = false
                        }
                        menu.setOnMenuItemClickListener(FileOptionsMenuListener(rx, fileItem))
                        // Forces icons to show in the popup menu.
                        menu.setForceShowIcon(true)
                        menu.show()
                    }
                }
            }
            // A playlist row of the add-to-playlist dialog.
            12 -> {
                val adapter = target as PlaylistChoiceAdapter
                val position = (holder as RecyclerView.ViewHolder).bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) adapter.clickListener.onPlaylistClick(adapter.items[position] as PlayList)
            }
            // A queue row (either queue list): the tapped track plays from its place in the queue.
            15, 16 -> {
                val position = (holder as RecyclerView.ViewHolder).bindingAdapterPosition
                val track = (target as QueueAdapter).currentList.getOrNull(position) ?: return
                // In a chosen saved queue (AlbumClickListener.removeFileItem) the tap makes it the playing queue, which
                // MainActivity restores at start, and plays its tracks from the tapped row.
                val dialog = target.host as QueueBottomSheetFragment
                val chosen = dialog.queueViewModel.queues?.value?.find { it.queueId == dialog.queueViewModel.currentQueueId.value }
                if (chosen == null) {
                    val nth = target.currentList.take(position).count { it == track }
                    MyApplication.playerService?.playAt(PlayerService.playQueue.withIndex().filter { it.value == track }.getOrNull(nth)?.index ?: -1)
                } else {
                    dialog.playbackViewModel.saveLastQueue(chosen.queueName, chosen.queueId)
                    MyApplication.playerService?.play(ArrayList(target.tracks), track.fId)
                }
            }
        }
    }
}
