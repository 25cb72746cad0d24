/*
 * A coroutine body that opens the album-info screen for the captured album, handing the holder's
 * transitionView and the fragment to the fragment's listener. It does nothing when the album or
 * the listener is null.
 */
package unnamed;

import app.beer.MainActivity;
import app.beer.model.Album;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class AlbumInfoLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Album album;

    public final AlbumArtistFragment2 fragment;

    public final SquareAlbumHolderB state;

    public AlbumInfoLambda(Album album, AlbumArtistFragment2 fragment, SquareAlbumHolderB holder, Continuation continuation) {
        super(2, continuation);
        this.album = album;
        this.fragment = fragment;
        this.state = holder;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Each start gets a new copy that carries the same three captured values; the scope
        // argument is ignored.
        return new AlbumInfoLambda(this.album, this.fragment, this.state, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Runs one new copy, resumed with Unit.
        return ((AlbumInfoLambda) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure.
        ResultKt.throwOnFailure(result);
        Album album = this.album;
        if (album != null) {
            AlbumArtistFragment2 albumArtistFragment = this.fragment;
            ActivityListener callbacks = albumArtistFragment.getListener();
            // The listener must be a MainActivity or the cast throws; for example, a fragment
            // hashCode of 42 gives the tag 42AlbumInfo.
            if (callbacks != null) {
                ((MainActivity) callbacks).openAlbumInfo(album, albumArtistFragment.hashCode() + "AlbumInfo", this.state.transitionView, this.fragment, null, null, null, null);
            }
        }
        return Unit.INSTANCE;
    }
}
