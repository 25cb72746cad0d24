/*
 * Coroutine body that shows a long toast naming the track at a given position in the adapter's
 * list. The item is read when the body runs, so it reflects the list at that moment rather than
 * when the task was created.
 */
package unnamed;

import android.widget.Toast;

import app.beer.model.FileViewModel;

public final class ShowDeletedToastTask extends SuspendLambda implements Function2 {
    public final HostContext host;
    public final PlaylistTrackAdapter model;
    public final int position;

    /**
     * Parameter order differs from field order, and create passes its arguments in this same
     * order.
     */
    public ShowDeletedToastTask(int position, Continuation continuation, PlaylistTrackAdapter model, HostContext host) {
        super(2, continuation);
        this.host = host;
        this.model = model;
        this.position = position;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ShowDeletedToastTask(this.position, continuation, this.model, this.host);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // The result of invokeSuspend is dropped and Unit is returned.
        ShowDeletedToastTask task = (ShowDeletedToastTask) create((CoroutineScope) scope, (Continuation) continuation);
        task.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // Duration 1 is Toast.LENGTH_LONG. A null title prints as "Deleted: null".
        Toast.makeText(this.host.requireContext(), "Deleted: " + ((FileViewModel) this.model.itemsHolder.list.get(this.position)).title, 1).show();
        return Unit.INSTANCE;
    }
}
