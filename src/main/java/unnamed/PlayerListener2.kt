/*
 * Reacts to Media3 player events for PlayerService and keeps the shared static state on
 * PlayerService (queue, currentTrack, savedPosition, playbackMode, defaultPlaybackState,
 * mediaSession) in step with the player. When tracks change, it seeks to a remembered position and
 * records the duration. The first time a queue entry is seen, it also pulls tags and embedded
 * artwork from the track formats into that entry, then passes them to coroutines on the IO
 * dispatcher. When the position jumps, it saves how far the track being left had played, and it
 * refreshes playerService.playPosition, which onMediaItemTransition then reads to find the queue
 * entry. Play, pause, buffering and item changes are mirrored into the media session state and
 * notification, while errors either pause playback, retry, or switch to the next stream listed in
 * MainActivity.deezerTracksMap.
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
import kotlin.jvm.internal.Ref.LongRef
import java.io.IOException
import java.util.Locale
import timber.log.Timber

/**
 * Holds only the service reference; all other state is read from and written to static fields of
 * PlayerService and MainActivity, so every callback sees the changes the others make.
 */
class PlayerListener2(
    @JvmField val playerService: PlayerService

) : Player.Listener {
    /**
     * Works on the queue entry at the player's current index, and only when that index lies inside
     * PlayerService.queue; with 3 queued items, an index of 3 or a null index does nothing. It
     * seeks to a saved position and stores the duration. If the entry is not yet marked mIsUpdated
     * and currentTrack's mime type is not "RANGE", it extracts tags from every track format, so
     * extraction happens once per queue entry.
     */
    override fun onTracksChanged(tracks: Tracks) {
                var exoWindowPlayPosition = playerService.getCurrentIndex()
                Timber.Forest.apply {tag("onTracksChanged: ");d(" - outloop--  - exoWindowPlayPosition=${playerService.getCurrentIndex()}  tracks:$tracks")}

// exoWindowPlayPosition --> updated player index (matched to queue index)
                if (exoWindowPlayPosition != null && PlayerService.queue.size > 0 && exoWindowPlayPosition <= PlayerService.queue.size - 1)
                {

                    // fid is the key used later to find this same entry again, both in the queue
                    // update loop and in the final check against currentTrack.
                    val fid                        = PlayerService.queue.get(exoWindowPlayPosition).fId
                    // mIsUpdated becomes true once tags have been written to the entry, which
                    // stops the extraction below on later track changes.
                    val isUpdated                  = PlayerService.queue.get(exoWindowPlayPosition).mIsUpdated
                    val mCloudId                   = PlayerService.queue.get(exoWindowPlayPosition).mCloudId
                    val driveId                    = PlayerService.queue.get(exoWindowPlayPosition).driveId

                    Timber.tag("onTracksChanged: ").d(" - inloop-- ${PlayerService.currentTrack?.mTitle}" + "mLastModifiedDate -- ${PlayerService.currentTrack?.mLastModifiedDate.toString()}")
                    // mLastModifiedDate holds a saved playback position in ms, written by
                    // onPositionDiscontinuity. A null value skips the let below and 0 is excluded,
                    // so only a nonzero remembered position with MainActivity.rememberPosition on
                    // leads to a seek; for example, 95000 seeks to 1:35.
                    if ((PlayerService.currentTrack?.mLastModifiedDate == null || PlayerService.currentTrack?.mLastModifiedDate != 0L) && MainActivity.rememberPosition) // don't update to saved progress time if value is 0
                    {
                        PlayerService.currentTrack?.mLastModifiedDate?.let { lastPosition ->
                            playerService.player?.let {
                                // Seeks within the current item, keeping its index unchanged.
                                it.seekTo(it.currentMediaItemIndex, lastPosition)
                            }
                        }
                    }

                    // Holds the player's duration in ms, so savedPosition stores the current
                    // track's length; onPositionDiscontinuity later reads it as the previous
                    // track's duration.
                    val currPosition = playerService.player?.duration

                    if (currPosition != null)
                    {
                        PlayerService.savedPosition =  currPosition// the current window track, not the previous
                        // updateDuration only receives a positive value, so C.TIME_UNSET, reported
                        // while the length is not yet known, never reaches the track.
                        PlayerService.currentTrack?.let { if (currPosition > 0) playerService.updateDuration(currPosition, it) }
                    }

                    if (isUpdated == false && PlayerService.currentTrack?.file_mimeType != "RANGE") {
                        // Each group can hold several formats and every format of every group is
                        // visited, so a file with one audio group of one format runs the body
                        // once, while two formats with metadata start two coroutines.
                        val groups = tracks.groups
                        for (groupIndex in 0 until groups.size) {
                            val trackGROUP = groups[groupIndex]

                            Timber.tag("trackGROUP.length: ").d("${trackGROUP.length}")
                            // Group level information.
                            for (i in 0 until trackGROUP.length) {

                                val formatBitrate = trackGROUP.getTrackFormat(i)
                                // Bitrate in kbit/s as text by integer division, e.g. 320000
                                // becomes "320" and 128500 becomes "128"; Format.NO_VALUE (-1)
                                // gives "0".
                                val formatBit = (trackGROUP.getTrackFormat(i).bitrate / 1000).toString()
                                val formatMimetype = trackGROUP.getTrackFormat(i).sampleMimeType
                                val formatCodec = trackGROUP.getTrackFormat(i).codecs
                                val formatSamplerate = trackGROUP.getTrackFormat(i).sampleRate
                                val containerMimeType = trackGROUP.getTrackFormat(i).containerMimeType
                                Timber.tag("Exoplayer bitrate").d("$formatBit samplemimetype: $formatMimetype codecs:$formatCodec sampleRate:$formatSamplerate" + "containerMimeType: $containerMimeType")

                                // Tags embedded in the stream arrive as Metadata on the format; a
                                // null value sends control to the run block further down instead.
                                val metaData: Metadata? = formatBitrate.metadata

                                metaData?.let {
                                    Timber.tag("ExoPlayer").d("$metaData")

                                    var apicFrame: ApicFrame? = null
                                    var pictureFrame: PictureFrame? = null
                                    val size = metaData.length()
                                    if (size > 0) {
                                            // Only four positions are checked, in fixed order: the
                                            // second-to-last entry as an ApicFrame, the last as an
                                            // ApicFrame, the last as a PictureFrame, then the
                                            // first as a PictureFrame. For example, entries [TIT2,
                                            // TPE1, APIC, PRIV] pick index 2.
                                            if (metaData.length() > 1 && metaData.get(
                                                    metaData.length() - 2
                                                ) is ApicFrame
                                            ) {
                                                apicFrame = metaData.get(metaData.length() - 2) as ApicFrame
                                            } else if (metaData.get(metaData.length() - 1) is ApicFrame) {
                                                apicFrame = metaData.get(metaData.length() - 1) as ApicFrame
                                            } else if (metaData.get(metaData.length() - 1) is PictureFrame) {
                                                pictureFrame =
                                                    metaData.get(metaData.length() - 1) as PictureFrame
                                            } else if (metaData.get(0) is PictureFrame) {
                                                pictureFrame = metaData.get(0) as PictureFrame
                                            }
                                    }

                                            //extract album cover picture
                                            var getArtistUrl: String? = null
                                            // The else-if chain above sets at most one of
                                            // apicFrame and pictureFrame, so only one of the two
                                            // artwork blocks runs.
                                            if (apicFrame != null) {
                                                val data = apicFrame.pictureData
                                                // The decoded bitmap goes to the UI fragment when
                                                // one exists, and decodeByteArray returns null for
                                                // bytes it cannot decode, leaving the image
                                                // unchanged. saveArtwork still stores the raw bytes
                                                // either way, and its result becomes the thumbnail
                                                // link written to the queue.
                                                BitmapFactory.decodeByteArray(
                                                    data,
                                                    0,
                                                    data.size
                                                )?.let { playerService.uiFragment?.setTrackImage(it) }
                                                getArtistUrl = saveArtwork(data, playerService)
                                            }

                                            //extract album cover picture
                                            if (pictureFrame != null) {
                                                val data2 = pictureFrame.pictureData
                                                data2.let {
                                                    BitmapFactory.decodeByteArray(
                                                        data2,
                                                        0,
                                                        it.size
                                                    )?.let {
                                                        playerService.uiFragment?.setTrackImage(
                                                            it
                                                        )
                                                    }
                                                }
                                                // Same handling as the ApicFrame case, for FLAC
                                                // picture blocks.
                                                getArtistUrl = saveArtwork(data2, playerService)
                                            }

                                            var  album: String? = null
                                            var  albumartist: String? = null
                                            var  date: String? = null
                                            var  title_extra : String? = null
                                            var  track:Int? = null
                                            var  artist_extra:String? = null

                                            //confirm vorbis and other encoding
                                            val entries: MutableList<Any> = mutableListOf()

                                            // entries is filled in step with metaData, so
                                            // entries[i] is always the element just added. Later
                                            // entries overwrite earlier ones for the same field,
                                            // and both DATE and RELEASE DATE write date, so the
                                            // last one wins.
                                            for (i in 0..metaData.length() - 1) {

                                                entries.add(metaData.get(i))

                                                if (entries[i] is VorbisComment) {
                                                    Timber.tag("Entry value: ").d("$i ${(entries[i] as VorbisComment).key}:${(entries[i] as VorbisComment).value}")
                                                    // Vorbis keys are upper-cased with the default
                                                    // locale before matching, so "artist" and "ARTIST"
                                                    // both set artist_extra; unknown keys are ignored.
                                                    when ((entries.get(i) as VorbisComment).key.uppercase(Locale.getDefault())) {
                                                        "ARTIST" ->  artist_extra =   (entries[i] as VorbisComment).value
                                                        "TITLE" -> title_extra =   (entries[i] as VorbisComment).value
                                                        "ALBUM" -> album =   (entries[i] as VorbisComment).value
                                                        "ALBUMARTIST" -> albumartist =   (entries[i] as VorbisComment).value
                                                        "GENRE" -> entries[i] as VorbisComment
                                                        "DATE" -> date =   (entries[i] as VorbisComment).value
                                                        "RELEASE DATE" -> date =   (entries[i] as VorbisComment).value
                                                        "TRACKNUMBER" ->  {
                                                            val trackString = (entries[i] as VorbisComment).value
                                                            // A value such as "3/12" keeps only the part before
                                                            // the slash and parses 3. A non-numeric value
                                                            // throws, is caught and logged, and track keeps
                                                            // whatever an earlier entry set, or null.
                                                            val filteredTrackString = if (trackString.contains("/")) trackString.substringBefore("/") else trackString
                                                            try { track =   filteredTrackString.toInt() } catch (e: Exception) { Timber.tag("Null: ").d(e.printStackTrace().toString()) }
                                                        }
                                                    }
                                                }

                                                // ID3 text frames are matched by id: TALB is the
                                                // album, TIT2 the title, TPE1 the artist, TPE2 the
                                                // album artist, TYER the date, and TRCK the track
                                                // number, with the same slash handling as
                                                // TRACKNUMBER. When a file carries both kinds,
                                                // whichever appears later in the list wins.
                                                if (entries[i] is TextInformationFrame) {

                                                    when ((entries.get(i) as TextInformationFrame).id) {
                                                        "TALB"->  { album =   (entries[i] as TextInformationFrame).value
                                                                Timber.tag("TALB").d(album)
                                                            }

                                                        "TCON"->  entries[i] as TextInformationFrame
                                                        "TIT2"->  { title_extra   =    (entries[i] as TextInformationFrame).value
                                                            Timber.tag("TIT2").d(title_extra)
                                                        }
                                                        "TPE1"-> { artist_extra =    (entries[i] as TextInformationFrame).value
                                                            Timber.tag("TPE1").d(artist_extra)
                                                        }
                                                        "TPE2"-> { albumartist  =    (entries[i] as TextInformationFrame).value
                                                            Timber.tag("TPE2").d(albumartist)
                                                        }
                                                        "TYER"-> date  =    (entries[i] as TextInformationFrame).value
                                                        "TRCK"-> {
                                                            val trackString = (entries[i] as TextInformationFrame).value
                                                            val filteredTrackString = if (trackString.contains("/")) trackString.substringBefore("/") else trackString
                                                            try { track =  filteredTrackString.toInt()  } catch (e: Exception) { Timber.tag("Null: ").d(e.printStackTrace().toString()) }
                                                        }
                                                    }
                                                }

                                            }
                                            Timber.tag("Entries: ").d("$entries")
                                            Timber.tag("Values: ").d("$artist_extra $title_extra $album")
                                            Timber.tag("Track: ").d("$fid")

                                            // Fills gaps before storing: a missing date becomes
                                            // "0000", missing artist and album become "<unknown>",
                                            // and the album artist falls back to the artist, so a
                                            // file tagged only with TPE1 "X" stores X as both.
                                            // title_extra has no default and may be stored as
                                            // null.
                                            if (date == null) date = "0000"
                                            if (artist_extra == null) artist_extra = "<unknown>"
                                            if (album == null) album =  "<unknown>"
                                            if (albumartist == null) albumartist = artist_extra

                                            // put the extracted values into the queue
                                            for (i in 0..PlayerService.queue.size - 1) {
                                                // Writes into the first queue entry whose fId
                                                // matches and then stops; setting mIsUpdated here
                                                // keeps the next onTracksChanged for this entry from
                                                // extracting again.
                                                if ( PlayerService.queue[i].fId ==  fid) { PlayerService.queue[i].mAlbum = album; PlayerService.queue[i].mAlbumArtist = albumartist;PlayerService.queue[i].mArtist = artist_extra; PlayerService.queue[i].mTitle = title_extra; PlayerService.queue[i].thumbnailimage_link = getArtistUrl; PlayerService.queue[i].mIsUpdated = true
                                                    break
                                                }
                                            }

                                            var artworkData = ByteArray(0)

                                            // Runs on the IO dispatcher with
                                            // playerService.launchContext added, using the values
                                            // as they are at launch; groupIndex tells which track
                                            // group the tags came from.
                                            CoroutineScope(Dispatchers.IO).launch(playerService.launchContext) {
                                                fetchNewExtractMetaWhenPlaying (
                                                    playerService,
                                                    fid,
                                                    title_extra,
                                                    artist_extra,
                                                    album,
                                                    albumartist,
                                                    date,
                                                    getArtistUrl,
                                                    formatBit,
                                                    track,
                                                    groupIndex,
                                                    mCloudId,
                                                    driveId,
                                                    artworkData
                                                )
                                            }
                                } ?: run {   // meta data is null

                                    // With no metadata every tag starts null, so the defaults give
                                    // "<unknown>" for album and artist, the album artist copies
                                    // the artist, and genre is set to "<unknown>". Unlike the
                                    // tagged path, the entry is located by the player's
                                    // currentMediaItemIndex and written only while its fId still
                                    // equals fid.
                                    var  artist_extra: String? = null
                                    var  title_extra: String? = null
                                    var  albumartist: String? = null
                                    var  album: String? = null
                                    var getArtistUrl = ""
                                    var  genre: String? = null
                                    var  composer: String? = null
                                    var  year: String? = null
                                    var  duration = 0L
                                    var  track: String? = null

                                    if (album == null) album = "<unknown>"
                                    if (artist_extra == null) artist_extra =  "<unknown>"
                                    if (albumartist == null) albumartist = artist_extra

                                    val currentIndex = playerService.player?.currentMediaItemIndex
                                    if (currentIndex != null) {
                                        if (PlayerService.queue[currentIndex].fId == fid) {
                                            PlayerService.queue[currentIndex].mAlbum = album
                                            PlayerService.queue[currentIndex].mAlbumArtist = albumartist
                                            PlayerService.queue[currentIndex].mArtist = artist_extra
                                            PlayerService.queue[currentIndex].mTitle = title_extra
                                            PlayerService.queue[currentIndex].mGenre = "<unknown>"
                                            PlayerService.queue[currentIndex].mIsUpdated = true
                                        }
                                    }

                                    // meta data is null - fetch track details
                                    CoroutineScope(Dispatchers.IO).launch(playerService.launchContext) {
                                        // Receives the placeholder values, an empty artwork link
                                        // and a duration of 0, along with the cloud and drive ids
                                        // read from the entry at the start.
                                        FetchMissingTrackInfo (
                                            playerService,
                                            fid,
                                            title_extra,
                                            artist_extra,
                                            album,
                                            albumartist,
                                            genre,
                                            composer,
                                            year,
                                            getArtistUrl,
                                            duration,
                                            formatBit,
                                            track,
                                            mCloudId,
                                            driveId
                                        )
                                    }
                                }
                            }

                        }

                        // After all groups are scanned, the current track goes to updateMetadata
                        // only when it is still the entry that was processed; currentTrack must be
                        // set here because of the !!.
                        if (PlayerService.currentTrack!!.fId ==  fid) {
                            PlayerService.updateMetadata(
                                PlayerService.currentTrack,
                            )
                        }
                    }

                }
    }

    /**
     * Mirrors play and pause into the media session: STATE_PLAYING at speed 1.0 or STATE_PAUSED at
     * speed 0.0. The current position (0 when unknown) is stamped with elapsedRealtime so session
     * clients can extrapolate the position from that instant. defaultPlaybackState is assigned
     * first because refreshNotification at the end is given it, and auto-scroll in the UI follows
     * the playing flag.
     */
    override fun onIsPlayingChanged(isPlaying: Boolean) {
        if (isPlaying) {
            PlayerService.defaultPlaybackState = PlaybackStateCompat.STATE_PLAYING
            PlayerService.mediaSession?.let {
                val playbackStateCompat = playerService.playbackStateBuilder?.run {
                    // getCurrentPosition may return null, for example with no player, and 0 is
                    // reported then.
                    val pos = playerService.getCurrentPosition() ?: 0L
                    setState(
                        PlaybackStateCompat.STATE_PLAYING,
                        pos,
                        1.0f,
                        SystemClock.elapsedRealtime()
                    )
                    build()
                }
                it.setPlaybackState(playbackStateCompat)
            }
            playerService.uiFragment?.autoScrollEnabled = true
        } else {
            PlayerService.defaultPlaybackState = PlaybackStateCompat.STATE_PAUSED
            PlayerService.mediaSession?.let {
                val playbackStateCompat = playerService.playbackStateBuilder?.run {
                    val pos = playerService.getCurrentPosition() ?: 0L
                    setState(
                        PlaybackStateCompat.STATE_PAUSED,
                        pos,
                        0.0f,
                        SystemClock.elapsedRealtime()
                    )
                    build()
                }
                it.setPlaybackState(playbackStateCompat)
            }
            playerService.uiFragment?.autoScrollEnabled = false
        }
        playerService.refreshNotification(PlayerService.defaultPlaybackState)
    }

    /**
     * Branches on the error code in order: a bad HTTP status is examined through its cause, while
     * every other code, including a failed network connection, advances a track with a
     * track_deezer_id to its next stream. deezerIndex starts at 0, so when no later stream exists
     * the first stream is played again.
     */
    override fun onPlayerError(error: PlaybackException) {
        Timber.tag("Exoplayer error: ").e(error.message.toString())
        // index of the Deezer stream to try next
        var deezerIndex: Int? = 0

        when {
            error.errorCode == PlaybackException.ERROR_CODE_IO_BAD_HTTP_STATUS -> {
                val errorCauseH: IOException = error.cause as IOException
                // The cause is recognised by its text: "no inet" shows a toast and pauses, and
                // "url is null" pauses without a message. Any other cause goes on to the HTTP
                // checks.
                if (errorCauseH.toString().contains("no inet")) {
                    Toast.makeText(playerService.applicationContext, "No internet connection", Toast.LENGTH_LONG).show()
                    playerService.player?.setPlayWhenReady(false)

                } else if (errorCauseH.toString().contains("url is null")) {
                    playerService.player?.setPlayWhenReady(false)

                } else {

                    val httpError = errorCauseH as? HttpDataSource.HttpDataSourceException
                    if (httpError != null) {
                        if (httpError is HttpDataSource.InvalidResponseCodeException) {
                            // The response code is only logged; the decision below still rests on
                            // the exception text.
                            Timber.tag("Exoplayer error: ").e(httpError.responseCode.toString())
                        }

                        // A 404 is detected from the exception text. For a track with a
                        // track_deezer_id, the next index is the stored index plus one, kept only
                        // if it fits the stream list: index 1 with 3 streams plays stream 2, while
                        // index 2 with 3 streams leaves deezerIndex at 0 and restarts from the
                        // first stream.
                        if (errorCauseH.toString().contains("404"))
                        {
                            playerService.player?.a2()

                            // [Deezer] move on to the next stream of the current track if one exists
                            if (PlayerService.currentTrack?.track_deezer_id != null) {
                                val deezerTracksMap = MainActivity.deezerTracksMap
                                val nextIndex = deezerTracksMap.value?.get(PlayerService.currentTrack?.track_deezer_id)?.index?.plus(1)
                                if (nextIndex != null) {
                                    if (deezerTracksMap.value?.get(PlayerService.currentTrack?.track_deezer_id)?.tracks != null) {
                                        if (nextIndex <= deezerTracksMap.value?.get(PlayerService.currentTrack?.track_deezer_id)?.tracks?.size!! - 1)
                                            deezerIndex = nextIndex
                                    } else {
                                        deezerIndex = nextIndex
                                    }

                                    // The stream is played and the index recorded only when the
                                    // list is non-empty; the chosen index is written back so the
                                    // next failure moves on from there.
                                    if (deezerTracksMap.value?.get(PlayerService.currentTrack?.track_deezer_id)?.tracks != null && deezerTracksMap.value?.get(PlayerService.currentTrack?.track_deezer_id)?.tracks!!.size > 0 )  {
                                        val itemUrl = deezerTracksMap.value?.get(PlayerService.currentTrack?.track_deezer_id)?.tracks?.get(deezerIndex!!)?.url

                                        playerService.playStream(itemUrl.toString(), PlayerService.currentTrack?.track_deezer_id!!, false,null,null)

                                        deezerTracksMap.value?.get(PlayerService.currentTrack?.track_deezer_id)?.index = deezerIndex
                                    }
                                    playerService.player?.S1()
                                    return
                                }
                            }
                            // Both paths return, so a 404 never reaches the playbackMode retry
                            // counting below.
                            return
                        }
                    }

                            // Reached for HTTP errors other than 404 and for causes that are not
                            // HttpDataSourceException. playbackMode counts retries: values 0, 1
                            // and 2 are incremented and playback is retried with a toast, so
                            // starting from 0 there are three retries; the fourth such error finds
                            // 3, resets it to 0 and pauses.
                            Timber.tag("Exoplayer ").e("no catcher " + error.message)

                            if (PlayerService.playbackMode <= 2) {
                                PlayerService.playbackMode = PlayerService.playbackMode + 1

                                Toast.makeText(playerService.applicationContext, "Player source error. ", Toast.LENGTH_LONG).show()

                                playerService.player?.a2()
                                playerService.player?.S1()
                            } else {
                                PlayerService.playbackMode = 0
                                playerService.player?.setPlayWhenReady(false)
                            }

                }

            }

            // The first branch has already taken bad HTTP status, so this matches every other code
            // except a failed network connection, and the next branch takes that one; both switch
            // streams the same way. For a track without track_deezer_id nothing further happens.
            error.errorCode != PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_FAILED -> {
                playerService.player?.a2()

                // [Deezer] move on to the next stream of the current track
                if (PlayerService.currentTrack?.track_deezer_id != null) {
                    val deezerTracksMap = MainActivity.deezerTracksMap
                    val nextIndex = deezerTracksMap.value?.get(PlayerService.currentTrack?.track_deezer_id)?.index?.plus(1)
                    if (nextIndex != null) {
                        // Same wrap rule as for a 404: an index past the end leaves deezerIndex at
                        // 0, so the first stream is played and recorded.
                        if (nextIndex <= deezerTracksMap.value?.get(PlayerService.currentTrack?.track_deezer_id)?.tracks?.size!! - 1)
                            deezerIndex = nextIndex

                        val itemUrl = deezerTracksMap.value?.get(PlayerService.currentTrack?.track_deezer_id)?.tracks?.get(deezerIndex!!)?.url

                        playerService.playStream(itemUrl.toString(), PlayerService.currentTrack?.track_deezer_id!!, false,null,null)

                        deezerTracksMap.value?.get(PlayerService.currentTrack?.track_deezer_id)?.index = deezerIndex
                        playerService.player?.S1()
                    }
                }
            }

            error.errorCode == PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_FAILED -> {
                playerService.player?.a2()

                // [Deezer] move on to the next stream of the current track
                if (PlayerService.currentTrack?.track_deezer_id != null) {
                    val deezerTracksMap = MainActivity.deezerTracksMap
                    val nextIndex = deezerTracksMap.value?.get(PlayerService.currentTrack?.track_deezer_id)?.index?.plus(1)
                    if (nextIndex != null) {
                        if (nextIndex <= deezerTracksMap.value?.get(PlayerService.currentTrack?.track_deezer_id)?.tracks?.size!! - 1)
                            deezerIndex = nextIndex

                        val itemUrl = deezerTracksMap.value?.get(PlayerService.currentTrack?.track_deezer_id)?.tracks?.get(deezerIndex!!)?.url

                        playerService.playStream(itemUrl.toString(), PlayerService.currentTrack?.track_deezer_id!!, false,null,null)

                        deezerTracksMap.value?.get(PlayerService.currentTrack?.track_deezer_id)?.index = deezerIndex
                        playerService.player?.S1()
                    }
                }
            }
        }
    }

    /**
     * Saves how far the track had played when the position jumps, and only for tracks longer than
     * MainActivity.rememberMinutes with rememberPosition on. playPosition is refreshed from the
     * current index first, before any checks, and onMediaItemTransition reads it.
     */
    override fun onPositionDiscontinuity(oldPosition: Player.PositionInfo, newPosition: Player.PositionInfo, reason: Int) {
        val equals = oldPosition ==  newPosition
        val previous_current_pos = oldPosition.positionMs
        // qh is a LongRef so the value can be adjusted below and then handed as one holder to
        // saveProgress in the coroutine; it starts at the old position in ms.
        val qh = LongRef() ; qh.element = previous_current_pos
        // savedPosition is the duration stored by onTracksChanged and is used here as the length
        // of the previous track.
        val previous_track_duration = PlayerService.savedPosition

        val title = PlayerService.currentTrack?.mTitle

        playerService.getCurrentIndex()?.let { playerService.playPosition = it }

        if (!equals && previous_track_duration != null && MainActivity.rememberPosition) {

            // Whole minutes by integer division: 1,800,000 ms gives 30, which passes a
            // rememberMinutes of 10, while a 540,000 ms track gives 9 and is not saved.
            val previous_track_durin_min = previous_track_duration!! / 60000
            if (previous_track_durin_min > MainActivity.rememberMinutes)
            {
                // check if played track changes in this model (time lag)
                if (oldPosition.mediaItem?.mediaId ==  newPosition.mediaItem?.mediaId && playerService.player?.currentPosition != null) {
                    // When the media id did not change, as with a seek inside one item, the
                    // player's live position replaces oldPosition.positionMs.
                    val previous_current_pos2 = playerService.player?.currentPosition
                    qh.element = previous_current_pos2!!
                }
                // don't update position having difference below 5 sec
                if (previous_track_duration - qh.element < 5000) qh.element = 0
                //update ram map
                PlayerService.currentTrack?.mLastModifiedDate = qh.element

                // Positions within 5 s of the end were turned into 0 above, so a track left at
                // 1,797,000 of 1,800,000 ms restarts from the beginning next time. The id is read
                // now so the coroutine saves progress for this track even if currentTrack changes
                // later.
                val trackFiD = PlayerService.currentTrack?.fId
                CoroutineScope(Dispatchers.IO)
                    .launch(playerService.launchContext) {
                        saveProgress(
                            trackFiD,
                            playerService,
                            qh
                        )
                    }

                // The same value goes into the queue entry at the old item index; getOrNull skips
                // this when that index is out of range.
                PlayerService.queue.getOrNull(oldPosition.mediaItemIndex)
                    ?.let { it.mLastModifiedDate = qh.element }

            } else {
                // Only logs, because the track is not longer than rememberMinutes; nothing is
                // saved.
                Timber.tag("onPositionDiscontinuity NO update time: ").d(" -- " +title + " --previous_current_pos: " + previous_current_pos + " previous_track_duration min: " + previous_track_duration?.div(60000) + "  diff Dur:" + ( previous_track_duration - previous_current_pos))
            }
        } else {
            // Reached when both positions are equal, no duration is known, or rememberPosition is
            // off; nothing is saved and the log needs a known duration.
            if (previous_track_duration != null) {
                Timber.tag("onPositionDiscontinuity NO update time: ").d(" -- " +title + " --previous_current_pos: " + previous_current_pos + " previous_track_duration min: " + previous_track_duration.div(60000) + "  diff Dur:" + ( previous_track_duration - previous_current_pos))
            }

        }
    }

    override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {
    }

    /**
     * Uses the older combined callback that receives both playWhenReady and the state. An ended
     * playlist while playback was requested stops stateHolder. Each state is then handled again on
     * its own: buffering shows the progress indicator and reports STATE_BUFFERING to the session,
     * and ready records a positive duration and hides the indicator.
     */
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        if (playWhenReady) {
            when (playbackState) {
                Player.STATE_ENDED -> {
                    playerService.stateHolder.stop()
                }
            }
        }

        Timber.tag("onPlayerStateChanged").i("begin")
        when (playbackState) {
            Player.STATE_IDLE -> {
                Timber.tag("EventListenerState").i("STATE_IDLE")
                playerService.player?.S1()
            }

            Player.STATE_BUFFERING -> {
                Timber.tag("EventListenerState").i("Playback buffering")
                playerService.uiFragment?.showTrackProgress()
                PlayerService.mediaSession?.let {
                    val playbackStateCompat = playerService.playbackStateBuilder?.run {
                        // Buffering keeps speed 1.0 with the current position, or 0 when unknown,
                        // stamped by elapsedRealtime.
                        val pos = playerService.getCurrentPosition() ?: 0L
                        setState(
                            PlaybackStateCompat.STATE_BUFFERING,
                            pos,
                            1.0f,
                            SystemClock.elapsedRealtime()
                        )
                        build()
                    }
                    it.setPlaybackState(playbackStateCompat)
                }
            }

            Player.STATE_READY -> {

                Timber.tag("EventListenerState").i("Playback State Ready! duration: ${playerService.player?.duration}")

                playerService.player?.let {
                    // The duration is stored only when positive, so C.TIME_UNSET, reported while
                    // the length is unknown, is ignored.
                    val duration = it.duration
                    PlayerService.currentTrack?.let { track ->
                        if (duration > 0) playerService.updateDuration(duration, track)
                    }
                }
                playerService.uiFragment?.hideTrackProgress()

            }
        }
    }

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
         // The lyrics view is refreshed on every change of the play request, whatever the reason.
         playerService.uiFragment?.refreshLyricsView()
    }

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
    }

    /**
     * Reads the queue entry at playerService.playPosition, which onPositionDiscontinuity set, to
     * get its fid, track_deezer_id and mCloudId, or nulls when playPosition lies outside the
     * queue. It then stores the new media id, rebuilds the session playback state with the current
     * index as active queue item, and calls stopPlaybackInternal when the new item's media id
     * matches that entry.
     */
    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
        val queue = PlayerService.queue

        val currentTrack_fid: Int?
        val track_deezer_id: Long?
        val mCloudId: Int?

        if (queue.size > 0 && playerService.playPosition < queue.size) {
            currentTrack_fid = queue.getOrNull(playerService.playPosition)?.fId
            track_deezer_id = queue.getOrNull(playerService.playPosition)?.track_deezer_id
            mCloudId = queue.getOrNull(playerService.playPosition)?.mCloudId
        } else {
            currentTrack_fid = null
            track_deezer_id = null
            mCloudId = null
        }
        Timber.tag("onMediaItemTransition: ").d("reason - $reason mediaId: ${mediaItem?.mediaId}   current_track_list fid: $currentTrack_fid track_deezer_id : $track_deezer_id exoWindowPlayPosition: ${playerService.getCurrentIndex()}   playPosition: ${playerService.playPosition}")

                // A new builder replaces the old one on every transition before the session state
                // below is built from it.
                playerService.playbackStateBuilder = playerService.createPlaybackStateBuilder()

                mediaItem?.mediaId?.let {
                    // Only numeric media ids are saved; "abc" gives null and nothing is written.
                    // The value goes to key "playpos" in the private OAuthPrefs preferences, and
                    // apply writes it asynchronously.
                    val trackId = it.toIntOrNull()
                    if (trackId != null) {
                        val sharedPreferences = playerService.getSharedPreferences("OAuthPrefs", Context.MODE_PRIVATE)
                        sharedPreferences.edit().putInt("playpos", trackId).apply()
                    }
                }

        val ci = playerService.getCurrentIndex()

        if (ci != null) {
            PlayerService.mediaSession?.let {
                val playbackStateCompat = playerService.playbackStateBuilder?.run {
                    // The active queue item id is the player's current index as a Long; state and
                    // speed follow isPlaying as in onIsPlayingChanged, so playing gives
                    // STATE_PLAYING at 1.0 and anything else STATE_PAUSED at 0.
                    setActiveQueueItemId(
                        ci.toLong()
                    )

                    val state = if (playerService.player?.isPlaying == true)
                        PlaybackStateCompat.STATE_PLAYING
                    else
                        PlaybackStateCompat.STATE_PAUSED

                    val pos = playerService.getCurrentPosition() ?: 0L

                    setState(
                        state,
                        pos,
                        if (playerService.player?.isPlaying == true) 1.0f else 0f,
                        SystemClock.elapsedRealtime()
                    )
                    build()
                }
                it.setPlaybackState(playbackStateCompat)
            }
        }

        // Two separate matches lead to stopPlaybackInternal. One is the media id equal to the
        // entry's fid as text, e.g. fid 42 and media id "42". The other is an entry whose mCloudId
        // equals deezerCloudId, with the media id equal to its track_deezer_id as text.
        if (queue.size > 0 && playerService.getCurrentIndex() != null && playerService.getCurrentIndex()!! <= queue.size && mediaItem?.mediaId == currentTrack_fid.toString()){
                  playerService.stopPlaybackInternal()
        }
        else if (mCloudId != null && mCloudId == deezerCloudId && mediaItem?.mediaId == track_deezer_id.toString())
                 playerService.stopPlaybackInternal()

        // The lyrics view is refreshed after every transition, whether or not playback was
        // stopped.
        playerService.uiFragment?.refreshLyricsView()
    }

}
