/*
 * Queues every entry of kind "FILE" from a song list on the shared player service, then shows a
 * long toast naming the search section of the tapped row. The class is a Kotlin coroutine body:
 * invoke builds a fresh copy through create and runs invokeSuspend once, synchronously, returning
 * Unit.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import app.beer.MyApplication;
import app.beer.model.FileViewModel;
import app.beer.model.SearchResults;
import app.beer.service.PlayerService;

import java.util.ArrayList;
import kotlin.ResultKt;

public final class AddToQueueJob extends SuspendLambda implements Function2 {

    public final ArrayList songs;

    /**
     * Supplies the context and the sourceData list that the toast title is read from.
     */
    public final SearchSectionsAdapter owner;

    /**
     * Its myViewHolder gives the adapter position used to index owner.sourceData.
     */
    public final AlbumItem holder;

    public AddToQueueJob(ArrayList list, SearchSectionsAdapter owner, AlbumItem holder, Continuation continuation) {
        super(2, continuation);
        this.songs = list;
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // Each call works on a new instance carrying the same three captured values; create
        // ignores the scope argument.
        AddToQueueJob job = (AddToQueueJob) create((CoroutineScope) coroutineScope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        ArrayList arrayList = this.songs;
        SearchSectionsAdapter searchResultsAdapter2 = this.owner;
        AlbumItem albumItem = this.holder;
        return new AddToQueueJob(arrayList, searchResultsAdapter2, albumItem, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the resumed result holds a failure; otherwise the value plays no further
        // part.
        ResultKt.throwOnFailure(result);
        int i = 0;
        // Last index: for an empty list it is -1, so the loop is skipped but the toast still
        // appears.
        int v6 = this.songs.size() - 1;
        if (v6 >= 0) {
            while (true) {
                // Entries of any other kind are skipped; e.g. kinds FILE, other, FILE lead to two
                // addTrack calls.
                if (Intrinsics.areEqual(((FileViewModel) this.songs.get(i)).getKind(), "FILE")) {
                    PlayerService playerService = MyApplication.playerService;
                    // With no player service set, nothing is queued, yet the toast below is still
                    // shown.
                    if (playerService != null) {
                        Object object2 = this.songs.get(i);
                        Intrinsics.checkNotNullExpressionValue(object2, "get(...)");
                        playerService.addTrack((FileViewModel) object2);
                    }
                }

                if (i == v6) {
                    break;
                }
                i++;
            }
        }
        Context context = this.owner.context;
        ArrayList arrayList = this.owner.sourceData;
        Object viewBinding = this.holder.myViewHolder;
        if (viewBinding != null) {
            // Duration 1 is Toast.LENGTH_LONG; the title comes from the SearchResults at the
            // holder's position.
            Toast.makeText(context, "Added to quee: " + ((SearchResults) arrayList.get(((SectionHolder) (BaseViewHolder) viewBinding).position())).title, 1).show();
        } else {
            // Reached when the holder's myViewHolder was never set.
            Intrinsics.throwUninitializedPropertyAccessException("myViewHolder");
            throw null;
        }
        return Unit.INSTANCE;
    }
}
