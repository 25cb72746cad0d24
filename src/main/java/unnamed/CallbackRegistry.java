/*
 * Keeps callbacks in an outer HashMap keyed by class, whose inner ConcurrentHashMap maps each
 * CallbackKey to its handler; a pending ArrayDeque starts empty.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;
import kotlin.ResultKt;

public final class CallbackRegistry implements EventSource, EventSink {
    public ArrayDeque pendingQueue;
    public final HashMap callbacksByType;

    public CallbackRegistry() {
        MainThreadExecutor executor = MainThreadExecutor.INSTANCE;
        HashMap callbacks = new HashMap();
        this.callbacksByType = callbacks;
        this.pendingQueue = new ArrayDeque();
    }

    public final void registerCallback(CallbackHandler callback, CallbackKey key) {
        synchronized (this) {
            // All entries share the inner map under ResultKt.class, made on first use inside the
            // lock; a repeated key replaces its handler.
            if (!this.callbacksByType.containsKey(ResultKt.class)) {
                this.callbacksByType.put(ResultKt.class, new ConcurrentHashMap());
            }
            ((ConcurrentHashMap) this.callbacksByType.get(ResultKt.class)).put(key, callback);
        }
    }

}
