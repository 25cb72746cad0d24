/*
 * Coroutine body that refreshes a CloudInfoDialog once by calling refreshDisplay(false, false) and
 * never suspends. invoke builds a fresh instance bound to the same dialog through create and runs
 * it with Unit; a failed result passed in is rethrown before any refresh happens.
 */
package unnamed;

public final class DisplayResetAction extends SuspendLambda implements Function2 {
    public final CloudInfoDialog dialog;

    public DisplayResetAction(CloudInfoDialog cloudInfoDialog, Continuation continuation) {
        super(2, continuation);
        this.dialog = cloudInfoDialog;
    }

    public final Continuation create(Object obj, Continuation continuation) {
        return new DisplayResetAction(this.dialog, continuation);
    }

    public final Object invoke(Object scope, Object continuation) {
        return ((DisplayResetAction) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        this.dialog.refreshDisplay(false, false);
        return Unit.INSTANCE;
    }
}
