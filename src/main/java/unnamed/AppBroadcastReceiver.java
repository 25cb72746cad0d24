package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioDeviceInfo;

import app.beer.service.PlayerService;

import java.util.List;

/**
 * Routes each broadcast by kind, fixed at construction, to one of several targets. These cover
 * listener notification, audio output changes, charging, battery and storage trackers, network
 * monitoring off-thread, pausing playback on noisy audio, intent processing and app measurement
 * triggers. The one-argument constructor always selects the ComponentHost branch.
 */
public final class AppBroadcastReceiver extends BroadcastReceiver {
    public final int kind;
    public final Object target;

    public AppBroadcastReceiver(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Kind 6 has no case, so it falls into the default branch, which expects a ComponentHost.
     */
    public AppBroadcastReceiver(ComponentHost componentHost) {
        this.kind = 6;
        this.target = componentHost;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (this.kind) {
            case 0:
                ((ReceiverTarget) this.target).onReceived();
                return;
            case 1:
                // Sticky broadcasts replayed at registration are ignored, so only real changes
                // cause a refresh with the device list and routed device.
                if (!isInitialStickyBroadcast()) {
                    AlbumRepository albumRepository = (AlbumRepository) this.target;
                    List list = albumRepository.listDevices();
                    albumRepository.update(CapabilityResolver.resolve(context, intent, (OutputAttributes) albumRepository.attributes, (AudioDeviceInfo) albumRepository.routedDevice, list));
                    return;
                }
                return;
            case 2:
                BroadcastTracker tracker = (BroadcastTracker) this.target;
                // Every path of this inner switch returns, so control never falls through into
                // case 3.
                switch (tracker.kind) {
                    case 0:
                        String action = intent.getAction();
                        if (action != null) {
                            TrackerLogger jobKey = TrackerLogger.get();
                            int i2 = ChargingTracker.ID;
                            // Power disconnected and discharging both set false; power connected
                            // and charging both set true. Any other action leaves the state
                            // unchanged.
                            switch (action) {
                                case "android.intent.action.ACTION_POWER_DISCONNECTED":
                                    tracker.setState(Boolean.FALSE);
                                    return;
                                case "android.os.action.DISCHARGING":
                                    tracker.setState(Boolean.FALSE);
                                    return;
                                case "android.os.action.CHARGING":
                                    tracker.setState(Boolean.TRUE);
                                    return;
                                case "android.intent.action.ACTION_POWER_CONNECTED":
                                    tracker.setState(Boolean.TRUE);
                                    return;
                                default:
                                    return;
                            }
                        } else {
                            return;
                        }
                    case 1:
                        if (intent.getAction() != null) {
                            TrackerLogger jobKey2 = TrackerLogger.get();
                            int i3 = BatteryTracker.ID;
                            intent.getAction();
                            String action2 = intent.getAction();
                            if (action2 == null) {
                                return;
                            }
                            // The hash comparison only narrows the candidates; equals then
                            // confirms the exact action before the state changes.
                            if (action2.hashCode() != -1980154005) {
                                if (action2.hashCode() == 490310653 && action2.equals("android.intent.action.BATTERY_LOW")) {
                                    tracker.setState(Boolean.FALSE);
                                    return;
                                }
                                return;
                            } else if (action2.equals("android.intent.action.BATTERY_OKAY")) {
                                tracker.setState(Boolean.TRUE);
                                return;
                            } else {
                                return;
                            }
                        } else {
                            return;
                        }
                    default:
                        if (intent.getAction() != null) {
                            TrackerLogger jobKey3 = TrackerLogger.get();
                            int i4 = StorageTracker.ID;
                            intent.getAction();
                            String action3 = intent.getAction();
                            if (action3 == null) {
                                return;
                            }
                            // Storage low sets false and storage OK sets true; any other action is
                            // ignored.
                            if (action3.hashCode() != -1181163412) {
                                if (action3.hashCode() == -730838620 && action3.equals("android.intent.action.DEVICE_STORAGE_OK")) {
                                    tracker.setState(Boolean.TRUE);
                                    return;
                                }
                                return;
                            } else if (action3.equals("android.intent.action.DEVICE_STORAGE_LOW")) {
                                tracker.setState(Boolean.FALSE);
                                return;
                            } else {
                                return;
                            }
                        } else {
                            return;
                        }
                }
            case 3:
                ((NetworkStateMonitor) this.target).executor.execute(new DispatchRunnable3(this, 4, context));
                return;
            case 4:
                // Only the audio-becoming-noisy action pauses; other intents are ignored.
                if ("android.media.AUDIO_BECOMING_NOISY".equals(intent.getAction())) {
                    ((PlayerService) this.target).sessionCallback.pause();
                    return;
                }
                return;
            case 5:
                ((IntentProcessor) this.target).process(intent);
                return;
            default:
                ComponentHost componentHost = (ComponentHost) this.target;
                // Null intents, null actions and unknown actions are logged as warnings and
                // dropped. checkInitialized runs before each logger or worker is used.
                if (intent == null) {
                    EventLog log = componentHost.logger;
                    ComponentHost.checkInitialized(log);
                    log.warnings.log("App receiver called with null intent");
                    return;
                }
                String action4 = intent.getAction();
                if (action4 == null) {
                    EventLog log2 = componentHost.logger;
                    ComponentHost.checkInitialized(log2);
                    log2.warnings.log("App receiver called with null action");
                    return;
                }
                switch (action4) {
                    case "com.google.android.gms.measurement.TRIGGERS_AVAILABLE":
                        // Flags are loaded before the check, and the task is posted only when the
                        // TRIGGERS_AVAILABLE flag is enabled; otherwise the broadcast is dropped
                        // without a log.
                        FlagLoader.load();
                        if (componentHost.settings.isEnabled(null, MeasurementFlags.TRIGGERS_AVAILABLE)) {
                            EventLog triggerLog = componentHost.logger;
                            ComponentHost.checkInitialized(triggerLog);
                            triggerLog.verboseLog.log("App receiver notified triggers are available");
                            WorkerThread worker = componentHost.worker;
                            ComponentHost.checkInitialized(worker);
                            // The task gets its host after construction but before posting, so the
                            // worker never sees it without one.
                            HostTask task = new HostTask(14);
                            task.host = componentHost;
                            worker.post(task);
                            return;
                        }
                        return;
                    default:
                        EventLog unknownLog = componentHost.logger;
                        ComponentHost.checkInitialized(unknownLog);
                        unknownLog.warnings.log("App receiver called with unknown action");
                        return;
                }
        }
    }
}
