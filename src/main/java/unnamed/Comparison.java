/*
 * Abstract chained comparison. Each compare method returns a Comparison, so calls can be strung
 * together, and getResult yields the final int. The shared LESS and GREATER instances are built
 * with -1 and 1.
 */
package unnamed;

import java.util.Comparator;

public abstract class Comparison {
   public static final EqualResult EQUAL = new EqualResult();
   public static final OrderedResult LESS = new OrderedResult(-1);
   public static final OrderedResult GREATER = new OrderedResult(1);

   public abstract Comparison compareInts(int left, int right);

   public abstract Comparison compareObjects(Object left, Object right, Comparator comparator);

   public abstract Comparison compareBooleans(boolean left, boolean right);

   public abstract Comparison compareBooleansDescending(boolean left, boolean right);

   public abstract int getResult();
}
