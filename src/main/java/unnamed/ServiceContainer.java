/*
 * Builds four trackers on the application context, all sharing one task executor: three
 * ConnectivityTracker instances told apart by the int 0, 1 and 2, and one BatteryTracker. Each
 * tracker is created once here and held in a final field for the container's lifetime.
 */
package unnamed;

import android.content.Context;
import kotlin.jvm.internal.Intrinsics;

public final class ServiceContainer {
    public final Context context;
    public final Tracker primaryTracker;
    public final ConnectivityTracker secondaryTracker;
    public final Tracker batteryTracker;
    public final Tracker tertiaryTracker;

    public ServiceContainer(Context context, MainThreadExecutor2 taskExecutor) {
        Context primaryContext = context.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(primaryContext, "context.applicationContext");
        Intrinsics.checkNotNullParameter(taskExecutor, "taskExecutor");
        // Each getApplicationContext result is checked before use and a null one throws with the
        // "context.applicationContext" message; a null taskExecutor throws on its first check,
        // before any tracker exists.
        ConnectivityTracker primary = new ConnectivityTracker(primaryContext, taskExecutor, 0);
        Context secondaryContext = context.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(secondaryContext, "context.applicationContext");
        Intrinsics.checkNotNullParameter(taskExecutor, "taskExecutor");
        ConnectivityTracker secondary = new ConnectivityTracker(secondaryContext, taskExecutor, 1);
        Context batteryContext = context.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(batteryContext, "context.applicationContext");
        Intrinsics.checkNotNullParameter(taskExecutor, "taskExecutor");
        BatteryTracker battery = new BatteryTracker(batteryContext, taskExecutor);
        Context tertiaryContext = context.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(tertiaryContext, "context.applicationContext");
        Intrinsics.checkNotNullParameter(taskExecutor, "taskExecutor");
        ConnectivityTracker tertiary = new ConnectivityTracker(tertiaryContext, taskExecutor, 2);
        Intrinsics.checkNotNullParameter(taskExecutor, "taskExecutor");
        // The stored context is the one passed in, not its application context, which only the
        // trackers receive.
        this.context = context;
        this.primaryTracker = primary;
        this.secondaryTracker = secondary;
        this.batteryTracker = battery;
        this.tertiaryTracker = tertiary;
    }
}
