package unnamed;

import androidx.lifecycle.MediatorLiveData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Copies each value that a source of a MediatorLiveData emits into that mediator; FileBrowserObserver
 * adds one for every directory and search source.
 */
public final class MediatorUpdater implements Function1 {
    public final int kind;
    public final MediatorLiveData mediator;

    public MediatorUpdater(MediatorLiveData mediator, int kind) {
        this.kind = kind;
        this.mediator = mediator;
    }

    @Override
    public final Object invoke(Object value) {
        this.mediator.setValue(value);
        return Unit.INSTANCE;
    }
}
