/*
 * Coroutine body that runs the album DAO's shared statement with this coroutine's position and
 * link and the model's internalId. It does nothing when the service has no database or the DAO is
 * missing. create copies the four inputs into a new instance, and e runs the body on it at once.
 */
package unnamed;

import app.beer.dao.AppDatabase;
import app.beer.model.FileViewModel;
import app.beer.service.PlayerService;

public final class UpdateProgressCoroutine extends QX0 implements IT {
    public final FileViewModel model;
    public final long position;
    public final PlayerService service;
    public final String link;

    public UpdateProgressCoroutine(FileViewModel albumViewModel, PlayerService playerService, long j, String str, Gv continuation) {
        super(2, continuation);
        this.model = albumViewModel;
        this.service = playerService;
        this.position = j;
        this.link = str;
    }

    @Override
    public final Gv create(Object obj, Gv continuation) {
        return new UpdateProgressCoroutine(this.model, this.service, this.position, this.link, continuation);
    }

    @Override
    public final Object e(Object obj, Object obj2) {
        UpdateProgressCoroutine updateProgressCoroutine = (UpdateProgressCoroutine) create((iw) obj, (Gv) obj2);
        C51 unit = C51.a;
        updateProgressCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Jy.L0(obj);
        int i = this.model.internalId;
        AppDatabase appDatabase = this.service.database;
        if (appDatabase != null) {
            AlbumDao img = appDatabase.getAlbumDao();
            if (img != null) {
                fL0 coroutinesRoom = img.database;
                coroutinesRoom.b();
                I90 sharedSQLiteStatement = img.fileIdUpdateString;
                BT acquire = sharedSQLiteStatement.a();
                // Binding indexes 1 to 3 take the position, the link and the model's internalId in
                // that order, so the statement's placeholders must match this order.
                acquire.N(1, this.position);
                acquire.m(2, this.link);
                acquire.N(3, i);
                int rows;
                // The nested finally blocks make coroutinesRoom.m() and then
                // sharedSQLiteStatement.e(acquire) run even when execution throws.
                try {
                    coroutinesRoom.c();
                    try {
                        rows = acquire.e();
                        coroutinesRoom.s();
                    } finally {
                        coroutinesRoom.m();
                    }
                } finally {
                    sharedSQLiteStatement.e(acquire);
                }
                // rows holds the value returned by acquire.e() and is passed on to be.h.
                be.h(rows);
            }
        }
        return C51.a;
    }
}
