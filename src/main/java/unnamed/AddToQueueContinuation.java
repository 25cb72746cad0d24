/*
 * Coroutine body that appends every entry of kind "FILE" from the captured song list to the shared
 * player service's queue, then shows a toast naming the search result at the captured view
 * holder's position. create copies the captured list, adapter and holder box into a new instance
 * bound to a fresh continuation, and invoke runs that instance at once. Nothing in invokeSuspend
 * suspends, so one call does all the work and returns Unit.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import app.beer.MyApplication;
import app.beer.model.FileViewModel;
import app.beer.model.SearchResults;
import app.beer.service.PlayerService;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class AddToQueueContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AlbumItem albumItem;
    public final ArrayList songs;
    public final SearchSectionsAdapter adapter;

    public AddToQueueContinuation(ArrayList arrayList, SearchSectionsAdapter searchResultsAdapter2, AlbumItem albumItem, Continuation continuation) {
        super(2, continuation);
        this.songs = arrayList;
        this.adapter = searchResultsAdapter2;
        this.albumItem = albumItem;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new AddToQueueContinuation(this.songs, this.adapter, this.albumItem, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // A new instance is built for each call so the captured values are reused with the given
        // completion; invokeSuspend's result is dropped and Unit returned.
        AddToQueueContinuation addToQueueContinuation = (AddToQueueContinuation) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        addToQueueContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows at once if the coroutine was resumed with a failure.
        ResultKt.throwOnFailure(result);
        List list = this.songs;
        // A null song list skips both the queueing and the toast.
        if (list != null) {
            int size = list.size();
            for (int i = 0; i < size; i++) {
                if (Intrinsics.areEqual(((FileViewModel) list.get(i)).getKind(), "FILE")) {
                    PlayerService playerService = MyApplication.playerService;
                    // With no player service, that track is skipped and the loop goes on with the
                    // rest.
                    if (playerService != null) {
                        playerService.addTrack((FileViewModel) list.get(i));
                    }
                }
            }
            SearchSectionsAdapter searchResultsAdapter2 = this.adapter;
            Context context = searchResultsAdapter2.context;
            ArrayList arrayList = searchResultsAdapter2.items;
            // albumItem.value holds the view holder; the toast reads the holder's position, so it
            // names whatever result now sits there.
            Object viewHolder = this.albumItem.value;
            if (viewHolder != null) {
                // The title is read from the adapter's shown items at the holder's current
                // position. Length 1 is Toast.LENGTH_LONG.
                Toast.makeText(context, "Added to quee: " + ((SearchResults) arrayList.get(((RecyclerView.ViewHolder) viewHolder).getPosition())).getTitle(), Toast.LENGTH_LONG).show();
            } else {
                // Reached only when the holder box was never filled; it throws, so the toast is
                // not shown.
                Intrinsics.throwUninitializedPropertyAccessException("myViewHolder");
                throw null;
            }
        }
        return Unit.INSTANCE;
    }
}
