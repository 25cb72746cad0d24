/*
 * Not built yet (listed in not-yet-built.txt): the branches of ContextMenuClickListener.onMenuItemClick
 * that no built screen reaches, moved here word for word: kinds 1 and 2 (AlbumInfoFragment's and
 * AlbumFragment's AlbumAdapter rows) and the queue dialogs' kinds (QueueBottomSheetFragment, QueueDialogFragment).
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

private fun ContextMenuClickListener.pendingBranches(item: MenuItem): Boolean {
        when (kind) {
            1 -> {
                val b1 = owner as AlbumInfoFragment
                val d1 = holder as AlbumAdapter
                val mh = target as TrackViewHolder
                val store = d1.store

                when (item.itemId) {
                    R.id.play -> {
                        // Kind 1 takes the player from repositoryLazy, which must yield a
                        // PlayerService or the cast throws.
                        val value = b1.repositoryLazy.value as PlayerService
                        value.playNext(store.files[mh.bindingAdapterPosition])

                    }

                    R.id.download -> {
                        // All fields are read before the coroutine starts, so it works on plain
                        // values and not on the list.
                        val artist = store.files[mh.bindingAdapterPosition].mArtist

                        val title =
                            store.files[mh.bindingAdapterPosition].mTitle

                        val album =
                            store.files[mh.bindingAdapterPosition].mAlbum

                        val track_id =
                            store.files[mh.bindingAdapterPosition].track_deezer_id


                        val duration =
                            store.files[mh.bindingAdapterPosition].mDurationMs


                        // launch merges b1.scope's context elements over Dispatchers.IO, so a Job
                        // or dispatcher in b1.scope takes precedence.
                        CoroutineScope(Dispatchers.IO).launch(b1.scope) {
                            // This starts even when track_id is null; only the dialog below
                            // depends on the id.
                            DownloadTrackCoroutine(
                                    null,
                                    track_id = track_id,
                                    duration = duration,
                                    title = title,
                                    artist = artist
                                )
                            }

                        // putLong needs a non-null Long, so without a track id no links dialog is
                        // shown.
                        if (track_id != null) {

                            val track =
                                store.files[mh.bindingAdapterPosition]
                            // The millisecond duration is narrowed to Int, e.g. 245000L becomes
                            // 245000, and the "duration" key is left out when it is null.
                            val durationInt = duration?.toInt()

                            val df = DownloadLinksDialog()
                            val args = Bundle()
                            args.putLong("track_deezer_id", track_id)
                            args.putString("title", title)
                            args.putString("artist", artist)
                            args.putString("album", album)
                            if (durationInt != null) {
                                args.putInt("duration", durationInt)
                            }
                            // The whole track object travels in the bundle, so its type must be
                            // Serializable.
                            args.putSerializable("track", track)
                            args.putInt("drive_id", 1)
                            df.setArguments(args)
                            // The child fragment manager ties the dialog to this fragment and not
                            // to its parent.
                            df.show(
                                    b1.childFragmentManager,
                                    "DownloadLinks"
                                )
                        }
                    }


                    R.id.add_to_quee -> {

                        MyApplication.playerService?.enqueue(store.files[mh.bindingAdapterPosition])
                    }


                    R.id.add_playlist -> {

                        val e = AddTracksToPlaylistDialog.newPlaylistDialog(arrayListOf(store.files[mh.bindingAdapterPosition]))

                        // Shown under the same "about_file" tag the info dialog uses.
                        b1.fragmentManager?.let { e.show(it, "about_file") }

                    }
                }
            }
            2 -> {
                val lp = owner as AlbumFragment
                val d1 = holder as AlbumAdapter
                val ep = target as AlbumTrackHolder
                // Kind 2 takes every player call through this fragment's lazy instead of the
                // app-wide service.
                val playerLazy = lp.playerServiceLazy
                val store = d1.store


                when (item.itemId) {
                    R.id.play -> {
                        val value = playerLazy.value as PlayerService
                        value.playNext(store.files[ep.bindingAdapterPosition])
                    }

                    R.id.download -> {


                        val artist =
                            store.files[ep.bindingAdapterPosition].mArtist

                        val title =
                            store.files[ep.bindingAdapterPosition].mTitle

                        val album =
                            store.files[ep.bindingAdapterPosition].mAlbum


                        val duration =
                            store.files[ep.bindingAdapterPosition].mDurationMs


                        val track_id =
                            store.files[ep.bindingAdapterPosition].track_deezer_id


                        // Same launch pattern as kind 1, with lp.scope merged over IO and the
                        // arguments passed by position.
                        CoroutineScope(Dispatchers.IO).launch(lp.scope) {
                            DownloadTrackCoroutine2(null, track_id, duration, title, artist)}


                        // As in kind 1, the dialog is only built when track_deezer_id is non-null.
                        if (track_id != null) {
                            val track =
                                store.files[ep.bindingAdapterPosition]
                            val durationInt = duration?.toInt()

                            val df = DownloadLinksDialog()
                            val args = Bundle()
                            args.putLong("track_deezer_id", track_id)
                            args.putString("title", title)
                            args.putString("artist", artist)
                            args.putString("album", album)
                            if (durationInt != null) {
                                args.putInt("duration", durationInt)
                            }
                            args.putSerializable("track", track)
                            args.putInt("drive_id", 1)
                            df.setArguments(args)
                            df.show(
                                    lp.childFragmentManager,
                                    "DownloadLinks"
                                )
                        }
                    }

                    // Unlike kinds 0 and 1, enqueue uses the fragment's player, and the cast
                    // throws if that value is not a PlayerService.
                    R.id.add_to_quee -> {
                        (playerLazy.value as PlayerService).enqueue(store.files[ep.bindingAdapterPosition])
                    }

                    R.id.add_playlist -> {

                        val e = AddTracksToPlaylistDialog.newPlaylistDialog(arrayListOf(store.files[ep.bindingAdapterPosition]))
                        lp.fragmentManager?.let { e.show(it, "about_file") }
                    }

                    R.id.album -> {
                        // listener!! throws when the fragment has no listener, and the next
                        // statement casts it to MainActivity.
                        val listener = lp.listener!!
                        val album = store.files[ep.bindingAdapterPosition].mAlbum
                        val artist = store.files[ep.bindingAdapterPosition].mArtist
                        val url = store.files[ep.bindingAdapterPosition].thumbnailimage_link
                        // The album screen is opened with the row's view plus the track's album,
                        // artist, thumbnail link and album_deezer_id.
                        val albumId = store.files[ep.bindingAdapterPosition].album_deezer_id
                        (listener as MainActivity).openAlbumInfoLastFm(lp, ep.view, album, artist, url, albumId)
                    }
                    R.id.artist -> {
                        val listener = lp.listener!!

                        // Both the artist and composer names are passed, along with
                        // artist_deezer_id.
                        val artistId = store.files[ep.bindingAdapterPosition].artist_deezer_id

                        val artist =
                            store.files[ep.bindingAdapterPosition].mArtist
                        val composer =
                            store.files[ep.bindingAdapterPosition].mComposer

                        (listener as MainActivity).openAlbumArtistInfo(artistId, lp, artist, composer)
                    }

                }
                // Kind 2 also returns here after any item, handled or not.
                return false
            }
            3->{
                // For kinds 3 and up the roles shift: owner is the adapter, holder the view
                // holder, target the dialog fragment.
                val d1 = owner as QueueAdapter
                val mh = holder as QueueViewHolder
                val f = target as QueueBottomSheetFragment
                // The track is read once before matching the item, so every item acts on the same
                // track.
                val model = d1.store.files[mh.bindingAdapterPosition]
                when (item.itemId) {
                    R.id.play -> {


                        //Play next
                        MyApplication.playerService?.playNext(model!!)
                    }
                    R.id.about -> {
                        // FileInfoDialog gets the track's fId under "track_id", matching the kind
                        // 0 info item.
                        val id: Int = model.fId
                        val g = FileInfoDialog()
                        val args = Bundle()
                        args.putInt("track_id", id)
                        g.setArguments(args)
                        f.fragmentManager?.let { g.show(it, "about_file") }
                    }

                    // The album container is faded in, then the queue dialog is dismissed and the
                    // player sheet collapsed, before artist info opens.
                    R.id.artist -> {
                        (f.activity as MainActivity).fadeInAlbumContainer()
                        f.dialog?.dismiss()
                        f.playerFragment?.bottomSheet?.state = BottomSheetBehavior.STATE_COLLAPSED
                        val artist_id = model.mArtistID

                        // Artist info opens only when mArtistID is non-null, and the id is
                        // narrowed with toInt.
                        if (artist_id != null) {
                            (f.activity as MainActivity).openArtistInfo(
                                model.artist_deezer_id,
                                artist_id.toInt(), null,
                                false, "ArtistInfo", null, f, model.mArtist, null,
                                model.mArtist,driveId = model.driveId
                            )
                        }
                    }



                    R.id.album -> {

                        (f.activity as MainActivity).fadeInAlbumContainer()

                        f.dialog?.dismiss()

                        f.playerFragment?.bottomSheet?.state = BottomSheetBehavior.STATE_COLLAPSED
                        // f.fallbackItem's context elements are merged over IO, and AlbumLoader
                        // does the album lookup off the main thread.
                        CoroutineScope(Dispatchers.IO).launch(f.fallbackItem) {
                            AlbumLoader(model, f)}
                    }
                }
                return  false
            }
            else -> {
                val d1 = owner as QueueAdapter
                val mh = holder as PlaylistViewHolder
                val tf = target as QueueDialogFragment
                // The same single read of the track at the holder's position as in kind 3.
                val model = d1.store.files[mh.bindingAdapterPosition]



                when (item.itemId) {
                    R.id.play -> {
                        //Play next
                        MyApplication.playerService?.playNext(model!!)
                    }

                    R.id.about -> {
                        val id: Int = model.fId
                        val g = FileInfoDialog()
                        val args = Bundle()
                        args.putInt("track_id", id)
                        g.setArguments(args)
                        tf.fragmentManager?.let { g.show(it, "about_file") }
                    }

                    // Unlike kind 3, this branch collapses the sheet without dismissing the
                    // dialog.
                    R.id.artist -> {
                        (tf.activity as MainActivity).fadeInAlbumContainer()
                        tf.playerFragment?.bottomSheet?.state = BottomSheetBehavior.STATE_COLLAPSED
                        val artist_id = model.mArtistID
                        if (artist_id != null) {
                            (tf.activity as MainActivity).openArtistInfo(
                                model.artist_deezer_id,
                                artist_id.toInt(), null,
                                false, "ArtistInfo", null, tf, model.mArtist, null,
                                model.mArtist, driveId = model.driveId)
                        }
                    }



                    R.id.album -> {

                        (tf.activity as MainActivity).fadeInAlbumContainer()

                        tf.playerFragment?.bottomSheet?.state = BottomSheetBehavior.STATE_COLLAPSED
                        // tf.ratingsLazy supplies the context merged over IO for AlbumLoader2.
                        CoroutineScope(Dispatchers.IO).launch(tf.ratingsLazy) {
                            AlbumLoader2(model, tf) }
                    }
                }


            }
        }
return false
}
