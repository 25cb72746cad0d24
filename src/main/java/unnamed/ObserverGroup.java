/*
 * Builds three observable sources from one config and relays change notifications to the listeners
 * added to it. The constructor creates each source from its config type, registers all three with
 * the chain, then subscribes this group to each.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ObserverGroup implements Processor, ChangeListener {
    public final boolean enabled;
    public final ArrayList listeners = new ArrayList();
    public final int mode;
    public final ObservableSource sourceA;
    public final ObservableSource sourceB;
    public final ObservableSource sourceC;

    public ObserverGroup(Chain chain, ObserverConfig config) {
        // getClass() on a null config throws NullPointerException before any field is set.
        config.getClass();
        this.enabled = config.enabled;
        this.mode = config.mode;
        ObservableType typeA = config.sourceA;
        this.sourceA = typeA.create();
        ObservableType typeB = config.sourceB;
        this.sourceB = typeB.create();
        ObservableType typeC = config.sourceC;
        this.sourceC = typeC.create();
        chain.register(this.sourceA);
        chain.register(this.sourceB);
        chain.register(this.sourceC);
        this.sourceA.subscribe(this);
        this.sourceB.subscribe(this);
        this.sourceC.subscribe(this);
    }

    public final void addListener(ChangeListener listener) {
        this.listeners.add(listener);
    }

    @Override
    public final void notifyListeners() {
        // Size is reread on each pass, so listeners added during notification are called too; one
        // added twice is called twice.
        for (int i = 0; i < this.listeners.size(); i++) {
            ((ChangeListener) this.listeners.get(i)).notifyListeners();
        }
    }

    @Override
    public final void onSourcesChanged(List sources, List updates) {
    }
}
