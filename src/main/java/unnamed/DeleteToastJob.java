/*
 * Shows a long toast "Deleted: " followed by the title of the track at the given position. The
 * title is read from the adapter's current list when the coroutine body runs, not when the job is
 * created.
 */
package unnamed;

import android.widget.Toast;

import app.beer.model.FileViewModel;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class DeleteToastJob extends SuspendLambda implements Function2<Object, Object, Object> {
   public final PlayListTracksFragment fragment;
   public final TrackListAdapter adapter;
   public final int position;

   public DeleteToastJob(int position, Continuation completion, TrackListAdapter adapter, PlayListTracksFragment fragment) {
      super(2, completion);
      this.fragment = fragment;
      this.adapter = adapter;
      this.position = position;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      // The value argument is ignored, and the new copy keeps the same position, adapter and
      // fragment.
      return new DeleteToastJob(this.position, completion, this.adapter, this.fragment);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      // Runs a fresh copy once and returns Unit whatever the body returns.
      DeleteToastJob job = (DeleteToastJob)this.create((CoroutineScope)scope, (Continuation)completion);
      Unit unit = Unit.INSTANCE;
      job.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      // The position must index the adapter's list at this moment, or get throws; requireContext
      // throws if the fragment is no longer attached.
      Toast.makeText(this.fragment.requireContext(), "Deleted: " + ((FileViewModel)this.adapter.getCurrentList().get(this.position)).getMTitle(), Toast.LENGTH_LONG).show();
      return Unit.INSTANCE;
   }
}
