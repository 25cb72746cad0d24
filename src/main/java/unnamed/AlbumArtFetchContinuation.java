/*
 * Holds the suspended state of NewFetchAlbumArt.fetchLastFmCover; resuming stores the result and
 * calls that method again with this frame, so it continues from the saved label.
 */
package unnamed;

import app.beer.service.NewFetchAlbumArt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AlbumArtFetchContinuation extends ContinuationImpl {
    public NewFetchAlbumArt L$0;
    public Object result;
    public int label;
    public final NewFetchAlbumArt this$0;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this frame as resuming, so the method reuses it instead of creating a
        // new one.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchLastFmCover(null, null, null, this);
    }

    public AlbumArtFetchContinuation(NewFetchAlbumArt newFetchAlbumArt, Continuation continuation2) {
        super(continuation2);
        this.this$0 = newFetchAlbumArt;
    }
}
