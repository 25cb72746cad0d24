/*
 * Coroutine body that writes an album's parent id through the album DAO of the activity's
 * database. create builds a fresh copy bound to a new continuation, and invoke runs that copy
 * straight through invokeSuspend. The update is skipped when the album id, the database or the DAO
 * is null.
 */
package unnamed;

import app.beer.MainActivity;
import app.beer.dao.AppDatabase;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class DatabaseUpdateJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Integer albumId;
    public final MainActivity activity;
    public final AlbumItem album;

    public DatabaseUpdateJob(Integer num, MainActivity mainActivity, AlbumItem albumItem, ContinuationHandle continuation) {
        super(2, continuation);
        this.albumId = num;
        this.activity = mainActivity;
        this.album = albumItem;
    }

    @Override
    public final ContinuationHandle create(Object obj, ContinuationHandle continuation) {
        return new DatabaseUpdateJob(this.albumId, this.activity, this.album, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The work runs on a new instance rather than this one, so each call gets its own
        // continuation; Unit is passed as the result, so the failure check passes.
        DatabaseUpdateJob databaseUpdateJob = (DatabaseUpdateJob) create((ScopeHandle) obj, (ContinuationHandle) obj2);
        UnitResult unit = UnitResult.INSTANCE;
        databaseUpdateJob.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure result, before any database work
        // starts.
        ResultKt.throwOnFailure(obj);
        Integer num = this.albumId;
        if (num != null) {
            int intValue = num.intValue();
            AppDatabase appDatabase = this.activity.database;
            if (appDatabase != null) {
                FileDao albumDao = appDatabase.getAlbumDao();
                if (albumDao != null) {
                    // parentId is cast to Long, so a non-Long value throws ClassCastException; a
                    // null passes the cast.
                    albumDao.updateAlbumParent(intValue, (Long) this.album.parentId);
                }
            }
        }
        return UnitResult.INSTANCE;
    }
}
