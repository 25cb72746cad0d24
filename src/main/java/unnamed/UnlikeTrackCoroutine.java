/*
 * Coroutine body that writes the value 2 for one track, identified by id and path, through the
 * shared database's file DAO. invoke creates a fresh instance bound to the completion and runs
 * invokeSuspend directly with Unit. invokeSuspend first rethrows a failed prior result, then skips
 * the update without error if the database or the DAO is null.
 */
package unnamed;

import app.beer.MyApplication;
import app.beer.dao.AppDatabase;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class UnlikeTrackCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int trackId;
    public final String path;

    public UnlikeTrackCoroutine(int trackId, String path, Continuation continuation) {
        super(2, continuation);
        this.trackId = trackId;
        this.path = path;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new UnlikeTrackCoroutine(this.trackId, path, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // create ignores its value argument and copies trackId and path, so each invocation runs
        // on its own continuation-bound instance.
        UnlikeTrackCoroutine coroutine = (UnlikeTrackCoroutine) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // Uses the app's shared database.
        AppDatabase appDatabase = MyApplication.database;
        if (appDatabase != null) {
            FileDao fileDao = appDatabase.getAlbumDao();
            if (fileDao != null) {
                fileDao.updateByFileIdAndName(trackId, this.path, 2L);
            }
        }
        return Unit.INSTANCE;
    }
}
