/*
 * Holds the work database and a MainThreadExecutor2 used for progress updates; the static block
 * calls workerTag once at class load.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

public final class ProgressUpdater {
    public final WorkDatabase database;
    public final MainThreadExecutor2 progressTracker;

    static {
        CompatUtils.workerTag("WorkProgressUpdater");
    }

    public ProgressUpdater(WorkDatabase workDatabase, MainThreadExecutor2 mainThreadExecutor2) {
        this.database = workDatabase;
        this.progressTracker = mainThreadExecutor2;
    }
}
