/*
 * Reacts to events from a Media3 player on behalf of a PlayerService. When tracks change, it reads
 * the formats of the current WebTrackSearch.playlist entry and pulls artwork and tag values from
 * their embedded metadata. It writes the results back into that shared playlist and hands them to
 * background tasks launched with the service's queueScope. Play, pause, buffering and item changes
 * are mirrored into the media session's playback state, built from the service's
 * playbackStateBuilder, and into the player fragment and notification. Playback errors either
 * pause the player, retry it, or switch to the next alternative source stored in
 * MainActivity.sharedState for the current track. Position jumps on long tracks may store a resume
 * point through PositionSaveTask.
 */
package unnamed

import android.content.Context
import android.graphics.BitmapFactory
import android.os.SystemClock
import android.support.v4.media.session.PlaybackStateCompat
import android.widget.Toast
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Metadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.Tracks
import androidx.media3.datasource.HttpDataSource
import androidx.media3.extractor.metadata.flac.PictureFrame
import androidx.media3.extractor.metadata.id3.ApicFrame
import androidx.media3.extractor.metadata.id3.TextInformationFrame
import androidx.media3.extractor.metadata.vorbis.VorbisComment
import app.beer.MainActivity
import app.beer.service.PlayerService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.IOException
import java.util.Locale
import kotlin.jvm.internal.Ref

/**
 * Player listener bound to one PlayerService. Its only field is that service, so every callback
 * reads and writes the service's members and the static values of PlayerService, WebTrackSearch,
 * MainActivity and FileBrowserFragment, and assumes these are set up before the player fires
 * events.
 */
class PlayerEventHandler(private val playerService: PlayerService) : Player.Listener {

    /**
     * Runs on each change of track groups. All its work is keyed on playerService.currentIndex, so
     * it does nothing when that index is null, when the playlist is empty, or when the index
     * points past the last playlist entry.
     */
    override fun onTracksChanged(tracks: Tracks) {

        var position: Int? = playerService.currentIndex
        LogHolder.logger.tag("onTracksChanged: ")
        LogHolder.logger.log(" - outloop--  - exoWindowPlayPosition=" + playerService.currentIndex + "  tracks:" + tracks)

        if (position != null) {

            // Upper bound check on the index: with 3 playlist entries, positions 0 to 2 pass and
            // position 3 is skipped.
            if (WebTrackSearch.playlist.size > 0 && position <= WebTrackSearch.playlist.size - 1) {

                // These four values are taken once, before the scan. fid is later used to find the
                // entry again by internalId, rather than by position, when the results are written
                // back.
                val fid = WebTrackSearch.playlist[position].internalId
                val isFullyUpdated = WebTrackSearch.playlist[position].isUpdated
                val cloudId = WebTrackSearch.playlist[position].cloudId
                val driveId = WebTrackSearch.playlist[position].driveId

                LogHolder.logger.tag("onTracksChanged: ")
                LogHolder.logger.log(" - inloop-- " + WebTrackSearch.fileViewModel?.title + "mLastModifiedDate -- " + WebTrackSearch.fileViewModel?.sortKey.toString())


                // A non-zero sortKey on fileViewModel is used as a resume position in
                // milliseconds, and the player seeks there when rememberPosition is on. A null
                // fileViewModel gives a null sortKey, which differs from 0L and passes the outer
                // test, but the inner let then does nothing.
                if (WebTrackSearch.fileViewModel?.sortKey != 0L) {
                    if (MainActivity.rememberPosition) {
                        WebTrackSearch.fileViewModel?.sortKey?.let { playerService.player?.seekTo(it) }
                    }
                }
                // Stores the player's duration in the static currentTrackDuration, which
                // onPositionDiscontinuity reads later. updateDuration is called only for a
                // positive value, because Media3 reports an unknown duration as the negative
                // C.TIME_UNSET.
                playerService.player?.run {
                    PlayerService.currentTrackDuration = duration
                    if (WebTrackSearch.fileViewModel != null) {
                        if (duration > 0) playerService.updateDuration(duration, WebTrackSearch.fileViewModel!!)
                    }

                }


                // Extraction runs once per entry: isUpdated becomes true when the results are
                // written back below, so later track changes on the same entry skip the scan. A
                // null isUpdated also skips the scan, and so does a fileViewModel whose mimeType
                // is "RANGE".
                if (isFullyUpdated == false
                    && (WebTrackSearch.fileViewModel?.mimeType != "RANGE")) {
                    // bitrate and tracke live outside the loops. tracke is the group index passed
                    // to UpdateAlbumArtwork, and bitrate holds the value of whichever format was
                    // visited last.
                    var bitrate = ""
                    var tracke = 0
                    // Visits every format of every track group. Each format starts its own
                    // metadata pass and its own background task, so media with several formats can
                    // launch several tasks and repeat the write-back.
                    while (tracke < tracks.groups.size) {
                        val trackGROUP = tracks.groups[tracke]
                        LogHolder.logger.tag("trackGROUP.length: ")
                        LogHolder.logger.log(trackGROUP.length.toString())
                        var trackIndex = 0
                        while (trackIndex < trackGROUP.length) {
                            val trackX = trackGROUP.getTrackFormat(trackIndex)
                            val metadata: Metadata? = trackX.metadata
                            // Format.bitrate is in bits per second, so 320000 becomes "320". An
                            // unknown bitrate, Format.NO_VALUE (-1), becomes "0" through integer
                            // division.
                            bitrate = (trackX.bitrate / 1000).toString()
                            val samplemimetype = trackX.sampleMimeType
                            val codecs = trackX.codecs
                            val sampleRate = trackX.sampleRate
                            val Ccontainermimetype: String? = trackX.containerMimeType

                            LogHolder.logger.tag("Exoplayer bitrate")
                            LogHolder.logger.log("$bitrate samplemimetype: $samplemimetype codecs:$codecs sampleRate:${sampleRate}containerMimeType: $Ccontainermimetype")
                            // When the format carries metadata, tags and artwork come from its
                            // entries and UpdateAlbumArtwork is started. Without metadata, the
                            // else branch writes placeholder values and starts TrackLoadTask
                            // instead.
                            if (metadata != null) {

                                LogHolder.logger.tag("ExoPlayer")
                                LogHolder.logger.log(metadata.toString())
                                var apic: ApicFrame? = null
                                var picture: PictureFrame? = null
                                // Embedded artwork is looked for among the last entries, or a FLAC picture as the first one
                                if (metadata.length() > 0) {
                                    // The tests run in order and the first match wins. With 3
                                    // entries [TIT2, APIC, TPE1], index 1 is the second-to-last
                                    // and matches first. An artwork frame at any other middle
                                    // position is not picked up.
                                    if (metadata.length() > 1 && metadata[metadata.length() - 2] is ApicFrame) {
                                        apic = metadata[metadata.length() - 2] as ApicFrame

                                    } else if (metadata[metadata.length() - 1] is ApicFrame) {

                                        apic = metadata[metadata.length() - 1] as ApicFrame

                                    } else if (metadata[metadata.length() - 1] is PictureFrame) {
                                        picture = metadata[metadata.length() - 1] as PictureFrame

                                    } else if (metadata[0] is PictureFrame) {

                                        picture = metadata[0] as PictureFrame

                                    }
                                }

                                // thumbNailLink and the other Ref holders are mutable boxes. The
                                // background task receives the box objects themselves, so values
                                // set here are visible through them.
                                val thumbNailLink = Ref.ObjectRef<String?>()
                                // The else-if chain above sets at most one of apic and picture.
                                // decodeByteArray returns null for bytes it cannot decode; in that
                                // case the on-screen image is left unchanged, but the bytes are
                                // still saved, and saveImageToFile's result becomes the thumbnail
                                // link.
                                if (apic != null) {
                                    val art = apic.pictureData
                                    val bitmap = BitmapFactory.decodeByteArray(art, 0, art.size)
                                    if (bitmap != null) {
                                        playerService.uiController?.setTrackImage(bitmap)
                                    }
                                    thumbNailLink.element = saveImageToFile(art, playerService)
                                }

                                if (picture != null) {
                                    val art = picture.pictureData
                                    val bitmap = BitmapFactory.decodeByteArray(art, 0, art.size)
                                    if (bitmap != null) {
                                        playerService.uiController?.setTrackImage(bitmap)
                                    }
                                    thumbNailLink.element = saveImageToFile(art, playerService)

                                }

                                // entries is filled in step with metadata, so entries[i] is always
                                // the entry added in the same iteration.
                                val entries: MutableList<Any?> = mutableListOf()
                                val artist = Ref.ObjectRef<String?>()
                                val title = Ref.ObjectRef<String?>()
                                val albumArtist = Ref.ObjectRef<String?>()
                                val album = Ref.ObjectRef<String?>()
                                val year = Ref.ObjectRef<String?>()
                                val trackNumber = Ref.ObjectRef<Int?>()
                                for (i in 0..metadata.length() - 1) {
                                    entries.add(metadata[i])
                                    // Vorbis keys are upper-cased before matching, so "Artist" and
                                    // "ARTIST" fill the same holder. A later entry with the same
                                    // key overwrites an earlier one.
                                    if (entries[i] is VorbisComment) {
                                        LogHolder.logger.tag("Entry value: ")
                                        LogHolder.logger.log("$i " + (entries[i] as VorbisComment).key + ":" + (entries[i] as VorbisComment).value)
                                        when ((entries[i] as VorbisComment).key.uppercase(Locale.getDefault())) {

                                            "ALBUMARTIST" -> albumArtist.element = (entries[i] as VorbisComment).value
                                            "ALBUM" -> album.element = (entries[i] as VorbisComment).value
                                            "DATE" -> year.element = (entries[i] as VorbisComment).value
                                            "RELEASE DATE" -> year.element = (entries[i] as VorbisComment).value
                                            "TRACKNUMBER" -> {

                                                // A value such as "3/12" keeps only the part before
                                                // the slash, giving 3. A value that still fails
                                                // toInt, such as "A1", leaves trackNumber unchanged
                                                // and is only logged.
                                                var trackNumberString = (entries[i] as VorbisComment).value

                                                if (trackNumberString.contains("/")) {
                                                    trackNumberString = trackNumberString.substringBefore("/")
                                                }
                                                try {
                                                    trackNumber.element = trackNumberString.toInt()

                                                } catch (e: Exception) {
                                                    LogHolder.logger.tag("Null: ")
                                                    LogHolder.logger.log(e.printStackTrace().toString())
                                                }
                                            }
                                            "GENRE" -> entries[i] as VorbisComment
                                            "ARTIST" -> artist.element = (entries[i] as VorbisComment).value
                                            "TITLE" -> title.element = (entries[i] as VorbisComment).value

                                        }
                                    }
                                    // Each entry is also checked as an ID3 frame, and these frames
                                    // fill the same holders as Vorbis comments. Media carrying
                                    // both kinds keeps whichever entry comes later in the metadata
                                    // list.
                                    if (entries[i] is TextInformationFrame) {

                                        when ((entries[i] as TextInformationFrame).id) {
                                            "TPE2" -> {
                                                albumArtist.element = (entries[i] as TextInformationFrame).value
                                                LogHolder.logger.tag("TPE2")
                                                LogHolder.logger.log(albumArtist.element)
                                            }

                                            "TALB" -> {
                                                album.element = (entries[i] as TextInformationFrame).value
                                                LogHolder.logger.tag("TALB")
                                                LogHolder.logger.log(album.element)
                                            }
                                            "TYER" -> year.element = (entries[i] as TextInformationFrame).value
                                            "TRCK" -> {

                                                // Same slash handling as the Vorbis TRACKNUMBER
                                                // case: "07/10" gives 7.
                                                var trackNumberString = (entries[i] as TextInformationFrame).value

                                                if (trackNumberString.contains("/")) {
                                                    trackNumberString = trackNumberString.substringBefore("/")
                                                }
                                                try {
                                                    trackNumber.element = trackNumberString.toInt()
                                                } catch (e: Exception) {
                                                    LogHolder.logger.tag("Null: ")
                                                    LogHolder.logger.log(e.printStackTrace().toString())

                                                }
                                            }
                                            "TCON" -> entries[i] as TextInformationFrame
                                            "TPE1" -> {
                                                artist.element = (entries[i] as TextInformationFrame).value
                                                LogHolder.logger.tag("TPE1")
                                                LogHolder.logger.log(artist.element)
                                            }

                                            "TIT2" -> {
                                                title.element = (entries[i] as TextInformationFrame).value
                                                LogHolder.logger.tag("TIT2")
                                                LogHolder.logger.log(title.element)
                                            }

                                        }
                                    }
                                }

                                LogHolder.logger.tag("Entries: ")
                                LogHolder.logger.log(entries.toString())

                                LogHolder.logger.tag("Values: ")
                                LogHolder.logger.log("${artist.element} ${title.element} ${album.element}")

                                LogHolder.logger.tag("Track: ")
                                LogHolder.logger.log(fid.toString())


                                // Defaults fill missing tags before the write-back: year becomes
                                // "0000", artist and album become "<unknown>", and albumArtist
                                // falls back to the artist. A file with TPE1 "Band" and no TPE2
                                // therefore gets albumArtist "Band". title has no default and may
                                // stay null.
                                if (year.element == null) {
                                    year.element = "0000"
                                }
                                if (artist.element == null) {
                                    artist.element = "<unknown>"
                                }
                                if (album.element == null) {
                                    album.element = "<unknown>"
                                }
                                if (albumArtist.element == null) {
                                    albumArtist.element = artist.element
                                }


                                // The playlist entry is found again by fid, and only the first
                                // match is updated. Setting isUpdated here is what makes the guard
                                // above skip later scans of this entry.
                                for (i in 0 until WebTrackSearch.playlist.size) {

                                    if (WebTrackSearch.playlist[i].internalId == fid) {

                                        WebTrackSearch.playlist[i].album = album.element
                                        WebTrackSearch.playlist[i].albumArtist = albumArtist.element
                                        WebTrackSearch.playlist[i].artist = artist.element
                                        WebTrackSearch.playlist[i].title = title.element
                                        WebTrackSearch.playlist[i].thumbnailLink = thumbNailLink.element
                                        WebTrackSearch.playlist[i].isUpdated = true

                                        break
                                    }
                                }

                                // artBytes starts as an empty array and is handed to
                                // UpdateAlbumArtwork together with the other holders.
                                val artBytes = Ref.ObjectRef<ByteArray>()
                                artBytes.element = ByteArray(0)

                                // The launch context is Dispatchers.IO plus
                                // playerService.queueScope, and the elements of queueScope take
                                // precedence. launch returns at once, so the task always starts
                                // after the playlist write-back above.
                                CoroutineScope(Dispatchers.IO).launch(playerService.queueScope,
                                    block = UpdateAlbumArtwork( playerService,
                                                                fid,
                                                                title,
                                                                artist,
                                                                album,
                                                                albumArtist,
                                                                year,
                                                                thumbNailLink,
                                                                bitrate,
                                                                trackNumber,
                                                                tracke,
                                                                cloudId,
                                                                driveId,
                                                                artBytes))



                            } else {
                                // Without container metadata, every holder starts null. The
                                // defaults below therefore give artist, album and albumArtist the
                                // value "<unknown>", genre an empty string, and title null.
                                val artist = Ref.ObjectRef<String?>()
                                val title = Ref.ObjectRef<String?>()
                                val albumArtist = Ref.ObjectRef<String?>()
                                val album = Ref.ObjectRef<String?>()
                                val genre = Ref.ObjectRef<String?>()
                                genre.element = ""
                                val year = Ref.ObjectRef<String?>()
                                val trackNumber = Ref.ObjectRef<Int?>()
                                val trackValue = Ref.ObjectRef<Any?>()

                                // LongRef starts at 0, so TrackLoadTask receives a zero sortKey
                                // box.
                                val sortKey = Ref.LongRef()

                                val figure = Ref.ObjectRef<Any?>()

                                if (artist.element == null) artist.element = "<unknown>"
                                if (album.element == null) album.element = "<unknown>"
                                if (albumArtist.element == null) albumArtist.element = artist.element

                                // In this branch, the entry is addressed by the player's
                                // currentMediaItemIndex instead of a search for fid. It is updated
                                // only if the entry at that index still has the internalId
                                // captured at the start.
                                val currentIndex: Int? = playerService.player?.currentMediaItemIndex

                                if (currentIndex != null && WebTrackSearch.playlist[currentIndex].internalId == fid) {
                                    WebTrackSearch.playlist[currentIndex].album = album.element
                                    WebTrackSearch.playlist[currentIndex].albumArtist = albumArtist.element
                                    WebTrackSearch.playlist[currentIndex].artist = artist.element
                                    WebTrackSearch.playlist[currentIndex].title = title.element
                                    WebTrackSearch.playlist[currentIndex].genre = "<unknown>"
                                    WebTrackSearch.playlist[currentIndex].isUpdated = true
                                }

                                // Started with the same context rules as UpdateAlbumArtwork above.
                                // Besides the holders, it gets the bitrate of the current format
                                // and the captured cloudId and driveId.
                                CoroutineScope(Dispatchers.IO).launch(playerService.queueScope,
                                    block = TrackLoadTask(playerService, fid, title, artist, album, albumArtist, year, trackNumber, trackValue, genre, sortKey, bitrate, figure, cloudId, driveId))

                            }
                            trackIndex++
                        }
                        tracke++
                    }
                    // After all groups are scanned, the service's metadata is refreshed from
                    // fileViewModel, but only when it has the same internalId as the entry
                    // captured at the start.
                    if (WebTrackSearch.fileViewModel != null && WebTrackSearch.fileViewModel?.internalId == fid) {
                        playerService.updateMetadataFromTrack(WebTrackSearch.fileViewModel)
                    }
                }
            }
        }

    }

    /**
     * Mirrors play and pause into the session. Playing reports STATE_PLAYING at speed 1 and paused
     * reports STATE_PAUSED at speed 0. Both are stamped with elapsedRealtime, so session clients
     * can extrapolate the position from that moment.
     */
    override fun onIsPlayingChanged(isPlaying: Boolean) {
        if (isPlaying) {
            // The static repeatMode receives Player.STATE_READY here, or Player.STATE_BUFFERING
            // below, and that same value is what refreshNotificationAndForeground receives at the
            // end.
            PlayerService.repeatMode = Player.STATE_READY
            // If playbackStateBuilder is null, state is null, and setPlaybackState is called with
            // null.
            PlayerService.mediaSession?.let { session ->
                val state = playerService.playbackStateBuilder?.let { builder ->
                    builder.setState(
                        PlaybackStateCompat.STATE_PLAYING,
                        playerService.getCurrentPosition() ?: 0L,
                        1f,
                        SystemClock.elapsedRealtime()
                    )
                    builder.build()
                }
                session.setPlaybackState(state)
            }
            // Keeps the fragment's wasPlaying flag equal to the latest isPlaying value.
            playerService.playerFragment?.wasPlaying = true
        } else {
            PlayerService.repeatMode = Player.STATE_BUFFERING
            PlayerService.mediaSession?.let { session ->
                val state = playerService.playbackStateBuilder?.let { builder ->
                    builder.setState(
                        PlaybackStateCompat.STATE_PAUSED,
                        playerService.getCurrentPosition() ?: 0L,
                        0f,
                        SystemClock.elapsedRealtime()
                    )
                    builder.build()
                }
                session.setPlaybackState(state)
            }
            playerService.playerFragment?.wasPlaying = false
        }
        // Runs on both branches, after the session update, with the value just stored in
        // repeatMode.
        playerService.refreshNotificationAndForeground(PlayerService.repeatMode)

    }


    /**
     * Chooses recovery by error code. A bad HTTP status is examined further by its cause. A
     * connection failure, and any other code, stop the player and switch to the next alternative
     * source of the current track when one is stored.
     */
    override fun onPlayerError(error: PlaybackException) {
        LogHolder.logger.tag("Exoplayer error: ")
        LogHolder.logger.error(error.message.toString())
        // idx stays 0 unless the next index fits, which makes the source switch wrap around. With
        // 3 items and a stored index of 2, nextIndex 3 fails the bound and item 0 is used.
        var idx = 0

        when (error.errorCode) {
            PlaybackException.ERROR_CODE_IO_BAD_HTTP_STATUS -> {
                // The cause's text is matched against known messages. Each match clears
                // playWhenReady, which pauses without a retry, and returns.
                val cause = error.cause as IOException
                if (cause.toString().contains("no inet")) {
                    Toast.makeText(
                        playerService.applicationContext,
                        "No internet connection",
                        Toast.LENGTH_LONG
                    ).show()
                    playerService.exoPlayer?.playWhenReady = false

                    return
                }
                if (cause.toString().contains("url is null")) {
                    playerService.exoPlayer?.playWhenReady = false

                    return
                }
                // For an invalid response code, the numeric code is logged before the text check
                // below.
                if (cause is HttpDataSource.HttpDataSourceException) {
                    if (cause is HttpDataSource.InvalidResponseCodeException) {
                        LogHolder.logger.tag("Exoplayer error: ")
                        LogHolder.logger.error(cause.responseCode.toString())
                    }
                    // When items is null, idx takes nextIndex unchecked, but nothing is enqueued.
                    // The stored index is written back only after an enqueue, and the method
                    // returns after this block whether or not a switch happened.
                    if (cause.toString().contains("404")) {
                        // Stop, queue the next alternative source of the current track and prepare again
                        playerService.exoPlayer?.stop()
                        if (PlayerService.currentTrack?.trackDeezerId != null) {
                            val sharedState = MainActivity.sharedState
                            val nextIndex: Int? =
                                sharedState.value?.get(PlayerService.currentTrack?.trackDeezerId)?.index?.plus(1)
                            // All lookups go through sharedState.value keyed by trackDeezerId. A
                            // missing entry makes nextIndex null, which skips both the enqueue and
                            // the prepare.
                            if (nextIndex != null) {
                                if (sharedState.value?.get(PlayerService.currentTrack?.trackDeezerId)?.items != null) {
                                    if (nextIndex <= sharedState.value?.get(PlayerService.currentTrack?.trackDeezerId)?.items?.size!! - 1) {
                                        idx = nextIndex
                                    }
                                } else {
                                    idx = nextIndex
                                }
                                if (sharedState.value?.get(PlayerService.currentTrack?.trackDeezerId)?.items != null) {
                                    if (sharedState.value?.get(PlayerService.currentTrack?.trackDeezerId)?.items!!.size > 0) {
                                        playerService.enqueueTrack(
                                            sharedState.value?.get(PlayerService.currentTrack?.trackDeezerId)?.items?.get(idx)?.mediaId.toString(),
                                            PlayerService.currentTrack?.trackDeezerId!!,
                                            false,
                                            null,
                                            null
                                        )
                                        // Writing idx back makes the next failure move on from
                                        // this item instead of retrying it.
                                        sharedState.value?.get(PlayerService.currentTrack?.trackDeezerId)?.index = idx
                                    }
                                }
                                // prepare runs whenever nextIndex exists, even if nothing was
                                // enqueued.
                                playerService.exoPlayer?.prepare()
                            }
                        }
                        return
                    }
                }

                // Other bad-status errors retry with stop and prepare, counted in the static
                // bufferingState. Values 0, 1 and 2 retry and increment the count, so the fourth
                // such error in a row resets it to 0 and pauses instead.
                LogHolder.logger.tag("Exoplayer ")
                LogHolder.logger.error("no catcher " + error.message)
                if (PlayerService.bufferingState <= 2) {
                    PlayerService.bufferingState++
                    Toast.makeText(
                        playerService.applicationContext,
                        "Player source error. ",
                        Toast.LENGTH_LONG
                    ).show()
                    playerService.exoPlayer?.stop()
                    playerService.exoPlayer?.prepare()
                } else {
                    PlayerService.bufferingState = 0
                    playerService.exoPlayer?.playWhenReady = false
                }
            }

            // Connection failures use the same wrap-around source switch. This path skips the
            // switch when items is null or empty.
            PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_FAILED -> {
                // The player is stopped first, so it stays stopped when the current track has no
                // trackDeezerId or no stored items.
                playerService.exoPlayer?.stop()
                if (PlayerService.currentTrack?.trackDeezerId != null) {
                    val sharedState = MainActivity.sharedState
                    val nextIndex: Int? =
                        sharedState.value?.get(PlayerService.currentTrack?.trackDeezerId)?.index?.plus(1)
                    // The switch here needs a non-empty items list, so idx is either a fitting
                    // nextIndex or 0, and always a valid position in that list.
                    if (nextIndex != null && !sharedState.value?.get(PlayerService.currentTrack?.trackDeezerId)?.items.isNullOrEmpty()) {
                        if (nextIndex <= sharedState.value?.get(PlayerService.currentTrack?.trackDeezerId)?.items?.size!! - 1) {
                            idx = nextIndex
                        }
                        playerService.enqueueTrack(
                            sharedState.value?.get(PlayerService.currentTrack?.trackDeezerId)?.items?.get(idx)?.mediaId.toString(),
                            PlayerService.currentTrack?.trackDeezerId!!,
                            false,
                            null,
                            null
                        )
                        // Stores the chosen item's index so the next failure steps on from it.
                        sharedState.value?.get(PlayerService.currentTrack?.trackDeezerId)?.index = idx
                        playerService.exoPlayer?.prepare()
                    }
                }
            }

            else -> {
                // Any other error code takes the same stop-and-switch path as a connection
                // failure, with the same non-empty items requirement.
                playerService.exoPlayer?.stop()
                if (PlayerService.currentTrack?.trackDeezerId != null) {
                    val sharedState = MainActivity.sharedState
                    val nextIndex: Int? =
                        sharedState.value?.get(PlayerService.currentTrack?.trackDeezerId)?.index?.plus(1)
                    if (nextIndex != null && !sharedState.value?.get(PlayerService.currentTrack?.trackDeezerId)?.items.isNullOrEmpty()) {
                        if (nextIndex <= sharedState.value?.get(PlayerService.currentTrack?.trackDeezerId)?.items?.size!! - 1) {
                            idx = nextIndex
                        }
                        playerService.enqueueTrack(
                            sharedState.value?.get(PlayerService.currentTrack?.trackDeezerId)?.items?.get(idx)?.mediaId.toString(),
                            PlayerService.currentTrack?.trackDeezerId!!,
                            false,
                            null,
                            null
                        )
                        sharedState.value?.get(PlayerService.currentTrack?.trackDeezerId)?.index = idx
                        playerService.exoPlayer?.prepare()
                    }
                }
            }
        }
    }

    /**
     * No action; tag values are read from the track formats in onTracksChanged instead.
     */
    override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {

    }

    /**
     * Handles the combined play-request and playback-state callback. An ended state with play
     * requested cancels the service's progressTimer; STATE_ENDED has no branch in the when below.
     */
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {

        if (playWhenReady && playbackState == Player.STATE_ENDED) {
            playerService.progressTimer.cancel()
        }

        LogHolder.logger.tag("onPlayerStateChanged")
        LogHolder.logger.info("begin")

        when (playbackState) {
            // The idle branch may prepare again. That includes the idle state reached after the
            // stop calls in onPlayerError, but it is skipped while playerError is set.
            Player.STATE_IDLE -> {
                LogHolder.logger.tag("EventListenerState")
                LogHolder.logger.info("STATE_IDLE")
                // The idle state prepares the player again only while play is requested and no
                // error is pending. This includes the idle state reached after the stop() calls in
                // onPlayerError.
                if (playWhenReady && playerService.exoPlayer?.playerError == null) playerService.exoPlayer?.prepare()
            }

            // Buffering runs ProgressVisibilityTask with argument 0 on the fragment, through
            // runIfResumed, and reports STATE_BUFFERING at speed 1 to the session. The READY
            // branch runs the same task with argument 1.
            Player.STATE_BUFFERING -> {
                LogHolder.logger.tag("EventListenerState")
                LogHolder.logger.info("Playback buffering")
                playerService.playerFragment?.let { fragment ->
                    LogHolder.logger.tag("PLayerFrag: ")
                    LogHolder.logger.log("showTrackProgress called - scheduling visibility (Coroutine)")
                    fragment.runIfResumed(ProgressVisibilityTask(fragment, 0))
                }
                PlayerService.mediaSession?.let { session ->
                    val state = playerService.playbackStateBuilder?.let { builder ->
                        builder.setState(
                            PlaybackStateCompat.STATE_BUFFERING,
                            playerService.getCurrentPosition() ?: 0L,
                            1f,
                            SystemClock.elapsedRealtime()
                        )
                        builder.build()
                    }
                    session.setPlaybackState(state)
                }
            }

            Player.STATE_READY -> {
                LogHolder.logger.tag("EventListenerState")
                LogHolder.logger.info("Playback State Ready! duration: ${playerService.exoPlayer?.duration}")

                // exoPlayer.duration is negative while unknown, so only a positive value reaches
                // updateDuration, and only when a currentTrack is set.
                playerService.exoPlayer?.duration?.let {
                    val currentTrack = PlayerService.currentTrack
                    if (currentTrack != null && it > 0) playerService.updateDuration(it, currentTrack)
                }

                playerService.playerFragment?.let { fragment ->
                    LogHolder.logger.tag("PLayerFrag: ")
                    LogHolder.logger.log("hideTrackProgress called - cancelling job (Coroutine)")
                    // Argument 1 pairs with the 0 used when buffering; both go through
                    // runIfResumed, so they depend on the fragment being resumed.
                    fragment.runIfResumed(ProgressVisibilityTask(fragment, 1))
                }
            }
        }
    }

    /**
     * The fragment's rotation is updated on every playWhenReady change, whatever the reason code.
     */
    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {

        playerService.playerFragment?.updateRotation()
    }

    /**
     * No action on speed or pitch changes.
     */
    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {

    }

    /**
     * On a change of media item, this records the numeric media id, rebuilds the session state
     * with the active queue item, and refreshes the UI when the new item matches the queue entry
     * at playPosition.
     */
    override fun onMediaItemTransition(mediaitem: MediaItem?, reason: Int) {

        val playQueue = PlayerService.playQueue

        var currentProgressPath: Int? = null
        var currentIndex: Long? = null
        var currentCloudId: Int? = null

        // The three values come from the queue entry at playPosition. They stay null when the
        // queue is empty or playPosition is past its end, and getOrNull also yields null for a
        // negative playPosition.
        if (playQueue.size > 0 && playerService.playPosition < playQueue.size) {
            currentProgressPath = playQueue.getOrNull(playerService.playPosition)?.internalId
            currentIndex = playQueue.getOrNull(playerService.playPosition)?.trackDeezerId
            currentCloudId = playQueue.getOrNull(playerService.playPosition)?.cloudId
        }

        LogHolder.logger.tag("onMediaItemTransition: ")
        LogHolder.logger.log("reason - $reason mediaId: ${mediaitem?.mediaId?.toString()}   current_track_list fid: $currentProgressPath track_deezer_id : $currentIndex exoWindowPlayPosition: ${playerService.currentIndex}   playPosition: ${playerService.playPosition}")

        // A fresh builder replaces the stored one on each transition, and the other callbacks
        // build their states from it afterwards.
        playerService.playbackStateBuilder = playerService.createPlaybackState()
        val mediaId = mediaitem?.mediaId
        if (mediaId != null) {
            // Only numeric media ids are saved: "42" stores 42 under "playpos" in the OAuthPrefs
            // preferences, while a non-numeric id stores nothing. apply writes asynchronously.
            val playPosition = mediaId.toIntOrNull()
            if (playPosition != null) playerService.getSharedPreferences("OAuthPrefs", Context.MODE_PRIVATE).edit().putInt("playpos", playPosition).apply()
        }

        // currentIndex doubles as the active queue item id. The reported state follows whether the
        // player is playing at this moment, at speed 1 or 0.
        playerService.currentIndex?.let { position ->
            PlayerService.mediaSession?.let { session ->
                val state = playerService.playbackStateBuilder?.let { builder ->
                    builder.setActiveQueueItemId(position.toLong())
                    builder.setState(
                        if (playerService.exoPlayer?.isPlaying == true) PlaybackStateCompat.STATE_PLAYING else PlaybackStateCompat.STATE_PAUSED,
                        playerService.getCurrentPosition() ?: 0L,
                        if (playerService.exoPlayer?.isPlaying == true) 1f else 0f,
                        SystemClock.elapsedRealtime()
                    )
                    builder.build()
                }
                session.setPlaybackState(state)
            }
        }

        // The UI refreshes when the new item's mediaId equals the internalId of the queue entry at
        // playPosition, for example mediaId "17" with internalId 17. currentIndex may equal the
        // queue size and still pass this bound.
        if ((playQueue.size > 0 && playerService.currentIndex != null && playerService.currentIndex!! <= playQueue.size)
            && mediaitem?.mediaId == currentProgressPath.toString()
        ) {

            playerService.updateUi()
        } else {

            // Otherwise, the UI is still refreshed when the entry's cloudId equals
            // FileBrowserFragment.deezerCloudId and the mediaId equals the entry's trackDeezerId
            // instead of its internalId.
            val mNISPAnomalyTrackDeezerID: Int = FileBrowserFragment.deezerCloudId
            if (currentCloudId != null && currentCloudId == mNISPAnomalyTrackDeezerID && mediaitem?.mediaId == currentIndex.toString()) {

                playerService.updateUi()
            }
        }

        // Rotation is updated on every transition, whether or not the UI was refreshed.
        playerService.playerFragment?.updateRotation()
    }

    /**
     * On a jump between differing positions, this saves a resume point for long tracks when
     * rememberPosition is on. In every other case it only logs the previous position and remaining
     * time.
     */
    override fun onPositionDiscontinuity(
        previous_current_pos: Player.PositionInfo,
        current_pos: Player.PositionInfo,
        reason: Int
    ) {
        // True only when the two PositionInfo values are equal, which means no real jump occurred.
        val NoAutoSeek: Boolean = previous_current_pos == current_pos
        val sortKeyPosition = Ref.LongRef()
        // Starts from the position the previous item had when the jump happened.
        sortKeyPosition.element = previous_current_pos.positionMs
        val trackName: String? = PlayerService.currentTrack?.title
        val seekPosition = playerService.currentIndex


        // Keeps playPosition in step with the player's current index, before any saving.
        seekPosition?.let { playerService.playPosition = it }

        if ((!NoAutoSeek)
            && (PlayerService.currentTrackDuration != null) && MainActivity.rememberPosition) {

            // Only tracks longer than rememberMinutes whole minutes are saved. With
            // rememberMinutes 10, a 10:59 track gives 659000 / 60000 = 10 and is skipped, while an
            // 11:00 track gives 11 and is saved.
            if (PlayerService.currentTrackDuration!! / 60000 > MainActivity.rememberMinutes) {

                // Within the same media item, as with a seek, the player's current position
                // replaces the previous one, so the saved point is where playback landed.
                if (previous_current_pos.mediaItem?.mediaId == current_pos.mediaItem?.mediaId) {
                    playerService.exoPlayer?.currentPosition?.let { it1 -> sortKeyPosition.element = it1 }
                }
                // Positions within the last five seconds restart the track
                if (PlayerService.currentTrackDuration!! - sortKeyPosition.element < 5000L) {
                    // For example, duration 300000 and position 297000 leave 3000, which is under
                    // 5000, so the saved point becomes 0.
                    sortKeyPosition.element = 0L
                }

                // Saving position
                PlayerService.currentTrack?.sortKey = sortKeyPosition.element
                // The value goes to three places: currentTrack's sortKey, PositionSaveTask
                // launched with playerScope and the track's internalId (held in the Int named
                // trackTitle), and the queue entry at the previous mediaItemIndex.
                val trackTitle: Int? = PlayerService.currentTrack?.internalId
                CoroutineScope(Dispatchers.IO).launch(playerService.playerScope, block = PositionSaveTask(trackTitle, playerService, sortKeyPosition))

                // getOrNull leaves the queue untouched when the previous index is outside it.
                PlayerService.playQueue.getOrNull(previous_current_pos.mediaItemIndex)?.sortKey = sortKeyPosition.element

                // Returning skips the log below, so only jumps that were not saved are logged.
                return
            }
        }
        // Logs the minutes, previous position and remaining time, for example 240000 ms gives 4
        // minutes; nothing is stored on this path.
        if (PlayerService.currentTrackDuration != null) {
            val currentTrackDurationS = PlayerService.currentTrackDuration?.let { it / 60000 }
            val remainingDuration = PlayerService.currentTrackDuration!! - sortKeyPosition.element
            val currentPosition = sortKeyPosition.element
            LogHolder.logger.tag("onPositionDiscontinuity NO update time: ")
            LogHolder.logger.log(" -- " + trackName + " --" + "previous_current_pos: " + currentPosition + " previous_track_duration min: " + currentTrackDurationS + "  diff Dur:" + remainingDuration)
        }
    }


}
