package unnamed;

import app.beer.MyApplication;
import app.beer.dao.AppDatabase;

public final class DeleteLinksCoroutine extends SuspendBlock implements BinaryFunction {
    public final int dirId;
    public final String path;

    public DeleteLinksCoroutine(int i, String path, CoroutineContinuation continuation) {
        super(2, continuation);
        this.dirId = i;
        this.path = path;
    }

    @Override
    public final CoroutineContinuation create(Object obj, CoroutineContinuation continuation) {
        return new DeleteLinksCoroutine(this.dirId, path, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the body on a fresh copy and always returns Unit, discarding the body's result.
        DeleteLinksCoroutine deleteLinksCoroutine = (DeleteLinksCoroutine) create((TaskScope) obj, (CoroutineContinuation) obj2);
        UnitValue unit = UnitValue.INSTANCE;
        deleteLinksCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        AppRuntime.checkResult(obj);
        // Uses the fragment's shared database when set. Otherwise it looks one up from the app
        // context.
        AppDatabase appDatabase = FileBrowserFragment.database;
        if (appDatabase == null) {
            ServiceProvider serviceProvider = MyApplication.serviceProvider1;
            appDatabase = AppRuntime.databaseFor(AppRuntime.appContext());
        }
        // If no database or DAO is available, nothing is updated and the block still completes
        // with Unit.
        if (appDatabase != null) {
            FileDao fileDao = appDatabase.getAlbumDao();
            if (fileDao != null) {
                DbUtils.execute(fileDao.updateByFileIdAndName(dirId, this.path, 2L));
            }
        }
        return UnitValue.INSTANCE;
    }
}
