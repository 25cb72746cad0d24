/*
 * Fans lifecycle start, stop and destroy events out to a set of StateListeners. It registers
 * itself with the given lifecycle at construction and unregisters from the owner's lifecycle on
 * destroy.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;

public final class LifecycleObserverSet implements LifecycleWatcher, InitCallback {
    public final ObservableLifecycle lifecycle;
    /**
     * A HashSet, so adding the same listener twice keeps one entry, though addListener still
     * replays the state to it again.
     */
    public final HashSet listeners;

    public LifecycleObserverSet(ObservableLifecycle lifecycle) {
        this.listeners = new HashSet();
        this.lifecycle = lifecycle;
        lifecycle.addObserver(this);
    }

    @Override
    public final void removeListener(StateListener listener) {
        this.listeners.remove(listener);
    }

    @LifecycleHook(LifecycleEvent.ON_DESTROY)
    public void onDestroy(LifecycleSource owner) {
        for (StateListener listener : (ArrayList<StateListener>) CollectionSnapshots.snapshot(this.listeners)) {
            listener.onDestroy();
        }
        // Only the observer is removed; listeners stay in the set.
        owner.getLifecycle().removeObserver(this);
    }

    @LifecycleHook(LifecycleEvent.ON_START)
    public void onStart(LifecycleSource owner) {
        for (StateListener listener : (ArrayList<StateListener>) CollectionSnapshots.snapshot(this.listeners)) {
            listener.onStart();
        }
    }

    @LifecycleHook(LifecycleEvent.ON_STOP)
    public void onStop(LifecycleSource owner) {
        for (StateListener listener : (ArrayList<StateListener>) CollectionSnapshots.snapshot(this.listeners)) {
            listener.onStop();
        }
    }

    @Override
    public final void addListener(StateListener listener) {
        this.listeners.add(listener);
        // Replays the current state at once: DESTROYED gives onDestroy, STARTED or any later state
        // by enum order gives onStart, and any earlier state gives onStop.
        LifecycleState state = this.lifecycle.state;
        if (state == LifecycleState.DESTROYED) {
            listener.onDestroy();
        } else if (state.compareTo(LifecycleState.STARTED) >= 0) {
            listener.onStart();
        } else {
            listener.onStop();
        }
    }
}
