/*
 * Wraps one of two two-argument actions as a Kotlin Function2, picked by the index given at
 * construction. Index 0 checks whether both arguments match the captured first and second values
 * and returns a Boolean. Any other index treats first as a LoadDirection and second as a LoadHint,
 * then stores that hint on the prepend or append holder passed in.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BinaryAction extends LambdaBase implements Function2<Object, Object, Object> {
    public final int switchIndex;
    public final Object first;
    public final Object second;

    /**
     * Argument order differs from field order: obj becomes first, i becomes switchIndex, obj2
     * becomes second.
     */
    public BinaryAction(Object obj, int i, Object obj2) {
        super(2);
        this.switchIndex = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.switchIndex) {
            case 0:
                SavedStateHandlesVM it = (SavedStateHandlesVM) obj;
                SavedStateHandlesVM it2 = (SavedStateHandlesVM) obj2;
                // True only if both pairs match; the second check is skipped when the first fails.
                return Boolean.valueOf(NullSafety.equal(it, (Matcher2) this.first) && NullSafety.equal(it2, (Matcher2) this.second));
            default:
                HintHolder prependHint = (HintHolder) obj;
                HintHolder appendHint = (HintHolder) obj2;
                NullSafety.checkParameter(prependHint, "prependHint");
                NullSafety.checkParameter(appendHint, "appendHint");
                // For non-zero indexes the captured values must have these types, or the casts
                // throw ClassCastException.
                LoadDirection direction = (LoadDirection) this.first;
                LoadHint hint = (LoadHint) this.second;
                // Stores the hint on the side picked by the direction and publishes it when present.
                if (direction == LoadDirection.PREPEND) {
                    prependHint.hint = hint;
                    if (hint != null) {
                        prependHint.updates.publish(hint);
                    }
                    return Unit.INSTANCE;
                }
                // Any direction other than PREPEND, including null, updates the append holder.
                appendHint.hint = hint;
                if (hint != null) {
                    appendHint.updates.publish(hint);
                }
                return Unit.INSTANCE;
        }
    }
}
