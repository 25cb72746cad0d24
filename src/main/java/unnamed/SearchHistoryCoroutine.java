/*
 * Coroutine body that loads the files behind a clicked search row and hands them to
 * AddFilesToQueueContinuation, launched on a new scope over DefaultDispatcher. The holder's item
 * position picks the entry from the owner's searchResults, and that entry's fId is passed to
 * getFilesForPlaylist. create and invokeWith build a fresh instance with the same owner and view
 * holder and run it straight through without suspending.
 */
package unnamed;

import app.beer.MyApplication;
import app.beer.dao.AppDatabase;
import app.beer.model.SearchResults;

import java.util.ArrayList;
import java.util.List;

public final class SearchHistoryCoroutine extends SuspendLambda implements AsyncInvokeFunction {
    public final AlbumClickListener owner;
    public final ColorHolder viewHolder;


    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        MediaCompatUtils.throwOnFailure(result);
        AppDatabase database = MyApplication.database;
        FileDao fileDao;
        List files;
        if (database != null && (fileDao = database.getFileDao()) != null) {
            Integer selectedPlaylistId;
            ArrayList searchResults = this.owner.searchResults;
            if (searchResults != null) {
                SearchResultHolder holder = (SearchResultHolder) this.viewHolder.myViewHolder;
                // A position outside searchResults makes ArrayList.get throw
                // IndexOutOfBoundsException.
                SearchResults selected = (SearchResults) searchResults.get(holder.getItemPosition());
                if (selected != null) {
                    selectedPlaylistId = Integer.valueOf(selected.getFId());
                } else {
                    selectedPlaylistId = null;
                }
            } else {
                selectedPlaylistId = null;
            }
            // When the DAO exists but no id was found, checkNotNull throws here. When the database
            // or DAO is missing, files stays null and null is passed on.
            Intrinsics.checkNotNull(selectedPlaylistId);
            files = fileDao.getFilesForPlaylist(selectedPlaylistId);
        } else {
            files = null;
        }
        SchedulerDispatcher dispatcher = Dispatchers.a;
        Md0.s(CoroutineScopes.scope(DefaultDispatcher.dispatcher), null, null, new AddFilesToQueueContinuation(files, this.owner, this.viewHolder, null), 3);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new SearchHistoryCoroutine(this.owner, this.viewHolder, completion);
    }

    @Override
    public final Object invokeWith(Object scope, Object completion) {
        SearchHistoryCoroutine coroutine = (SearchHistoryCoroutine) this.create((CoroutineScope2) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        // Runs the body synchronously. It never returns COROUTINE_SUSPENDED, so the caller always
        // gets Unit.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    public SearchHistoryCoroutine(AlbumClickListener owner, ColorHolder viewHolder, Continuation completion) {
        super(2, completion);
        this.owner = owner;
        this.viewHolder = viewHolder;
    }
}
