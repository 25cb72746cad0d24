/*
 * Handles clicks in a track row's popup menu and runs the chosen action on the row's
 * FileViewModel, read from parentFragment.currentList at holder.bindingAdapterPosition. When menuType is 0
 * the menu offers file actions: delete, file info, cloud download with a per-cloud auth header,
 * play next, enqueue and add to playlist. Any other menuType offers metadata actions: album and
 * artist info, a catalog download-links dialog, play next, enqueue and add to playlist. Playback
 * actions go through the PlayerService held by the fragment's lazy auxiliaryLazy. Every
 * path returns false, so the click is reported as not consumed.
 */
package unnamed

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Base64
import android.view.MenuItem
import android.widget.PopupMenu
import app.beer.MainActivity
import app.beer.MyApplication
import app.beer.R
import app.beer.model.FileViewModel
import app.beer.service.PlayerService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class FileMenuListener(val menuType: Int, val parentFragment : TrackListAdapter, val holder: TrackViewHolder, val fragment: PlayListTracksFragment) : PopupMenu.OnMenuItemClickListener {
    @SuppressLint("NonConstantResourceId")
    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (menuType){
            0 ->{
                // A negative holder.bindingAdapterPosition skips every action; otherwise it is used as the index into
                // currentList for the rest of the branch.
                if (holder.bindingAdapterPosition >= 0) {
                    val id = item.itemId
                    val playerServiceViewModel = fragment.auxiliaryLazy
                    val t = parentFragment.currentList
                    when (id) {
                        R.id.delete -> {
                            // The index is captured before launching, so the IO coroutine deletes
                            // the row chosen at click time even if the holder is rebound later.
                            val x = holder.bindingAdapterPosition
                            CoroutineScope(Dispatchers.IO).launch {
                                deleteCoroutine(x, parentFragment, fragment)
                            }

                        }
                        R.id.about -> {
                            // The file's fId goes to FileInfoDialog as "track_id"; if
                            // fragmentManager is null the dialog is not shown.
                            val file_id = (t[holder.bindingAdapterPosition] as FileViewModel).fId
                            val g = FileInfoDialogFragment()
                            val args = Bundle()
                            args.putInt("track_id", file_id)
                            g.arguments = args
                            val mgr = fragment.fragmentManager
                            mgr?.let { g.show(it, "about_file") }
                        }
                        R.id.download -> {
                            // auth stays null for any cloud id not matched below, so the download
                            // is sent without a header.
                            var auth : String? = null
                            val file_name = (t[holder.bindingAdapterPosition] as FileViewModel).file_name
                            val drive_name = (t[holder.bindingAdapterPosition] as FileViewModel).drive_name
                            val drive_id = (t[holder.bindingAdapterPosition] as FileViewModel).driveId
                            var googleDrivePath = (t[holder.bindingAdapterPosition] as FileViewModel).file_link
                            // Credentials are keyed by drive name followed by drive id, so name
                            // "Home" with id 2 looks up "Home2".
                            val key = drive_name + drive_id
                            if ((t[holder.bindingAdapterPosition] as FileViewModel).mCloudId == FileBrowserFragment.CLOUD_GOOGLE) {
                                val credit = MyApplication.handlers[key] as DriveCredentials?
                                auth = "Bearer " + credit?.accessToken
                            } else if ((t[holder.bindingAdapterPosition] as FileViewModel).mCloudId == FileBrowserFragment.CLOUD_DROPBOX){
                                auth = "Bearer " + ((MyApplication.handlers[key] as DriveCredentials?)?.accessToken)
                                // downloadLinkCoroutine runs in the background, and its result
                                // replaces file_link as the URL to download.
                                CoroutineScope(Dispatchers.IO).launch {
                                    googleDrivePath = downloadLinkCoroutine(googleDrivePath, parentFragment, holder, fragment, key)
                                    googleDrivePath?.let { FileDownloader.download(it, file_name, auth) }
                                }
                                return false
                            } else if ((t[holder.bindingAdapterPosition] as FileViewModel).mCloudId == FileBrowserFragment.CLOUD_WEBDAV){
                                val w_user = (PlayerService.requestHeaders[key] as DriveCredentials?)?.username
                                val w_pass = (PlayerService.requestHeaders[key] as DriveCredentials?)?.password
                                // WebDAV uses Basic auth, the Base64 of "user:password" taken from
                                // PlayerService.requestHeaders under the same key.
                                auth =
                                    "Basic " + Base64.encodeToString("$w_user:$w_pass".toByteArray(), Base64.NO_WRAP)
                            }
                            // Files on the device are never downloaded, and a null link also skips
                            // the download.
                            if ((t[holder.bindingAdapterPosition] as FileViewModel).mCloudId != FileBrowserFragment.CLOUD_DEVICE){
                                googleDrivePath?.let { FileDownloader.download(it, file_name, auth) }
                            }
                        }
                        R.id.play -> {
                            val p = t[holder.bindingAdapterPosition] as FileViewModel
                                (playerServiceViewModel.value as PlayerService).playNext(p)
                        }

                        R.id.add_to_quee -> {
                            val p = t[holder.bindingAdapterPosition] as FileViewModel
                            (playerServiceViewModel.value as PlayerService).enqueue(p)
                        }
                        R.id.add_playlist -> {
                            // This branch shows the dialog on the activity's
                            // supportFragmentManager; the other menuType branch uses the
                            // fragment's own fragmentManager.
                            AddTracksToPlaylistDialog.newInstance(arrayListOf(t[holder.bindingAdapterPosition] as FileViewModel))
                                .show((fragment.context as MainActivity).supportFragmentManager, "about_file")
                        }
                    }
                }
                return false
            }
            else ->{
                if (holder.bindingAdapterPosition >= 0) {
                    val id = item.itemId
                    val playerServiceViewModel = fragment.auxiliaryLazy
                    val t = parentFragment.currentList
                    when (id) {
                        R.id.album -> {
                            // activityListener must be non-null and a MainActivity, or the !! or
                            // the cast throws.
                            fragment.listener!!.also {
                                val album = (t[holder.bindingAdapterPosition] as FileViewModel).mAlbum
                                val artist = (t[holder.bindingAdapterPosition] as FileViewModel).mArtist
                                val albumArt = (t[holder.bindingAdapterPosition] as FileViewModel).thumbnailimage_link
                                val albumId = (t[holder.bindingAdapterPosition] as FileViewModel)?.album_deezer_id
                                (it as MainActivity).openAlbumInfoLastFm(fragment, holder.optionsButton, album, artist, albumArt, albumId)
                            }
                        }
                        R.id.artist -> {
                            fragment.listener!!.also {
                                val artistId = (t[holder.bindingAdapterPosition] as FileViewModel)?.artist_deezer_id
                                val artist = (t[holder.bindingAdapterPosition] as FileViewModel).mArtist
                                val composer = (t[holder.bindingAdapterPosition] as FileViewModel).mComposer
                                (it as MainActivity).openAlbumArtistInfo(artistId, fragment, artist, composer)
                            }

                        }
                        R.id.download -> {
                            val artist = (t[holder.bindingAdapterPosition] as FileViewModel).mArtist
                            val title = (t[holder.bindingAdapterPosition] as FileViewModel).mTitle
                            val album = (t[holder.bindingAdapterPosition] as FileViewModel).mAlbum
                            val duration = (t[holder.bindingAdapterPosition] as FileViewModel).mDurationMs
                            val trackId = (t[holder.bindingAdapterPosition] as FileViewModel).track_deezer_id
                            // The lookup is launched without being awaited, with
                            // fragment.launchContext catching its failures, and it runs even
                            // when trackId is null; the dialog below opens at the same time.
                            CoroutineScope(Dispatchers.IO).launch(fragment.launchContext) {
                                trackLookupCoroutine(null, trackId, duration, title, artist)
                            }
                            if (trackId != null) {
                                val p = t[holder.bindingAdapterPosition] as FileViewModel
                                // Duration is narrowed with toInt, and the "duration" key is left
                                // out of the arguments when it is null.
                                val d = duration?.toInt()
                                val f = DownloadLinksDialog()
                                val ar = Bundle()

                                ar.putLong("track_deezer_id", trackId)
                                ar.putString("title", title)
                                ar.putString("artist", artist)
                                ar.putString("album", album)
                                if (d != null) {
                                    ar.putInt("duration", d)
                                }
                                // The whole FileViewModel is serialized into the arguments, and
                                // drive_id is always 1.
                                ar.putSerializable("track", p)
                                ar.putInt("drive_id", 1)
                                f.arguments = ar
                                f.show(fragment.childFragmentManager, "DownloadLinks")
                            }
                        }
                        R.id.play -> {
                            val p = t[holder.bindingAdapterPosition] as FileViewModel
                            (playerServiceViewModel.value as PlayerService).playNext(p)
                        }
                        R.id.add_to_quee -> {
                            val p = t[holder.bindingAdapterPosition] as FileViewModel
                            (playerServiceViewModel.value as PlayerService).enqueue(p)
                        }
                        R.id.add_playlist -> {
                            val dialog = AddTracksToPlaylistDialog.newInstance(arrayListOf(t[holder.bindingAdapterPosition] as FileViewModel))
                            fragment.fragmentManager?.let {
                                dialog.show(it, "about_file")
                            }
                        }
                    }
                }
                // Returns false whether or not an action ran.
                return false
            }
        }
    }

}
