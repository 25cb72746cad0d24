/*
 * Runs as a coroutine block that sends the stored position to the dialog's shared view model
 * loading event and then dismisses the dialog. Create makes a copy bound to a new continuation and
 * ignores its first argument. Invoke builds that copy, runs its body straight away with Unit, and
 * returns Unit without suspending.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PositionNotifyJob extends SuspendingBlock implements Function2<Object, Object, Object> {

    public final int position;
    public final ChangeImageDialog fragment;

    public PositionNotifyJob(final int position, final ChangeImageDialog fragment, final ContinuationHandle continuation) {
        super(2, continuation);
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public final ContinuationHandle create(final Object o, final ContinuationHandle continuation) {
        final ChangeImageDialog fragment = this.fragment;
        return new PositionNotifyJob(position, fragment, continuation);
    }

    @Override
    public final Object invoke(final Object scope, final Object continuation) {
        final PositionNotifyJob positionNotifyJob = (PositionNotifyJob) create((ScopeHandle) scope, (ContinuationHandle) continuation);
        final Unit unit = Unit.INSTANCE;
        positionNotifyJob.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        ResultKt.throwOnFailure(o);
        final ChangeImageDialog fragment = this.fragment;
        final MenuActivityViewModel sharedViewModel = fragment.sharedViewModel;
        // An unset sharedViewModel is reported through throwUninitialized. The throw null after it
        // ends this path if that call returns.
        if (sharedViewModel == null) {
            Checks.throwUninitialized("sharedViewModel");
            throw null;
        }
        final ChartLiveData loadingEvent = sharedViewModel.loadingEvent;
        // A missing loadingEvent only skips the update, and the dialog is still dismissed.
        if (loadingEvent != null) {
            loadingEvent.update(new Integer(position));
        }
        fragment.dismissDialog();
        return Unit.INSTANCE;
    }
}
