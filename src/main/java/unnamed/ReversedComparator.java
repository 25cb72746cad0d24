/*
 * Orders values the opposite way to a wrapped ordering by swapping the two arguments it passes on.
 * Reversing it again returns the wrapped ordering itself, so a double reversal adds no extra
 * wrapper.
 */
package unnamed;

import java.io.Serializable;

public final class ReversedComparator extends BaseOrdering implements Serializable {
   public final BaseOrdering comparator;

   public ReversedComparator(BaseOrdering forwardOrder) {
      super(0);
      this.comparator = forwardOrder;
   }

   @Override
   public int compare(Object a, Object b) {
      return this.comparator.compare(b, a);
   }

   @Override
   public BaseOrdering reverse() {
      return this.comparator;
   }

   @Override
   public boolean equals(Object object) {
      return object == this || object instanceof ReversedComparator && this.comparator.equals(((ReversedComparator)object).comparator);
   }

   @Override
   public int hashCode() {
      // Negating the wrapped hash keeps equal reversed wrappers equal in hash, yet usually
      // different from the forward ordering's hash.
      return -this.comparator.hashCode();
   }

   @Override
   public String toString() {
      return this.comparator + ".reverse()";
   }
}
