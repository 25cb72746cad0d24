/*
 * Coroutine body that reports a DownloadLinksDialog's title, artist, duration and track id to
 * NowPlayingUpdater.reportNowPlaying, then completes with Z61.a. create carries only the dialog
 * into a new instance, and invokeWith runs create and then invokeSuspend.
 */
package unnamed;

import app.beer.model.FileViewModel;
import app.beer.service.PlayerService;

public final class SourceStateLoader extends EY0 implements AsyncInvokeFunction {
    public final DownloadLinksDialog state;

    public SourceStateLoader(DownloadLinksDialog state, Ev continuation) {
        super(2, continuation);
        this.state = state;
    }

    @Override
    public final Ev create(Object obj, Ev continuation) {
        // The scope object is dropped, because invokeSuspend never launches further work and so
        // never needs it.
        return new SourceStateLoader(state, continuation);
    }

    @Override
    public final Object invokeWith(Object obj, Object obj2) {
        return ((SourceStateLoader) create((CoroutineScope2) obj, (Ev) obj2)).invokeSuspend(Z61.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        iw singletons = iw.COROUTINE_SUSPENDED;
        MediaCompatUtils.throwOnFailure(obj);

        FileViewModel currentTrack = PlayerService.currentTrack;

        DownloadLinksDialog downloadState = state;

        NowPlayingUpdater.reportNowPlaying(
            downloadState.trackTitle,
            downloadState.artistName,
            downloadState.trackDuration,
            downloadState.trackDeezerId
        );

        return Z61.a;
    }
}
