/*
 * A Service that also acts as a LifecycleOwner: each service callback reports the matching
 * lifecycle event to a registry before calling the superclass. Observers of getLifecycle therefore
 * follow the service through create, start, stop and destroy.
 */
package unnamed;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class LifecycleService extends Service implements LifecycleOwner {
    public final Visitor lifecycleRegistry = new Visitor(this);

    @Override
    public final Lifecycle getLifecycle() {
        return (Lifecycle) this.lifecycleRegistry.lifecycle;
    }

    @Override
    public final IBinder onBind(Intent intent) {
        Utf8Encoder.checkNotNullParameter(intent, "intent");
        Visitor visitor = this.lifecycleRegistry;
        visitor.getClass();
        visitor.handleLifecycleEvent(LifecycleEvent.ON_START);
        return null;
    }

    @Override
    public void onCreate() {
        Visitor visitor = this.lifecycleRegistry;
        visitor.getClass();
        visitor.handleLifecycleEvent(LifecycleEvent.ON_CREATE);
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        Visitor visitor = this.lifecycleRegistry;
        visitor.getClass();
        // ON_STOP is sent before ON_DESTROY, so observers that were started see a stop before the
        // destroy.
        visitor.handleLifecycleEvent(LifecycleEvent.ON_STOP);
        visitor.handleLifecycleEvent(LifecycleEvent.ON_DESTROY);
        super.onDestroy();
    }

    @Override
    public final void onStart(Intent intent, int i) {
        Visitor visitor = this.lifecycleRegistry;
        visitor.getClass();
        visitor.handleLifecycleEvent(LifecycleEvent.ON_START);
        super.onStart(intent, i);
    }
}
