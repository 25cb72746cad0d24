/*
 * On an immediate flush, it holds the shared lock and restarts every registered task that is
 * neither finished nor cleared. Each such task is cleared first, then either started at once or,
 * while the registry is paused, added to pendingTasks. A flush that is not immediate does nothing.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public final class CacheFlusher implements FlushListener {
    public final TaskOwner lock;
    public final TaskRegistry registry;

    public CacheFlusher(TaskOwner lock, TaskRegistry registry) {
        this.lock = lock;
        this.registry = registry;
    }

    @Override
    public final void flush(boolean immediate) {
        if (!immediate) {
            return;
        }
        synchronized (this.lock) {
            TaskRegistry registry = this.registry;
            for (TrackedTask task : (ArrayList<TrackedTask>) CollectionUtils.snapshot((Set) registry.tasks)) {
                if (!task.isFinished() && !task.isCleared()) {
                    // The task is cleared before it is started or queued, so a task that is
                    // already cleared is skipped by later flushes.
                    task.clear();
                    if (!registry.paused) {
                        task.start();
                    } else {
                        ((HashSet) registry.pendingTasks).add(task);
                    }
                }
            }
        }
    }
}
