/*
 * Handles a back press by completing the fragment manager's pending transaction held in its field
 * h. The transaction's s flag is cleared and f is called. A FrameTask for the manager is then
 * queued, and g is called. Finally E runs with the manager's i flag set. When h is null, nothing
 * after the logging checks happens.
 */
package unnamed;

import android.util.Log;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

public final class FragmentBackHandler {
    public final DS fragmentManager;
    public BoundMethodAccessor onBackCallback;
    public boolean enabled;
    public final CopyOnWriteArrayList callbacks;

    public FragmentBackHandler(DS fm) {
        this.fragmentManager = fm;
        this.enabled = false;
        this.callbacks = new CopyOnWriteArrayList();
    }

    public final void handleBackPressed() {
        DS fm;
        if (Log.isLoggable("FragmentManager", Log.DEBUG)) {
            Objects.toString(this.fragmentManager);
        }

        fm = this.fragmentManager;
        fm.getClass();
        if (Log.isLoggable("FragmentManager", Log.DEBUG)) {
            Objects.toString(fm.h);
        }

        xh transaction = fm.h;
        if (transaction != null) {
            transaction.s = false;
            transaction.f();
            fm = this.fragmentManager;
            xh pending = fm.h;
            FrameTask task = new FrameTask(25, fm);

            // The task list q is created on first use, so the first queued task allocates it.
            if (pending.q == null) {
                pending.q = new ArrayList();
            }
            pending.q.add(task);

            fm.h.g();
            // i is true only while E runs; h is then cleared, so another back press finds no
            // transaction and does nothing.
            fm.i = true;
            fm.E();
            fm.i = false;
            fm.h = null;
        }
    }
}
