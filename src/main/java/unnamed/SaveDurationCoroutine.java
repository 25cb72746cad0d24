/*
 * Saves a formatted duration for a file as a suspend block with two arguments. The file's FId
 * comes from the model, and the id and duration string come from the constructor. These go into a
 * SaveDurationQuery run through DatabaseUtils.performBlocking. create copies the captured values
 * with a new continuation, and invoke creates a copy and runs it straight away.
 */
package unnamed;

import app.beer.dao.AppDatabase;
import app.beer.model.FileViewModel;
import app.beer.service.PlayerService;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class SaveDurationCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FileViewModel model;
    public final PlayerService service;
    public final long id;
    public final String formattedDuration;

    public SaveDurationCoroutine(FileViewModel model, PlayerService playerService, long j, String str, CoroutineContinuation continuation) {
        super(2, continuation);
        this.model = model;
        this.service = playerService;
        this.id = j;
        this.formattedDuration = str;
    }

    @Override
    public final CoroutineContinuation create(Object obj, CoroutineContinuation continuation) {
        return new SaveDurationCoroutine(model, service, id, formattedDuration, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The FId is read when the block runs, not when it is created.
        int fId = this.model.getFId();
        AppDatabase database = this.service.database;
        // If the service has no database or the database yields no DAO, nothing is written and the
        // block still returns Unit.
        if (database != null) {
            FileDao fileDao = database.fileDao();
            if (fileDao != null) {
                SaveDurationQuery query = new SaveDurationQuery(this.id, this.formattedDuration, fId);
                // The number the query returns is boxed and then dropped; only the write itself
                // matters here.
                BoxingHelpers.boxInt(((Number) DatabaseUtils.performBlocking(fileDao.database, false, true, query)).intValue());
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SaveDurationCoroutine coroutine = (SaveDurationCoroutine) create(obj, (CoroutineContinuation) obj2);
        // The result of invokeSuspend is ignored, and invoke always returns Unit.
        coroutine.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }
}
