/*
 * Handles a click on a stream-source row, using kind to choose between two actions. Kind 9 plays
 * the chosen source through the activity's player service and records it as selected. Kind 10
 * queues a download of that source through WorkManager. Both read the shared entry
 * MainActivity.streamSources.value[trackId].entries[pos], where pos is the clicked holder's
 * adapter position. Any other kind does nothing.
 */
package unnamed

import android.graphics.Color
import android.net.Uri
import android.provider.MediaStore
import android.util.Base64
import android.view.View
import android.widget.Toast

import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf

import app.beer.MainActivity
import app.beer.MyApplication
import app.beer.R
import app.beer.deezer.TrackInfo.TrackDatum
import app.beer.model.FileViewModel
import app.beer.model.PlayList
import app.beer.service.DownloadFileWorker
import app.beer.service.PlayerService

import com.google.android.material.textfield.TextInputEditText

import kotlin.jvm.internal.Ref
import kotlin.random.Random

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import okhttp3.Request
import kotlinx.coroutines.Dispatchers
import timber.log.Timber

/**
 * Which object owner and target hold depends on kind: the adapter and holder for 9, the holder and
 * dialog for 10. They are cast only inside onClick, so a kind paired with the wrong objects fails
 * with ClassCastException on click, not at construction.
 */
class ViewClickHandler2(
        val owner: Any?,
        val kind: Int,
        val target: Any?
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            9 -> {
                val fragment = owner as PlaylistAdapter
                val viewHolder = target as DownloadLinkViewHolder
                val pos = viewHolder.bindingAdapterPosition
                // NO_POSITION means the holder is no longer bound to an adapter position, so
                // returning here leaves both playback and the stored selection untouched.
                if (pos == RecyclerView.NO_POSITION) return
                val sources = MainActivity.streamSources
                val currentTrackId = fragment.fragment as DownloadLinksDialog

                var trackProvides: String? = null
                // The safe-call chain yields null when streamSources has no value, when there is
                // no entry for trackId, or when that entry has no entries list.
                trackProvides = sources.value?.get(currentTrackId.trackId)?.entries?.get(pos)?.url

                // A null trackId skips playback, but the selection below is still stored.
                val number = currentTrackId.trackId
                if (number != null) {
                    val trackId = number.toLong()
                    // If the dialog's title and artist match what is currently playing, playStream
                    // gets false with no type or name. Otherwise it gets true along with the
                    // entry's type and name.
                    if (currentTrackId.title == currentTrackId.playingTitle &&
                            currentTrackId.artist == currentTrackId.playingArtist
                    ) {
                        (currentTrackId.activity as MainActivity)
                                .playerService
                                ?.playStream(
                                        trackProvides.toString(),
                                        trackId,
                                        false,
                                        null,
                                        null
                                )
                    } else {
                        val activity = currentTrackId.activity as MainActivity
                        val type = sources.value?.get(currentTrackId.trackId)?.entries?.get(pos)?.type
                        val name = sources.value?.get(currentTrackId.trackId)?.entries?.get(pos)?.name
                        activity.playerService
                                ?.playStream(
                                        trackProvides.toString(),
                                        trackId,
                                        true,
                                        type,
                                        name
                                )
                    }
                }

                // The selection is stored on the host and on the shared streamSources entry, and
                // notifyDataSetChanged runs even when trackId is null and nothing was played.
                currentTrackId.selectedIndex = pos

                // The index is also copied onto the shared streamSources entry, so anything
                // reading that entry later sees the same selection as the dialog.
                sources.value?.get(currentTrackId.trackId)?.selectedIndex = currentTrackId.selectedIndex

                fragment.notifyDataSetChanged()
            }

            10 -> {
                val vh2 = owner as DownloadLinkViewHolder
                val owner2 = target as DownloadLinksDialog
                val pos = vh2.bindingAdapterPosition

                // notifyDataSetChanged runs before the url lookup, so it runs even when no download
                // is queued.
                vh2.bindingAdapter?.notifyDataSetChanged()

                val part =
                        MainActivity.streamSources.value?.get(owner2.trackId)?.entries?.get(pos)?.url

                if (part != null) {
                    val title = owner2.title
                    val artist = owner2.artist
                    val album = owner2.album

                    // drive_id is fixed at -1 on this path, and the other values come straight
                    // from the dialog and the shared entry.
                    val itemw =
                            workDataOf(
                                    "url" to part,
                                    "drive_id" to -1,
                                    "title" to title,
                                    "artist" to artist,
                                    "album" to album
                            )

                    // Only the network requirement has an effect: the work waits until an
                    // unmetered connection is available. The other three flags are set to false,
                    // which adds no constraint.
                    val constraints =
                            Constraints(
                                    requiredNetworkType = NetworkType.UNMETERED,
                                    requiresCharging = false,
                                    requiresDeviceIdle = false,
                                    requiresBatteryNotLow = false
                            )

                    val workRequest =
                            OneTimeWorkRequestBuilder<DownloadFileWorker>()
                                    .setConstraints(constraints)
                                    .setInputData(itemw)
                                    .addTag("DEVICE")
                                    .build()

                    // enqueue is called without a unique work name, so each click queues its own
                    // request. The DEVICE tag lets all of these requests be looked up or cancelled
                    // together.
                    WorkManager.getInstance(MyApplication.appContext).enqueue(workRequest)

                    (owner2.activity as ShowDownloadView).showDownload("Downloading ${owner2.title} by ${owner2.artist}")
                }
            }

        }
    }

}
