/*
 * Coroutine body that adds each plain file in a track list to the player's queue, then shows a
 * toast naming the album at the clicked position. create copies the captured list, fragment and
 * holder into a fresh instance bound to a new continuation. invokeWith runs that copy straight
 * through invokeSuspend, which never suspends.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import app.beer.MyApplication;
import app.beer.model.FileViewModel;
import app.beer.model.SearchResults;
import app.beer.service.PlayerService;

import java.util.ArrayList;
import java.util.List;

public final class AddToQueueCoroutine extends SuspendLambda implements AsyncInvokeFunction {
    public final List tracks;
    public final AlbumClickListener fragment;
    public final ColorHolder holder;

    public AddToQueueCoroutine(List tracks, AlbumClickListener fragment, ColorHolder holder, Continuation continuation) {
        super(2, continuation);
        this.tracks = tracks;
        this.fragment = fragment;
        this.holder = holder;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AddToQueueCoroutine(this.tracks, this.fragment, this.holder, continuation);
    }

    @Override
    public final Object invokeWith(Object scope, Object continuation) {
        return ((AddToQueueCoroutine) create((CoroutineScope2) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Checks the incoming result before any track is queued.
        MediaCompatUtils.throwOnFailure(object);
        // A null list ends the coroutine with no queueing and no toast.
        if (tracks == null) {
            return Unit.INSTANCE;
        }
        int size = tracks.size();
        for (int i = 0; i < size; i++) {
            // Only entries whose file kind is "FILE" are queued. Every element is cast to
            // FileViewModel, so the list must hold only that type.
            if (Intrinsics.areEqual(((FileViewModel) tracks.get(i)).getFile_kind(), "FILE")) {
                PlayerService service = MyApplication.playerService;
                // The service is read again for each track, and a missing service skips that track
                // silently.
                if (service != null) {
                    service.enqueue((FileViewModel) tracks.get(i));
                }
            }
        }

        AlbumClickListener fragment = this.fragment;
        Context context = fragment.context;
        ArrayList albums = fragment.albums;

        ColorHolder holder = this.holder;
        Object viewHolder = holder.value;
        // The toast needs holder.value to be set. When it is not, the method throws after the
        // tracks are already queued, and the queueing is not undone.
        if (viewHolder != null) {
            BaseViewHolder myViewHolder = (BaseViewHolder) viewHolder;
            Toast.makeText(context, "Added to quee: " + ((SearchResults) albums.get(myViewHolder.getPosition())).getAlbum(), Toast.LENGTH_LONG).show();
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("myViewHolder");
        throw null;
    }
}
