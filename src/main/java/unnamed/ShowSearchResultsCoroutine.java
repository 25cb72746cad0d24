/*
 * Coroutine that takes one row of an ArtistPageAdapter, turns the row's search results into a file
 * model, and asks MainActivity to show its delete dialog for that model's id. invoke copies the
 * captured adapter, position and fragment into a new instance through create and runs it at once.
 * All the work therefore happens on the calling thread before invoke returns Unit.
 */
package unnamed;

import android.content.Context;

import app.beer.MainActivity;
import app.beer.model.FileViewModel;
import app.beer.model.SearchResults;

import java.util.ArrayList;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;

public final class ShowSearchResultsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ArtistPageAdapter adapter;
    /**
     * Index into the adapter's current list, fixed when the coroutine is built. If the list
     * changes before the body runs, a different row is read, or get throws when the index is out
     * of range.
     */
    public final int position;
    public final AlbumArtistFragment2 helper;

    public ShowSearchResultsCoroutine(ArtistPageAdapter searchResultsAdapter, int i, AlbumArtistFragment2 albumArtistFragment2, Continuation continuation) {
        super(2, continuation);
        this.adapter = searchResultsAdapter;
        this.position = i;
        this.helper = albumArtistFragment2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ShowSearchResultsCoroutine(this.adapter, this.position, this.helper, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ShowSearchResultsCoroutine showSearchResultsCoroutine = (ShowSearchResultsCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        showSearchResultsCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The row is read from the list the async adapter holds at run time, not from a copy made
        // at construction.
        SearchResults searchResults = ((ListItem) this.adapter.asyncAdapter.currentList.get(this.position)).searchResults;
        // A row without search results ends the body with no dialog and no error.
        if (searchResults != null) {
            FileViewModel[] models = new FileViewModel[1];
            AlbumArtistFragment2 helper = this.helper;
            models[0] = helper.toFileViewModel(searchResults);
            Iterable<FileViewModel> asList = DbUtil.asList(models);
            ArrayList arrayList = new ArrayList(IterableUtils.sizeOrDefault(asList, 10));
            // The list holds one model, so the loop collects one internalId for the dialog.
            for (FileViewModel fileViewModel : asList) {
                CollectionAppender.add(arrayList, fileViewModel.internalId);
            }
            Context context = helper.n();
            // When the helper's context is not a MainActivity, null included, no dialog is shown.
            MainActivity mainActivity = context instanceof MainActivity ? (MainActivity) context : null;
            if (mainActivity != null) {
                mainActivity.showDeleteDialog(arrayList, null, new ClientFactory(0));
            }
        }
        return Unit.INSTANCE;
    }
}
