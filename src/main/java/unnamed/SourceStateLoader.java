/*
 * Coroutine body that reports a DownloadLinksDialog's title, artist, duration and track id to
 * NowPlayingUpdater.reportNowPlaying, then completes with Unit.INSTANCE. create carries only the dialog
 * into a new instance, and invokeWith runs create and then invokeSuspend.
 */
package unnamed;

import app.beer.model.FileViewModel;
import app.beer.service.PlayerService;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class SourceStateLoader extends SuspendLambda implements AsyncInvokeFunction {
    public final DownloadLinksDialog state;

    public SourceStateLoader(DownloadLinksDialog state, Continuation continuation) {
        super(2, continuation);
        this.state = state;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope object is dropped, because invokeSuspend never launches further work and so
        // never needs it.
        return new SourceStateLoader(state, continuation);
    }

    @Override
    public final Object invokeWith(Object obj, Object obj2) {
        return ((SourceStateLoader) create((CoroutineScope2) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        MediaCompatUtils.throwOnFailure(obj);

        FileViewModel currentTrack = PlayerService.currentTrack;

        DownloadLinksDialog downloadState = state;

        NowPlayingUpdater.reportNowPlaying(
            downloadState.trackTitle,
            downloadState.artistName,
            downloadState.trackDuration,
            downloadState.trackDeezerId
        );

        return Unit.INSTANCE;
    }
}
