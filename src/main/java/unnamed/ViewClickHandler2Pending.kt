/*
 * The branches of ViewClickHandler2.onClick that nothing built creates, moved out word for word:
 * they serve screens and lists whose classes are missing or not built yet (album and artist pages
 * of other versions, the online track adapter, genres, the queue and image dialogs). Kinds 9 and
 * 10, the download links dialog's rows, stay in ViewClickHandler2. It stays out of the build
 * (not-yet-built.txt).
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
 * Each kind below starts by casting owner and target to the pair of types that kind expects, so a
 * wrong pair ends in a ClassCastException at the first cast, before any other work is done.
 */
private class ViewClickHandler2Pending {
// ---- onClick, its comment:
    /**
     * Any kind outside 0–18 falls through to the else branch, which treats owner and target as an
     * online track adapter and view holder.
     */
// ---- onClick branches:
            0 -> {
                // Kind 0 runs InputSubmitTask on the IO dispatcher in a fresh scope, with
                // MyApplication.exceptionHandler in its context, so the click returns at once
                // while the task runs.
                val fragment = target as AlbumFragment2
                val textInput = owner as TextInputEditText
                CoroutineScope(Dispatchers.IO).launch(
                        MyApplication.exceptionHandler,
                        block = InputSubmitTask(fragment, null, textInput)
                )
            }

            /**
             * Kinds 1, 2 and 3 follow one scheme. The tapped row's position picks a ListItem. If
             * that row is of type 3 or type 4, every row of the same type becomes the play list,
             * converted by the host's toFileModel and labelled with the host's title.
             */
            1 -> {
                val albumFragment = owner as SectionResultsAdapter
                val vh = target as ItemViewHolderA
                val pos = vh.bindingAdapterPosition
                val list = albumFragment.currentList
                val item = list[pos] as ListItem
                val adapter = albumFragment.host as AlbumFragment

                // The start index is pos minus the first type-3 index. This equals the tapped
                // row's place in headerItems when the type-3 rows sit together: with type-3 rows
                // at 2, 3 and 4, a tap on row 4 gives 4 − 2 = 2, the third entry.
                if (item.type == 3) {
                    val firstHeaderIndex =
                            list.indexOfFirst { it.type == 3 }

                    val headerItems = list.filter { it.type == 3 }

                    val albumList =
                            headerItems.map {
                                // A row whose results are null maps to a null entry, so albumList
                                // keeps one entry per type-3 row and its indexes stay in step with
                                // the start index.
                                it.results?.let { results -> adapter.toFileModel(results) }
                            }

                    Playback.play(
                            pos - firstHeaderIndex,
                            adapter.title,
                            albumList
                    )
                }

                // This check reads the same row as the one above, so a type-3 row never enters
                // this block. The loop finds the first type-4 index, the same answer indexOfFirst
                // would give.
                if ((list[pos] as ListItem).type == 4) {
                    val itemss = list
                    // The value can stay −1 only if no row has type 4. That cannot happen here,
                    // because the tapped row itself has type 4, so the result is at most pos.
                    var firstHeaderIndexs = -1
                    var index = 0

                    for (item in itemss) {
                        if (item.type == 4) {
                            firstHeaderIndexs = index
                            break
                        }
                        index++
                    }

                    val headerItems = list.filter { it.type == 4 }

                    val albumList =
                            headerItems.map {
                                it.results?.let { results -> adapter.toFileModel(results) }
                            }

                    Playback.play(
                            pos - firstHeaderIndexs,
                            adapter.title,
                            albumList
                    )
                }
            }

            /**
             * Kind 2 repeats kind 1 for an ArtistPageAdapter and an ItemViewHolder. Here host is
             * used without a cast, so its own type supplies toFileModel and title.
             */
            2 -> {
                val fragment = owner as ArtistPageAdapter
                val viewHolder = target as ItemViewHolder
                val pos = viewHolder.bindingAdapterPosition
                val list = fragment.currentList
                val item = list[pos] as ListItem
                val adapter = fragment.host

                if (item.type == 3) {
                    val firstHeaderIndex =
                            list.indexOfFirst { it.type == 3 }

                    val headerItems = list.filter { it.type == 3 }

                    val albumList =
                            headerItems.map {
                                it.results?.let { results -> adapter.toFileModel(results) }
                            }

                    Playback.play(
                            pos - firstHeaderIndex,
                            adapter.title,
                            albumList
                    )
                }

                // As in kind 1, a type-4 tap counts from the first type-4 row: with type-4 rows at
                // 5 and 6, a tap on 6 starts play at index 1.
                if ((list[pos] as ListItem).type == 4) {
                    val s = list
                    var firstHeaderIndex = -1
                    var index = 0

                    for (ss in s) {
                        if (ss.type == 4) {
                            firstHeaderIndex = index
                            break
                        }
                        index++
                    }

                    val headerItems = list.filter { it.type == 4 }

                    val albumList =
                            headerItems.map {
                                it.results?.let { results -> adapter.toFileModel(results) }
                            }

                    Playback.play(
                            pos - firstHeaderIndex,
                            adapter.title,
                            albumList
                    )
                }
            }

            /**
             * Kind 3 uses the same play scheme with ItemViewHolderB. The host is cast to
             * AlbumArtistFragment, whose toFileModel and title build the list and its label.
             */
            3 -> {
                val albumArtistFragment = owner as SectionResultsAdapter
                val vh = target as ItemViewHolderB
                val pos = vh.bindingAdapterPosition
                val list = albumArtistFragment.currentList
                val item = list[pos] as ListItem
                val fragment = albumArtistFragment.host as AlbumArtistFragment

                if (item.type == 3) {
                    val firstHeaderIndex =
                            list.indexOfFirst { it.type == 3 }

                    val headerItems = list.filter { it.type == 3 }

                    val albumList =
                            headerItems.map {
                                it.results?.let { results -> fragment.toFileModel(results) }
                            }

                    Playback.play(
                            pos - firstHeaderIndex,
                            fragment.title,
                            albumList
                    )
                }

                if ((list[pos] as ListItem).type == 4) {
                    val s = list
                    var firstHeaderIndex = -1
                    var index = 0

                    for (ss in s) {
                        if (ss.type == 4) {
                            firstHeaderIndex = index
                            break
                        }
                        index++
                    }

                    val headerItems = list.filter { it.type == 4 }

                    val albumList =
                            headerItems.map {
                                it.results?.let { results -> fragment.toFileModel(results) }
                            }

                    Playback.play(
                            pos - firstHeaderIndex,
                            fragment.title,
                            albumList
                    )
                }
            }

            /**
             * Kind 4 takes a nullable Int as owner, and a null id ignores the click. fromArtist ==
             * false holds only for false, so both true and null take the back-press path instead
             * of opening the artist page.
             */
            4 -> {
                val fragment = target as AlbumInfoFragment
                val id = owner as Int?
                if (id != null) {
                    if (fragment.fromArtist == false) {
                        val request = fragment.apiRequest
                        // The tag joins the fragment's hash code with "ArtistInfo", so a hash code
                        // of 1234 gives "1234ArtistInfo".
                        val tag = "${fragment.hashCode()}ArtistInfo"
                        val device = fragment.album?.artist
                        (request as MainActivity).openArtistInfo(
                                null,
                                id,
                                null,
                                true,
                                tag,
                                null,
                                fragment,
                                device,
                                null,
                                null,
                                null
                        )
                    } else {
                        fragment.requireActivity().onBackPressed()
                    }
                }
            }

            /**
             * Kinds 5 and 6 play an album's tracks from the tapped row. The list is first copied
             * into a new ArrayList, so Playback receives a separate list object from the adapter's
             * currentList.
             */
            5 -> {
                val adapter = owner as AlbumTrackAdapter
                val vh = target as ItemViewHolderD
                val pos = vh.bindingAdapterPosition

                val list = ArrayList(adapter.currentList)
                val f = adapter.fragment as AlbumInfoFragment
                // The label reads "<title> by <artist>". With no album, both parts print as
                // "null", because Kotlin string templates write null as text.
                Playback.play(
                        pos,
                        "${f.album?.title} by ${f.album?.artist}",
                        list
                )
            }

            6 -> {
                val adapter = owner as AlbumTrackAdapter
                val vh = target as ItemViewHolderE
                val pos = vh.bindingAdapterPosition

                val list = ArrayList(adapter.currentList)
                val f = adapter.fragment as ArtistInfoFragment2
                // Kind 6 builds its label from the fragment's own title and artistName rather than
                // from an album's fields.
                Playback.play(
                        pos,
                        "${f.title} by ${f.artistName}",
                        list
                )
            }

            /**
             * Kind 7 handles a tap on an artwork choice. The local kind here is the image's
             * sourceType and shadows the handler's own kind for the rest of this branch: −1 picks
             * the default artwork, and the Sources constants further down decide how the image is
             * fetched.
             */
            7 -> {
                val adapter = owner as AlbumAdapter
                val vh = target as ArtworkViewHolder
                val pos = vh.bindingAdapterPosition
                val item = adapter.currentList[pos] as ImageItem
                val artworkUrl = item.url
                val kind = item.sourceType

                // Nine Ref.IntRef boxes hold colours: seven start at #747474, subTitleText at
                // white and dominantIv at black. Every task and callback launched below receives
                // these same boxes, so they all share one set of mutable ints.
                val defaultColor = Color.parseColor("#747474")
                // Each call returns a new box, so no two holders share storage even though they
                // start from the same colour.
                fun freshHolder() = Ref.IntRef().apply { element = defaultColor }

                val fgHex = Color.parseColor("#FFFFFF")
                val bgHex = Color.parseColor("#000000")

                val fillTextIv = freshHolder()
                val strokeTextIv = freshHolder()
                val backDrop = freshHolder()
                val backImageSource = freshHolder()
                val strokeColorIv = freshHolder()
                val colorHolderSB = freshHolder()
                val secondaryIv = freshHolder()

                val subTitleText = freshHolder().apply { element = fgHex }
                val dominantIv = freshHolder().apply { element = bgHex }

                val dialog = adapter.dialog
                // getInt with a default of −1, followed by ?: −1, yields −1 both when the key is
                // absent and when the dialog has no arguments. isDirectory likewise falls back to
                // false.
                val dirFid = dialog.arguments?.getInt("directoryFid", -1) ?: -1
                val isDirectory = dialog.arguments?.getBoolean("isDirectory") ?: false
                val job = dialog.job

                // For the default artwork, the first target found among directory, file, album and
                // artist, in that order, gets its task, and only one task starts. With no target
                // set, no task runs, yet the dialog still closes and the branch returns.
                if (kind == -1) {
                    if (isDirectory) {
                        CoroutineScope(Dispatchers.IO + job).launch(
                                block = DirectoryDefaultArtworkTask(dirFid, dialog, null)
                        )
                    } else if (dialog.fileTarget != null) {
                        CoroutineScope(Dispatchers.IO + job).launch(
                                block = FileDefaultArtworkTask(
                                        adapter.dialog,
                                        fillTextIv,
                                        backDrop,
                                        strokeTextIv,
                                        secondaryIv,
                                        backImageSource,
                                        strokeColorIv,
                                        colorHolderSB,
                                        subTitleText,
                                        dominantIv,
                                        null
                                )
                        )
                    } else if (dialog.albumTarget != null) {
                        CoroutineScope(Dispatchers.IO + job).launch(
                                block = AlbumDefaultArtworkTask(
                                        adapter.dialog,
                                        fillTextIv,
                                        backDrop,
                                        strokeTextIv,
                                        secondaryIv,
                                        backImageSource,
                                        strokeColorIv,
                                        colorHolderSB,
                                        subTitleText,
                                        dominantIv,
                                        null
                                )
                        )
                    } else if (dialog.artistTarget != null) {
                        CoroutineScope(Dispatchers.IO + job).launch(
                                block = ArtistDefaultArtworkTask(
                                        adapter.dialog,
                                        fillTextIv,
                                        backDrop,
                                        strokeTextIv,
                                        secondaryIv,
                                        backImageSource,
                                        strokeColorIv,
                                        colorHolderSB,
                                        subTitleText,
                                        dominantIv,
                                        null
                                )
                        )
                    }
                    dialog.closeDialog()
                    return
                }

                if (isDirectory) {
                    if (artworkUrl != null && artworkUrl.startsWith(
                                    "http",
                                    ignoreCase = true
                            )
                    ) {
                        val client = AppServices.httpClientProvider().client()
                        // The Authorization header depends on the source. emptyTokenSource sends
                        // the bare string "Bearer " with no token after it, tokenSource appends
                        // the item's credential after "Bearer ", basicAuthSource sends a Basic
                        // header, and every other source sends no header.
                        val req = when (kind) {
                            Sources.emptyTokenSource -> Request.Builder()
                                    .addHeader("Authorization", "Bearer ")
                                    .url(artworkUrl)

                            Sources.basicAuthSource -> {
                                val user = (adapter.s(pos) as ImageItem?)?.credential
                                val secret = (adapter.s(pos) as ImageItem?)?.secret
                                // Basic auth encodes "user:secret" as UTF-8 and then as Base64.
                                // NO_WRAP keeps the result on one line, because a header value may
                                // not contain a line break. A null credential or secret is written
                                // as the text "null", as in "null:pw".
                                val basic = Base64.encodeToString(
                                        "$user:$secret".toByteArray(Charsets.UTF_8),
                                        Base64.NO_WRAP
                                )
                                Request.Builder()
                                        .addHeader("Authorization", "Basic $basic")
                                        .url(artworkUrl)
                            }

                            Sources.tokenSource -> {
                                val token = (adapter.s(pos) as ImageItem?)?.credential
                                Request.Builder()
                                        .addHeader("Authorization", "Bearer $token")
                                        .url(artworkUrl)
                            }

                            else -> Request.Builder().url(artworkUrl)
                        }
                        // enqueue sends the request on OkHttp's own threads and returns at once,
                        // so the dialog closes before ArtworkDownloadCallback sees the response.
                        // The callback's last argument is 0 on this directory path and 1 on the
                        // file path.
                        client.newCall(req.build()).enqueue(
                                ArtworkDownloadCallback(
                                        isDirectory,
                                        adapter.dialog,
                                        fillTextIv,
                                        backDrop,
                                        strokeTextIv,
                                        secondaryIv,
                                        backImageSource,
                                        strokeColorIv,
                                        colorHolderSB,
                                        subTitleText,
                                        dominantIv,
                                        adapter,
                                        defaultColor, fgHex, bgHex,
                                        dirFid,
                                        0
                                )
                        )
                    } else if (kind == Sources.deviceSource) {
                        // For a device image, a non-empty url that does not start with lowercase
                        // "http" goes to DirectoryLocalArtworkTask. This startsWith is
                        // case-sensitive, unlike the http checks elsewhere in this branch.
                        val localItem = adapter.s(pos) as ImageItem?
                        val artist = localItem?.url
                        val coverId = localItem?.mediaId
                        if (artist != null && artist.isNotEmpty() && !artist.startsWith("http", false)) {
                            CoroutineScope(Dispatchers.IO + job).launch(
                                    block = DirectoryLocalArtworkTask(
                                            dirFid,
                                            artist,
                                            dialog,
                                            null
                                    )
                            )
                            // Returning here skips the closeDialog call after this block, so this
                            // path leaves the dialog open.
                            return
                        }
                        // Otherwise a non-null mediaId becomes a MediaStore image URI: a mediaId
                        // of 42 appends the path segment "42" to EXTERNAL_CONTENT_URI. With
                        // neither a usable url nor a mediaId, no task starts and only the dialog
                        // closes.
                        if (coverId != null) {
                            val contentUri = Uri.withAppendedPath(
                                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                    (adapter.s(pos) as ImageItem?)?.mediaId.toString()
                            )
                            val sharedViewModel = dialog.sharedViewModel
                            CoroutineScope(Dispatchers.IO + job).launch(
                                    block = DirectoryMediaArtworkTask(
                                            adapter,
                                            contentUri,
                                            fillTextIv,
                                            defaultColor,
                                            strokeTextIv,
                                            backDrop,
                                            strokeColorIv,
                                            backImageSource,
                                            colorHolderSB,
                                            secondaryIv,
                                            subTitleText,
                                            fgHex,
                                            dominantIv,
                                            bgHex,
                                            dirFid,
                                            adapter.dialog,
                                            sharedViewModel,
                                            null
                                    )
                            )
                        }
                    }
                    dialog.closeDialog()
                } else {
                    // For a non-directory, the file, album and artist checks are separate ifs
                    // rather than an else chain. A dialog with more than one target set can
                    // therefore start more than one task and call closeDialog more than once.
                    if (dialog.fileTarget != null) {
                        if (artworkUrl != null && artworkUrl.startsWith("http", ignoreCase = true)) {
                            val client = AppServices.httpClientProvider().client()
                            val req = when (kind) {
                                Sources.emptyTokenSource -> Request.Builder()
                                        .addHeader("Authorization", "Bearer ")
                                        .url(artworkUrl)

                                Sources.basicAuthSource -> {
                                    val user = (adapter.s(pos) as ImageItem?)?.credential
                                    val secret = (adapter.s(pos) as ImageItem?)?.secret
                                    val basic = Base64.encodeToString(
                                            "$user:$secret".toByteArray(Charsets.UTF_8),
                                            Base64.NO_WRAP
                                    )
                                    Request.Builder()
                                            .addHeader("Authorization", "Basic $basic")
                                            .url(artworkUrl)
                                }

                                Sources.tokenSource -> {
                                    val token = (adapter.s(pos) as ImageItem?)?.credential
                                    Request.Builder()
                                            .addHeader("Authorization", "Bearer $token")
                                            .url(artworkUrl)
                                }

                                else -> Request.Builder().url(artworkUrl)
                            }
                            // The file download is built the same way as the directory one, and
                            // the trailing 1 tells the callback which path sent it.
                            client.newCall(req.build()).enqueue(
                                    ArtworkDownloadCallback(
                                            isDirectory,
                                            adapter.dialog,
                                            fillTextIv,
                                            backDrop,
                                            strokeTextIv,
                                            secondaryIv,
                                            backImageSource,
                                            strokeColorIv,
                                            colorHolderSB,
                                            subTitleText,
                                            dominantIv,
                                            adapter,
                                            defaultColor,
                                            fgHex,
                                            bgHex,
                                            dirFid,
                                            1
                                    )
                            )
                            dialog.closeDialog()
                        } else if (kind == Sources.deviceSource) {
                            val contentUri = Uri.withAppendedPath(
                                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                    (adapter.s(pos) as ImageItem?)?.mediaId.toString()
                            )

                            CoroutineScope(Dispatchers.IO + job).launch(
                                    block = FileMediaArtworkTask(
                                            adapter,
                                            contentUri,
                                            fillTextIv,
                                            defaultColor,
                                            strokeTextIv,
                                            backDrop,
                                            strokeColorIv,
                                            backImageSource,
                                            colorHolderSB,
                                            secondaryIv,
                                            subTitleText,
                                            fgHex,
                                            dominantIv,
                                            bgHex,
                                            isDirectory,
                                            dirFid,
                                            adapter.dialog,
                                            null
                                    )
                            )
                        }
                    }

                    // Album and artist targets accept only http URLs, matched without case because
                    // true is passed. Their tasks receive the URL string itself rather than a
                    // built request, so no Authorization header is set here.
                    if (dialog.albumTarget != null && artworkUrl != null && artworkUrl.startsWith("http", true)) {
                        CoroutineScope(Dispatchers.IO + job).launch(
                                block = AlbumRemoteArtworkTask(
                                        artworkUrl,
                                        adapter,
                                        fillTextIv,
                                        defaultColor,
                                        backDrop,
                                        strokeTextIv,
                                        strokeColorIv,
                                        backImageSource,
                                        colorHolderSB,
                                        secondaryIv,
                                        subTitleText,
                                        fgHex,
                                        dominantIv,
                                        bgHex,
                                        adapter.dialog,
                                        null
                                )
                        )
                        dialog.closeDialog()
                    }

                    if (dialog.artistTarget != null && artworkUrl != null && artworkUrl.startsWith("http", true)) {
                        CoroutineScope(Dispatchers.IO + job).launch(
                                block = ArtistRemoteArtworkTask(
                                        artworkUrl,
                                        adapter,
                                        fillTextIv,
                                        defaultColor,
                                        backDrop,
                                        strokeTextIv,
                                        strokeColorIv,
                                        backImageSource,
                                        colorHolderSB,
                                        secondaryIv,
                                        subTitleText,
                                        fgHex,
                                        dominantIv,
                                        bgHex,
                                        adapter.dialog,
                                        null
                                )
                        )
                        dialog.closeDialog()
                    }
                }
            }

            /**
             * Kind 8 uses absoluteAdapterPosition, the holder's position in the RecyclerView's
             * whole adapter rather than in this one, and plays the copied list with no title.
             */
            8 -> {
                val adapter = owner as AlbumTrackAdapter
                val vh = target as ItemViewHolderF
                val pos = vh.absoluteAdapterPosition

                val getList = ArrayList<FileViewModel>()
                getList.addAll(adapter.currentList)

                Playback.play(
                        pos,
                        null,
                        getList
                )
            }

            /**
             * Kind 11 starts ArtistLoadTask only when the fragment's tags and their items are
             * present and non-empty, and otherwise does nothing. The task runs on IO with the
             * fragment's own exception handler.
             */
            11 -> {
                val fragment = owner as GenresFragment
                val activity = target as MainActivity
                val item: PostTagsEnt? = fragment.tags
                if (item != null) {
                    val tags = item.items
                    if (tags != null && !tags.isEmpty()) {
                        val list = fragment.toArtistList(tags)
                        CoroutineScope(Dispatchers.IO).launch(
                                fragment.exceptionHandler,
                                block = ArtistLoadTask(fragment, list, activity, null)
                        )
                    }
                }
            }

            12 -> {
                val adapter = owner as PlaylistChoiceAdapter
                val vh = target as PlaylistViewHolder
                val item = adapter.items[vh.bindingAdapterPosition] as PlayList
                val pos = vh.bindingAdapterPosition
                val itemView = vh.itemView
                val dialog = adapter.dialog as AddToPlaylistDialog

                // getOrNull turns a position past the end of the dialog's playlists into null,
                // which sends the click to the error path below instead of throwing.
                val playlist = dialog.playlists?.getOrNull(pos)

                // Each file goes through copy() into a new mutable list handed to the task. A null
                // files list stays null and also leads to the error path.
                val files =
                        dialog.files
                                ?.map { it.copy() }
                                ?.toMutableList()

                val playlistId = playlist?.id
                // A playlist without a name is passed to the task under the label "playlist".
                val userId = playlist?.name ?: "playlist"

                if (playlistId != null && !files.isNullOrEmpty()) {
                    // DeferredAction kind 1 is posted on the row's view to run 300 ms later. The
                    // background task is launched right after this, without waiting for it.
                    itemView.postDelayed(DeferredAction(1, dialog), 300L)
                    Timber.tag("PlaylistAdd")
                    Timber.d("Dialog dismissed, starting background task...")

                    // With no dialog context, no task starts, yet the branch still returns without
                    // showing the error toast. A null applicationContext returns the same way.
                    val androidContext = dialog.context
                    if (androidContext != null) {
                        val applicationContext = androidContext.applicationContext ?: return
                        BW.n.launch(
                                AddToPlaylistDialog.backgroundContext,
                                block = AddTracksToPlaylistTask(
                                        playlistId,
                                        files,
                                        dialog,
                                        applicationContext,
                                        userId,
                                        null
                                )
                        )
                    }
                    return
                }

                // This runs when the playlist id is null or there are no files. A short toast
                // shows error_adding_tracks, and the dialog is dismissed with state loss allowed,
                // so dismissal still goes ahead after the host's state has been saved.
                Timber.tag("PlaylistAdd")
                Timber.w("Invalid playlist or empty track list.")
                Toast.makeText(dialog.requireContext(), R.string.error_adding_tracks, Toast.LENGTH_SHORT)
                        .show()
                dialog.dismissAllowingStateLoss()
            }

            /**
             * Kind 13 detaches the header spacer from target, which is cast to MotionLayout. The
             * footer spacer is removed only inside that check, so the footer stays attached
             * whenever the header spacer is already gone.
             */
            13 -> {
                val host = owner as FileListFragment
                val recyclerView = target as View
                if (host.headerSpacer?.parent != null) {
                    Timber.tag("onTouch ")
                    Timber.d("removeview")
                    val group = recyclerView as MotionLayout
                    group.removeView(host.headerSpacer)
                    if (host.footerSpacer?.parent != null) group
                            .removeView(
                                    host.footerSpacer
                            )
                    recyclerView.invalidate()
                }
            }

            /**
             * Kinds 14 and 15 stop on position −1, RecyclerView's NO_POSITION for a holder not
             * bound to a row. They then check and remove each spacer separately before playing.
             */
            14 -> {
                val adapter = owner as PlaylistTrackAdapter
                val pos = (target as TrackViewHolder).absoluteAdapterPosition
                if (pos == -1) return
                val host = adapter.host as FileListFragment
                if (host.headerSpacer?.parent != null) {
                    Timber.tag("onTouch ")
                    Timber.d("removeview")
                    (host.view as MotionLayout).removeView(host.headerSpacer)
                }
                if (host.footerSpacer?.parent != null) {
                    (host.view as MotionLayout).removeView(host.footerSpacer)
                }
                // The label is the playlist name, a colon and Formatters.summary(3, ...) of the
                // host's playlistInfoText list, so a playlist named "Road trip" gets "Road trip: "
                // followed by that summary.
                val headerRes =
                        Formatters.summary(
                                3,
                                host.playlistInfoText?.currentList
                        )
                Playback.play(
                        pos,
                        "${host.playlistName}: $headerRes",
                        ArrayList(adapter.currentList)
                )
            }

            15 -> {
                val adapter = owner as PlaylistTrackAdapter
                val pos = (target as PlaylistTrackViewHolder).absoluteAdapterPosition
                if (pos == -1) return
                // Kind 15 works with a PlaylistFragment whose root view is a CoordinatorLayout,
                // and builds the summary from the adapter's own list instead of playlistInfoText.
                val host = adapter.host as PlaylistFragment
                if (host.footerSpacer?.parent != null) {
                    Timber.tag("onTouch ")
                    Timber.d("removeview")
                    (host.view as CoordinatorLayout).removeView(host.footerSpacer)
                }
                if (host.headerSpacer?.parent != null) {
                    (host.view as CoordinatorLayout).removeView(host.headerSpacer)
                }
                val headerRes =
                        Formatters.summary(
                                3,
                                adapter.currentList
                        )
                Playback.play(
                        pos,
                        "${host.playlistName}: $headerRes",
                        ArrayList(adapter.currentList)
                )
            }

            /**
             * Kind 16 receives a Ref.ObjectRef shared with the caller, so whatever is stored in
             * item.element stays visible to the caller after the click. If the player exists and
             * b0 reads true after b2, S1(false) runs, an order sized to PlayerService.playlist
             * goes to mediaSource, and the branch returns. Otherwise a new order is stored and
             * sent, and S1(true) runs last.
             */
            16 -> {
                val fragment = owner as PlayerFragment
                @Suppress("UNCHECKED_CAST")
                val item = target as Ref.ObjectRef<Any?>

                val player = fragment.playerService?.player
                if (player != null) {
                    player.b2()

                    if (player.b0) {
                        fragment.playerService?.player?.S1(false)

                        fragment.playerService?.mediaSource?.let { thread ->
                            val size = PlayerService.playlist.size

                            val defShuffleOrder = VR0(size)

                            val shuffleOrderView: WR0 = defShuffleOrder

                            // The mediaSource's monitor is held while m and H() are read and t is
                            // written, so other code locking the same object cannot interleave
                            // with them. With m set, message 4 carries the order. Without it, the
                            // order is stored in t.
                            synchronized(thread) {
                                val handler = thread.m

                                if (handler != null) {
                                    val s = thread.H()
                                    // When the order's length differs from H(), c(0, s) is applied
                                    // to g() of it before sending: with a length of 8 and an H()
                                    // of 10, c(0, 10) is called on that result.
                                    val rr = if (defShuffleOrder.getLength() != s)
                                        (defShuffleOrder.g() as VR0).c(0, s)
                                    else
                                        shuffleOrderView

                                    handler.obtainMessage(4, au(0, rr, null))
                                            .sendToTarget()
                                } else {
                                    thread.t = if (defShuffleOrder.getLength() > 0)
                                        defShuffleOrder.g()
                                    else
                                        shuffleOrderView
                                }
                            }
                        }
                        return
                    }
                }

                // posss is null when there is no mediaSource. That keeps ran null and leaves
                // item.element as the caller set it.
                val posss = fragment.playerService?.mediaSource?.H()

                // Random.nextLong(bound) requires bound > 0, so the bound is raised to at least 1
                // when H() returns 0. The drawn value is only logged and used as a non-null gate; it
                // never feeds the order.
                val ran: Long? = if (posss != null) Random.nextLong(posss.toLong().coerceAtLeast(1L)) else null

                if (fragment.playerService?.mediaSource != null && ran != null)
                    // The !! throws NullPointerException if player is gone or o() gives null at
                    // this point, after mediaSource and ran were found non-null.
                    item.element = UR0(fragment.playerService?.player?.D1()?.o()!!)

                Timber.tag("shuffleOrder - ")
                Timber.d("${item.element} rand =  $ran")

                fragment.playerService?.mediaSource?.let { thread ->

                    val shuffleOrderView = item.element as WR0

                    synchronized(thread) {

                        val handler = thread.m

                        if (handler != null) {
                            val s = thread.H()
                            val rr = if (shuffleOrderView.getLength() != s)
                                shuffleOrderView.g().c(0, s)
                            else
                                shuffleOrderView

                            handler
                                    .obtainMessage(4, au(0, rr, null))
                                    .sendToTarget()
                        } else {
                            thread.t = if (shuffleOrderView.getLength() > 0)
                                shuffleOrderView.g()
                            else
                                shuffleOrderView
                        }
                    }
                }

                // S1 receives true only after the new order has been sent to the handler or stored
                // in t.
                fragment.playerService?.player?.S1(true)
            }

            /**
             * Kind 17 first looks for the queue item whose id equals selectedId. If that item's
             * fid and selectedId are both non-null, it calls playFromQueue. In every case it then
             * also hands the adapter's list, starting at pos, to Playback.play.
             */
            17 -> {
                val fragment = owner as QueueAdapter
                val pos = (target as QueueViewHolder).bindingAdapterPosition
                val queue = fragment.host

                val fid = queue.viewModel().items?.value
                        ?.firstOrNull { it.id == queue.viewModel().selectedId.value }?.fid

                if (fid != null) {
                    val selected = queue.viewModel().selectedId.value
                    if (selected != null) {
                        queue.playerViewModel().playFromQueue(fid, selected)
                    }
                }

                Playback.play(
                        pos,
                        null,
                        ArrayList(fragment.currentList)
                )
            }

            /**
             * Kind 18 ignores the click when c() returns −1. Any other value indexes items, and
             * that entry's id is passed to onItemClick.
             */
            18 -> {
                val item = owner as ItemViewHolder2
                val clickThis = target as ColorHolder2
                val p = item.c()
                if (p != -1) {
                    val selectedFid = clickThis.items[p].id
                    clickThis.onItemClick(selectedFid)
                }
            }

            else -> {
                val adapter = owner as OnlineTrackAdapter
                // The datum is read from the adapter at the holder's position. A null datum leaves
                // model null, and nothing plays.
                val datum = adapter.t((target as OnlineTrackViewHolder).bindingAdapterPosition) as TrackDatum?
                val model: FileViewModel?
                if (datum != null) {
                    adapter.host as OnlineTrackHost
                    val albumTitle = datum.album?.title
                    val artistName = datum.artist?.name
                    val sourceType = Sources.onlineSource
                    val cover = datum.album?.coverBig
                    val title = datum.title
                    val title1 = datum.title
                    val id = datum.id
                    val albumId = datum.album?.id
                    val artistId = datum.artist?.id
                    // The post-increment gives the model the counter's current value and then
                    // advances the counter, so the next online click gets the next number: 5 is
                    // used and 6 is stored.
                    val counter = MainActivity.onlineTrackCounter++
                    val durationMs = (datum.duration?.toLong() ?: 0L) * 1000
                    val durationText = Formatters.duration((datum.duration?.toLong() ?: 0L) * 1000)
                    // The model is built positionally with "FILE", "Online track",
                    // Sources.onlineSource and the flag true. datum.title fills two slots, and the
                    // album's big cover together with the three ids fill the fields near the end.
                    model = FileViewModel(
                            counter, null, "FILE", null, "Online track", null, null, title1, null, null,
                            null, null, null, null, albumTitle, null, null, artistName, null, sourceType,
                            null, null, durationMs, durationText, null, null, null, true, title, cover,
                            id, albumId, artistId, null, null, null, null, null, null
                    )
                } else {
                    model = null
                }
                if (model != null) {
                    // The track plays alone, as a one-item list starting at index 0, with no
                    // title.
                    Playback.play(0, null, arrayListOf(model))
                }
            }
}
