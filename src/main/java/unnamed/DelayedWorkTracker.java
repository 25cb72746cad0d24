/*
 * Bundles a TaskScheduler, a DelegateHolder and a SettingsParserStub, each set once in the
 * constructor, with a raw HashMap of scheduled tasks that starts empty; loading the class calls
 * CompatUtils.workerTag with its name.
 */
package unnamed;

import java.util.HashMap;

public final class DelayedWorkTracker {
    public static final int DEFAULT_DELAY = 0;
    public final TaskScheduler scheduler;
    public final DelegateHolder launcher;
    public final SettingsParserStub clock;
    public final HashMap scheduledTasks = new HashMap();

    static {
        CompatUtils.workerTag("DelayedWorkTracker");
    }

    public DelayedWorkTracker(TaskScheduler taskScheduler, DelegateHolder delegateHolder, SettingsParserStub settingsParserStub) {
        this.scheduler = taskScheduler;
        this.launcher = delegateHolder;
        this.clock = settingsParserStub;
    }
}
