/*
 * Routes one view click to a handler chosen by the integer kind, casting owner and payload to the
 * types that branch expects. Most branches read a position from a view holder, build a track list
 * and pass it with a start index to Collections.play. Other branches add tracks to a playlist,
 * switch the player's shuffle order, apply cover images, stream or download a link, move through
 * folder history, show a file options popup or remove overlay views. Slow work goes to coroutine
 * scopes, OkHttp callbacks or WorkManager, so onClick returns quickly. Each kind must be paired
 * with the right owner and payload types, or the first click throws ClassCastException.
 */
package unnamed

import android.graphics.Color
import android.net.Uri
import android.provider.MediaStore
import android.util.Base64
import android.view.View
import android.widget.Toast

import androidx.appcompat.view.menu.MenuPopupHelper
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

import app.beer.MainActivity
import app.beer.MyApplication
import app.beer.R
import app.beer.deezer.TrackInfo.TrackDatum
import app.beer.model.FileViewModel
import app.beer.service.DownloadFileWorker
import app.beer.service.PlayerService

import com.google.android.material.textfield.TextInputEditText

import kotlin.jvm.internal.Ref
import kotlin.random.Random

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import okhttp3.Request

/**
 * Click listener shared by several screens; [kind] selects the handler that runs.
 */
class AlbumClickListener(
    @JvmField val owner: Any?, @JvmField val kind: Int, @JvmField val payload: Any?
) : View.OnClickListener {

    /**
     * Adds copies of the dialog's tracks to the cloud playlist in the clicked row. The dialog
     * closes shortly after the click, and the work runs on the IO scope. If the row has no
     * playlist id or there are no tracks, it shows an error toast and dismisses the dialog at
     * once.
     */
    private fun addPlaylistTracks(view: View) {
        val adapter = owner as PlaylistAdapter
        val holder = payload as ItemViewHolder

        // The same holder position indexes both adapter.playlists and the dialog's cloudItems, so
        // the two lists must stay in the same order; an index past the end of playlists gives
        // null here.
        val playlist = adapter.playlists.getOrNull(holder.b())
        val position = holder.b()
        val itemView = holder.itemView
        val addDialog = adapter.clickListener as AddToPlaylistDialog

        // getOrNull turns an out-of-range position into null, which sends the click to the error
        // branch instead of throwing.
        val item = addDialog.cloudItems?.getOrNull(position)
        // Each item is copied, so the background task gets its own list and the dialog's trackIds
        // are not shared with it; a null trackIds also leads to the error branch.
        val fileViewModels = addDialog.trackIds?.map { it.copy() }?.toMutableList()

        val playlistId = item?.fId
        // A playlist with no name is passed on as "playlist".
        val playlistName = item?.playlist_name ?: "playlist"

        if (playlistId != null && !fileViewModels.isNullOrEmpty()) {
            // Dismissal waits 300 ms, while the coroutine below starts without waiting.
            itemView.postDelayed({
                addDialog.dismiss()
            }, 300)

            B01.a.h("PlaylistAdd")
            B01.a.a("Dialog dismissed, starting background task...")

            // The application context outlives the dialog, so the launched work can keep using it
            // after dismissal. If the dialog is already detached, the method returns and nothing
            // is added.
            val context = addDialog.context?.applicationContext ?: return
            // Failures in addSongsToPlaylist go to the dialog's shared exceptionHandler, not to
            // the click handler.
            CoroutineScopes.ioScope.launch(AddToPlaylistDialog.exceptionHandler) {
                addDialog.addSongsToPlaylist(
                    playlistId,
                    fileViewModels,
                    context,
                    playlistName
                )
            }
        } else {
            B01.a.h("PlaylistAdd")
            B01.a.k("Invalid playlist or empty track list.")
            Toast.makeText(addDialog.requireContext(), R.string.error_adding_tracks, Toast.LENGTH_SHORT).show()
            addDialog.dismissAllowingStateLoss()
        }
    }

    /**
     * Calls g2 on the player, then branches on player.Y. When Y is true it calls X1(false),
     * installs the order named unshuffled (a DS0 sized to PlayerService.playlist) and returns.
     * Otherwise it stores a new CS0 in the shared shuffleOrder ref, installs that order and calls
     * X1(true) last. With no player, it goes straight to the second path.
     */
    private fun toggleShuffle(view: View) {
        val fragment = owner as PlayerControlsFragment
        @Suppress("UNCHECKED_CAST")
        val shuffleOrder = payload as Ref.ObjectRef<ES0>

        val player = fragment.playerService?.player
        if (player != null) {
            player.g2()
            if (player.Y) {
                fragment.playerService?.player?.X1(false)
                val mediaSource = fragment.playerService?.mediaSource
                if (mediaSource != null) {
                    // The size comes from the static PlayerService.playlist, not from the media
                    // source, so the two can differ; the resize step below deals with that.
                    val unshuffled = DS0(PlayerService.playlist.size)
                    val order: ES0 = unshuffled
                    // Hands the order to the playback thread, resized to the source's size.
                    synchronized(mediaSource) {
                        val handler = mediaSource.m
                        if (handler != null) {
                            val size = mediaSource.H()
                            // The order is passed on as it is only when its length already equals
                            // H(); any other length goes through g().c(0, size) first.
                            val resized = if (unshuffled.length != size) unshuffled.g().c(0, size) else order
                            // Message code 4 carries the order in an St wrapper to the source's
                            // handler. The synchronized block makes the handler check and the post
                            // happen together.
                            handler.obtainMessage(4, St(0, resized, null)).sendToTarget()
                        } else {
                            // If no handler exists yet, the order is stored in field t instead of
                            // being posted. A non-empty order is stored as its g() result.
                            mediaSource.t = if (unshuffled.length > 0) unshuffled.g() else order
                        }
                    }
                }
                return
            }
        }

        val mediaSource = fragment.playerService?.mediaSource
        // rand is non-null exactly when a media source exists, so the block below runs only in
        // that case.
        val rand = if (mediaSource != null) Random.nextLong(mediaSource.H().toLong().coerceAtLeast(1L)) else null

        val service = fragment.playerService
        if (service?.mediaSource != null && rand != null) {
            val count = service.player?.let { it.I1().o() }
            // A player is required whenever a media source exists; if the player is null, the !!
            // throws. The new CS0 is built from the count that I1().o() returns.
            shuffleOrder.element = CS0(count!!)
        }

        B01.a.h("shuffleOrder - ")
        B01.a.a("${shuffleOrder.element} rand =  $rand")

        // The media source is read again rather than reused, and the order goes through the same
        // hand-off as in the branch above.
        val source = fragment.playerService?.mediaSource
        if (source != null) {
            val order = shuffleOrder.element
            synchronized(source) {
                val handler = source.m
                if (handler != null) {
                    val size = source.H()
                    val resized = if (order.length != size) order.g().c(0, size) else order
                    handler.obtainMessage(4, St(0, resized, null)).sendToTarget()
                } else {
                    source.t = if (order.length > 0) order.g() else order
                }
            }
        }

        // X1(true) runs only after the new order is posted or stored.
        fragment.playerService?.player?.X1(true)
    }

    /**
     * Despite its name, this plays the queue from the clicked item. It maps the visible row to the
     * full list, makes the selected queue active, starts playback and closes an open search.
     */
    private fun removeFileItem(view: View) {
        val adapterQueue = owner as QueueAdapter
        val viewHolder = payload as PlaylistViewHolder
        val position = viewHolder.b()
        val item = adapterQueue.currentList[position]
        // currentList may be a filtered view, so the item is looked up in allItems. If it is not
        // there (-1), the click does nothing.
        val index = adapterQueue.allItems.indexOf(item)

        if (index != -1) {
            val queueDialogFragment = adapterQueue.host as QueueDialogFragment
            // The reversed-sort flag is set before playback starts.
            queueDialogFragment.isSortReversed = true

            // queueId holds the name of the queue whose id equals selectedQueueId; it is null if
            // the queue list is missing or has no match.
            val queueId = queueDialogFragment.playerViewModel.queues?.d()?.find {
                it.id == queueDialogFragment.playerViewModel.selectedQueueId.d()
            }?.name

            if (queueId != null) {
                val driveId = queueDialogFragment.playerViewModel.selectedQueueId.d()
                if (driveId != null) {
                    // setActiveQueue gets the queue name and its id, and only when both are known.
                    queueDialogFragment.queueViewModel.setActiveQueue(queueId, driveId)
                }
            }

            // Playback gets a new ArrayList copy of allItems, so later edits to the adapter's list
            // do not change the list being played.
            Collections.play(index, null, ArrayList(adapterQueue.allItems))

            // Collapsing the search view after playback starts brings back the full list.
            if (queueDialogFragment.isSearchActive) {
                queueDialogFragment.searchView?.u()
                queueDialogFragment.searchView?.setIconified(true)
            }
        }
    }

    /**
     * Passes the id of the clicked row's item to onItemSelected.
     */
    private fun notifyItemSelected(view: View) {
        val holder = owner as DiffListAdapter
        val adapter = payload as AdapterNotifier
        val position = holder.c()
        // NO_POSITION is skipped, because indexing items with -1 would throw.
        if (position != RecyclerView.NO_POSITION) {
            val newQueueId = adapter.items[position].id
            adapter.onItemSelected(newQueueId)
        }
    }

    /**
     * kind was fixed at construction, so the same instance always runs the same branch.
     */
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val dialog = payload as AddTracksToPlaylistDialog
                val text = owner as TextInputEditText
                // submit runs on the JA.s scope, and its errors go to the application's coroutine
                // handler.
                CoroutineScope(JA.s).launch(MyApplication.coroutineHandler) {
                    dialog.submit(text)
                }
            }

            1 -> {
                val adapter = owner as AlbumFragment2
                val viewHolder = payload as ClickHandler4
                val position = viewHolder.b()
                // Only rows of viewType 3 or 4 start playback; clicks on other row types do
                // nothing.
                val viewType = adapter.currentList[position].viewType

                val fragment = adapter.host as ArtistInfoFragment

                if (viewType == 3) {
                    // The play index counts from the first row of the clicked type. Example: rows
                    // [0, 0, 3, 3, 3] and a click at position 3 give startIndex 2 and play index 1
                    // of three tracks.
                    val startIndex = adapter.currentList.indexOfFirst {
                        it.viewType == 3
                    }

                    // A section with no result maps to null instead of being dropped, so list
                    // indices still match row offsets.
                    val sections = adapter.currentList
                        .filter { it.viewType == 3 }
                        .map { section ->
                            section.result?.let { post ->
                                fragment.toFileViewModel(post)
                            }
                        }

                    Collections.play(position - startIndex, fragment.artistName, sections)
                }

                // viewType is read again here; a row has only one type, so at most one of the two
                // blocks runs.
                if (adapter.currentList[position].viewType == 4) {
                    val startIndex = adapter.currentList.indexOfFirst {
                        it.viewType == 4
                    }

                    val sections = adapter.currentList
                        .filter { it.viewType == 4 }
                        .map { section ->
                            section.result?.let { post ->
                                fragment.toFileViewModel(post)
                            }
                        }

                    Collections.play(position - startIndex, fragment.artistName, sections)
                }
            }

            2 -> {
                val adapter = owner as AlbumFragment2
                val viewHolder = payload as ArtistSectionHolder
                val position = viewHolder.b()
                val viewType = adapter.currentList[position].viewType

                // Same logic as kind 1, except the host is an ArtistInfoFragment2.
                val fragment = adapter.host as ArtistInfoFragment2

                if (viewType == 3) {
                    val startIndex = adapter.currentList.indexOfFirst {
                        it.viewType == 3
                    }

                    val sections = adapter.currentList
                        .filter { it.viewType == 3 }
                        .map { section ->
                            section.result?.let { post ->
                                fragment.toFileViewModel(post)
                            }
                        }

                    Collections.play(position - startIndex, fragment.artistName, sections)
                }

                if (adapter.currentList[position].viewType == 4) {
                    val startIndex = adapter.currentList.indexOfFirst {
                        it.viewType == 4
                    }

                    val sections = adapter.currentList
                        .filter { it.viewType == 4 }
                        .map { section ->
                            section.result?.let { post ->
                                fragment.toFileViewModel(post)
                            }
                        }

                    Collections.play(position - startIndex, fragment.artistName, sections)
                }
            }

            3 -> {
                val fragment = payload as AlbumDetailsFragment
                // No action is taken when owner holds no artist id.
                val artistId = owner as Int?
                if (artistId != null) {
                    // The comparison is against false, so a null isFromArtistScreen also takes the
                    // back-press path.
                    if (fragment.isFromArtistScreen == false) {
                        val apiRequest = fragment.apiRequest
                        (apiRequest as MainActivity).dismissProgressDialog(
                            null,
                            artistId,
                            null,
                            true,
                            "ArtistInfo${fragment.hashCode()}",
                            null,
                            fragment,
                            fragment.album?.album_artist_name,
                            null,
                            null,
                            null
                        )
                    } else {
                        // When the album was opened from an artist screen, going back returns to
                        // that artist instead of opening a second copy.
                        fragment.requireActivity().onBackPressed()
                    }
                }
            }

            4 -> {
                val adapter = owner as AlbumAdapter
                val position = (payload as AlbumTrackHolder).b()

                // Playback gets a copy of the adapter's current list, and the title takes the form
                // "Album by Artist".
                val albumTracks = ArrayList(adapter.currentList)

                val fragment = adapter.host as AlbumInfoFragment
                val title = StringBuilder()
                    .append(fragment.albumName)
                    .append(" by ")
                    .append(fragment.artistName)
                    .toString()
                Collections.play(position, title, albumTracks)
            }

            5 -> {
                val imageRow = owner as ListHolder
                val imageHolder = payload as ImageHolder

                val currentPosition = imageHolder.b()
                // path and cloudId of the picked entry choose the loader below. A cloudId of -1
                // selects the default cover.
                val itemData = imageRow.currentList[currentPosition].path
                val imageUri = imageRow.currentList[currentPosition].cloudId
                // Every palette ref starts gray except drt2 (white) and vse3 (black). If a loader
                // leaves a ref unchanged, that starting color is used.
                val grayColor = Color.parseColor("#747474")
                val whiteColor = Color.parseColor("#FFFFFF")
                val blackColor = Color.parseColor("#000000")

                // Palette colors filled in by the cover loaders.
                val drt = Ref.IntRef().apply { element = grayColor }
                val vse = Ref.IntRef().apply { element = grayColor }
                val coe = Ref.IntRef().apply { element = grayColor }
                val vse1 = Ref.IntRef().apply { element = grayColor }
                val drt1 = Ref.IntRef().apply { element = grayColor }
                val coe1 = Ref.IntRef().apply { element = grayColor }
                val vse2 = Ref.IntRef().apply { element = grayColor }
                val drt2 = Ref.IntRef().apply { element = whiteColor }
                val vse3 = Ref.IntRef().apply { element = blackColor }

                // With no arguments, directoryId falls back to -1 and isDirectory to false.
                val directoryId = imageRow.picker.arguments?.getInt("directoryFid", -1) ?: -1
                val isDirectory = imageRow.picker.arguments?.getBoolean("isDirectory") ?: false
                val trackQueueId = imageRow.picker.coroutineHandler

                // Only the first matching target is checked, in this order: directory, artist,
                // album, playlist. The picker closes right after the launch, while the cover is
                // still loading.
                if (imageUri != null && imageUri == -1) {
                    if (isDirectory) {
                        CoroutineScope(JA.s + trackQueueId).launch {
                            imageRow.picker.applyDefaultDirectoryCover(directoryId)
                        }
                    } else if (imageRow.picker.artist != null) {
                        CoroutineScope(JA.s + trackQueueId).launch {
                            imageRow.picker.applyDefaultArtistCover(drt, coe, vse, vse2, vse1, drt1, coe1, drt2, vse3)
                        }
                    } else if (imageRow.picker.album != null) {
                        CoroutineScope(JA.s + trackQueueId).launch {
                            imageRow.picker.applyDefaultAlbumCover(drt, coe, vse, vse2, vse1, drt1, coe1, drt2, vse3)
                        }
                    } else if (imageRow.picker.playlist != null) {
                        CoroutineScope(JA.s + trackQueueId).launch {
                            imageRow.picker.applyDefaultPlaylistCover(drt, coe, vse, vse2, vse1, drt1, coe1, drt2, vse3)
                        }
                    }
                    imageRow.picker.closePicker()
                    return
                }

                if (isDirectory) {
                    if (itemData != null && itemData.startsWith("http", ignoreCase = true)) {
                        val client = AppServices.http().client()
                        // The Authorization header depends on the entry's cloud id. For basic
                        // auth, token and password are joined as "token:password" and
                        // Base64-encoded without line breaks; for example, "u:p" becomes "dTpw".
                        // Ids not listed send no header.
                        val builder = when (imageUri) {
                            FileBrowserFragment.cloudIdAnonymous -> Request.Builder().addHeader(
                                "Authorization", "Bearer "
                            ).url(itemData)

                            FileBrowserFragment.cloudIdBasicAuth -> {
                                val token = imageRow.s(currentPosition)?.token
                                val password = imageRow.s(currentPosition)?.password
                                val authString = "$token:$password".toByteArray(Charsets.UTF_8)
                                val encodedAuth = Base64.encodeToString(authString, Base64.NO_WRAP)
                                Request.Builder().addHeader(
                                    "Authorization",
                                    "Basic $encodedAuth"
                                ).url(itemData)
                            }

                            FileBrowserFragment.cloudIdToken -> {
                                val token = imageRow.s(currentPosition)?.token
                                Request.Builder().addHeader(
                                    "Authorization",
                                    "Bearer $token"
                                ).url(itemData)
                            }

                            else -> Request.Builder().url(itemData)
                        }
                        // enqueue returns at once. CoverDownloadCallback gets the shared refs and
                        // fallback colors and applies the cover when the response arrives. Its
                        // last argument is 0 here and 1 in the artist branch.
                        client.newCall(builder.build()).enqueue(
                            CoverDownloadCallback(
                                isDirectory, imageRow.picker, drt, coe, vse, vse2, vse1, drt1, coe1, drt2, vse3,
                                imageRow, grayColor, whiteColor, blackColor, directoryId, 0
                            )
                        )
                    } else if (imageUri == FileBrowserFragment.cloudIdLocal) {
                        // For local entries, a path that does not start with "http" (checked
                        // case-sensitively) is used directly as the directory cover, and the
                        // method returns without closing the picker.
                        val item = imageRow.s(currentPosition)
                        val streamUrl = item?.path
                        val trackId = item?.mediaId
                        if (streamUrl != null && streamUrl.isNotEmpty() && !streamUrl.startsWith(
                                "http",
                                ignoreCase = false
                            )
                        ) {
                            CoroutineScope(JA.s + trackQueueId).launch {
                                imageRow.picker.applyLocalDirectoryCover(directoryId, streamUrl)
                            }
                            return
                        }
                        // Without a usable path, the cover is read from MediaStore images by
                        // mediaId; if mediaId is null, nothing loads.
                        if (trackId != null) {
                            val contentUri = Uri.withAppendedPath(
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                imageRow.s(currentPosition)?.mediaId.toString()
                            )
                            val listener = imageRow.picker.sharedViewModel
                            CoroutineScope(JA.s + trackQueueId).launch {
                                imageRow.loadDirectoryCoverFromMediaStore(
                                    contentUri, drt, grayColor, vse, coe, drt1, vse1, coe1, vse2, drt2,
                                    whiteColor, vse3, blackColor, directoryId, imageRow.picker, listener
                                )
                            }
                        }
                    }
                    // The directory branch always closes the picker, even when no loader was
                    // started.
                    imageRow.picker.closePicker()
                } else {
                    // The artist, album and playlist checks are separate ifs, so each one whose
                    // target is set can act on the same click.
                    if (imageRow.picker.artist != null) {
                        if (itemData != null && itemData.startsWith("http", ignoreCase = true)) {
                            val client = AppServices.http().client()
                            val builder = when (imageUri) {
                                FileBrowserFragment.cloudIdAnonymous -> Request.Builder().addHeader(
                                    "Authorization", "Bearer "
                                ).url(itemData)

                                FileBrowserFragment.cloudIdBasicAuth -> {
                                    val token = imageRow.s(currentPosition)?.token
                                    val password = imageRow.s(currentPosition)?.password
                                    val authString = "$token:$password".toByteArray(Charsets.UTF_8)
                                    val encodedAuth = Base64.encodeToString(authString, Base64.NO_WRAP)
                                    Request.Builder().addHeader(
                                        "Authorization",
                                        "Basic $encodedAuth"
                                    ).url(itemData)
                                }

                                FileBrowserFragment.cloudIdToken -> {
                                    val token = imageRow.s(currentPosition)?.token
                                    Request.Builder().addHeader(
                                        "Authorization",
                                        "Bearer $token"
                                    ).url(itemData)
                                }

                                else -> Request.Builder().url(itemData)
                            }
                            client.newCall(builder.build()).enqueue(
                                CoverDownloadCallback(
                                    isDirectory, imageRow.picker, drt, coe, vse, vse2, vse1, drt1, coe1, drt2, vse3,
                                    imageRow, grayColor, whiteColor, blackColor, directoryId, 1
                                )
                            )
                            imageRow.picker.closePicker()
                        } else if (imageUri == FileBrowserFragment.cloudIdLocal) {
                            // Local artist covers come from the MediaStore image with the entry's
                            // mediaId. This path starts the load but leaves the picker open.
                            val contentUri = Uri.withAppendedPath(
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                imageRow.s(currentPosition)?.mediaId.toString()
                            )
                            CoroutineScope(JA.s + trackQueueId).launch {
                                imageRow.loadArtistCoverFromMediaStore(
                                    contentUri, drt, grayColor, vse, coe, drt1, vse1, coe1, vse2, drt2,
                                    whiteColor, vse3, blackColor, isDirectory, directoryId, imageRow.picker
                                )
                            }
                        }
                    }

                    // Album and playlist covers load only from http(s) paths; other paths leave
                    // the picker open.
                    if (imageRow.picker.album != null && itemData != null && itemData.startsWith("http", ignoreCase = true)) {
                        CoroutineScope(JA.s + trackQueueId).launch {
                            imageRow.loadAlbumCoverFromUrl(
                                itemData, drt, grayColor, coe, vse, drt1, vse1, coe1, vse2, drt2,
                                whiteColor, vse3, blackColor, imageRow.picker
                            )
                        }
                        imageRow.picker.closePicker()
                    }

                    if (imageRow.picker.playlist != null && itemData != null && itemData.startsWith("http", ignoreCase = true)) {
                        CoroutineScope(JA.s + trackQueueId).launch {
                            imageRow.loadPlaylistCoverFromUrl(
                                itemData, drt, grayColor, coe, vse, drt1, vse1, coe1, vse2, drt2,
                                whiteColor, vse3, blackColor, imageRow.picker
                            )
                        }
                        imageRow.picker.closePicker()
                    }
                }
            }

            6 -> {
                val adapter = owner as AlbumAdapter
                // This kind reads position through c() instead of b() and plays the whole album
                // list with no title.
                val position = (payload as TrackRowHolder).c()
                val albumTracks = mutableListOf<FileViewModel?>()
                albumTracks.addAll(adapter.currentList)
                Collections.play(position, null, albumTracks)
            }

            7 -> {
                val adapter = owner as DownloadLinksAdapter
                val trackPosition = (payload as DownloadLinkHolder).b()
                val fragment = adapter.host as DownloadLinks
                // The URL comes from the shared streamLinks map, keyed by trackId and indexed by
                // the clicked row.
                val streamUrl = MainActivity.streamLinks.d()?.get(fragment.trackId)?.links?.get(trackPosition)?.url

                val trackId = fragment.trackId
                if (trackId != null) {
                    // When title and artist are unchanged, the stream plays with false and no
                    // quality or name. Otherwise it passes true with the link's quality and name.
                    if (fragment.title == fragment.originalTitle && fragment.artist == fragment.originalArtist) {
                        val activity = fragment.activity as MainActivity
                        activity.playerService?.playStream(
                            streamUrl.toString(),
                            trackId,
                            false, null, null
                        )
                    } else {
                        val activity = fragment.activity as MainActivity
                        val quality = MainActivity.streamLinks.d()?.get(fragment.trackId)?.links?.get(trackPosition)?.quality
                        val name = MainActivity.streamLinks.d()?.get(fragment.trackId)?.links?.get(trackPosition)?.name
                        activity.playerService?.playStream(
                            streamUrl.toString(),
                            trackId,
                            true, quality, name
                        )
                    }
                }

                // The selected index is written to the fragment and to the shared streamLinks
                // entry, so the choice is kept when the list is rebuilt; adapter.e() runs after
                // both writes.
                fragment.selectedIndex = trackPosition
                MainActivity.streamLinks.d()?.get(fragment.trackId)?.selectedIndex = fragment.selectedIndex
                adapter.e()
            }

            8 -> {
                val holder = owner as DownloadLinkHolder
                val fragment = payload as DownloadLinks

                val trackPosition = holder.b()
                // adapter.e() runs before the lookup, even when no URL is found.
                holder.adapter.e()

                // A missing URL means nothing is enqueued and no download notice is shown.
                val streamUrl = MainActivity.streamLinks.d()?.get(fragment.trackId)?.links?.get(trackPosition)?.url

                if (streamUrl != null) {
                    // drive_id -1 and the track tags go to DownloadFileWorker as input data.
                    val inputData = Data.Builder()
                        .putString("url", streamUrl)
                        .putInt("drive_id", -1)
                        .putString("title", fragment.title)
                        .putString("artist", fragment.artist)
                        .putString("album", fragment.album)
                        .build()

                    // The download waits until a network connection is available; the "DEVICE" tag
                    // lets this work be queried or cancelled as a group.
                    val constraints = Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build()

                    val worke = OneTimeWorkRequest.Builder(DownloadFileWorker::class.java)
                        .addTag("DEVICE")
                        .setInputData(inputData)
                        .setConstraints(constraints)
                        .build()

                    WorkManager.getInstance(AppServices.context()).enqueue(worke)

                    (fragment.activity as ShowDownloadView).showDownload("Downloading ${fragment.title} by ${fragment.artist}")
                }
            }

            9 -> {
                val fileBrowser = owner as FileBrowserFragment
                val entry = payload as PathEntry

                val histFiles = fileBrowser.historyViewModel.pathStack
                val histKeys = fileBrowser.historyViewModel.keyStack

                // Entries are matched by id, so a breadcrumb still works if its object was
                // recreated.
                val index = histFiles.indexOfFirst { it.id == entry.id }

                if (index != -1) {
                    // The clicked entry and everything above it are popped. Example: a stack of 5
                    // with a match at index 2 pops 3 entries, leaving indices 0 and 1. Each stack
                    // is popped only if it is not empty, so stacks of different sizes do not
                    // throw.
                    val itemsToRemove = histFiles.size - index
                    repeat(itemsToRemove) {
                        if (!histFiles.isEmpty()) histFiles.pop()
                        if (!histKeys.isEmpty()) histKeys.pop()
                    }
                } else {
                    // An entry not in the history resets both stacks.
                    histFiles.clear()
                    histKeys.clear()
                }

                // Both flags are set before open, so open sees them.
                fileBrowser.historyViewModel.forceReload = true
                fileBrowser.historyViewModel.resetScroll = true

                fileBrowser.historyViewModel.open(entry)

                // The "rootdrive" entry also reloads the drive browser's root folder.
                if (entry.id == "rootdrive") {
                    fileBrowser.driveBrowser?.loadFolder(null, "root")
                }
            }

            10 -> {
                val genresFragment = owner as GenresFragment
                val activity = payload as MainActivity

                val cloudGenre = genresFragment.cloudGenre
                if (cloudGenre != null) {
                    val genreTracks = cloudGenre.tracks
                    // A genre with null or empty tracks does nothing.
                    if (genreTracks != null && !genreTracks.isEmpty()) {
                        // The tracks are converted on the main thread; only openGenre runs in the
                        // coroutine, and its errors go to the fragment's handler.
                        val fileViewModels = genresFragment.toFileViewModels(genreTracks)
                        CoroutineScope(JA.s).launch(genresFragment.coroutineHandler) {
                            genresFragment.openGenre(fileViewModels, activity)
                        }
                    }
                }
            }

            11 -> {
                val holder = owner as FileItemHolder
                val adapter = payload as FileListAdapter
                // A holder with position -1 is ignored.
                if (holder.b() != -1) {
                    val fileItem = adapter.s(holder.b()) as FileListItem
                    // Only the file_kind "DIR" opens as a folder; every other kind gets the
                    // options popup.
                    val isDirectory = "DIR" == fileItem.fileItem.file_kind
                    val rx = adapter.browser
                    if (isDirectory) {
                        rx?.openDirectory(fileItem, view)
                    } else if (rx != null) {
                        val context = rx.requireContext()
                        val menu = MB0(context, view)
                        val inf = rY0(context)
                        inf.inflate(R.menu.file_options_menu, menu.a)
                        val invItem = menu.a.findItem(R.id.download)
                        val cloudId = fileItem.fileItem.mCloudId
                        // Download is hidden for local files, since they are already on the
                        // device.
                        if (cloudId != null && cloudId == FileBrowserFragment.cloudIdLocal && invItem != null) {
                            invItem.isVisible = false
                        }
                        menu.b = FileOptionsMenuListener(rx, fileItem)

                        // Forces icons to show in the popup menu.
                        try {
                            // The popup field is read by reflection to call setForceShowIcon. If
                            // that fails, the error is logged and the menu is still shown, without
                            // icons.
                            val fields = MB0::class.java.getDeclaredField("mPopup")
                            fields.isAccessible = true
                            val menuPopupHelper = fields[menu]
                            MenuPopupHelper::class.java.getMethod(
                                "setForceShowIcon",
                                Boolean::class.javaPrimitiveType
                            ).invoke(menuPopupHelper, true)
                        } catch (e: Exception) {
                            B01.a.h("PopupMenu")
                            B01.a.d(e, "Could not force show icons")
                        }
                        // menu.a() runs after the listener and icon setup.
                        menu.a()
                    }
                }
            }

            12 -> addPlaylistTracks(view)

            13 -> {
                val fragment = owner as OverlayFragment
                val layoutView = payload as View
                // Overlay views are removed only while attached, so a second click does nothing;
                // the badge is removed only if it has a parent.
                if (fragment.overlayView?.parent != null) {
                    B01.a.h("onTouch ")
                    B01.a.a("removeview")
                    val group = layoutView as MotionLayout
                    group.removeView(fragment.overlayView)
                    if (fragment.overlayBadge?.parent != null) {
                        group.removeView(fragment.overlayBadge)
                    }
                    layoutView.invalidate()
                }
            }

            14 -> toggleShuffle(view)

            15 -> {
                val queueAdapter = owner as QueueAdapter
                val position = (payload as QueueViewHolder).b()
                // Same flow as removeFileItem, but the host is a QueueFragment.
                val file = queueAdapter.currentList[position]
                val index = queueAdapter.allItems.indexOf(file)
                if (index != -1) {
                    val queueFragment2 = queueAdapter.host as QueueFragment
                    queueFragment2.isSortReversed = true
                    val queueId = queueFragment2.playerViewModel.queues?.d()?.find {
                        it.id == queueFragment2.playerViewModel.selectedQueueId.d()
                    }?.name

                    if (queueId != null) {
                        val driveId = queueFragment2.playerViewModel.selectedQueueId.d()
                        if (driveId != null) {
                            queueFragment2.queueViewModel.setActiveQueue(queueId, driveId)
                        }
                    }
                    Collections.play(index, null, ArrayList(queueAdapter.allItems))
                    if (queueFragment2.isSearchActive) {
                        queueFragment2.searchView?.u()
                        queueFragment2.searchView?.setIconified(true)
                    }
                }
            }

            16 -> removeFileItem(view)

            17 -> notifyItemSelected(view)

            else -> {
                val adapter = owner as TrackSearchAdapter
                val viewHolder = payload as TrackSearchHolder
                // A search result becomes a one-track queue; a null track starts nothing.
                val track = adapter.t(viewHolder.b()) as TrackDatum?

                val fileItem = if (track != null) {
                    // The track duration is in seconds and is stored as milliseconds; for example,
                    // 215 gives 215000, and a missing duration gives 0.
                    val durationSeconds = track.duration?.toLong() ?: 0L
                    FileViewModel(
                        id = MainActivity.nextFileId++,
                        file_kind = "FILE",
                        description = "Online track",
                        fileName = track.title,
                        album = track.album?.title,
                        artist = track.artist?.name,
                        mCloudId = FileBrowserFragment.cloudIdOnline,
                        duration = durationSeconds * 1000,
                        durationText = TimeFormat.formatDuration((track.duration?.toLong() ?: 0L) * 1000),
                        isStream = true,
                        title = track.title,
                        filePath = track.album?.coverBig,
                        deezerId = track.id,
                        albumId = track.album?.id,
                        artistId = track.artist?.id
                    )
                } else {
                    null
                }

                if (fileItem != null) {
                    // Playback starts at index 0 of the single-item list.
                    Collections.play(0, null, arrayListOf(fileItem))
                }
            }
        }
    }

}
