/*
 * One-argument callback that passes a fixed item and the item it is called with, in that order, to
 * the target's reorder method, then returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ReorderInvoker implements Function1 {
    public final Reorderer target;
    public final Item value;

    public ReorderInvoker(Reorderer target, Item value) {
        this.target = target;
        this.value = value;
    }

    @Override
    public final Object invoke(Object second) {
        Item item = (Item) second;
        // The argument must be a non-null Item; null fails here, before reorder runs.
        Intrinsics.checkNotNullParameter(item, "second");
        this.target.reorder(this.value, item);
        return Unit.INSTANCE;
    }
}
