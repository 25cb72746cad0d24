/*
 * Static helpers over ItemCursor sequences: counting, taking a prefix, mapping, mapping with a
 * follow-up filter, generating from a seed, and collecting into a list. Most only wrap the cursor
 * in a new sequence object. count and toList walk the whole cursor at once.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public abstract class SequenceUtils extends SequenceBase {
    public static int count(ItemCursor itemCursor) {
        Iterator iterator = itemCursor.iterator();
        int i = 0;
        while (iterator.hasNext()) {
            iterator.next();
            i++;
            // i wraps to a negative value one step past Integer.MAX_VALUE. A cursor with more than
            // 2147483647 items therefore throws instead of returning a wrong count.
            if (i < 0) {
                throw new ArithmeticException("Count overflow has happened.");
            }
        }
        return i;
    }

    public static ItemCursor take(ItemCursor itemCursor, int n) {
        if (n >= 0) {
            // n of 0 yields the shared empty sequence, and a cursor that is an ItemSource applies
            // the limit itself through getItem(n). Anything else is wrapped; for example, take(c,
            // 3) on a plain cursor returns TakeSequence(c, 3).
            return n == 0 ? EmptySequence.EMPTY : itemCursor instanceof ItemSource ? ((ItemSource) itemCursor).getItem(n) : new TakeSequence(itemCursor, n);
        }
        // Negative n, such as -2, is rejected with an IllegalArgumentException whose message
        // includes the value.
        throw new IllegalArgumentException(StringUtils.format(n, "Requested element count ", " is less than zero.").toString());
    }

    public static final IndexedSequence flatten(ItemCursor itemCursor) {
        SwitchFunction switchFunction = new SwitchFunction(13);
        // An already transformed sequence is unwrapped so its source and transform go straight
        // into the IndexedSequence, without a second wrapping layer. Other cursors get
        // SwitchFunction(14) as their transform.
        if (itemCursor instanceof TransformedSequence) {
            TransformedSequence transformedSequence = (TransformedSequence) itemCursor;
            return new IndexedSequence(transformedSequence.sequence, transformedSequence.transform, switchFunction);
        }
        return new IndexedSequence(itemCursor, new SwitchFunction(14), switchFunction);
    }

    public static ItemCursor generateSequence(Object obj, Function1 function1) {
        // A null seed gives the empty sequence without calling function1.
        return obj == null ? EmptySequence.EMPTY : new GeneratedSequence(new LazyInitializer(26, obj), function1);
    }

    public static TransformedSequence mapSequence(ItemCursor itemCursor, Function1 function1) {
        Intrinsics.checkNotNullParameter(itemCursor, "<this>");
        Intrinsics.checkNotNullParameter(function1, "transform");
        return new TransformedSequence(itemCursor, function1);
    }

    public static FilteredSequence mapNotNullSequence(ItemCursor itemCursor, Function1 function1) {
        TransformedSequence transformedSequence = new TransformedSequence(itemCursor, function1);
        SwitchFunction switchFunction = new SwitchFunction(15);
        // Every item is transformed first, and the transformed sequence is then wrapped in a
        // FilteredSequence with the flag false and SwitchFunction(15).
        return new FilteredSequence(transformedSequence, false, switchFunction);
    }

    public static List toList(ItemCursor itemCursor) {
        Iterator it = itemCursor.iterator();
        // An empty cursor returns the shared CloudErrorMessage.EMPTY list and a single item gives
        // a singleton list, so only two or more items allocate an ArrayList. Callers cannot rely
        // on the result being mutable.
        if (!it.hasNext()) {
            return CloudErrorMessage.EMPTY;
        }
        Object next = it.next();
        if (!it.hasNext()) {
            return DbUtil.singletonList(next);
        }
        ArrayList arrayList = new ArrayList();
        arrayList.add(next);
        while (it.hasNext()) {
            arrayList.add(it.next());
        }
        return arrayList;
    }
}
