package unnamed;

import app.beer.MainActivity;
import app.beer.model.Album;

/**
 * Opens the album screen for one album from a square album holder, passing the holder's cover view
 * along.
 */
public final class AlbumInfoLambda extends QX0 implements IT {
    public final Album album;

    public final AlbumArtistFragment2 fragment;

    public final SquareAlbumHolderB state;

    public AlbumInfoLambda(Album album, AlbumArtistFragment2 fragment, SquareAlbumHolderB holder, Gv continuation) {
        super(2, continuation);
        this.album = album;
        this.fragment = fragment;
        this.state = holder;
    }

    /**
     * Builds a fresh instance with the same album, fragment and holder each time it is bound to a
     * new continuation.
     */
    @Override
    public final Gv create(Object value, Gv continuation) {
        return new AlbumInfoLambda(this.album, this.fragment, this.state, continuation);
    }

    @Override
    public final Object e(Object scope, Object continuation) {
        return ((AlbumInfoLambda) create((iw) scope, (Gv) continuation)).invokeSuspend(C51.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Jy.L0(result);
        Album album = this.album;
        // A null album, or a listener that is null, makes this finish without doing anything.
        if (album != null) {
            AlbumArtistFragment2 albumArtistFragment = this.fragment;
            ActivityCallbacks2 callbacks = albumArtistFragment.listener;
            // The key is derived from this fragment's hashCode, and the listener must be a
            // MainActivity.
            if (callbacks != null) {
                ((MainActivity) callbacks).showAlbumInfo(album, StringUtils.concat(albumArtistFragment.hashCode(), "AlbumInfo"), this.state.coverView, this.fragment, null, null, null, null);
            }
        }
        return C51.a;
    }
}
