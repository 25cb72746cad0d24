/*
 * Handles clicks on a track row or on its options button in a playlist's track list. The kind
 * value chooses the action. Tapping a row while a selection is active adds the row to the
 * selection. Otherwise the tap removes any attached overlay views and starts playback from that
 * position. The options button opens a popup menu whose clicks go to FileMenuListener.
 */
package unnamed

import android.view.View
import android.widget.PopupMenu
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import app.beer.R
import app.beer.model.FileViewModel
import timber.log.Timber

/**
 * kind 0 is a row tap, kind 1 opens the playlist track menu, and any other value opens the online
 * track menu.
 */
class TrackMenuClickListener(
    private val kind: Int,
    private val parent: TrackListAdapter,
    private val holder: TrackViewHolder,
    private val fragment: PlayListTracksFragment
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val source = this.parent
        val item = this.holder
        val receiver = this.fragment

        if (kind == 0) {
            val selectionTracker = receiver.selectionTracker
            val tracks = source.currentList as List<FileViewModel>
            // In selection mode a tap adds the item's fId to the selection instead of playing it.
            if (selectionTracker != null && selectionTracker.hasSelection()) {
                val adapterPosition = item.bindingAdapterPosition
                // NO_POSITION is returned while the holder is not bound to an
                // item, so the tap is ignored.
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    val model = tracks[adapterPosition]
                    receiver.selectionTracker?.select(model.fId.toLong())
                }
            } else {
                val adapterPosition = item.absoluteAdapterPosition
                if (adapterPosition == RecyclerView.NO_POSITION) return
                val tracksFragment = source.fragment as PlayListTracksFragment
                val relativeLayout = tracksFragment.headerView
                // Overlays are removed only when they are still attached, because a null parent
                // means they are already off the layout.
                if (relativeLayout != null && relativeLayout.parent != null) {
                    val logger = Timber.Forest
                    logger.tag("onTouch ")
                    logger.d("removeview")
                    val coordinatorLayout = tracksFragment.view as CoordinatorLayout
                    coordinatorLayout.removeView(tracksFragment.headerView)
                }
                val bottomView = tracksFragment.bottomFixedView
                if (bottomView != null && bottomView.parent != null) {
                    val rootLayout = tracksFragment.view as CoordinatorLayout
                    rootLayout.removeView(tracksFragment.bottomFixedView)
                }
                // The playback title is the playlist name, a colon, then this label, as "Mix:
                // label".
                val type = QueueStarter.queueTitle(3, tracks)
                val list = FileBrowserFragment.fileList
                // A new ArrayList holding the adapter's items is passed, so the playback list is a
                // separate list object from the adapter's.
                val arrayList = ArrayList(tracks)
                QueueStarter.startPlayback(
                    adapterPosition,
                    tracksFragment.playListName + ": " + type,
                    arrayList
                )
            }
        } else if (kind == 1) {
            val menu = PopupMenu(receiver.context, item.optionsButton)
            menu.inflate(R.menu.playlist_tracksoptionsmenu)
            menu.setOnMenuItemClickListener(FileMenuListener(0, source, item, receiver))
            try {
                // Reflection reaches PopupMenu's private mPopup field to force menu icons to show.
                // Any failure is only logged.
                val field = PopupMenu::class.java.getDeclaredField("mPopup")
                field.isAccessible = true
                val popup = field.get(menu)
                popup.javaClass.getDeclaredMethod(
                    "setForceShowIcon",
                    Boolean::class.javaPrimitiveType
                ).invoke(popup, java.lang.Boolean.TRUE)
            } catch (e: Exception) {
                val logger = Timber.Forest
                logger.tag("Main")
                logger.e(e, "Error showing menu icons.")
            } finally {
                // Showing the menu in finally means it still opens without icons when the
                // reflection fails.
                menu.show()
            }
        } else {
            val menu = PopupMenu(receiver.context, item.optionsButton)
            menu.inflate(R.menu.online_track_menu)
            // This differs from the kind 1 branch only in the menu resource and the
            // FileMenuListener kind, which is 1 here.
            menu.setOnMenuItemClickListener(FileMenuListener(1, source, item, receiver))
            try {
                val field = PopupMenu::class.java.getDeclaredField("mPopup")
                field.isAccessible = true
                val popup = field.get(menu)
                popup.javaClass.getDeclaredMethod(
                    "setForceShowIcon",
                    Boolean::class.javaPrimitiveType
                ).invoke(popup, java.lang.Boolean.TRUE)
            } catch (e: Exception) {
                val logger = Timber.Forest
                logger.tag("Main")
                logger.e(e, "Error showing menu icons.")
            } finally {
                menu.show()
            }
        }
    }
}
