/*
 * A resumable block that, when run, queues every track in playerHolder's list on the PlayerService
 * obtained from the playlist fragment. create copies the two captured objects into a fresh
 * instance bound to a new continuation, and invokeWith runs that instance at once. invokeSuspend
 * does the work without ever suspending and always returns Z61.a.
 */
package unnamed;

import app.beer.service.PlayerService;

import java.util.ArrayList;

public final class PlaylistPlaybackCoroutine extends EY0 implements AsyncInvokeFunction {
    public final ColorHolder playerHolder;
    public final PlaylistFragment playlistHolder;

    public PlaylistPlaybackCoroutine(ColorHolder colorHolder, PlaylistFragment playlistFragment, Ev continuation) {
        super(2, continuation);
        this.playerHolder = colorHolder;
        this.playlistHolder = playlistFragment;
    }

    @Override
    public final Ev create(Object value, Ev continuation) {
        return new PlaylistPlaybackCoroutine(this.playerHolder, this.playlistHolder, continuation);
    }

    @Override
    public final Object invokeWith(Object scope, Object continuation) {
        // A scope that is not a CoroutineScope2 makes this cast throw ClassCastException.
        PlaylistPlaybackCoroutine playlistPlaybackCoroutine = (PlaylistPlaybackCoroutine) create((CoroutineScope2) scope, (Ev) continuation);
        Z61 unit = Z61.a;
        playlistPlaybackCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        iw suspended = iw.COROUTINE_SUSPENDED;
        MediaCompatUtils.throwOnFailure(result);
        // The list is read when the block runs, not when it is created, so a later change to
        // playerHolder.value is seen; a null list queues nothing.
        ArrayList tracks = (ArrayList) this.playerHolder.value;
        if (tracks != null) {
            ((PlayerService) this.playlistHolder.playerService.getValue()).playNextAll(tracks);
        }
        return Z61.a;
    }
}
