package unnamed;

import java.io.Serializable;
import java.util.Iterator;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds the iteration state that MigrationStep.process needs to resume a loop over source. It
 * keeps the current element, the pending value and key between suspensions.
 */
public final class ForEachCoroutine extends ContinuationImpl {
    public MigrationStep step;
    public Object element;
    public Serializable iterator;
    public Object pending;
    public int label;
    public Object lastOffset;
    public Iterator source;
    public KeyAttributes key;
    public final MigrationStep scope;

    public ForEachCoroutine(MigrationStep migrationStep, Continuation continuation) {
        super(continuation);
        this.scope = migrationStep;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Saves the resumed result, sets the top bit of label and re-enters scope.process with
        // this same object.
        this.lastOffset = obj;
        this.label |= Integer.MIN_VALUE;
        return this.scope.process(this);
    }
}
