package unnamed;

import app.beer.dao.AppDatabase;
import app.beer.model.FileViewModel;
import app.beer.service.PlayerService;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Saves position and link for one file row, matched by internalId, using a shared prepared
 * statement.
 */
public final class UpdateProgressCoroutine extends SuspendLambda implements Function2 {
    public final FileViewModel model;
    public final long position;
    public final PlayerService service;
    public final String link;

    public UpdateProgressCoroutine(FileViewModel albumViewModel, PlayerService playerService, long j, String str, Continuation continuation) {
        super(2, continuation);
        this.model = albumViewModel;
        this.service = playerService;
        this.position = j;
        this.link = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new UpdateProgressCoroutine(this.model, this.service, this.position, this.link, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UpdateProgressCoroutine updateProgressCoroutine = (UpdateProgressCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        updateProgressCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        int i = this.model.internalId;
        AppDatabase appDatabase = this.service.database;
        // A missing database or DAO skips the update without any error.
        if (appDatabase != null) {
            AlbumDao img = appDatabase.getAlbumDao();
            if (img != null) {
                fL0 coroutinesRoom = img.database;
                coroutinesRoom.b();
                I90 sharedSQLiteStatement = img.fileIdUpdateString;
                BT acquire = sharedSQLiteStatement.a();
                // Bind indexes must match the placeholders in fileIdUpdateString: position first,
                // then link, then internalId.
                acquire.N(1, this.position);
                acquire.m(2, this.link);
                acquire.N(3, i);
                int rows;
                try {
                    coroutinesRoom.c();
                    try {
                        rows = acquire.e();
                        coroutinesRoom.s();
                    } finally {
                        // The inner finally always runs after the update, even if it throws.
                        coroutinesRoom.m();
                    }
                } finally {
                    // The statement is always returned to sharedSQLiteStatement, even when the
                    // update fails, so it can be reused.
                    sharedSQLiteStatement.e(acquire);
                }
                be.h(rows);
            }
        }
        return Unit.INSTANCE;
    }
}
