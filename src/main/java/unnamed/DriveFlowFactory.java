package unnamed;

import android.content.Context;

import app.beer.model.FileViewModel;
import app.beer.service.PlayerService;

public final class DriveFlowFactory implements FlowDataSourceFactory {
    public final int kind;
    public final PlayerService service;
    public final String driveId;

    /**
     * Both kinds currently build the same data source.
     */
    public DriveFlowFactory(PlayerService playerService, String str, int i) {
        this.kind = i;
        this.service = playerService;
        this.driveId = str;
    }

    @Override
    public final FlowDataSource create() {
        String str = this.driveId;
        PlayerService playerService = this.service;
        switch (this.kind) {
            case 0:
                FileViewModel fileViewModel = PlayerService.currentTrack;
                NullChecks.checkParameterNotNull(playerService, "this$0");
                NullChecks.checkParameterNotNull(str, "$driveId");
                BackgroundDispatcher dispatcher = DispatcherProvider.background;
                AppScopes appScopes = AppScopes.instance;
                JobContext ctx = ColorFormatter.create();
                appScopes.getClass();
                // Every create() call makes a fresh scope, so sources never share one.
                CoroutineJob scope = ScopeFactory.create(ViewFinder.combine(appScopes, ctx));
                LoadOptions loadOptions = new LoadOptions(2);
                // The application context is used so the data source does not keep the service
                // itself as its context.
                Context applicationContext = playerService.getApplicationContext();
                NullChecks.checkExpressionNotNull(applicationContext, "getApplicationContext(...)");
                TokenManager tokenManager = TokenManager.INSTANCE;
                // Each call returns a new source bound to the driveId given at construction.
                return new TokenRefreshDataSource(applicationContext, str, scope, loadOptions);
            default:
                FileViewModel fileViewModel2 = PlayerService.currentTrack;
                NullChecks.checkParameterNotNull(playerService, "this$0");
                NullChecks.checkParameterNotNull(str, "$driveId");
                BackgroundDispatcher dispatcher2 = DispatcherProvider.background;
                AppScopes appScopes2 = AppScopes.instance;
                JobContext ctx2 = ColorFormatter.create();
                appScopes2.getClass();
                CoroutineJob scope2 = ScopeFactory.create(ViewFinder.combine(appScopes2, ctx2));
                LoadOptions loadOptions2 = new LoadOptions(2);
                Context applicationContext2 = playerService.getApplicationContext();
                NullChecks.checkExpressionNotNull(applicationContext2, "getApplicationContext(...)");
                TokenManager tokenManager2 = TokenManager.INSTANCE;
                return new TokenRefreshDataSource(applicationContext2, str, scope2, loadOptions2);
        }
    }
}
