/*
 * Observes lifecycle state changes and acts according to kind, with first and second holding the
 * objects that kind casts them to. Kind 0 handles a ScrollHolder and then forwards the event to an
 * optional delegate observer. Kind 1 attaches a view to a FragmentHost once its state is not
 * saved. Kind 2 cancels a delayed runnable on destroy, and kind 3 calls onStarted on start. Kind 4
 * dispatches events to handlers that the reflection registry records for the source's class.
 */
package unnamed;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.List;

public final class LifecycleCallback implements StateChangeObserver {
    public final int kind;
    public final Object second;
    public final Object first;

    public LifecycleCallback(Object obj, int i, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    /**
     * Stores the host in second and the view in first, the order case 1 casts them back in.
     */
    public LifecycleCallback(FragmentHost fragmentHost, AttachedView attachedView) {
        this.kind = 1;
        this.second = fragmentHost;
        this.first = attachedView;
    }

    @Override
    public final void onStateChanged(LifecycleHost owner, LifecycleEvent event) {
        switch (this.kind) {
            case 0:
                int ordinal = event.ordinal();
                ScrollHolder scrollHolder = (ScrollHolder) this.first;
                // Only ordinal 2 does work: it posts a RetryRunnable 500 ms later on the main
                // looper and registers the scroll holder with its host. Ordinal 6 is rejected as
                // ON_ANY, and any ordinal above 6 throws NoBranchException.
                switch (ordinal) {
                    case 0:
                    case 1:
                    case 3:
                    case 4:
                        break;
                    case 2:
                        // From API 28 the main-looper handler is created async through
                        // HandlerApi28; earlier versions use a plain Handler.
                        Handler mainHandler = Build.VERSION.SDK_INT >= 28
                                ? HandlerApi28.createAsync(Looper.getMainLooper())
                                : new Handler(Looper.getMainLooper());
                        mainHandler.postDelayed(new RetryRunnable(0), 500L);
                        scrollHolder.host.register(scrollHolder);
                        break;
                    case 5:
                        break;
                    case 6:
                        throw new IllegalArgumentException("ON_ANY must not been send by anybody");
                    default:
                        throw new NoBranchException(9);
                }
                // The delegate may be null. When present, it receives every event that got past
                // the switch, including ordinal 2 after the registration.
                StateChangeObserver observer = (StateChangeObserver) this.second;
                if (observer != null) {
                    observer.onStateChanged(owner, event);
                    return;
                }
                return;
            case 1:
                FragmentHost fragmentHost = (FragmentHost) this.second;
                // Waits until the host's state is not saved. The observer then removes itself, so
                // it acts once, and it attaches the view only if the container is attached to the
                // window. If the container is not attached, the observer is still removed and
                // nothing is attached.
                if (!fragmentHost.state.isStateSaved()) {
                    owner.getLifecycle().removeObserver(this);
                    AttachedView attachedView = (AttachedView) this.first;
                    if (((FrameLayout) attachedView.container).isAttachedToWindow()) {
                        fragmentHost.attach(attachedView);
                        return;
                    }
                    return;
                }
                return;
            case 2:
                if (event == LifecycleEvent.ON_DESTROY) {
                    Handler handler = (Handler) this.first;
                    // Removes the pending scroll runnable so it cannot run after destroy, then
                    // stops observing.
                    handler.removeCallbacks((DelayedScrollRunnable) this.second);
                    owner.getLifecycle().removeObserver(this);
                    return;
                }
                return;
            case 3:
                if (event == LifecycleEvent.ON_START) {
                    LifecycleTracker lifecycle = (LifecycleTracker) this.first;
                    // Removes itself before calling onStarted, so onStarted runs for the first
                    // ON_START only.
                    lifecycle.removeObserver(this);
                    RecyclerHolder recyclerHolder = (RecyclerHolder) this.second;
                    recyclerHolder.onStarted();
                    return;
                }
                return;
            default:
                ClassInfo classInfo = (ClassInfo) this.second;
                HashMap hashMap = classInfo.handlers;
                List list = (List) hashMap.get(event);
                LifecycleSource source = (LifecycleSource) this.first;
                // Handlers registered for the exact event run first, then those registered for
                // ON_ANY, both with the same source.
                ClassInfo.dispatch(list, owner, event, source);
                ClassInfo.dispatch((List) hashMap.get(LifecycleEvent.ON_ANY), owner, event, source);
                return;
        }
    }

    /**
     * Reuses the cached ClassInfo for the source's class, or builds one through createInfo when
     * the cache has none.
     */
    public LifecycleCallback(LifecycleSource lifecycleSource) {
        this.kind = 4;
        this.first = lifecycleSource;
        ReflectionRegistry reflectionRegistry = ReflectionRegistry.INSTANCE;
        Class cls = lifecycleSource.getClass();
        ClassInfo classInfo = (ClassInfo) reflectionRegistry.cache.get(cls);
        this.second = classInfo == null ? reflectionRegistry.createInfo(cls, null) : classInfo;
    }
}
