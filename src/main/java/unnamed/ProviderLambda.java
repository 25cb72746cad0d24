/*
 * An Action whose value field, fixed at construction, selects which object invoke produces from
 * the CueParsingWorker. Value 0 gives an HttpClientHolder built from its application context, 1
 * gives the DAO of its database or null when there is none, and 2 gives a DropboxApi service
 * created through KeyBuilder on the shared HTTP client. Any other value gives the
 * WorkManagerHolder instance for its context. Nothing is cached here; each call goes back through
 * those helpers.
 */
package unnamed;

import android.content.Context;

import app.beer.MyApplication;
import app.beer.dao.AppDatabase;
import app.beer.service.CueParsingWorker;

public final class ProviderLambda implements Action {
    public final CueParsingWorker worker;

    public ProviderLambda(CueParsingWorker worker, int value) {
        this.value = value;
        this.worker = worker;
    }

    @Override
    public final Object invoke() {
        switch (value) {
            case 0: {
                CoroutineScopeHolder companion = MyApplication.Companion;
                Context appContext = this.worker.a;
                q10.k(appContext, "getApplicationContext(...)");
                return HttpClientHolder.from(appContext);
            }
            case 1: {
                AppDatabase database = (AppDatabase) this.worker.database.getValue();
                return database != null ? database.dao() : null;
            }
            case 2: {
                q10.l(this.worker.context, "context");
                CoroutineScopeHolder companion = MyApplication.Companion;
                Object api = KeyBuilder.create(KeyBuilder.withBaseUrl(HttpClientHolder.getInstance().client(), "https://api.dropboxapi.com/"), DropboxApi.class);
                return (DropboxApi) api;
            }
            default:
                q10.l(this.worker, "this$0");
                q10.l(this.worker.context, "context");
                return WorkManagerHolder.getInstance(this.worker.context);
        }
    }

    public final int value;
}
