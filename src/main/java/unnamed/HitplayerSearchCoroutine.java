/*
 * A Kotlin suspend lambda that runs WebTrackSearch.searchHitplayer with a captured title, album,
 * position and duration. create copies the captured values into a fresh instance for each launch.
 * invoke builds that instance and runs its body at once with Unit. The body contains no suspension
 * points, so it finishes in one call.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class HitplayerSearchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final String title;
   public final String album;
   public final Long position;
   public final Long duration;

   /**
    * The constructor takes position and duration before title and album, an order unlike the field
    * declarations, so callers must match it.
    */
   public HitplayerSearchCoroutine(Continuation continuation, Long position, Long duration, String title, String album) {
      super(2, continuation);
      this.album = album;
      this.position = position;
      this.duration = duration;
      this.title = title;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new HitplayerSearchCoroutine(continuation, this.position, this.duration, this.title, this.album);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      HitplayerSearchCoroutine coroutine = (HitplayerSearchCoroutine) this.create((CoroutineScope) scope, (Continuation) continuation);
      Unit unit = Unit.INSTANCE;
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Rethrows the exception when the result passed in is a failure.
      ResultKt.throwOnFailure(result);
      Long position = this.position;
      Integer positionValue;
      if (position != null) {
         // The narrowing cast keeps only the low 32 bits. For example, 5,000,000,000 becomes
         // 705,032,704. A null position passes null on.
         positionValue = (int) position.longValue();
      } else {
         positionValue = null;
      }

      WebTrackSearch.searchHitplayer(this.title, this.album, positionValue, this.duration);
      return Unit.INSTANCE;
   }
}
