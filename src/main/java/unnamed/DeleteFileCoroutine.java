/*
 * Written in this project (the first commit names the class, in the Folders file menu's delete
 * item, DispatchRunnable kind 12, but holds none): asks to delete a Folders page's file, as its
 * sibling DeleteTracksCoroutine does for an artist page's track.
 */
package unnamed;

import android.content.Context;

import app.beer.MainActivity;

import java.util.ArrayList;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class DeleteFileCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FileBrowserFragment fragment;
    public final FileListItem fileItem;

    public DeleteFileCoroutine(Continuation continuation, FileBrowserFragment fragment, FileListItem fileItem) {
        super(2, continuation);
        this.fragment = fragment;
        this.fileItem = fileItem;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new DeleteFileCoroutine(continuation, this.fragment, this.fileItem);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        DeleteFileCoroutine coroutine = (DeleteFileCoroutine) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        ArrayList<Integer> ids = new ArrayList<>();
        ids.add(this.fileItem.model.getFId());
        Context context = this.fragment.getContext();
        // The dialog (delete from the library or from the drive too) opens only from a MainActivity, on the main thread.
        if (context instanceof MainActivity) {
            MainActivity mainActivity = (MainActivity) context;
            mainActivity.runOnUiThread(() -> mainActivity.showDeleteDialog(ids, null, null));
        }
        return Unit.INSTANCE;
    }
}
