/*
 * Handles popup-menu clicks on track rows for four screens. kind decides how the three untyped
 * constructor arguments are cast: 0 is the album info screen, 1 the track list, 2 the chart, and
 * any other value the play queue. The arguments must match kind, or the casts throw
 * ClassCastException. On the first three screens, holder is the adapter and the chosen track is
 * taken from its currentList at the index from target.b(). In the queue branch the roles shift:
 * owner is the adapter, holder supplies the index and target is the dialog. Actions queue or
 * insert tracks, open dialogs or info screens, or start lookups on IO coroutines.
 */
package unnamed

import android.os.Bundle
import android.view.MenuItem
import android.widget.PopupMenu
import app.beer.MainActivity
import app.beer.MyApplication
import app.beer.R
import app.beer.model.FileViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// kind selects the screen the popup menu was opened from
class PopupMenuActionListener(
    val owner: Any,
    val holder: Any,
    val target: Any,
    val kind: Int
) : PopupMenu.OnMenuItemClickListener {
    /**
     * A null item throws at item!!. Every branch returns false, whether or not an item matched.
     */
    override fun onMenuItemClick(item: MenuItem?): Boolean {
        when (kind) {
            0 -> {
                // Album info screen: owner is an AlbumInfoFragment and target a BaseViewHolder.
                val owner = owner as AlbumInfoFragment
                val holder = holder as AlbumTrackAdapter
                val target = target as BaseViewHolder
                when (item!!.itemId) {
                    R.id.about -> {
                        // The file info dialog is built only when target.b() is zero or more;
                        // otherwise this item does nothing.
                        if (target.b() >= 0) {
                            val id = (holder.currentList[target.b()] as FileViewModel).internalId

                            val newFragment = FileInfoDialogFragment()
                            val args = Bundle().apply {
                                // The dialog receives only the track's internalId, under
                                // "track_id", the same key the queue branch uses.
                                putInt("track_id", id)
                            }
                            newFragment.arguments = args
                            // When fragmentManager is null the dialog is not shown.
                            owner.fragmentManager?.let {
                                newFragment.show(
                                    it,
                                    "about_file"
                                )
                            }
                        }

                    }
                    R.id.add_to_quee -> {
                        // playerService is read through a safe call, so adding does nothing when
                        // it is null. "play" below uses owner.playerViewModel instead.
                        MyApplication.playerService?.addTrack(holder.currentList[target.b()] as FileViewModel)
                    }
                    R.id.play -> {
                        owner.playerViewModel.value.insertTrackNext(holder.currentList[target.b()] as FileViewModel)
                    }
                    R.id.add_playlist -> {
                        // The playlist dialog gets a one-element list and is shown under the tag
                        // "about_file", the same tag as the file info dialog.
                        val newFragment = AddToPlaylistDialog.newInstance(
                            arrayListOf(holder.currentList[target.b()] as FileViewModel)
                        )
                        owner.fragmentManager?.let {
                            newFragment.show(
                                it,
                                "about_file"
                            )
                        }
                    }
                    R.id.edit_tags -> {
                        // Select mode is turned off before the tag editor opens. owner.apiRequest
                        // must be a MainActivity.
                        owner.selectMode = false
                        (owner.apiRequest as MainActivity).showTagEditor(
                            arrayListOf(
                                holder.currentList[target.b()] as FileViewModel
                            )
                        )
                    }
                }
                return false

            }
            1 -> {
                // Track list screen: owner is a TrackListFragment and target an ItemViewHolderE.
                val owner = owner as TrackListFragment
                val holder = holder as AlbumTrackAdapter
                val target = target as ItemViewHolderE
                when (item!!.itemId) {
                    R.id.add_to_quee -> {
                        MyApplication.playerService?.addTrack(holder.currentList[target.b()] as FileViewModel)
                    }
                    R.id.play -> {
                        owner.playerService.value.insertTrackNext(holder.currentList[target.b()] as FileViewModel)
                    }
                    R.id.add_playlist -> {
                        val newFragment = AddToPlaylistDialog.newInstance(
                            arrayListOf(holder.currentList[target.b()] as FileViewModel)
                        )
                        owner.fragmentManager?.let {
                            newFragment.show(
                                it,
                                "about_file"
                            )
                        }
                    }
                    R.id.download -> {
                        // All five fields come from the same list element and are captured before
                        // the coroutine and dialog use them.
                        val artist = (holder.currentList[target.b()] as FileViewModel).artist
                        val title = (holder.currentList[target.b()] as FileViewModel).title
                        val album = (holder.currentList[target.b()] as FileViewModel).album
                        val deezerId = (holder.currentList[target.b()] as FileViewModel).trackDeezerId
                        val durationMs = (holder.currentList[target.b()] as FileViewModel).durationMs
                        // The lookup runs in a new IO scope combined with owner.launchContext. It
                        // starts even when deezerId is null, while the dialog below opens only for
                        // a non-null deezerId.
                        CoroutineScope(Dispatchers.IO).launch(owner.launchContext) {
                            DownloadLinksSearch(null, deezerId, durationMs, title, artist)(this)
                        }
                        deezerId?.let {
                            val track = holder.currentList[target.b()] as FileViewModel
                            // durationMs is narrowed to Int, and "duration" is put only when it is
                            // non-null, so the dialog may receive no duration.
                            val duration = durationMs?.toInt()
                            val newFragment = DownloadLinksDialogFragment()
                            val args = Bundle().apply {
                                putLong("track_deezer_id", it)
                                putString("title", title)
                                putString("artist", artist)
                                putString("album", album)
                                if (duration != null) {
                                    putInt("duration", duration)
                                }
                                putSerializable("track", track)
                                // drive_id is always 1 here, whatever the track's own driveId is.
                                putInt("drive_id", 1)
                            }
                            newFragment.arguments = args
                            // This dialog goes to childFragmentManager, while the playlist and
                            // info dialogs use fragmentManager.
                            newFragment.show(owner.childFragmentManager, "DownloadLinks")
                        }

                    }
                }
                return false

            }
            2 -> {
                // Chart screen: owner is a ChartFragment and target a PlaylistMenuHolder.
                val owner = owner as ChartFragment
                val holder = holder as AlbumTrackAdapter
                val target = target as PlaylistMenuHolder
                when (item!!.itemId) {
                    R.id.add_to_quee -> {
                        // Unlike kinds 0 and 1, adding to the queue goes through
                        // owner.playerService.value, which is not a null-checked call.
                        owner.playerService.value.addTrack(holder.currentList[target.b()] as FileViewModel)
                    }
                    R.id.play -> {
                        owner.playerService.value.insertTrackNext(holder.currentList[target.b()] as FileViewModel)
                    }
                    R.id.add_playlist -> {
                        val newFragment = AddToPlaylistDialog.newInstance(
                            arrayListOf(holder.currentList[target.b()] as FileViewModel)
                        )
                        owner.fragmentManager?.let {
                            newFragment.show(
                                it,
                                "about_file"
                            )
                        }
                    }
                    R.id.download -> {
                        val artist = (holder.currentList[target.b()] as FileViewModel).artist
                        val title = (holder.currentList[target.b()] as FileViewModel).title
                        val album = (holder.currentList[target.b()] as FileViewModel).album
                        val durationMs = (holder.currentList[target.b()] as FileViewModel).durationMs
                        val deezerId = (holder.currentList[target.b()] as FileViewModel).trackDeezerId
                        // This branch runs ChartTrackDetailsLoader with the same arguments kind 1
                        // passes to DownloadLinksSearch. The dialog arguments below match kind 1.
                        CoroutineScope(Dispatchers.IO).launch(owner.launchContext) {
                            ChartTrackDetailsLoader(null, deezerId, durationMs, title, artist)(this)
                        }
                        deezerId?.let {
                            val track = holder.currentList[target.b()] as FileViewModel
                            val duration = durationMs?.toInt()
                            val newFragment = DownloadLinksDialogFragment()
                            val args = Bundle().apply {
                                putLong("track_deezer_id", it)
                                putString("title", title)
                                putString("artist", artist)
                                putString("album", album)
                                if (duration != null) {
                                    putInt("duration", duration)
                                }
                                putSerializable("track", track)
                                putInt("drive_id", 1)
                            }
                            newFragment.arguments = args
                            newFragment.show(owner.childFragmentManager, "DownloadLinks")
                        }


                    }
                    // owner.apiRequest!! throws if it is null. The artist screen gets the Deezer
                    // artist id, artist name and composer.
                    R.id.artist -> {
                        (owner.apiRequest!! as MainActivity).showArtistInfo(
                            (holder.currentList[target.b()] as FileViewModel).artistDeezerId,
                            owner,
                            (holder.currentList[target.b()] as FileViewModel).artist,
                            (holder.currentList[target.b()] as FileViewModel).composer
                        )

                    }
                    // target.view is passed to the album screen along with the album name, artist,
                    // thumbnail link and Deezer album id.
                    R.id.album -> {
                        (owner.apiRequest!! as MainActivity).showAlbumInfoLastFm(
                            owner,
                            target.view,
                            (holder.currentList[target.b()] as FileViewModel).album,
                            (holder.currentList[target.b()] as FileViewModel).artist,
                            (holder.currentList[target.b()] as FileViewModel).thumbnailLink,
                            (holder.currentList[target.b()] as FileViewModel).albumDeezerId
                        )

                    }
                }
                return false

            }
            else -> {
                // Queue screen: owner is the QueueAdapter, holder the QueueItemViewHolder and
                // target the QueueDialogFragment.
                val owner = owner as QueueAdapter
                val holder = holder as QueueItemViewHolder
                val target = target as QueueDialogFragment
                // The track is read before the item is examined, so a bad index throws even for
                // items this branch does not handle.
                val currentTrack = owner.currentList[holder.b()] as FileViewModel
                when (item!!.itemId) {
                    R.id.play -> {
                        // The queue menu has no add-to-queue action, only insert-next, and it does
                        // nothing if playerService is null.
                        MyApplication.playerService?.insertTrackNext(currentTrack)
                    }
                    R.id.artist -> {
                        (target.activity as MainActivity).fadeInFragment()
                        target.dialog?.dismiss()
                        target.bottomSheetHost?.bottomSheetBehavior?.setState(BottomSheetBehavior.STATE_COLLAPSED)
                        // When artistId is null the dialog still closes, but no artist screen
                        // opens.
                        currentTrack.artistId?.let {
                            val artistId = it.toInt()
                            (target.activity as MainActivity).openArtistInfo(
                                currentTrack.artistDeezerId,
                                artistId,
                                null,
                                false,
                                "ArtistInfo",
                                null,
                                target,
                                currentTrack.artist,
                                null,
                                currentTrack.artist,
                                currentTrack.driveId
                            )
                        }
                    }
                    R.id.album -> {
                        (target.activity as MainActivity).fadeInFragment()
                        target.dialog?.dismiss()
                        target.bottomSheetHost?.bottomSheetBehavior?.setState(BottomSheetBehavior.STATE_COLLAPSED)
                        // The album is loaded by AlbumLoadCoroutine2 in a new IO scope combined
                        // with the dialog's launchContext, after the same dismiss and collapse
                        // steps.
                        CoroutineScope(Dispatchers.IO).launch(target.launchContext) {
                            AlbumLoadCoroutine2(currentTrack, target)(this)
                        }
                    }
                    R.id.about -> {
                        // Unlike kind 0, this info dialog opens without an index check, since
                        // currentTrack was already read above.
                        val id = currentTrack.internalId
                        val newFragment = FileInfoDialogFragment()
                        val args = Bundle().apply {
                            putInt("track_id", id)
                        }
                        newFragment.arguments = args
                        target.fragmentManager?.let { fm ->
                            newFragment.show(fm, "about_file")
                        }
                    }
                }
                // False is returned here as in every other branch.
                return false
            }
        }
    }

}
