/*
 * Coroutine body that starts a web track search from the stored artist, album and position bounds.
 * create copies the four fields into a fresh instance for each run. invoke then runs that
 * instance's invokeSuspend straight away and returns Unit without suspending.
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

public final class PlayerCoroutine extends SuspendLambda implements Function2 {
    public final String artistName;
    public final String albumName;
    public final Long startPosition;
    public final Long endPosition;

    public PlayerCoroutine(Continuation continuation, Long startPosition, Long endPosition, String artistName, String albumName) {
        super(2, continuation);
        this.artistName = artistName;
        this.albumName = albumName;
        this.startPosition = startPosition;
        this.endPosition = endPosition;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PlayerCoroutine(continuation, this.startPosition, this.endPosition, this.artistName, this.albumName);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        PlayerCoroutine playerCoroutine = (PlayerCoroutine) create((CoroutineScope) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        playerCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Integer num;
        // Rethrows when the coroutine was resumed with a failure result.
        ResultKt.throwOnFailure(obj);
        FileViewModel fileViewModel = PlayerService.currentTrack;
        Long l = this.startPosition;
        if (l != null) {
            // The start position is narrowed to int by dropping its high bits, so 5000000000L
            // becomes 705032704. The end position is passed on as a Long unchanged.
            num = new Integer((int) l.longValue());
        } else {
            num = null;
        }
        WebTrackSearch.search(this.artistName, this.albumName, num, this.endPosition);
        return Unit.INSTANCE;
    }
}
