package unnamed;

import java.util.HashSet;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps at most one registered listener per platform name.
 */
public final class AnalyticsListenerRegistry implements ListenerRegistry {
  public static volatile AnalyticsListenerRegistry instance;
  public final EventHub eventSink;
  public final ConcurrentHashMap<String, Object> listeners;

  public AnalyticsListenerRegistry(EventHub eventSink) {
    Checks.checkNotNull(eventSink);
    this.eventSink = eventSink;
    this.listeners = new ConcurrentHashMap<>();
  }

  /**
   * Registers a listener for the "fiam" or "clx" platform and returns null when the
   * platform is excluded, already has a listener or is not supported.
   */
  public LogParams registerListener(String platform, ActionRunner handler) {
    // Excluded platforms are rejected before any other check.
    if (PlatformNames.EXCLUDED.contains(platform)) {
      return null;
    }

    // platform must not be null. An empty name skips the duplicate check, but it still matches no
    // platform and returns null.
    if (platform.isEmpty() || !listeners.containsKey(platform) || listeners.get(platform) == null) {
      Object listener = null;
      // The listener is added to the event sink before it is recorded in the map.
      if ("fiam".equals(platform)) {
        FiamListenerHolder fiamHandler = new FiamListenerHolder();
        fiamHandler.handler = handler;
        eventSink.addListener(new PlatformEventListener(0, fiamHandler));
        fiamHandler.events = new HashSet<>();
        listener = fiamHandler;
      } else if ("clx".equals(platform)) {
        MultiHandler abtHandler = new MultiHandler(13);
        abtHandler.target = handler;
        eventSink.addListener(new PlatformEventListener(1, abtHandler));
        listener = abtHandler;
      }
      // Unsupported platforms leave listener null, so nothing is stored and null is returned.
      if (listener != null) {
        listeners.put(platform, listener);
        return new LogParams(25);
      }
    }
    return null;
  }
}
