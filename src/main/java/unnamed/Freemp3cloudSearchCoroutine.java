/*
 * Coroutine body that runs a single web track search for one source, with optional start and end
 * positions, then completes with Unit. create copies the captured source id, name and positions
 * into a fresh instance, and invoke builds one and runs it at once, so every invocation starts
 * from the same captured values.
 */
package unnamed;

import app.beer.model.FileViewModel;
import app.beer.service.PlayerService;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class Freemp3cloudSearchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Long endPosition;
    public final String sourceId;
    public final String sourceName;
    public final Long startPosition;

    public Freemp3cloudSearchCoroutine(Continuation continuation, Long startPosition, Long endPosition, String sourceId, String sourceName) {
        super(2, continuation);
        this.sourceId = sourceId;
        this.sourceName = sourceName;
        this.startPosition = startPosition;
        this.endPosition = endPosition;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new Freemp3cloudSearchCoroutine(continuation, this.startPosition, this.endPosition, this.sourceId, this.sourceName);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((Freemp3cloudSearchCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows when the coroutine was resumed with a failure, before any search starts.
        ResultKt.throwOnFailure(result);
        FileViewModel fileViewModel = PlayerService.currentTrack;
        Long start = this.startPosition;
        // The start is narrowed from long to int by a plain cast, so it keeps only the low 32
        // bits; a null start passes as null, while the end goes through as a Long.
        WebTrackSearch.searchFreemp3cloud(this.sourceId, this.sourceName, start != null ? new Integer((int) start.longValue()) : null, this.endPosition);
        return Unit.INSTANCE;
    }
}
