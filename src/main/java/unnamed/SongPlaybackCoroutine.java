/*
 * Runs a track search for a song as a two-argument suspend lambda that captures an id, a title, a
 * start position and a duration. create clones the captured values into a fresh instance for a new
 * continuation. invoke builds that instance, runs its body once synchronously, and returns Unit.
 */
package unnamed;

import app.beer.model.FileViewModel;
import app.beer.service.PlayerService;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class SongPlaybackCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final String $id;
   public final String $title;
   public final Long $startPositionMs;
   public final Long $durationMs;

   public SongPlaybackCoroutine(SuspendContinuation continuation, Long startPositionMs, Long durationMs, String id, String title) {
      super(2, continuation);
      this.$id = id;
      this.$title = title;
      this.$startPositionMs = startPositionMs;
      this.$durationMs = durationMs;
   }

   @Override
   public final SuspendContinuation create(Object value, SuspendContinuation completion) {
      return new SongPlaybackCoroutine(completion, this.$startPositionMs, this.$durationMs, this.$id, this.$title);
   }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        final SongPlaybackCoroutine coroutine = (SongPlaybackCoroutine) create((CoroutineScopeHandle) scope, (SuspendContinuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

   @Override
   public final Object invokeSuspend(Object result) {
      // Rethrows if the resumed result holds a failure, before any other work.
      ResultUtils.throwOnFailure(result);
      FileViewModel currentTrack = PlayerService.currentTrack;

      String id = $id;
      String title = $title;
      Long startPosition = $startPositionMs;
      Integer startPositionMs;
      if (startPosition != null) {
          // The narrowing cast keeps the low 32 bits: values up to 2147483647 ms pass unchanged,
          // while 5000000000 becomes 705032704. A null start stays null, and the duration is
          // passed as the original Long.
          startPositionMs = (int) startPosition.longValue();
      } else {
          startPositionMs = null;
      }
      WebTrackSearch.searchFreemp3cloud(id, title, startPositionMs, $durationMs);

      return Unit.INSTANCE;
   }
}
