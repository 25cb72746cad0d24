/*
 * Runs as a coroutine body that first empties the item list of one cached entry and then starts
 * five loading coroutines in the same scope. It reads the entry from the map returned by
 * `MainActivity.para.getString()`, keyed by the dialog's `trackDeezerId`. `create` makes a fresh
 * instance that holds the scope. `invoke` builds one through `create` and runs `invokeSuspend` at
 * once with `Unit`, which does the clearing and then the launches.
 */
package unnamed;

import app.beer.MainActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ClearCacheCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Filled only by `create`; `invokeSuspend` casts it to `CoroutineScope`, and every launched
     * load attaches to it.
     */
    public Object scope;
    public final DownloadLinksDialog viewModel;

    public ClearCacheCoroutine(DownloadLinksDialog viewModel, Continuation continuation) {
        // The arity 2 matches the two arguments of `invoke`, the scope and the completion.
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Each run gets its own instance, so the scope stored below is never shared between two
        // runs.
        ClearCacheCoroutine clearCacheCoroutine = new ClearCacheCoroutine(viewModel, continuation);
        clearCacheCoroutine.scope = value;
        return clearCacheCoroutine;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // A scope argument that is not a `CoroutineScope` fails here with a `ClassCastException`,
        // before any work is done.
        ClearCacheCoroutine clearCacheCoroutine = (ClearCacheCoroutine) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        clearCacheCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows when the incoming result holds a failure, so nothing below runs for a failed
        // resume.
        ResultKt.throwOnFailure(result);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;

        Map map = (HashMap) MainActivity.para.getString();
        DownloadLinksDialog dialog = this.viewModel;

        // A null map, a missing entry or a null list each skip only the clearing; the five
        // launches below still happen.
        if (map != null) {
            PlaybackEntry queueEntry = (PlaybackEntry) map.get(dialog.trackDeezerId);
            if (queueEntry != null) {
                ArrayList list = queueEntry.getItems();
                if (list != null) {
                    list.clear();
                }
            }
        }

        // With `EmptyCoroutineContext` each child inherits the scope's context, and
        // `CoroutineStart.DEFAULT` schedules it at once; this method returns without waiting, so
        // the code here does not fix the order in which the five steps finish.
        BuildersKt.launch(
                coroutineScope,
                EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT,
                new LoadStep1(this.viewModel, null));

        BuildersKt.launch(
                coroutineScope,
                EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT,
                new LoadStep2( this.viewModel, null));

        BuildersKt.launch(
                coroutineScope,
                EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT,
                new LoadStep3( this.viewModel, null));

        BuildersKt.launch(
                coroutineScope,
                EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT,
                new LoadStep4( this.viewModel, null));

        BuildersKt.launch(
                coroutineScope,
                EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT,
                new LoadStep5( this.viewModel, null));

        return Unit.INSTANCE;
    }
}
