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
class PlayerServiceListener(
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
                            playerService.player?.stop()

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

                                playerService.player?.stop()
                                playerService.player?.prepare()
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
                playerService.player?.stop()

            }

            error.errorCode == PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_FAILED -> {
                playerService.player?.stop()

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
                if (oldPosition.mediaItem?.mediaId ==  newPosition.mediaItem?.mediaId && playerService.player?.currentPosition != null && reason != Player.DISCONTINUITY_REASON_REMOVE) {
                    // When the media id did not change, as with a seek inside one item, the
                    // player's live position replaces oldPosition.positionMs.
                    // An item replaced by the same track (a restored queue prepared again) keeps where it was left.
                    qh.element = playerService.player?.currentPosition!!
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
                if (playerService.player?.playerError == null) playerService.player?.prepare()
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
        else if (mCloudId != null && mCloudId == CloudIds.ONLINE && mediaItem?.mediaId == track_deezer_id.toString())
                 playerService.stopPlaybackInternal()

        // The lyrics view is refreshed after every transition, whether or not playback was
        // stopped.
        playerService.uiFragment?.refreshLyricsView()
    }

}
