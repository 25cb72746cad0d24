/*
 * Contract for scheduling a OneoffTask and for cancelling a task identified by a component name
 * and a string, each call returning a boolean.
 */
package unnamed;

import android.content.ComponentName;

import com.google.android.gms.gcm.OneoffTask;

public interface OneoffTaskScheduler {
    boolean cancelTask(ComponentName componentName, String str);

    boolean scheduleTask(OneoffTask oneoffTask);
}
