/*
 * Coroutine body that dismisses the dialog kept in a TrackTagEditorFragment's stateHolder, if one
 * is set. The two-argument invoke builds a fresh copy through create and runs its invokeSuspend at
 * once on the calling thread, returning Unit without ever suspending. The no-argument invoke does
 * the same with a null scope and continuation.
 */
package unnamed;

import android.app.Dialog;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class DismissDialogCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TrackTagEditorFragment host;

    public DismissDialogCoroutine(TrackTagEditorFragment trackTagEditorFragment, Continuation continuation) {
        super(2, continuation);
        this.host = trackTagEditorFragment;
    }

    /** TrackMetadataSaver's form: built without a continuation and run at once by invoke(). */
    public DismissDialogCoroutine(TrackTagEditorFragment trackTagEditorFragment) {
        this(trackTagEditorFragment, null);
    }

    public final Object invoke() {
        return invoke(null, null);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The copy keeps the same host fragment and takes only the new continuation; the value
        // argument is dropped.
        return new DismissDialogCoroutine(this.host, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        DismissDialogCoroutine dismissDialogCoroutine = (DismissDialogCoroutine) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        dismissDialogCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // invoke passes Unit, which this check lets through; a failed Result handed in from
        // elsewhere is rethrown before the dialog is touched.
        ResultKt.throwOnFailure(result);
        Dialog dialog = this.host.stateHolder.dialog;
        // A null dialog means there is nothing to close, so the body just returns Unit.
        if (dialog != null) {
            dialog.dismiss();
        }
        return Unit.INSTANCE;
    }
}
