/*
 * Coroutine body that restores a saved play queue into the player service, with state.element as
 * the current index. It publishes the queue and current track, prepares the queue, and applies a
 * stored internal volume. It then seeks to the track and, when enabled, to its remembered
 * position. Finally it activates the media session, prepares the player paused, publishes a paused
 * playback state and sends the current track id to the activity's selected position. create copies
 * the captured fields under a new completion, and invoke runs the body straight away and returns
 * Unit.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.SystemClock;
import android.support.v4.media.session.PlaybackStateCompat;

import app.beer.MainActivity;
import app.beer.model.FileViewModel;
import app.beer.service.PlayerService;

import java.lang.ref.Reference;
import java.util.ArrayList;

public final class RestoreQueueCoroutine extends SuspendLambda implements Function2 {
   public final ArrayList queue;
   /**
    * state.element is an index into queue and must be within bounds; queue.get throws before any
    * player work is done otherwise.
    */
   public final IntRef state;
   public final SharedPreferences preferences;
   public final PlayerService service;

   public RestoreQueueCoroutine(final PlayerService service, final ArrayList queue, final IntRef state, final SharedPreferences preferences, final Continuation completion) {
      super(2, completion);
      this.service = service;
      this.queue = queue;
      this.state = state;
      this.preferences = preferences;
   }

   @Override
   public final Continuation create(final Object value, final Continuation completion) {
      final IntRef state = this.state;
      final SharedPreferences preferences = this.preferences;
      return new RestoreQueueCoroutine(this.service, this.queue, state, preferences, completion);
   }

   @Override
   public final Object invoke(final Object scope, final Object completion) {
      final RestoreQueueCoroutine restoreQueueCoroutine = (RestoreQueueCoroutine) this.create(scope, (Continuation) completion);
      final Unit unit = Unit.INSTANCE;
      // The body never suspends, so invoke returns Unit right after it runs.
      restoreQueueCoroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(final Object o) {
      // A failure result passed in is rethrown before any state changes.
      KotlinUtils.throwOnFailure(o);
      final Logger2 logger = LogHolder.logger;
      final PlayerService service = this.service;
      logger.tag(service.logTag);
      final ArrayList queue = this.queue;
      final int size = queue.size();
      final IntRef state = this.state;
      logger.error("restoring queue: " + size + " tracks, pos: " + state.element);
      final int n = state.element;
      PlayerService.shuffledQueue = queue;
      service.currentIndex = n;
      final FileViewModel currentTrack = (FileViewModel) queue.get(state.element);
      PlayerService.currentTrack = currentTrack;
      // -1 stands for "no current track" both here and in prepareQueue.
      service.lastTrackIndex = currentTrack != null ? currentTrack.id : -1;
      service.prepareQueue(queue, currentTrack != null ? currentTrack.id : -1);
      service.updateQueue();

      final SharedPreferences preferences = this.preferences;
      // Applies only when use_internal_volume is not "false" and a value is stored. Since contains
      // guards the read, the 50 default is not used. For example, "true" with a stored 0.3 gives
      // setVolume(0.3).
      if (!Intrinsics.areEqual(preferences.getString("use_internal_volume", "false"), "false") && preferences.contains("internal_volume")) {
         final float volume = preferences.getFloat("internal_volume", 50.0F);
         final AudioPlayer player = service.player;
         if (player != null) {
            player.setVolume(volume);
         }
      }

      // Seek failures are printed and swallowed, so the session, player and UI updates below still
      // run.
      try {
         final ExoPlayerWrapper player2 = service.player;
         if (player2 != null) {
            // First seek goes to the start of the restored index; the remembered position, if any,
            // replaces it below.
            player2.seekTo(state.element, 0L, false);
         }

         // Jump to the remembered position of the current track
         if (MainActivity.rememberPosition) {
            final FileViewModel currentTrack3 = PlayerService.currentTrack;
            if (currentTrack3 != null) {
               final Long rememberPositionValue = currentTrack3.lastPosition;
               // A null or zero lastPosition keeps the start-of-track seek. A stored 42000 is
               // passed unchanged as the seek position.
               if ((rememberPositionValue != null ? rememberPositionValue.longValue() : 0L) > 0L) {
                  final ExoPlayerWrapper player3 = service.player;
                  if (player3 != null) {
                     final int n5 = state.element;
                     final FileViewModel currentTrack4 = PlayerService.currentTrack;
                     Long savedPosition;
                     long position;
                     if (currentTrack4 != null && (savedPosition = currentTrack4.lastPosition) != null) {
                        position = savedPosition;
                     } else {
                        position = 0L;
                     }
                     player3.seekTo(n5, position, false);
                  }
               }
            }
         }
      } catch (final Exception e) {
         e.printStackTrace();
      }

      final MediaSessionHolder mediaSession = PlayerService.mediaSession;
      if (mediaSession != null) {
         mediaSession.setActive(true);
      }

      final AudioPlayer player4 = service.player;
      if (player4 != null) {
         player4.prepare();
      }

      final AudioPlayer player5 = service.player;
      if (player5 != null) {
         // The player is prepared but not started, so the restored queue waits paused.
         player5.setPlayWhenReady(false);
      }

      PlayerService.updateNowPlaying(PlayerService.currentTrack);
      // The playback state builder is created only once, on first need.
      if (service.playbackStateBuilder == null) {
         service.playbackStateBuilder = service.createPlaybackState();
      }

      final MediaSessionHolder mediaSession2 = PlayerService.mediaSession;
      Integer trackId = null;
      if (mediaSession2 != null) {
         final android.support.v4.media.session.g playbackStateBuilder = service.playbackStateBuilder;
         PlaybackStateCompat playbackState;
         if (playbackStateBuilder != null) {
            final AudioPlayer player6 = service.player;
            // state 2: paused
            playbackStateBuilder.setState(2, player6 != null ? player6.getCurrentPosition() : 0L, 0.0F, SystemClock.elapsedRealtime());
            // The active item id is the queue index, not the track id.
            playbackStateBuilder.mActiveItemId = state.element;
            playbackState = playbackStateBuilder.build();
         } else {
            playbackState = null;
         }

         mediaSession2.setPlaybackState(playbackState);
      }

      final Reference activityRef = service.activityRef;
      final ActivityHolder activityHolder;
      if (activityRef != null) {
         // The activity is held by reference; if it is gone, no UI update happens.
         activityHolder = (ActivityHolder) activityRef.get();
      } else {
         activityHolder = null;
      }

      if (activityHolder != null) {
         final FileViewModel currentTrack5 = PlayerService.currentTrack;
         if (currentTrack5 != null) {
            trackId = currentTrack5.id;
         }

         // The selected position gets the current track id, or null when there is no current
         // track.
         final LiveValue selectedPosition = ((MainActivity) activityHolder).selectedPosition;
         if (selectedPosition != null) {
            selectedPosition.setValue(trackId);
         }
      }

      return Unit.INSTANCE;
   }
}
