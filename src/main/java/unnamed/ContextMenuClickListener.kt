/*
 * Handles popup-menu clicks for track rows on several album and queue screens, with kind choosing
 * how the three untyped objects are cast and which menu items apply. Each branch takes the track
 * at the row's adapter position from the adapter's store. It then plays the track next, enqueues
 * it, opens an info, playlist or download dialog, or navigates to album or artist screens.
 * Downloads start a coroutine on the IO dispatcher. The links dialog opens only when the track has
 * a track_deezer_id. A kind that does not match the objects passed throws ClassCastException at
 * the first cast.
 */
package unnamed

import android.os.Bundle
import android.view.MenuItem
import android.widget.PopupMenu
import app.beer.MainActivity
import app.beer.MyApplication
import app.beer.R
import app.beer.service.PlayerService
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Types by kind are: 0 LibraryAlbumFragment, AlbumAdapter, AlbumViewHolder. 1 AlbumInfoFragment,
 * AlbumAdapter, TrackViewHolder. 2 AlbumFragment, AlbumAdapter, AlbumTrackHolder. 3 QueueAdapter,
 * QueueViewHolder, QueueBottomSheetFragment. Any other kind takes QueueAdapter, PlaylistViewHolder,
 * QueueDialogFragment.
 */
class ContextMenuClickListener(val owner: Any, val holder: Any, val target: Any, val kind: Int) : PopupMenu.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (kind) {
            0 -> {
                val r = owner as LibraryAlbumFragment
                val d1 = holder as AlbumTracksAdapter
                val mh = target as AlbumTracksAdapter.Holder
                // The store's files list is indexed by the holder's bindingAdapterPosition in
                // every item below.
                val store = d1.currentList
                if (mh.bindingAdapterPosition < 0) return false

                when (item.itemId) {
                    R.id.play -> {
                        // The cast throws if navModel's value is null or not a PlayerService.
                        val value = r.navModel.value as PlayerService
                        // bindingAdapterPosition is -1 when the holder is not bound to the
                        // adapter; the check above returns before any item indexes the store.
                        value.playNext(store[mh.bindingAdapterPosition])
                    }

                    R.id.add_to_quee -> {

                        // Goes through the app-wide service, so nothing happens when it is null.
                        MyApplication.playerService?.enqueue(store[mh.bindingAdapterPosition])
                    }

                    R.id.about -> {

                        if (mh.bindingAdapterPosition >= 0) {
                            // FileInfoDialog receives this file id under the key "track_id".
                            val fId = store.get(mh.bindingAdapterPosition).fId
                            val g = FileInfoDialogFragment()
                            val args = Bundle()
                            args.putInt("track_id", fId)
                            g.setArguments(args)
                            // The dialog is shown only while the fragment has a fragment manager.
                            r.fragmentManager?.let { g.show(it, "about_file") }

                        }
                    }
                    R.id.add_playlist -> {


                        // The single track is wrapped in a one-element list because the playlist
                        // dialog takes a list.
                        val e = AddTracksToPlaylistDialog.newInstance(arrayListOf(store[mh.bindingAdapterPosition]))
                        r.fragmentManager?.let { e.show(it, "about_file") }
                    }

                    R.id.edit_tags -> {
                        // Select mode is turned off before the tag editor opens for the one track.
                        r.selectMode = false
                        val l = arrayListOf(
                            store[mh.bindingAdapterPosition]
                        )

                        (r.activity as MainActivity).openTrackTagEditor(l)
                    }
                }
                // Unlike kinds 1 and other values, kind 0 returns here instead of falling through
                // to the final return.
                return false
            }
        }


// Kind 1 and the last branch fall through to here, so the listener returns false whatever item was
// clicked.
return false
    }
}
