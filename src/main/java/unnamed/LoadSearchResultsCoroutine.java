/*
 * Coroutine body that reads one row of an album detail list. When that row carries search results,
 * it turns them into a single FileViewModel and asks the hosting MainActivity to show its delete
 * dialog with that model's id. create rebuilds the coroutine with the same adapter, position and
 * fragment, and e runs the body at once.
 */
package unnamed;

import android.content.Context;

import app.beer.MainActivity;
import app.beer.model.FileViewModel;
import app.beer.model.SearchResults;

import java.util.ArrayList;

public final class LoadSearchResultsCoroutine extends QX0 implements IT {
    public final AlbumDetailAdapter adapter;
    public final int position;
    public final AlbumArtistFragment fragment;

    public LoadSearchResultsCoroutine(AlbumDetailAdapter albumDetailAdapter, int i, AlbumArtistFragment albumArtistFragment, Gv continuation) {
        super(2, continuation);
        this.adapter = albumDetailAdapter;
        this.position = i;
        this.fragment = albumArtistFragment;
    }

    @Override
    public final Gv create(Object obj, Gv continuation) {
        return new LoadSearchResultsCoroutine(this.adapter, this.position, this.fragment, continuation);
    }

    @Override
    public final Object e(Object obj, Object obj2) {
        LoadSearchResultsCoroutine loadSearchResultsCoroutine = (LoadSearchResultsCoroutine) create((iw) obj, (Gv) obj2);
        C51 unit = C51.a;
        loadSearchResultsCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MainActivity activity;
        Jy.L0(obj);
        // position indexes the adapter owner's item list when the body runs, so the row must still
        // exist then.
        ListItem listItem = (ListItem) this.adapter.owner.items.get(this.position);
        SearchResults searchResults = listItem.searchResults;
        // Rows without search results produce no dialog.
        if (searchResults != null) {
            FileViewModel[] models = new FileViewModel[1];
            models[0] = this.fragment.toFileViewModel(searchResults);
            Iterable iterable = DbUtil.asIterable(models);
            final ArrayList arrayList = new ArrayList(bs.P(iterable, 10));
            for (FileViewModel next : (Iterable<FileViewModel>) iterable) {
                // Each model's internalId is handed to XT0.x together with the list that is later
                // given to the dialog.
                XT0.x(arrayList, next.internalId);
            }
            Context context = fragment.getContext();
            // A detached fragment returns null from getContext, which fails the instanceof test,
            // so no dialog appears.
            if (context instanceof MainActivity) {
                activity = (MainActivity) context;
            } else {
                activity = null;
            }
            if (activity != null) {
                activity.showDeleteDialog(arrayList, null, new ClientFactory(0));
            }
        }
        return C51.a;
    }
}
