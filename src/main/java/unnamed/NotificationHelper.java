/*
 * Posts notifications directly through the system NotificationManager. When the notification's
 * extras set android.support.useSideChannel, it posts instead through a process-wide
 * SideChannelManager that is created lazily under sideChannelLock and shared by every instance.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.BaseBundle;

import java.util.HashSet;

public final class NotificationHelper {
    public static final Object enabledPackagesLock;
    public static HashSet enabledPackages;
    public static final Object sideChannelLock;
    public static String currentPackageName;
    public static SideChannelManager sideChannelManager;
    public final Context context;
    public final NotificationManager notificationManager;

    static {
        enabledPackagesLock = new Object();
        NotificationHelper.enabledPackages = new HashSet<>();
        sideChannelLock = new Object();
    }

    public NotificationHelper(final Context context) {
        this.context = context;
        this.notificationManager = (NotificationManager)context.getSystemService("notification");
    }

    public final void notify(final int id, final Notification notification) {
        final BaseBundle extras = notification.extras;
        if (extras != null && extras.getBoolean("android.support.useSideChannel")) {
            final NotifyTask task = new NotifyTask(this.context.getPackageName(), id, notification);
            synchronized (NotificationHelper.sideChannelLock) {
                if (sideChannelManager == null) {
                    sideChannelManager = new SideChannelManager(this.context.getApplicationContext());
                }
                // The task reaches the manager's handler as message 0, and any notification
                // already posted with this id and a null tag is then cancelled directly.
                sideChannelManager.handler.obtainMessage(0, task).sendToTarget();
            }
            this.notificationManager.cancel(null, id);
            return;
        }
        // Direct posts use a null tag, matching the tag the side-channel path cancels.
        this.notificationManager.notify(null, id, notification);
    }
}
