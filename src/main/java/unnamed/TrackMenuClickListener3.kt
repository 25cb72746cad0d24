/*
 * Handles clicks on a track row or on its options button, and mode selects which. In mode 0 the
 * click either toggles the clicked file in an active selection or, when no selection is active,
 * clears the overlays and starts playback from the clicked position over the whole list. Mode 1
 * opens the playlist track menu, and any other mode opens the online track menu, each wired to a
 * TrackMenuItemListener.
 */
package unnamed

import android.view.View
import android.widget.PopupMenu

import androidx.constraintlayout.motion.widget.MotionLayout

import app.beer.R
import app.beer.model.FileViewModel

class TrackMenuClickListener3(val mode: Int,
                               val holder: TrackViewHolder,
                               val adapter: TrackListAdapter,
                               val fragment: PlaylistFragment)
    : View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                val clickTechnique = fragment.clickTechnique
                val differ = adapter.differ
                if (clickTechnique != null && clickTechnique.isActive()) {
                    // A position of -1 means the holder has no current position, so the toggle is
                    // skipped.
                    val pos = holder.currentPosition()
                    if (pos != -1) {
                        // The list entry at that position is expected to be a FileViewModel, and
                        // its fId is widened to Long for toggle.
                        val clickedSong = differ.currentList[pos] as FileViewModel
                        fragment.clickTechnique?.toggle(clickedSong.fId.toLong())
                    }
                } else {
                    val pos = holder.currentPosition()
                    if (pos == -1) return
                    val host = adapter.hostFragment as PlaylistFragment
                    // An overlay with a parent is still attached to the host layout, and only then
                    // is it removed.
                    if (host.overlayView?.parent != null) {
                        B01.a.h("onTouch ")
                        B01.a.a("removeview")
                        (host.Y as MotionLayout).removeView(host.overlayView)
                    }
                    if (host.overlayBackground?.parent != null) {
                        (host.Y as MotionLayout).removeView(host.overlayBackground)
                    }
                    val message = TextFormat.format(3, host.playlistState?.playlist?.name)
                    // The label joins the playlist title and the formatted name, and the queue is
                    // a new ArrayList built from the current list.
                    PlaybackStarter.playFrom(pos, host.playlistTitle + ": " + message,
                        ArrayList(differ.currentList))
                }
            }
            1 -> {
                val popup = PopupMenu(fragment.n(), holder.optionsButton)
                popup.inflate(R.menu.playlist_tracksoptionsmenu)
                // This menu passes mode 1 to TrackMenuItemListener, while the online menu below
                // passes mode 0.
                popup.setOnMenuItemClickListener(TrackMenuItemListener(1, holder, adapter, fragment))
                // Force the popup to show the item icons
                try {
                    // PopupMenu keeps its popup in a private field, so reflection reaches it to
                    // call setForceShowIcon(true), and any failure is caught and logged.
                    val fields = PopupMenu::class.java.getDeclaredField("mPopup")
                    fields.isAccessible = true
                    val dialogPopup = fields.get(popup)
                    dialogPopup.javaClass
                        .getDeclaredMethod("setForceShowIcon", Boolean::class.javaPrimitiveType)
                        .invoke(dialogPopup, true)
                } catch (e: Exception) {
                    B01.a.h("Main")
                    B01.a.d(e, "Error showing menu icons.")
                } finally {
                    // Runs in finally so the menu still opens when the reflection fails, just
                    // without icons.
                    popup.show()
                }
            }
            else -> {
                val popup = PopupMenu(fragment.n(), holder.optionsButton)
                popup.inflate(R.menu.online_track_menu)
                popup.setOnMenuItemClickListener(TrackMenuItemListener(0, holder, adapter, fragment))
                // Force the popup to show the item icons
                try {
                    val fields = PopupMenu::class.java.getDeclaredField("mPopup")
                    fields.isAccessible = true
                    val dialogPopup = fields.get(popup)
                    dialogPopup.javaClass
                        .getDeclaredMethod("setForceShowIcon", Boolean::class.javaPrimitiveType)
                        .invoke(dialogPopup, true)
                } catch (e: Exception) {
                    B01.a.h("Main")
                    B01.a.d(e, "Error showing menu icons.")
                } finally {
                    popup.show()
                }
            }
        }
    }

}
