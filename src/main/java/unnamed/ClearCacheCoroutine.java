package unnamed;

import app.beer.MainActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Clears the queued tracks kept for the dialog's track, then hands five load steps to the scope.
 */
public final class ClearCacheCoroutine extends SuspendLambda implements Function2 {

    public Object scope;
    public final DownloadLinksDialog viewModel;

    public ClearCacheCoroutine(DownloadLinksDialog viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ClearCacheCoroutine clearCacheCoroutine = new ClearCacheCoroutine(viewModel, continuation);
        clearCacheCoroutine.scope = obj;
        return clearCacheCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs invokeSuspend on the new instance at once and always returns Unit.
        ClearCacheCoroutine clearCacheCoroutine = (ClearCacheCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.a;
        clearCacheCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Jy.L0(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;

        Map map = (HashMap) MainActivity.sharedState.d();
        DownloadLinksDialog dialog = this.viewModel;

        // The shared state may hold no map yet; a missing map, entry or list is skipped.
        if (map != null) {
            QueueEntry queueEntry = (QueueEntry) map.get(dialog.trackDeezerId);
            if (queueEntry != null) {
                ArrayList list = queueEntry.tracks;
                if (list != null) {
                    // Clears the list in place, so every holder of the same list sees it empty.
                    list.clear();
                }
            }
        }

        // The clearing above finishes before any load step is passed on.
        BuildersKt.D(
                coroutineScope,
                null,
                null,
                new LoadStep1(this.viewModel, null),
                3);

        BuildersKt.D(
                coroutineScope,
                null,
                null,
                new LoadStep2( this.viewModel, null),
                3);

        BuildersKt.D(
                coroutineScope,
                null,
                null,
                new LoadStep3( this.viewModel, null),
                3);

        BuildersKt.D(
                coroutineScope,
                null,
                null,
                new LoadStep4( this.viewModel, null),
                3);

        BuildersKt.D(
                coroutineScope,
                null,
                null,
                new LoadStep5( this.viewModel, null),
                3);

        return Unit.a;
    }
}
