/*
 * Acts as a Media3 data source factory for one cloud drive, making a new TokenRefreshDataSource on
 * each createDataSource call. Every source gets the service's application context, the drive id
 * fixed at construction, a fresh coroutine scope on the IO dispatcher with its own Job, and a new
 * ConnectionConfig. The kind chosen at construction selects a branch but does not change what is
 * built.
 */
package unnamed;

import android.content.Context;
import androidx.media3.datasource.DataSource;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;

import app.beer.service.PlayerService;

public final class DriveDataSourceFactory implements DataSource.Factory {
    public final int kind;
    public final PlayerService service;
    public final String driveId;

    /**
     * Both kinds currently build the same data source.
     */
    public DriveDataSourceFactory(PlayerService playerService, String driveId, int kind) {
        this.kind = kind;
        this.service = playerService;
        this.driveId = driveId;
    }

    @Override
    public final DataSource createDataSource() {
        String driveId = this.driveId;
        PlayerService playerService = this.service;
        // Only kind 0 takes the first case; every other value, including negatives, falls to the
        // default branch.
        switch (this.kind) {
            case 0:
                // These checks throw when the service or drive id is null, before any scope or
                // config is created.
                Intrinsics.checkNotNullParameter(playerService, "this$0");
                Intrinsics.checkNotNullParameter(driveId, "$driveId");
                CoroutineDispatcher appScopes = Dispatchers.getIO();
                // The Job has no parent, so cancelling any other job does not cancel this scope.
                CompletableJob ctx = JobKt.Job(null);
                appScopes.getClass();
                // Every create() call makes a fresh scope, so sources never share one.
                CoroutineScope scope = CoroutineScopeKt.CoroutineScope(appScopes.plus(ctx));
                // A new config per source means two sources never share connection settings.
                ConnectionConfig loadOptions = new ConnectionConfig();
                // The application context is used so the data source does not keep the service
                // itself as its context.
                Context applicationContext = playerService.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                TokenManager tokenManager = TokenManager.INSTANCE;
                // Each call returns a new source bound to the driveId given at construction.
                return new TokenRefreshDataSource(applicationContext, driveId, scope, loadOptions);
            // Builds the same source as case 0, with the same fresh scope and config steps.
            default:
                Intrinsics.checkNotNullParameter(playerService, "this$0");
                Intrinsics.checkNotNullParameter(driveId, "$driveId");
                CoroutineDispatcher appScopes2 = Dispatchers.getIO();
                CompletableJob ctx2 = JobKt.Job(null);
                appScopes2.getClass();
                CoroutineScope scope2 = CoroutineScopeKt.CoroutineScope(appScopes2.plus(ctx2));
                ConnectionConfig loadOptions2 = new ConnectionConfig();
                Context applicationContext2 = playerService.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext2, "getApplicationContext(...)");
                TokenManager tokenManager2 = TokenManager.INSTANCE;
                return new TokenRefreshDataSource(applicationContext2, driveId, scope2, loadOptions2);
        }
    }
}
