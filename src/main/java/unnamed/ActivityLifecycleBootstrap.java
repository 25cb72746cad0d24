/*
 * Sets up the host, then, if its application context is an Application, registers the shared
 * activity lifecycle callbacks and launches a StartupWorker coroutine in a scope built from the
 * given exception context. With any other kind of context, neither step happens.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import kotlinx.coroutines.BuildersKt;

public final class ActivityLifecycleBootstrap {
    public final AppHost host;
    public final AppDependencies dependencies;

    public ActivityLifecycleBootstrap(AppHost appHost, AppDependencies appDependencies, ExceptionContext exceptionContext, SettingsStore settingsStore) {
        this.host = appHost;
        this.dependencies = appDependencies;
        appHost.prepare();
        Context applicationContext = appHost.hostContext.getApplicationContext();
        if (applicationContext instanceof Application) {
            ((Application) applicationContext).registerActivityLifecycleCallbacks(ActivityCallbacks.callbacks);
            // The null context and start arguments with mask 3 leave both at their defaults. The
            // worker gets this bootstrap, the exception context and the settings store.
            BuildersKt.launch(BuildersKt.CoroutineScope(exceptionContext), null, null, new StartupWorker(this, exceptionContext, settingsStore, null), 3);
        } else {
            applicationContext.getClass().toString();
        }
    }
}
