/*
 * Builds a playlist entry from the static current track in PlayerFragment, stores it through
 * PlaylistStore, then calls the fragment's player service if one is set. invoke makes a fresh
 * instance via create and runs its body straight away, so the store call happens before invoke
 * returns.
 */
package unnamed;

import app.beer.model.FileViewModel;
import app.beer.model.PlayListitem;
import app.beer.service.PlayerService;

import java.util.ArrayList;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Adds the current track to the liked playlist (2), then asks the player service to restore its media
 * session.
 */
public final class LikeCurrentTrackCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Only its playerService is read, and only after the item is stored.
     */
    public final PlayerFragment fragment;

    public LikeCurrentTrackCoroutine(PlayerFragment playerFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = playerFragment;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new LikeCurrentTrackCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        LikeCurrentTrackCoroutine coroutine = (LikeCurrentTrackCoroutine) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        ArrayList fileList = FileBrowserFragment.fileList;
        FileViewModel currentTrack = PlayerFragment.currentTrack;
        // Each getter reads PlayerFragment.currentTrack anew and null-checks it, so a null track
        // throws NullPointerException before anything is stored.
        Intrinsics.checkNotNull(currentTrack);
        int internalId = currentTrack.getFId();
        FileViewModel currentTrack1 = PlayerFragment.currentTrack;
        Intrinsics.checkNotNull(currentTrack1);
        String link = currentTrack1.getFile_link();
        FileViewModel currentTrack2 = PlayerFragment.currentTrack;
        Intrinsics.checkNotNull(currentTrack2);
        String artist = currentTrack2.getMArtist();
        FileViewModel currentTrack3 = PlayerFragment.currentTrack;
        Intrinsics.checkNotNull(currentTrack3);
        String title = currentTrack3.getMTitle();
        // The first argument, 2L, picks the target playlist; the remaining ones copy the track's
        // id, link, artist and title.
        PlaylistStore.addItem(new PlayListitem(2L, internalId, link, artist, title));
        PlayerService playerService = this.fragment.playerService;
        // Without a service the restore step is skipped, but the item stays stored.
        if (playerService != null) {
            playerService.restoreMediaSession();
        }
        return Unit.INSTANCE;
    }
}
