/*
 * Runs as a coroutine body that publishes now-playing metadata for one FileViewModel and then
 * launches a follow-up task. create copies the model into a fresh instance bound to the scope
 * object, and invokeWith chains create with invokeSuspend. invokeSuspend reads title, artist,
 * duration and track id from the model, hands them to NowPlayingUpdater, and starts
 * TrackUpdateTask on the same scope.
 */
package unnamed;

import app.beer.model.FileViewModel;
import app.beer.service.PlayerService;

public final class TrackInfoUpdater extends EY0 implements AsyncInvokeFunction {
    /**
     * Set only by create; invokeSuspend casts it to CoroutineScope2 for the launch.
     */
    public Object scope;
    public final FileViewModel model;

    public TrackInfoUpdater(FileViewModel model, Ev continuation) {
        super(2, continuation);
        this.model = model;
    }

    @Override
    public final Ev create(Object obj, Ev continuation) {
        TrackInfoUpdater updater = new TrackInfoUpdater(model, continuation);
        updater.scope = obj;
        return updater;
    }

    @Override
    public final Object invokeWith(Object obj, Object obj2) {
        return ((TrackInfoUpdater) create((CoroutineScope2) obj, (Ev) obj2)).invokeSuspend(Z61.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        iw singletons = iw.COROUTINE_SUSPENDED;
        MediaCompatUtils.throwOnFailure(obj);
        CoroutineScope2 coroutineScope = (CoroutineScope2) scope;
        FileViewModel currentTrack = PlayerService.currentTrack;
        FileViewModel album = model;

        String albumTitle = album.getMTitle();
        String artistName = album.getMArtist();
        Long durationMs = album.getMDurationMs();

        Integer duration = null;
        // A missing duration stays null; otherwise the long is narrowed by a plain int cast, which
        // keeps only its low 32 bits.
        if (durationMs != null) {
            int durationInt = (int) durationMs.longValue();
            duration = Integer.valueOf(durationInt);
        }

        NowPlayingUpdater.updateNowPlaying(
            albumTitle,
            artistName,
            duration,
            album.getTrack_deezer_id()
        );

        // TrackUpdateTask receives the same model and starts only after the metadata has been
        // handed over.
        Md0.s(coroutineScope, null, null, new TrackUpdateTask(album, null), 3);
        return Z61.a;
    }
}
