/*
 * Receives a playback position in milliseconds and refreshes the player screen from it. While
 * playingFlag is false and the current track has a non-zero duration, it turns the position and
 * buffered position into percentages for the seek bar and writes an m:ss label. Between 2 and 3
 * seconds it also launches AddToHistoryAction (the track goes into the History playlist) on an IO scope. It then moves the full and single-line
 * lyrics views to the line matching the position, and leaves computed values in the three
 * Ref.ObjectRef fields.
 */
package unnamed;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.beer.lrc.view.FLrcView;
import app.beer.lrc.view.LrcLineView;
import app.beer.model.FileViewModel;
import app.beer.service.PlayerService;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import androidx.media3.exoplayer.ExoPlayer;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class PlaybackProgressUpdater implements Function1 {
   public final PlayerFragment playerHolder;
   /**
    * Receives the played percentage; secondaryProgressHolder gets the buffered percentage or null,
    * and timeHolder the whole-minutes text.
    */
   public final Ref.ObjectRef progressHolder;
   public final Ref.ObjectRef secondaryProgressHolder;
   public final Ref.ObjectRef timeHolder;

   public PlaybackProgressUpdater(PlayerFragment playerHolder, Ref.ObjectRef progressHolder, Ref.ObjectRef secondaryProgressHolder, Ref.ObjectRef timeHolder) {
      this.playerHolder = playerHolder;
      this.progressHolder = progressHolder;
      this.secondaryProgressHolder = secondaryProgressHolder;
      this.timeHolder = timeHolder;
   }

   public final Object invoke(Object value) {
      Long position = (Long)value;
      PlayerFragment fragment = this.playerHolder;
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      Ref.ObjectRef progress = this.progressHolder;
      Ref.ObjectRef secondaryProgress = this.secondaryProgressHolder;
      Ref.ObjectRef time = this.timeHolder;
      boolean hasDuration;
      // Progress and time updates are skipped while playingFlag is true; the lyrics updates
      // further down run in every case.
      if (!fragment.playingFlag) {
         FileViewModel track = PlayerFragment.currentTrack;
         Intrinsics.checkNotNull(track);
         if (track.getMDurationMs() != null) {
            track = PlayerFragment.currentTrack;
            Intrinsics.checkNotNull(track);
            Long duration = track.getMDurationMs();
            // The outer check already rules out null, so this only rejects a zero duration, which
            // keeps the divisions below from dividing by zero.
            if (duration == null || duration != 0L) {
               hasDuration = true;
            } else {
               hasDuration = false;
            }

            if (hasDuration) {
               Intrinsics.checkNotNull(position);
               // Scaling by 100 before dividing stops integer division from truncating: position
               // 45000 with duration 180000 gives 4500000 / 180000 = 25.
               long scaled = 100L * position;
               FileViewModel currentTrack = PlayerFragment.currentTrack;
               Intrinsics.checkNotNull(currentTrack);
               Long durationMs = currentTrack.getMDurationMs();
               Intrinsics.checkNotNull(durationMs);
               progress.element = scaled / durationMs;
               PlayerService service = fragment.playerService;
               Long buffered;
               if (service != null) {
                  ExoPlayer player = service.player;
                  if (player != null) {
                     buffered = player.getBufferedPosition();
                  } else {
                     buffered = null;
                  }
               } else {
                  buffered = null;
               }

               Long bufferedPercent;
               // The buffered position is read once to see whether a player exists and again for
               // its value; buffered 90000 of 180000 gives 50.
               if (buffered != null) {
                  service = fragment.playerService;
                  Long bufferedMs;
                  if (service != null) {
                     ExoPlayer player = service.player;
                     if (player != null) {
                        bufferedMs = player.getBufferedPosition();
                     } else {
                        bufferedMs = null;
                     }
                  } else {
                     bufferedMs = null;
                  }

                  Intrinsics.checkNotNull(bufferedMs);
                  long scaledBuffered = 100L * bufferedMs;
                  currentTrack = PlayerFragment.currentTrack;
                  Intrinsics.checkNotNull(currentTrack);
                  Long totalMs = currentTrack.getMDurationMs();
                  Intrinsics.checkNotNull(totalMs);
                  bufferedPercent = scaledBuffered / totalMs;
               } else {
                  bufferedPercent = null;
               }

               secondaryProgress.element = bufferedPercent;
               Long progressValue = (Long)progress.element;
               if (progressValue != null) {
                  ProgressBar bar = fragment.progressSeekBar;
                  if (bar != null) {
                     // The false argument asks for no animation; the percentage is narrowed to
                     // int.
                     bar.setProgress((int)progressValue.longValue(), false);
                  }
               }

               Long secondaryValue = (Long)secondaryProgress.element;
               if (secondaryValue != null) {
                  ProgressBar bar = fragment.progressSeekBar;
                  if (bar != null) {
                     bar.setSecondaryProgress((int)secondaryValue.longValue());
                  }
               }

               long positionMs = position;
               // Whole minutes with no padding: 125000 ms gives 125000 / 1000 / 60 = 2.
               time.element = String.valueOf(positionMs / 1000L / 60L);
               // Only positions strictly between 2000 and 3000 ms launch the add-to-history action, and only
               // when the service's player reports that it is playing.
               if (position > 2000L && position < 3000L) {
                  service = fragment.playerService;
                  if (service != null) {
                     ExoPlayer player = service.player;
                     if (player != null && player.isPlaying()) {
                        AddToHistoryAction action = new AddToHistoryAction(position, fragment, null);
                        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), fragment.getIoScope(), CoroutineStart.DEFAULT, action);
                     }
                  }
               }

               // Seconds within the minute: 125000 gives 125 % 60 = 5, padded to 05, so the label
               // reads 2:05. Two-digit values are kept whole.
               String seconds = Long.toString(position / 1000L % 60L);
               String paddedSeconds;
               if (seconds.length() >= 2) {
                  paddedSeconds = seconds.substring(0, 2);
                  Intrinsics.checkNotNullExpressionValue(paddedSeconds, "substring(...)");
               } else {
                  paddedSeconds = "0".concat(seconds);
               }

               TextView label = fragment.currentDurationLabel;
               if (label == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("songCurrentDurationLabel");
                  throw null;
               }

               label.setText(time.element + ":" + paddedSeconds);
            }
         }
      }

      // The full lyrics view follows the position only while lyrics are shown and the mask is
      // visible (0 is View.VISIBLE); hasDuration is reused as that flag.
      if (fragment.lyricsShown) {
         View mask = fragment.maskLayout;
         if (mask != null) {
            if (mask.getVisibility() == 0) {
               hasDuration = true;
            } else {
               hasDuration = false;
            }

            if (hasDuration) {
               FLrcView lrcView = fragment.lrcView;
               if (lrcView == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("lrcView");
                  throw null;
               }

               Intrinsics.checkNotNull(position);
               lrcView.updateLine(position);
            }
         }
      }

      // lrcLineView must be set even when lyrics are hidden, or this throws on every call.
      LrcLineView lineView = fragment.lrcLineView;
      if (lineView == null) {
         Intrinsics.throwUninitializedPropertyAccessException("lrcLineView");
         throw null;
      }

      Intrinsics.checkNotNull(position);
      long currentMs = position;
      LyricsData lyrics = lineView.lyrics;
      if (lyrics != null && !lyrics.lines.isEmpty()) {
         ArrayList lines = lineView.lyrics.lines;
         int lineIndex = -1;

         // The loop stops at the first line starting after the position. With ascending times,
         // lineIndex is the last line at or before currentMs, or -1 before the first line: times
         // 0, 5000, 9000 and position 6000 give 1.
         for(int index = 0; index < lines.size() && ((LyricLine)lines.get(index)).time <= currentMs; index++) {
            lineIndex = index;
         }

         if (lineIndex >= 0) {
            LyricLine line = lineView.lyrics.lines.get(lineIndex);
            if (!line.words.isEmpty()) {
               List words = line.words;
               if (words.size() > 0) {
                  // word timings are not drawn: the single-line view shows the whole line
               }
            }
         }

         int current = lineView.currentIndex;
         // Work happens only when the line changed or a pending index is set. A new line forces a
         // rebuild and relayout, while clearing a pending index alone just redraws.
         if (lineIndex != current || -1 != lineView.pendingIndex) {
            boolean moved = lineIndex != current;
            lineView.currentIndex = lineIndex;
            lineView.pendingIndex = -1;
            if (moved) {
               lineView.rebuild();
               lineView.requestLayout();
            }

            lineView.invalidate();
         }
      }

      return Unit.INSTANCE;
   }
}
