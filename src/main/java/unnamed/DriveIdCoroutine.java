/*
 * Suspendable block that reads the view model's drive id and asks the fragment to clear that
 * drive's data, finishing without ever suspending. create makes a fresh copy bound to a new
 * continuation. invoke runs that copy at once and returns the unit value.
 */
package unnamed;

import app.beer.model.FileViewModel;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class DriveIdCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
  public final FileBrowserFragment owner;
  public final FileViewModel fileViewModel;

  public DriveIdCoroutine(FileBrowserFragment fileBrowserFragment,
      FileViewModel fileViewModel, Continuation continuation) {
    // The 2 passed to the base is the block's arity, matching the two arguments of invoke.
    super(2, continuation);
    this.owner = fileBrowserFragment;
    this.fileViewModel = fileViewModel;
  }

  @Override  public final Continuation create(Object value, Continuation continuation) {
    return new DriveIdCoroutine(this.owner, this.fileViewModel, continuation);
  }

  @Override  public final Object invoke(Object scope, Object completion) {
    DriveIdCoroutine coroutine = (DriveIdCoroutine) create((CoroutineScope) scope,
        (Continuation) completion);
    Unit unit = Unit.INSTANCE;
    coroutine.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
    // A failed resume value is rethrown here before any work is done.
    ResultKt.throwOnFailure(result);
    Integer driveId = this.fileViewModel.getDriveId();
    // A missing drive id fails this check, so clearDriveData is only reached with a real id.
    Intrinsics.checkNotNull(driveId);
    this.owner.clearDriveData(driveId.intValue());
    return Unit.INSTANCE;
  }
}
