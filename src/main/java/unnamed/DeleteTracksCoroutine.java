/*
 * Written in this project (the first commit names the class, in TrackMenuItemClickListener's delete
 * item, but holds none): asks to delete an artist page's local track, as its siblings
 * ShowSearchResultsCoroutine and LoadSearchResultsCoroutine do for the other artist pages.
 */
package unnamed;

import android.content.Context;

import app.beer.MainActivity;
import app.beer.model.SearchResults;

import java.util.ArrayList;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class DeleteTracksCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AlbumDetailAdapter adapter;
    public final int position;
    public final ArtistInfoFragment fragment;

    public DeleteTracksCoroutine(AlbumDetailAdapter adapter, int position, ArtistInfoFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.adapter = adapter;
        this.position = position;
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new DeleteTracksCoroutine(this.adapter, this.position, this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        DeleteTracksCoroutine coroutine = (DeleteTracksCoroutine) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        SearchResults searchResults = this.adapter.getCurrentList().get(this.position).result;
        if (searchResults != null) {
            ArrayList<Integer> ids = new ArrayList<>();
            ids.add(this.fragment.toFileViewModel(searchResults).getInternalId());
            Context context = this.fragment.getContext();
            // The dialog opens only from a MainActivity; it runs on the main thread.
            if (context instanceof MainActivity) {
                MainActivity mainActivity = (MainActivity) context;
                mainActivity.runOnUiThread(() -> mainActivity.showDeleteDialog(ids, null, null));
            }
        }
        return Unit.INSTANCE;
    }
}
