/*
 * A coroutine body that finds the album behind a view holder's current position in the search
 * adapter and loads that album's files from the database. It then hands the files to a main-thread
 * coroutine for queueing. invoke builds a fresh copy bound to the completion through create and
 * runs its body at once. If the database or its album DAO is missing, a null file list is still
 * passed on.
 */
package unnamed;

import app.beer.MyApplication;
import app.beer.dao.AppDatabase;
import app.beer.model.SearchResults;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import kotlin.ResultKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class SearchResultsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SearchSectionsAdapter adapter;
    public final AlbumItem holderRef;

    /**
     * Arity 2 matches the two-argument invoke of Function2.
     */
    public SearchResultsCoroutine(SearchSectionsAdapter searchResultsAdapter2, AlbumItem holderRef, Continuation continuation) {
        super(2, continuation);
        this.adapter = searchResultsAdapter2;
        this.holderRef = holderRef;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new SearchResultsCoroutine(this.adapter, this.holderRef, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        SearchResultsCoroutine searchResultsCoroutine = (SearchResultsCoroutine) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        searchResultsCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows straight away if the coroutine was resumed with a failure, before any database
        // work.
        ResultKt.throwOnFailure(result);
        AppDatabase appDatabase = MyApplication.database;
        AlbumItem holderRef = this.holderRef;
        SearchSectionsAdapter searchResultsAdapter2 = this.adapter;
        FileDao albumDao;
        ArrayList filesByAlbumId;
        if (appDatabase != null && (albumDao = appDatabase.getAlbumDao()) != null) {
            ArrayList items = searchResultsAdapter2.items;
            Integer albumId;
            if (items != null) {
                Object holder = holderRef.value;
                if (holder == null) {
                    // The holder must be set before the coroutine runs, or the
                    // uninitialized-property exception is thrown.
                    Intrinsics.throwUninitializedPropertyAccessException("myViewHolder");
                    throw null;
                }
                // The binding adapter position indexes items. A position out of range ends the
                // load.
                int position = ((RecyclerView.ViewHolder) holder).getBindingAdapterPosition();
                if (position < 0 || position >= items.size()) {
                    return Unit.INSTANCE;
                }
                SearchResults searchResults = (SearchResults) items.get(position);
                if (searchResults != null) {
                    albumId = new Integer(searchResults.getId());
                } else {
                    albumId = null;
                }
            } else {
                albumId = null;
            }
            // A null items list or a null entry leaves albumId null, and this check then throws
            // instead of querying.
            Intrinsics.checkNotNull(albumId);
            filesByAlbumId = (ArrayList) albumDao.getFilesByAlbumId(albumId);
        } else {
            filesByAlbumId = null;
        }
        CoroutineDispatcher dispatcher = Dispatchers.getIO();
        // A new scope on the main dispatcher runs AddToQueueContinuation with the files, adapter
        // and holder. This coroutine returns without waiting for it.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AddToQueueContinuation(filesByAlbumId, searchResultsAdapter2, holderRef, null));
        return Unit.INSTANCE;
    }
}
