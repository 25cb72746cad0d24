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
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class TrackInfoUpdater extends SuspendLambda implements AsyncInvokeFunction {
    /**
     * Set only by create; invokeSuspend casts it to CoroutineScope2 for the launch.
     */
    public Object scope;
    public final FileViewModel model;

    public TrackInfoUpdater(FileViewModel model, Continuation continuation) {
        super(2, continuation);
        this.model = model;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        TrackInfoUpdater updater = new TrackInfoUpdater(model, continuation);
        updater.scope = obj;
        return updater;
    }

    @Override
    public final Object invokeWith(Object obj, Object obj2) {
        return ((TrackInfoUpdater) create((CoroutineScope2) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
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
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TrackUpdateTask(album, null));
        return Unit.INSTANCE;
    }
}
