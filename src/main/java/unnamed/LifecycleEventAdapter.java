/*
 * Adapts one callback object to several styles of event handling, where kind picks which branch of
 * onResult runs and what source and target are cast to. The observer constructor sets kind 1, the
 * InitCallback constructor sets kind 4, and the general constructor takes any kind from its
 * caller. Kind 4, like any kind above 3, dispatches through per-class handler lists kept in
 * Registry's cache. All fields are final, so an instance handles every event through the same
 * branch.
 */
package unnamed;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.List;

public final class LifecycleEventAdapter implements ResultListener {

    public final int kind;
    public final Object target;
    public final Object source;

    /**
     * The caller picks kind, and source and target must have the types that kind's branch casts
     * them to, or onResult fails with ClassCastException.
     */
    public LifecycleEventAdapter(Object source, int kind, Object target) {
        this.kind = kind;
        this.source = source;
        this.target = target;
    }

    public LifecycleEventAdapter(InitCallback source) {
        this.kind = 4;
        this.source = source;
        Registry registry = Registry.INSTANCE;
        Class type = source.getClass();
        CallbackInfo info = (CallbackInfo) registry.cache.get(type);
        // Reuses the class's cached CallbackInfo; if none is cached, Registry.createInfo builds
        // one for this class.
        this.target = (info == null ? registry.createInfo(type, null) : info);
    }

    public LifecycleEventAdapter(LifecycleBoundObserver target, ContainerView source) {
        this.kind = 1;
        this.target = target;
        this.source = source;
    }

    @Override
    public final void onResult(S80 s, F80 event) {
        switch (kind) {
            case 0: {
                int index = event.ordinal();
                EmojiInitTask init = (EmojiInitTask)this.source;
                switch (index) {
                    case 0:
                    case 1:
                    case 3:
                    case 4:
                    case 5:
                        break;
                    // Only ordinal 2 acts: it posts TaskRunnable3 on the main looper after 500 ms,
                    // using an async handler from API 28 on, then reports completion to init's
                    // callback.
                    case 2:
                        init.initializer.getClass();
                        (Build.VERSION.SDK_INT >= 28 ? HandlerFactory.createAsync(Looper.getMainLooper())
                                : new Handler(Looper.getMainLooper())).postDelayed(new TaskRunnable3(0), 500L);
                        init.callback.onDone(init);
                        break;
                    case 6:
                        throw new IllegalArgumentException("ON_ANY must not been send by anybody");
                    default:
                        throw new UnknownKindException(9);
                }
                // After any ordinal from 0 to 5 the event is passed on to the target listener, if
                // one was given.
                ResultListener next = (ResultListener) this.target;
                if (next != null) {
                    next.onResult(s, event);
                }
            } return;
            case 1: {
                LifecycleBoundObserver observer = (LifecycleBoundObserver) this.target;
                // While the host is suspended the event is ignored entirely; otherwise the adapter
                // hands itself to s.g().f first, and refresh runs only when the container is
                // attached to a window.
                if (observer.host.isSuspended()) {
                    return;
                }
                s.g().f(this);
                ContainerView view = (ContainerView) this.source;
                if (((FrameLayout)view.container).isAttachedToWindow()) {
                    observer.refresh(view);
                }
            } return;
            case 2: {
                // Other events are ignored; on ON_DESTROY the posted DisposeTask is removed from
                // the handler before the adapter hands itself to s.g().f.
                if (event == F80.ON_DESTROY) {
                    ((Handler)this.source).removeCallbacks((DisposeTask)this.target);
                    s.g().f(this);
                }
            } return;
            case 3: {
                // Only ON_START runs the action, and only after the adapter has passed itself to
                // the source's f.
                if (event == F80.ON_START) {
                    ((U80) this.source).f(this);
                    ((ActionRunner)this.target).run();
                }
            } return;
            default: {
                HashMap handlers = ((CallbackInfo)this.target).handlers;
                List list = (List)handlers.get(event);
                InitCallback callback = (InitCallback)this.source;
                // Handlers registered for the specific event run first, then those registered for
                // ON_ANY, both with the same callback.
                CallbackInfo.invokeList(list, s, event, callback);
                CallbackInfo.invokeList((List)handlers.get(F80.ON_ANY), s, event, callback);

            } return;
        }
    }
}
