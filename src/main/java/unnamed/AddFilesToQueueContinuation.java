/*
 * A coroutine body that queues the plain files from a list of FileViewModels to play next on the
 * app's PlayerService. It then shows a toast naming the album of the clicked search result. create
 * makes a fresh instance with the same captured list, listener and view holder. invokeWith runs
 * that instance through invokeSuspend, and because the body never suspends, it always returns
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
import java.util.List;

public final class AddFilesToQueueContinuation extends SuspendLambda implements AsyncInvokeFunction {
    public final List files;
    public final AlbumClickListener owner;
    public final ColorHolder viewHolder;

    public AddFilesToQueueContinuation(List list, AlbumClickListener albumClickListener, ColorHolder colorHolder, Continuation continuationT) {
        super(2, continuationT);
        this.files = list;
        this.owner = albumClickListener;
        this.viewHolder = colorHolder;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuationT) {
        return new AddFilesToQueueContinuation(this.files, this.owner, this.viewHolder, continuationT);
    }

    @Override
    public final Object invokeWith(Object obj, Object obj2) {
        AddFilesToQueueContinuation c = (AddFilesToQueueContinuation) create((CoroutineScope2) obj, (Continuation) obj2);
        c.invokeSuspend(Unit.a);
        return Unit.a;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        MediaCompatUtils.throwOnFailure(obj);
        List fileViewModels = this.files;
        // With a null list, nothing is queued and no toast is shown.
        if (fileViewModels != null) {
            Iterable items = fileViewModels;
            ArrayList fileViewModels2 = new ArrayList();
            for (Object element : items) {
                FileViewModel it = (FileViewModel) element;
                // Only entries whose file_kind equals "FILE" are passed on to the player.
                if (Intrinsics.b(it.getFile_kind(), "FILE")) {
                    fileViewModels2.add(element);
                }
            }
            // When nothing passes the filter, the service is not called, but the toast below is
            // still shown.
            if (!fileViewModels2.isEmpty()) {
                CoroutineScopeHolder appScope = MyApplication.scopeHolder;
                PlayerService playerService = MyApplication.playerService;
                // If no PlayerService is available, nothing is queued, yet the toast still reports
                // success.
                if (playerService != null) {
                    playerService.playNextAll(fileViewModels2);
                }
            }
            AlbumClickListener albumClickListener = this.owner;
            Context context = albumClickListener.context;
            ArrayList results = albumClickListener.results;
            Object searchResults = null;
            if (results != null) {
                Object holder = this.viewHolder.myViewHolder;
                // An unset myViewHolder ends this branch with a throw, so no toast appears.
                if (holder == null) {
                    Intrinsics.R("myViewHolder");
                    throw null;
                }
                // The holder's position is used as an index into the listener's results list.
                SearchResults result = (SearchResults) results.get(((BaseViewHolder) holder).getPosition());
                if (result != null) {
                    searchResults = result.getAlbum();
                }
            }
            // If results is null, the entry is null, or the album is null, the toast shows 0.
            if (searchResults == null) {
                searchResults = new Integer(0);
            }
            // A duration of 1 is Toast.LENGTH_LONG.
            Toast.makeText(context, "Added to quee: " + searchResults, 1).show();
        }
        return Unit.a;
    }
}
