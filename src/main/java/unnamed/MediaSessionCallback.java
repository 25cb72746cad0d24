/*
 * Translates media session transport controls into actions on the owning PlayerService: its
 * ExoPlayer, its static session, queue and metadata fields, and the controls of its
 * PlayerFragment. Play and pause drive the slide animation and play/pause button, then switch
 * playWhenReady together with the noisy-audio receiver and audio focus. Skip and seek calls move
 * the player and copy the resulting index into PlayerService.currentIndex or
 * PlayerFragment.currentTrack. Custom actions store like and dislike items through PlaylistStore
 * and toggle shuffle, onPlayFromMediaId shows placeholder metadata and starts a queue-loading
 * coroutine, and onStop releases focus, publishes a stopped state and stops the service.
 */
package unnamed;

import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import androidx.media.VolumeProviderCompat;
import androidx.media3.common.C;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;

import app.beer.MainActivity;
import app.beer.model.FileViewModel;
import app.beer.model.PlayListitem;
import app.beer.service.PlayerService;
import app.beer.widgets.PlayPauseButton;

import com.airbnb.lottie.LottieAnimationView;

import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import app.beer.MyApplication;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import timber.log.Timber;

public final class MediaSessionCallback extends MediaSessionCompat.Callback {
    /**
     * The callback keeps no state of its own; every method reads and writes the player, flags and
     * UI controller through this service.
     */
    public final PlayerService service;

    public MediaSessionCallback(PlayerService service) {
        this.service = service;
    }

    /**
     * Reads like, dislike and pos as ints defaulting to -1, plus title, artist and link strings;
     * the dislike, like and shuffle branches are checked independently in that order, so one
     * bundle can trigger all three.
     */
    @Override
    public final void onCustomAction(String commandName, Bundle extras) {
        Timber.Forest logger2 = Timber.Forest;
        logger2.tag("PlayerService");
        PlayerService playerService = this.service;
        logger2.d("onCustomAction: called, current is_liked=" + playerService.isLiked);
        // Nothing is read or changed when either argument is null; only the log above has run.
        if (commandName == null || extras == null) {
            return;
        }
        int likeFid = extras.getInt("like", -1);
        int dislikeFid = extras.getInt("dislike", -1);
        int pos = extras.getInt("pos", -1);
        String title = extras.getString("title");
        String artist = extras.getString("artist");
        String link = extras.getString("link");
        // Dislike needs both a fid and a non-negative pos, and pos is only logged: fid 7 with pos
        // -1 does nothing, while fid 7 with pos 0 stores a code 4 item before the skip check.
        if (dislikeFid != -1 && pos >= 0) {
            logger2.tag("PlayerService");
            logger2.d("onCustomAction: dislike pos=" + pos);
            ArrayList arrayList = FileBrowserFragment.fileList;
            PlaylistStore.addItem(new PlayListitem(4L, dislikeFid, link, title, artist));
            ExoPlayer mediaPlayer = playerService.player;
            // It skips only when the queue is active and the player is null or its playback state
            // is not buffering. Otherwise it logs a warning and stays on the track.
            if (PlayerService.isQueueActive && (mediaPlayer == null || mediaPlayer.getPlaybackState() != Player.STATE_BUFFERING)) {
                onSkipToNext();
            } else {
                logger2.tag("PlayerService");
                boolean queueActive = PlayerService.isQueueActive;
                ExoPlayer mediaPlayer2 = playerService.player;
                logger2.w("Cannot delete from queue: can_send_delete=" + queueActive + ", state="
                        + String.valueOf(mediaPlayer2 != null ? Integer.valueOf(mediaPlayer2.getPlaybackState()) : null));
            }
        }
        // This runs even when the dislike branch already acted on the same bundle.
        if (likeFid != -1) {
            logger2.tag("PlayerService");
            logger2.d("onCustomAction: like fid=" + likeFid + ", current is_liked=" + playerService.isLiked);
            // This flips the flag instead of setting it, so the same like sent twice undoes
            // itself. When the flag turns on, the item is sent with code 2. When it turns off,
            // UnlikeTrackCoroutine is launched instead.
            boolean liked = !playerService.isLiked;
            playerService.isLiked = liked;
            if (liked) {
                ArrayList arrayList2 = FileBrowserFragment.fileList;
                PlaylistStore.addItem(new PlayListitem(2L, likeFid, link, title, artist));
            } else {
                ArrayList arrayList3 = FileBrowserFragment.fileList;
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), PlayerService.launchContext, CoroutineStart.DEFAULT, new UnlikeTrackCoroutine(likeFid, link, null));
            }
            // The session is restored after either branch, once isLiked already holds the new
            // value.
            playerService.restoreMediaSession();
            PlayerFragment playerFragment = playerService.uiController;
            // The fragment update is posted to the main looper, and only when the fragment is
            // added and has a view; the runnable gets kind 13, the fragment and the service.
            if (playerFragment != null && playerFragment.isAdded() && playerFragment.getView() != null) {
                new Handler(Looper.getMainLooper()).post(new MultiTaskRunnable2(playerFragment, 13, playerService));
            }
        }
        // Shuffle is matched on commandName alone and needs no like or dislike key, but it still
        // needs a non-null extras bundle because of the early return above.
        if (commandName.equals("shuffle")) {
            Timber.Forest logger2_shuffle = Timber.Forest;
            logger2_shuffle.tag("AA_SHUFFLE");
            logger2_shuffle.d("onCustomAction: shuffle");
            playerService.toggleShuffle();
        }
    }

    /**
     * Logs the intent action at error level, or null for a null intent, then defers to the base
     * class and returns its result.
     */
    @Override
    public final boolean onMediaButtonEvent(Intent intent) {
        Timber.Forest logger2 = Timber.Forest;
        logger2.tag("PlayerService: ");
        logger2.e("onMediaButtonEvent --" + (intent != null ? intent.getAction() : null));
        return super.onMediaButtonEvent(intent);
    }

    /**
     * Plays the slide animation forward at speed 1.8 and shows the button as not played; each UI
     * step is skipped when the fragment, animation or button is missing.
     */
    @Override
    public final void onPause() {
        PlayerService playerService = this.service;
        PlayerFragment playerFragment = playerService.uiController;
        if (playerFragment != null) {
            LottieAnimationView playSlideAnimation = playerFragment.playSlideAnimation;
            if (playSlideAnimation != null) {
                playSlideAnimation.setSpeed(1.8f);
            }
        }
        PlayerFragment playerFragment2 = playerService.uiController;
        if (playerFragment2 != null) {
            LottieAnimationView playSlideAnimation2 = playerFragment2.playSlideAnimation;
            if (playSlideAnimation2 != null) {
                playSlideAnimation2.playAnimation();
            }
        }
        PlayerFragment playerFragment3 = playerService.uiController;
        if (playerFragment3 != null) {
            PlayPauseButton playPauseButton = playerFragment3.playPauseButton;
            if (playPauseButton != null) {
                playPauseButton.setPlayed(false);
            }
        }
        PlayerFragment playerFragment4 = playerService.uiController;
        if (playerFragment4 != null) {
            PlayPauseButton playPauseButton2 = playerFragment4.playPauseButton;
            if (playPauseButton2 != null) {
                playPauseButton2.animateToggle();
            }
        }
        ExoPlayer mediaPlayer = playerService.player;
        if (mediaPlayer != null) {
            mediaPlayer.getPlaybackState();
        }
        ExoPlayer mediaPlayer2 = playerService.player;
        // From here a player is required: checkNotNull throws if the service has none.
        Intrinsics.checkNotNull(mediaPlayer2);
        // Only when playback was requested is it turned off and the noisy receiver unregistered,
        // so a second pause changes nothing; any exception from unregistering, such as for a
        // receiver that is not registered, is swallowed.
        if (mediaPlayer2.getPlayWhenReady()) {
            ExoPlayer mediaPlayer3 = playerService.player;
            Intrinsics.checkNotNull(mediaPlayer3);
            mediaPlayer3.setPlayWhenReady(false);
            try {
                playerService.unregisterReceiver(playerService.noisyReceiver);
            } catch (Exception unused) {
            }
        }
    }

    @Override
    public final void onPlay() {
        PlayerService playerService = this.service;
        // When requestAudioFocus returns false the call ends before any UI or player change.
        if (!PlayerService.requestAudioFocus(playerService)) {
            return;
        }
        PlayerFragment playerFragment = playerService.uiController;
        if (playerFragment != null) {
            LottieAnimationView playSlideAnimation = playerFragment.playSlideAnimation;
            if (playSlideAnimation != null) {
                // A negative speed plays the slide animation in reverse, the opposite direction
                // from the 1.8 set in onPause.
                playSlideAnimation.setSpeed(-2.1f);
            }
        }
        PlayerFragment playerFragment2 = playerService.uiController;
        if (playerFragment2 != null) {
            LottieAnimationView playSlideAnimation2 = playerFragment2.playSlideAnimation;
            if (playSlideAnimation2 != null) {
                playSlideAnimation2.playAnimation();
            }
        }
        PlayerFragment playerFragment3 = playerService.uiController;
        if (playerFragment3 != null) {
            PlayPauseButton playPauseButton = playerFragment3.playPauseButton;
            if (playPauseButton != null) {
                playPauseButton.setPlayed(true);
            }
        }
        PlayerFragment playerFragment4 = playerService.uiController;
        if (playerFragment4 != null) {
            PlayPauseButton playPauseButton2 = playerFragment4.playPauseButton;
            if (playPauseButton2 != null) {
                playPauseButton2.animateToggle();
            }
        }
        ExoPlayer mediaPlayer = playerService.player;
        Intrinsics.checkNotNull(mediaPlayer);
        // Everything below runs only when the player is not already set to play, so a repeated
        // play request does not register the noisy receiver twice.
        if (!mediaPlayer.getPlayWhenReady()) {
            // hasAudioFocus is set before the request and cleared on refusal; a refusal returns
            // with the session untouched and playWhenReady still false, after the UI steps above
            // have already run.
            if (!playerService.hasAudioFocus) {
                playerService.hasAudioFocus = true;
                AudioManager audioManager = playerService.audioManager;
                Intrinsics.checkNotNull(audioManager);
                AudioFocusRequest audioFocusRequest = playerService.audioFocusRequest;
                Intrinsics.checkNotNull(audioFocusRequest);
                if (audioManager.requestAudioFocus(audioFocusRequest) != AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                    playerService.hasAudioFocus = false;
                    return;
                }
            }
            // checkNotNull makes a missing static session fail here, while the routing branches
            // below tolerate it.
            MediaSessionCompat mediaSessionHolder = PlayerService.mediaSession;
            Intrinsics.checkNotNull(mediaSessionHolder);
            mediaSessionHolder.setActive(true);
            // Output routing: Android Auto and the default case use the local music stream,
            // internal volume hands volume to the service's VolumeProvider as remote playback, and
            // only the default case resets the player volume to 1.0.
            if (playerService.hasAndroidAuto) {
                MediaSessionCompat mediaSessionHolder2 = PlayerService.mediaSession;
                if (mediaSessionHolder2 != null) {
                    mediaSessionHolder2.setPlaybackToLocal(AudioManager.STREAM_MUSIC);
                }
            } else if (MainActivity.Companion.getUseInternalVolume()) {
                MediaSessionCompat mediaSessionHolder3 = PlayerService.mediaSession;
                if (mediaSessionHolder3 != null) {
                    VolumeProviderCompat volumeProviderWrapper = playerService.volumeProvider;
                    // With internal volume on and a session present, a missing volume provider
                    // throws instead of falling back to local playback.
                    if (volumeProviderWrapper == null) {
                        throw new IllegalArgumentException("volumeProvider may not be null!");
                    }
                    ((android.media.session.MediaSession) mediaSessionHolder3.getMediaSession()).setPlaybackToRemote((android.media.VolumeProvider) volumeProviderWrapper.getVolumeProvider());
                }
            } else {
                ExoPlayer mediaPlayer2 = playerService.player;
                if (mediaPlayer2 != null) {
                    mediaPlayer2.setVolume(1.0f);
                }
                MediaSessionCompat mediaSessionHolder4 = PlayerService.mediaSession;
                if (mediaSessionHolder4 != null) {
                    mediaSessionHolder4.setPlaybackToLocal(AudioManager.STREAM_MUSIC);
                }
            }
            // The receiver is registered just before playback is switched on; onPause and onStop
            // unregister it only while playWhenReady is true, which keeps the two calls paired.
            IntentFilter intentFilter = new IntentFilter("android.media.AUDIO_BECOMING_NOISY");
            playerService.registerReceiver(playerService.noisyReceiver, intentFilter);
            ExoPlayer mediaPlayer3 = playerService.player;
            Intrinsics.checkNotNull(mediaPlayer3);
            mediaPlayer3.setPlayWhenReady(true);
        }
    }

    /**
     * Publishes a placeholder while the queue loads, then validates the media id and the PARENT_ID
     * extra before starting the load; each failed check logs and returns, leaving any placeholder
     * in place.
     */
    @Override
    public final void onPlayFromMediaId(String mediaId, Bundle bundle) {
        Timber.Forest logger2 = Timber.Forest;
        logger2.tag("AA_DEBUG_PLAY");
        logger2.i("--- onPlayFromMediaId ---");
        logger2.tag("AA_DEBUG_PLAY");
        logger2.d("Получен mediaId: '" + mediaId + "'");
        PlayerService playerService = this.service;
        // Focus only gates the placeholder: when it is refused the checks and the queue load below
        // still run.
        if (PlayerService.requestAudioFocus(playerService)) {
            MediaSessionCompat mediaSessionHolder = PlayerService.mediaSession;
            if (mediaSessionHolder != null) {
                mediaSessionHolder.setActive(true);
            }
            // Placeholder metadata shown while the playlist is being loaded
            MediaMetadataCompat.Builder metadata = PlayerService.sessionMetadata;
            metadata.putString("android.media.metadata.TITLE", "Loading...");
            metadata.putString("android.media.metadata.ARTIST", "Please wait");
            metadata.putLong("android.media.metadata.DURATION", 0L);
            metadata.putBitmap("android.media.metadata.ART", PlayerService.defaultArtwork);
            metadata.putString("android.media.metadata.DISPLAY_DESCRIPTION", "Preparing track... ");
            MediaSessionCompat mediaSessionHolder2 = PlayerService.mediaSession;
            if (mediaSessionHolder2 != null) {
                mediaSessionHolder2.setMetadata(PlayerService.sessionMetadata.build());
            }
            PlaybackStateCompat.Builder stateBuilder = playerService.playbackStateBuilder;
            PlaybackStateCompat state;
            if (stateBuilder != null) {
                // Buffering at position 0 and speed 1.0, stamped with elapsedRealtime, the clock
                // PlaybackStateCompat uses for position updates.
                stateBuilder.setState(PlaybackStateCompat.STATE_BUFFERING, 0L, 1.0f, SystemClock.elapsedRealtime());
                state = stateBuilder.build();
            } else {
                // Without a builder a null state is passed to the session.
                state = null;
            }
            MediaSessionCompat mediaSessionHolder3 = PlayerService.mediaSession;
            if (mediaSessionHolder3 != null) {
                mediaSessionHolder3.setPlaybackState(state);
            }
        }
        // Whitespace-only ids count as blank, so " " ends here too.
        if (mediaId == null || StringsKt.isBlank(mediaId)) {
            logger2.tag("AA_DEBUG_PLAY");
            logger2.e("mediaId пустой или null. Выход.");
            return;
        }
        // Non-numeric or out-of-range ids give null: "42" becomes 42, while "abc" and "3000000000"
        // end the call.
        Integer id = StringsKt.toIntOrNull(mediaId);
        if (id == null) {
            logger2.tag("AA_DEBUG_PLAY");
            logger2.e("Не удалось преобразовать mediaId '" + mediaId + "' в Int. Выход.");
            return;
        }
        String parentId = bundle != null ? bundle.getString("PARENT_ID") : null;
        logger2.tag("AA_DEBUG_PLAY");
        logger2.d("Получен parentId из extras: '" + parentId + "'");
        // A null bundle also ends here, because parentId is then null.
        if (parentId == null || parentId.length() == 0) {
            logger2.tag("AA_DEBUG_PLAY");
            logger2.e("PARENT_ID не найден в extras! Не могу определить плейлист. Выход.");
            return;
        }
        // The load runs on the IO dispatcher with the service's taskScope as the launch context,
        // and receives the service, the parent id, the parsed id and this callback.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), playerService.taskScope, CoroutineStart.DEFAULT, (s, c) -> PlaylistQueueLoaderKt.loadPlaylistQueue(playerService, parentId, id, this, c));
    }

    /**
     * Seeks the player if present, then publishes the requested position to the session even when
     * there is no player.
     */
    @Override
    public final void onSeekTo(long positionMs) {
        Timber.Forest logger2 = Timber.Forest;
        logger2.tag("PlayerService");
        logger2.d("onSeekTo called: " + positionMs);
        PlayerService playerService = this.service;
        ExoPlayer exoPlayerWrapper = playerService.player;
        if (exoPlayerWrapper != null) {
            exoPlayerWrapper.seekTo(positionMs);
        }
        // isPlaying is read after the seek, so the published state reflects the player right after
        // seekTo returns; a missing player counts as paused.
        ExoPlayer exoPlayerWrapper2 = playerService.player;
        // Playing is published at speed 1.0 and paused at speed 0.0, both at
        // the requested position.
        int playbackState = exoPlayerWrapper2 != null && exoPlayerWrapper2.isPlaying() ? PlaybackStateCompat.STATE_PLAYING : PlaybackStateCompat.STATE_PAUSED;
        MediaSessionCompat mediaSessionHolder = PlayerService.mediaSession;
        if (mediaSessionHolder != null) {
            PlaybackStateCompat.Builder stateBuilder = playerService.playbackStateBuilder;
            PlaybackStateCompat state;
            if (stateBuilder != null) {
                stateBuilder.setState(playbackState, positionMs, playbackState == PlaybackStateCompat.STATE_PLAYING ? 1.0f : 0.0f, SystemClock.elapsedRealtime());
                state = stateBuilder.build();
            } else {
                state = null;
            }
            mediaSessionHolder.setPlaybackState(state);
        }
    }

    /**
     * Copies the player's next index into currentIndex, clamps it to the queue, moves the player,
     * turns playback on and then sets PlayerFragment.currentTrack from the player's resulting
     * index.
     */
    @Override
    public final void onSkipToNext() {
        PlayerService playerService = this.service;
        ExoPlayer exoPlayerWrapper = playerService.player;
        // The boxed value is null only without a player, so an unset next index of -1 is still
        // copied into currentIndex.
        if ((exoPlayerWrapper != null ? Integer.valueOf(exoPlayerWrapper.getNextMediaItemIndex()) : null) != null) {
            ExoPlayer exoPlayerWrapper2 = playerService.player;
            Integer nextIndex = exoPlayerWrapper2 != null ? Integer.valueOf(exoPlayerWrapper2.getNextMediaItemIndex()) : null;
            Intrinsics.checkNotNull(nextIndex);
            playerService.currentIndex = nextIndex.intValue();
        }
        ArrayList queue = PlayerService.playQueue;
        // Only the top is clamped: with 3 queued items 5 becomes 2 while -1 stays -1, and an empty
        // queue gives -1.
        if (playerService.currentIndex > queue.size() - 1) {
            playerService.currentIndex = queue.size() - 1;
        }
        ExoPlayer mediaPlayer = playerService.player;
        if (mediaPlayer != null) {
            mediaPlayer.getPlaybackState();
        }
        ExoPlayer mediaPlayer2 = playerService.player;
        if (mediaPlayer2 != null) {
            // A next index of -1 leaves the player where it is. An index equal to the current
            // one restarts the current item. The position argument in every seekTo call here
            // is Long.MIN_VALUE + 1.
            int nextIndex = mediaPlayer2.getNextMediaItemIndex();
            if (nextIndex == C.INDEX_UNSET) {
                mediaPlayer2.seekToNextMediaItem();
            } else if (nextIndex == mediaPlayer2.getCurrentMediaItemIndex()) {
                mediaPlayer2.seekTo(mediaPlayer2.getCurrentMediaItemIndex(), C.TIME_UNSET);
            } else {
                mediaPlayer2.seekTo(nextIndex, C.TIME_UNSET);
            }
        }
        ExoPlayer mediaPlayer3 = playerService.player;
        if (mediaPlayer3 != null) {
            // Playback is switched on even when there was no next item and the player stayed put.
            mediaPlayer3.setPlayWhenReady(true);
        }
        ExoPlayer mediaPlayer4 = playerService.player;
        Integer currentIndex = mediaPlayer4 != null ? Integer.valueOf(mediaPlayer4.getCurrentMediaItemIndex()) : null;
        // currentTrack changes only when the index fits the queue: index 2 in a 3-item queue
        // selects its last entry, while index 3 leaves currentTrack as it was.
        if (currentIndex == null || currentIndex.intValue() >= queue.size()) {
            return;
        }
        PlayerFragment.currentTrack = (FileViewModel) queue.get(currentIndex.intValue());
    }

    /**
     * Same seek pattern as onSkipToNext but with the previous index; the queue is neither clamped
     * against nor copied to currentTrack, and currentIndex ends as the player's current index,
     * raised to 0 if negative.
     */
    @Override
    public final void onSkipToPrevious() {
        PlayerService service = this.service;
        service.getClass();
        ExoPlayer exoPlayerWrapper = service.player;
        // As with next, -1 is copied when there is no previous item; the value is overwritten
        // after the seek anyway.
        if ((exoPlayerWrapper != null ? Integer.valueOf(exoPlayerWrapper.getPreviousMediaItemIndex()) : null) != null) {
            ExoPlayer exoPlayerWrapper2 = service.player;
            Integer previousIndex = exoPlayerWrapper2 != null ? Integer.valueOf(exoPlayerWrapper2.getPreviousMediaItemIndex()) : null;
            Intrinsics.checkNotNull(previousIndex);
            service.currentIndex = previousIndex.intValue();
        }
        ExoPlayer mediaPlayer = service.player;
        if (mediaPlayer != null) {
            int previousIndex = mediaPlayer.getPreviousMediaItemIndex();
            if (previousIndex == C.INDEX_UNSET) {
                mediaPlayer.seekToPreviousMediaItem();
            } else if (previousIndex == mediaPlayer.getCurrentMediaItemIndex()) {
                mediaPlayer.seekTo(mediaPlayer.getCurrentMediaItemIndex(), C.TIME_UNSET);
            } else {
                mediaPlayer.seekTo(previousIndex, C.TIME_UNSET);
            }
        }
        ExoPlayer mediaPlayer2 = service.player;
        if (mediaPlayer2 != null) {
            mediaPlayer2.setPlayWhenReady(true);
        }
        ExoPlayer mediaPlayer3 = service.player;
        Integer currentIndex = mediaPlayer3 != null ? Integer.valueOf(mediaPlayer3.getCurrentMediaItemIndex()) : null;
        // Unlike the earlier steps, this one requires a player: without one the call throws here.
        Intrinsics.checkNotNull(currentIndex);
        int index = currentIndex.intValue();
        service.currentIndex = index;
        // A negative index, such as -1, is stored as 0.
        if (index < 0) {
            service.currentIndex = 0;
        }
    }

    /**
     * The queue id is cast to int and used directly as a player index: on a 3-item queue id 2
     * seeks to item 2 at its default position, ids 3 and -1 do nothing, and 4294967298 wraps to 2.
     * currentIndex and the session state are left unchanged.
     */
    @Override
    public final void onSkipToQueueItem(long queueId) {
        int index = (int) queueId;
        if (index < 0 || index >= PlayerService.playQueue.size()) {
            return;
        }
        ExoPlayer exoPlayerWrapper = this.service.player;
        if (exoPlayerWrapper != null) {
            exoPlayerWrapper.seekTo(index, C.TIME_UNSET);
        }
    }

    /**
     * Turns playback off like onPause, gives up audio focus if held, publishes STATE_STOPPED with
     * an unknown position, resets repeatMode, refreshes the notification and stops the service;
     * both the player and the static session must be non-null.
     */
    @Override
    public final void onStop() {
        PlayerService playerService = this.service;
        ExoPlayer mediaPlayer = playerService.player;
        if (mediaPlayer != null) {
            mediaPlayer.getPlaybackState();
        }
        Timber.Forest logger2 = Timber.Forest;
        logger2.tag("PlayerService: ");
        logger2.e("onStop --");
        ExoPlayer mediaPlayer2 = playerService.player;
        Intrinsics.checkNotNull(mediaPlayer2);
        if (mediaPlayer2.getPlayWhenReady()) {
            ExoPlayer mediaPlayer3 = playerService.player;
            Intrinsics.checkNotNull(mediaPlayer3);
            mediaPlayer3.setPlayWhenReady(false);
            try {
                playerService.unregisterReceiver(playerService.noisyReceiver);
            } catch (IllegalArgumentException e) {
                Timber.Forest logger22 = Timber.Forest;
                logger22.tag("PlayerService: ");
                logger22.e("onStop --" + e.getMessage());
            }
        }
        // The flag is cleared before abandoning so the next onPlay asks for focus again.
        if (playerService.hasAudioFocus) {
            playerService.hasAudioFocus = false;
            AudioManager audioManager = playerService.audioManager;
            Intrinsics.checkNotNull(audioManager);
            AudioFocusRequest audioFocusRequest = playerService.audioFocusRequest;
            Intrinsics.checkNotNull(audioFocusRequest);
            audioManager.abandonAudioFocusRequest(audioFocusRequest);
        }
        MediaSessionCompat mediaSessionHolder = PlayerService.mediaSession;
        Intrinsics.checkNotNull(mediaSessionHolder);
        PlaybackStateCompat.Builder stateBuilder = playerService.playbackStateBuilder;
        PlaybackStateCompat state;
        if (stateBuilder != null) {
            stateBuilder.setState(PlaybackStateCompat.STATE_STOPPED, PlaybackStateCompat.PLAYBACK_POSITION_UNKNOWN, 1.0f, SystemClock.elapsedRealtime());
            state = stateBuilder.build();
        } else {
            state = null;
        }
        mediaSessionHolder.setPlaybackState(state);
        // repeatMode is set to 1 on every stop, and that value is passed to
        // refreshNotificationAndForeground before stopSelf.
        PlayerService.repeatMode = 1;
        Timber.Forest logger23 = Timber.Forest;
        logger23.tag("Exo Callback:");
        logger23.d(String.valueOf(PlayerService.repeatMode));
        playerService.refreshNotificationAndForeground(PlayerService.repeatMode);
        playerService.stopSelf();
    }
}
