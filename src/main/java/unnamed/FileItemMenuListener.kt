/*
 * Handles clicks in a track row's popup menu and picks one of two action sets by menuType: 0
 * covers tracks that carry catalog metadata such as artist, album and Deezer ids, and any other
 * value covers cloud or device files. Each action reads the clicked file from the adapter's paging
 * differ at the holder's current position. It then passes the file to the player service, opens a
 * dialog, navigates through MainActivity or queues a download. Background work runs in new IO
 * coroutines, and the listener returns false in both branches.
 */
package unnamed

import android.os.Bundle
import android.util.Base64
import android.view.MenuItem
import android.widget.PopupMenu
import app.beer.MainActivity
import app.beer.MyApplication
import app.beer.R
import app.beer.service.PlayerService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * Keeps the row holder, its adapter and the hosting context from construction, so every click acts
 * on whatever file that holder shows at click time.
 */
class FileItemMenuListener(val menuType: Int, val holder: TrackViewHolder, val adapter:PlaylistTrackAdapter<out BaseViewHolder<*,*>>, val fragment:HostContext) : PopupMenu.OnMenuItemClickListener  {

    override fun onMenuItemClick(item: MenuItem): Boolean {
        return when(menuType){
            0 -> {
                            val holder = holder
                            val fragment = fragment
                            val adapter = adapter
                            // A negative position means the holder has no current row, and then no
                            // action runs, so the differ lookups below are never indexed with it.
                            if (holder.position() >= 0) {
                                val itemId = item.itemId
                                // Its value is read only inside the queue and play branches.
                                val serviceLazy = fragment.selectionLazy
                                val differ = adapter.asyncPagingDataDiffer
                                when (itemId) {
                                    R.id.add_to_quee -> {
                                        // Each use calls holder.position() again rather than
                                        // caching it, so every lookup reads the row the holder is
                                        // bound to at that moment.
                                        serviceLazy.value.addTrack(differ.files[holder.position()])
                                    }

                                    R.id.play -> {
                                        serviceLazy.value.playPrepared(differ.files[holder.position()])
                                    }

                                    R.id.add_playlist -> {
                                        val dialog = AddToPlaylistDialog.create(arrayListOf(differ.files[holder.position()]))
                                        // When fragmentManager is null, the dialog is built but
                                        // never shown.
                                        fragment.fragmentManager?.let { manager ->
                                            dialog.show(manager, "about_file")
                                        }

                                    }

                                    // The !! and the MainActivity cast throw if the host has no
                                    // listener or the listener is another activity type.
                                    R.id.artist -> {
                                        (fragment.activityListener!! as MainActivity).navigateToArtist(differ.files[holder.position()]
                                            .artistId, fragment, differ.files[holder.position()]
                                            .artist, differ.files[holder.position()]
                                            .composer)
                                    }

                                    R.id.album -> {
                                        (fragment.activityListener!! as MainActivity).showAlbumInfoLastFm(fragment, holder.trackImage, differ.files[holder.position()]
                                            .album, differ.files[holder.position()]
                                            .artist, differ.files[holder.position()]
                                            .thumbnailLink, differ.files[holder.position()]
                                            .albumDeezerId)
                                    }
                                    R.id.download ->{
                                        // These fields are copied out first so that the IO
                                        // coroutine below works on plain values and does not reach
                                        // back into the differ later.
                                        val artist= differ.files[holder.position()].artist
                                        val title= differ.files[holder.position()].title
                                        val album= differ.files[holder.position()].album
                                        val duration= differ.files[holder.position()].durationMs
                                        val deezerId = differ.files[holder.position()].trackDeezerId

                                        // Persisting is fire-and-forget: the download dialog below
                                        // opens without waiting for it, and failures go to the
                                        // fragment's exceptionHandler.
                                        CoroutineScope(Dispatchers.IO).launch(fragment.exceptionHandler) {
                                            DatabaseTrackPersister(deezerId, duration, title, artist)
                                        }

                                       // Without a Deezer id only the persisting step runs and no
                                       // dialog appears.
                                       deezerId?.let { trackDeezerId ->
                                            val fileViewData=differ.files[holder.position()]
                                            // This shadows the outer duration. When it is null,
                                            // the "duration" key is left out of the bundle
                                            // entirely instead of being stored as a default.
                                            val duration=duration?.toInt()
                                            val dialog = DownloadLinksDialog()
                                            val args = Bundle()
                                            args.putLong("track_deezer_id", trackDeezerId)
                                            args.putString("title", title)
                                            args.putString("artist", artist)
                                            args.putString("album", album)
                                            if (duration != null) {
                                                args.putInt("duration", duration)
                                            }
                                            args.putSerializable("track", fileViewData)
                                            args.putInt("drive_id", 1)
                                            dialog.arguments = args
                                            // Unlike the other dialogs here, this one is shown
                                            // through childFragmentManager.
                                            dialog.show(fragment.childFragmentManager, "DownloadLinks")

                                        }
                                    }
                                }
                            }
                            false
                        }

               else ->{
                   val holder = holder
                   val fragment = fragment
                   val adapter = adapter
                   if (holder.position() >= 0) {
                       val itemId = item.itemId
                       val serviceLazy = fragment.selectionLazy
                       val differ = adapter.asyncPagingDataDiffer
                       when (itemId) {
                           R.id.add_playlist ->{
                               val dialog = AddToPlaylistDialog.create(arrayListOf(differ.files[holder.position()]))
                               // This assumes fragment.context is a MainActivity and throws a
                               // ClassCastException otherwise.
                               dialog.show(
                                   (fragment.context as MainActivity).supportFragmentManager, "about_file")

                           }
                           R.id.add_to_quee -> serviceLazy.value.addTrack(differ.files[holder.position()])
                           R.id.play -> serviceLazy.value.playPrepared(differ.files[holder.position()])
                           R.id.download -> {
                               val name = differ.files[holder.position()].fileName()
                               var token: String? = null
                               // The drive name and drive id together form the key for the token
                               // and credential caches; for example, "Drive" plus 3 gives
                               // "Drive3".
                               val sourceName = differ.files[holder.position()].driveName + differ.files[holder.position()].driveId
                               var link = differ.files[holder.position()].link
                               val cloudType=differ.files[holder.position()].cloudId
                               if (cloudType == FileBrowserFragment.GOOGLE_TYPE) {
                                   // If tokenCache or its entry is missing, a null token goes into
                                   // HashUtil.prefix.
                                   token = MyApplication.tokenCache?.get(sourceName)?.token; token=HashUtil.prefix("Bearer ", token)
                               }
                               else if (cloudType == FileBrowserFragment.DROPBOX_TYPE) {
                                   token = MyApplication.tokenCache?.get(sourceName)?.token; token=HashUtil.prefix("Bearer ", token)

                                   // For Dropbox, the stored link is replaced by a fetched
                                   // temporary link. The fetch runs on IO and the download is
                                   // queued there once the new link is in place.
                                   val dropboxToken = token
                                   // Dropbox downloads are queued only here, with the freshly
                                   // fetched link. If the fetch yields null, nothing is queued.
                                   CoroutineScope(Dispatchers.IO).launch(fragment.exceptionHandler) {
                                       adapter.fetchTemporaryLink(fragment, holder, sourceName)?.let { downloadLink ->
                                           AppUtils.enqueueFileDownload(downloadLink, name, dropboxToken)
                                       }
                                   }

                               } else if (cloudType == FileBrowserFragment.WEBDAV_TYPE) {
                                   // This builds an HTTP Basic header from "user:pass" in Base64.
                                   // For example, "a" and "b" give "Basic YTpi", and NO_WRAP keeps
                                   // the value on one line with no newline.
                                   val user = PlayerService.credentialCache.get(sourceName)?.username; val pass = PlayerService.credentialCache.get(sourceName)?.password; token="Basic " + Base64.encodeToString((concat3(user, ":", pass) ).toByteArray(), Base64.NO_WRAP)
                               }
                               // Device files are never queued, and Dropbox is skipped because its
                               // coroutine above queues its own link. Any other type with a null
                               // link is also skipped, while types with no matching branch go out
                               // with a null token.
                               if(cloudType!= FileBrowserFragment.DEVICE_TYPE && cloudType != FileBrowserFragment.DROPBOX_TYPE) {
                                   link?.let { downloadLink ->
                                       AppUtils.enqueueFileDownload(
                                           downloadLink,
                                           name,
                                           token
                                       )
                                   }
                               }
                           }
                           R.id.about -> {
                               // The file's internalId is what the info dialog receives as
                               // "track_id".
                               val trackId = differ.files[holder.position()].internalId
                               val dialog = FileInfoDialogFragment()
                               val args = Bundle()
                               args.putInt("track_id", trackId)
                               dialog.arguments = args
                               fragment.fragmentManager?.let { manager ->
                                   dialog.show(manager, "about_file")
                               }
                           }


                           R.id.delete -> {
                               // The position is captured before launching, because the holder may
                               // be rebound to another row by the time the coroutine runs.
                               val pos=holder.position()
                               // This launch has no exception handler, unlike the others, so
                               // deleteTrack failures are not routed to the fragment's
                               // exceptionHandler.
                               CoroutineScope(Dispatchers.IO).launch {
                                   adapter.deleteTrack(pos, fragment)
                               }
                           }

                       }
                   }
                   // Returning false in both branches means the click is not reported as consumed.
                   false
               }
        }
    }

}
