/*
 * A suspend lambda that runs WebTrackSearch.searchRilds with a path, a title, a playback position
 * and a duration captured at construction. create copies those fields into a new instance bound to
 * the given continuation, and invoke runs that copy's invokeSuspend, so each start works on its
 * own object. The body never suspends; it returns Unit once the search call returns.
 */
package unnamed;

import app.beer.model.FileViewModel;
import app.beer.service.PlayerService;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class RildsSearchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final Long position;
   public final Long duration;
   public final String path;
   public final String title;

   public RildsSearchCoroutine(Continuation continuation, Long position, Long duration, String path, String title) {
      // Arity 2 matches Function2's two arguments, a scope and a continuation.
      super(2, continuation);
      this.path = path;
      this.title = title;
      this.position = position;
      this.duration = duration;
   }

   public final Continuation create(Object value, Continuation continuation) {
      // The value argument is ignored; only the captured fields carry over.
      return new RildsSearchCoroutine(continuation, this.position, this.duration, this.path, this.title);
   }

   public final Object invoke(Object scope, Object continuation) {
      return ((RildsSearchCoroutine) this.create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
   }

   public final Object invokeSuspend(Object result) {
      // Rethrows before any work if the coroutine was resumed with a failure result.
      ResultKt.throwOnFailure(result);
      FileViewModel track = PlayerService.currentTrack;
      Integer positionSeconds;
      if (this.position != null) {
         // The position narrows from long to int, and values outside int range wrap; a null
         // position passes on as null.
         positionSeconds = Integer.valueOf((int) this.position.longValue());
      } else {
         positionSeconds = null;
      }

      // The duration is passed as the original Long, unlike the position.
      WebTrackSearch.searchRilds(this.path, this.title, positionSeconds, this.duration);
      return Unit.INSTANCE;
   }
}
