/*
 * Singleton comparator that orders Comparable values from largest to smallest; its reverse is the
 * ascending singleton.
 */
package unnamed;

import java.io.Serializable;

public final class NaturalReverseOrdering extends BaseOrdering implements Serializable {
    public static final NaturalReverseOrdering INSTANCE = new NaturalReverseOrdering();

    @Override
    public final BaseOrdering reverse() {
        return AscendingNaturalOrdering.INSTANCE;
    }

    @Override
    public final int compare(Object o, Object o1) {
        Comparable comparable = (Comparable) o;
        Comparable comparable1 = (Comparable) o1;
        comparable.getClass();
        // The arguments are swapped: compare(1, 2) calls 2.compareTo(1), which is positive, so 2
        // sorts first. The same reference gives 0 without calling compareTo, and getClass throws
        // on a null first argument.
        return comparable == comparable1 ? 0 : comparable1.compareTo(comparable);
    }

    @Override
    public final String toString() {
        return "Ordering.natural().reverse()";
    }
}
