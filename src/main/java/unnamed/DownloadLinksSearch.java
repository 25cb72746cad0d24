/*
 * Coroutine body that looks up one track id in the map returned by MainActivity.para.getString()
 * and, when there is no entry, starts four search coroutines side by side in the caller's scope.
 * Each child gets the same position, track id, path and title. create copies the arguments into a
 * new instance and stores the scope. invoke runs that instance's body at once, so it returns as
 * soon as the searches have been launched, not when they finish.
 */
package unnamed;

import app.beer.MainActivity;

import java.util.HashMap;
import java.util.Map;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class DownloadLinksSearch extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String path;
    public final Long position;
    /**
     * Set only by create; invokeSuspend casts it to CoroutineScope, so the body must run on an
     * instance made by create.
     */
    public Object scope;
    public final String title;
    public final Long trackId;

    public DownloadLinksSearch(Continuation continuation, Long trackId, Long position, String path, String title) {
        super(2, continuation);
        this.trackId = trackId;
        this.path = path;
        this.title = title;
        this.position = position;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Position comes before path here, matching the constructor signature rather than the
        // field order.
        DownloadLinksSearch search = new DownloadLinksSearch(continuation, this.trackId, this.position, this.path, this.title);
        search.scope = value;
        return search;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        DownloadLinksSearch search = (DownloadLinksSearch) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        search.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        Map map = (HashMap) MainActivity.para.getString();
        // A null map is treated like a missing entry, so the searches also start in that case.
        PlaybackEntry queueEntry = map != null ? (PlaybackEntry) map.get(this.trackId) : null;
        // Only start loading when the track has no entry yet
        if (queueEntry == null) {
            // All four use the default start and an empty extra context, so they run concurrently
            // as children of this scope and none waits for another.
            BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RildsSearchCoroutine(null, this.position, this.trackId, this.path, this.title));
            BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new Freemp3cloudSearchCoroutine(null, this.position, this.trackId, this.path, this.title));
            BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new HitplayerSearchCoroutine(null, this.position, this.trackId, this.path, this.title));
            BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TancpolSearchCoroutine(null, this.position, this.trackId, this.path, this.title));
        }
        return Unit.INSTANCE;
    }
}
