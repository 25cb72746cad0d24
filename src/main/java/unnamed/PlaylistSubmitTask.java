/*
 * Coroutine body that queues a playlist's tracks to play next. It reads the track list from the
 * captured AlbumItem when it runs, not when it is built. It then passes that list to the
 * PlayerService obtained lazily through the fragment.
 */
package unnamed;

import app.beer.service.PlayerService;

import java.util.ArrayList;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class PlaylistSubmitTask extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Its value must hold an ArrayList of tracks or null; any other type fails the cast in
     * invokeSuspend.
     */
    public final AlbumItem state;
    public final PlayListTracksFragment owner;

    public PlaylistSubmitTask(AlbumItem albumItem, PlayListTracksFragment playListTracksFragment, Continuation continuation) {
        super(2, continuation);
        this.state = albumItem;
        this.owner = playListTracksFragment;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new PlaylistSubmitTask(this.state, this.owner, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        PlaylistSubmitTask task = (PlaylistSubmitTask) create((CoroutineScope) scope, (Continuation) continuation);
        task.invokeSuspend(Unit.INSTANCE);
        // The result of invokeSuspend is dropped and Unit is returned, since the body only ever
        // yields Unit.
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        ArrayList tracks = (ArrayList) this.state.value;
        // A null list means nothing is queued and no PlayerService is fetched.
        if (tracks != null) {
            ((PlayerService) this.owner.dbViewModelLazy.getValue()).insertTracksNext(tracks);
        }
        return Unit.INSTANCE;
    }
}
