/*
 * Handles clicks from a track row's popup menu by dispatching on the clicked item id to the player
 * service, dialogs, MainActivity navigation, deletion or a file download. The mode value chooses
 * between two menu sets: 0 for tracks described by fields such as track_deezer_id, and any other
 * value for stored files that have a cloud source. Every action reads the row's track from
 * owner.trackData.list at holder.position(), so the adapter list and the holder's position must
 * agree when the click arrives.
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
 * One instance serves one row's popup, and holder must be the row whose menu was opened, because
 * position() is read again at click time rather than when the menu was built.
 */
class FileMenuClickListener(
    val mode: Int,
    val holder: FileHolder,
    val owner: TrackListAdapter,
    val fragment: PlaylistFragment
) : PopupMenu.OnMenuItemClickListener {

    /**
     * Always returns false, so PopupMenu treats the click as not consumed, whichever branch runs
     * and even when no item id matches.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (mode) {
            0 -> {
                val pos = holder.position()
                // A negative position skips every action, so the list is never indexed with it.
                if (pos >= 0) {
                    val addToSink = item.itemId
                    val addToSource2 = fragment.playerServiceLazy
                    val adapter = owner.trackData
                    when (addToSink) {
                        R.id.add_playlist -> {
                            // Wraps the single track in a one-element ArrayList; if the fragment
                            // has no fragmentManager, the dialog is not shown and nothing else
                            // happens.
                            val newInstance = FileInfoDialog2.newInstance(arrayListOf(adapter.list[holder.position()]))
                            val sink = fragment.fragmentManager
                            if (sink != null) {
                                newInstance.show(sink, "about_file")
                            }
                        }

                        R.id.add_to_quee -> {
                            addToSource2.value.enqueue(adapter.list[holder.position()])
                        }

                        R.id.album -> {
                            // activityListener is asserted non-null and cast to MainActivity; the
                            // row's itemView is passed along with the album, artist, thumbnail
                            // link and album_deezer_id.
                            val activity = fragment.activityListener
                            (activity!! as MainActivity).openAlbumInfoLastFm(
                                fragment,
                                holder.itemView,
                                adapter.list[holder.position()].mAlbum,
                                adapter.list[holder.position()].mArtist,
                                adapter.list[holder.position()].thumbnailimage_link,
                                adapter.list[holder.position()].album_deezer_id
                            )
                        }

                        R.id.artist -> {
                            val activity2 = fragment.activityListener
                            (activity2!! as MainActivity).openAlbumArtistInfo(
                                adapter.list[holder.position()].artist_deezer_id,
                                fragment,
                                adapter.list[holder.position()].mArtist,
                                adapter.list[holder.position()].mComposer
                            )
                        }

                        R.id.download -> {
                            // The fields are copied into locals before the launch, so the
                            // background job works on this click's values even if the list changes
                            // meanwhile.
                            val mArtist = adapter.list[holder.position()].mArtist
                            val mTitle = adapter.list[holder.position()].mTitle
                            val mAlbum = adapter.list[holder.position()].mAlbum
                            val mDurationMs = adapter.list[holder.position()].mDurationMs
                            val trackDeezerId = adapter.list[holder.position()].track_deezer_id
                            // The job's context is Dispatchers.IO merged with
                            // fragment.workContext, and elements of workContext override the
                            // dispatcher if it carries one; the job runs whether or not
                            // trackDeezerId is null.
                            CoroutineScope(Dispatchers.IO).launch(fragment.workContext) {
                                downloadTrackLinks(trackDeezerId, mDurationMs, mTitle, mArtist)
                            }
                            // The links dialog opens alongside the background job, but only for
                            // tracks that have a track_deezer_id.
                            if (trackDeezerId != null) {
                                val dlTrackId: Long = trackDeezerId
                                val track = adapter.list[holder.position()]
                                // The Long duration is narrowed with toInt, so 215000 ms stays
                                // 215000; when mDurationMs is null, the duration key is left out
                                // of the Bundle.
                                val duration = mDurationMs?.toInt()
                                val dialog = DownloadLinksDialog()
                                val key = Bundle()
                                key.putLong("track_deezer_id", dlTrackId)
                                key.putString("title", mTitle)
                                key.putString("artist", mArtist)
                                key.putString("album", mAlbum)
                                if (duration != null) {
                                    key.putInt("duration", duration)
                                }
                                key.putSerializable("track", track)
                                key.putInt("drive_id", 1)
                                dialog.arguments = key
                                // The dialog is shown on the child fragment manager, so it belongs
                                // to this fragment rather than to the activity.
                                val value = fragment.childFragmentManager
                                dialog.show(value, "DownloadLinks")
                            }
                        }

                        R.id.play -> {
                            addToSource2.value.playNext(adapter.list[holder.position()])
                        }
                    }
                }
            }

            else -> {
                val pos = holder.position()
                if (pos >= 0) {
                    val itemId = item.itemId
                    val addToSource = fragment.playerServiceLazy
                    val adapter = owner.trackData
                    when (itemId) {
                        R.id.about -> {
                            val fId = adapter.list[holder.position()].fId
                            val info = FileInfoDialog()
                            val key = Bundle()
                            // FileInfoDialog receives only the file id, stored under the key
                            // track_id.
                            key.putInt("track_id", fId)
                            info.arguments = key
                            val manager = fragment.fragmentManager
                            if (manager != null) {
                                info.show(manager, "about_file")
                            }
                        }

                        R.id.add_playlist -> {
                            val dialog = FileInfoDialog2.newInstance(arrayListOf(adapter.list[holder.position()]))
                            val context = fragment.context
                            // Unlike mode 0, this path shows the dialog on the activity's
                            // supportFragmentManager, reached by casting fragment.context to
                            // MainActivity.
                            dialog.show((context as MainActivity).supportFragmentManager, "about_file")
                        }

                        R.id.add_to_quee -> {
                            addToSource.value.enqueue(adapter.list[holder.position()])
                        }

                        R.id.delete -> {
                            // The position is captured before the IO job starts, so removeTrack
                            // gets the index from click time even if the holder is rebound
                            // meanwhile.
                            val position = holder.position()
                            CoroutineScope(Dispatchers.IO).launch {
                                removeTrack(position, owner, fragment)
                            }
                        }

                        R.id.download -> {
                            val fileName = adapter.list[holder.position()].file_name
                            // driveKey joins drive_name and driveId, so "work" and 2 give "work2";
                            // the same key looks up both PlayerService.driveCredentials and
                            // MyApplication.cloudAuthStates.
                            val driveKey = adapter.list[holder.position()].drive_name +
                                adapter.list[holder.position()].driveId
                            var fileLink = adapter.list[holder.position()].file_link
                            var auth: String? = null
                            val id = adapter.list[holder.position()].mCloudId
                            // Chooses the auth header by mCloudId: Google gets a Bearer token,
                            // Dropbox gets a Bearer token plus a refreshed link, and WebDAV gets
                            // Basic auth; any other id, or null, leaves auth null.
                            if (id == null || id != FileBrowserFragment.CLOUD_GOOGLE) {
                                val cloudId2 = adapter.list[holder.position()].mCloudId
                                if (cloudId2 == null || cloudId2 != FileBrowserFragment.CLOUD_DROPBOX) {
                                    val cloudId3 = adapter.list[holder.position()].mCloudId
                                    if (cloudId3 != null && cloudId3 == FileBrowserFragment.CLOUD_WEBDAV) {
                                        val username = PlayerService.driveCredentials[driveKey]?.username
                                        val password = PlayerService.driveCredentials[driveKey]?.password
                                        auth = password
                                        // Basic credentials are the UTF-8 bytes of
                                        // "username:password", Base64-encoded and then prefixed
                                        // with "Basic ".
                                        val bytes = "$username:$password".toByteArray(Charsets.UTF_8)
                                        val encoded = Base64.encodeToString(bytes, Base64.NO_WRAP)
                                        auth = "Basic $encoded"
                                    }
                                } else {
                                    val token = MyApplication.cloudAuthStates?.get(driveKey)?.accessToken
                                    auth = "Bearer $token"
                                    // refreshDriveLink runs on IO, and the refreshed link is
                                    // downloaded there once it is in place.
                                    CoroutineScope(Dispatchers.IO).launch(fragment.workContext) {
                                        refreshDriveLink(owner, holder, fragment, driveKey)?.let { ArtworkUtils.download(it, fileName, auth) }
                                    }
                                    return false
                                }
                            } else {
                                val token = MyApplication.cloudAuthStates?.get(driveKey)?.accessToken
                                auth = "Bearer $token"
                            }
                            val cloudId = adapter.list[holder.position()].mCloudId
                            // Device files never reach ArtworkUtils.download; any other source,
                            // including a null mCloudId, downloads only when a link is present.
                            if (cloudId == null || cloudId != FileBrowserFragment.CLOUD_DEVICE) {
                                val link = fileLink
                                if (link != null) {
                                    ArtworkUtils.download(link, fileName, auth)
                                }
                            }
                        }

                        R.id.play -> {
                            addToSource.value.playNext(adapter.list[holder.position()])
                        }
                    }
                }
            }
        }
        return false
    }
}
