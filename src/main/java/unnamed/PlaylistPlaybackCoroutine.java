/*
 * A resumable block that, when run, queues every track in playerHolder's list on the PlayerService
 * obtained from the playlist fragment. create copies the two captured objects into a fresh
 * instance bound to a new continuation, and invokeWith runs that instance at once. invokeSuspend
 * does the work without ever suspending and always returns Unit.INSTANCE.
 */
package unnamed;

import app.beer.service.PlayerService;

import java.util.ArrayList;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class PlaylistPlaybackCoroutine extends SuspendLambda implements AsyncInvokeFunction {
    public final ColorHolder playerHolder;
    public final PlaylistFragment playlistHolder;

    public PlaylistPlaybackCoroutine(ColorHolder colorHolder, PlaylistFragment playlistFragment, Continuation continuation) {
        super(2, continuation);
        this.playerHolder = colorHolder;
        this.playlistHolder = playlistFragment;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new PlaylistPlaybackCoroutine(this.playerHolder, this.playlistHolder, continuation);
    }

    @Override
    public final Object invokeWith(Object scope, Object continuation) {
        // A scope that is not a CoroutineScope2 makes this cast throw ClassCastException.
        PlaylistPlaybackCoroutine playlistPlaybackCoroutine = (PlaylistPlaybackCoroutine) create((CoroutineScope2) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        playlistPlaybackCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        MediaCompatUtils.throwOnFailure(result);
        // The list is read when the block runs, not when it is created, so a later change to
        // playerHolder.value is seen; a null list queues nothing.
        ArrayList tracks = (ArrayList) this.playerHolder.value;
        if (tracks != null) {
            ((PlayerService) this.playlistHolder.playerService.getValue()).playNextAll(tracks);
        }
        return Unit.INSTANCE;
    }
}
