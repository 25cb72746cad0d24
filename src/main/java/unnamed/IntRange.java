/*
 * Implements IntSpan as a gap-free run of length indices, where -1 signals that no index exists.
 * Edits return new ranges rather than changing this one.
 */
package unnamed;

// Visits the indices 0 .. length - 1 in plain ascending order.
public final class IntRange implements IntSpan {
   public final int length;

   @Override
   public IntSpan empty() {
      return new IntRange(0);
   }

   @Override
   public int first() {
      if (this.length > 0) {
         return 0;
      }
      // An empty range has no first index; the same -1 marker comes from last, next and previous
      // at the ends.
      return -1;
   }

   @Override
   public int getLength() {
      return this.length;
   }

   @Override
   public int last() {
      int length = this.length;
      if (length > 0) {
         length--;
         return length;
      }
      return -1;
   }

   @Override
   public int next(int index) {
      // An index at or past the end gives -1. For example, with length 3, next(1) is 2 and next(2)
      // is -1.
      int nextIndex = index + 1;
      if (nextIndex < this.length) {
         return nextIndex;
      }
      return -1;
   }

   @Override
   public int previous(int index) {
      // Only the lower bound is checked, so previous(0) is -1.
      int previousIndex = index - 1;
      if (previousIndex >= 0) {
         return previousIndex;
      }
      return -1;
   }

   @Override
   public IntSpan extend(int index, int count) {
      // The position is ignored because the range has no gaps. For example, length 3 extended by 2
      // becomes length 5.
      return new IntRange(this.length + count);
   }

   @Override
   public IntSpan replace(int from, int to) {
      // The new length is length minus (to - from). For example, length 10 with from 2 and to 5
      // gives 7.
      return new IntRange(this.length - to + from);
   }

   public IntRange(int length) {
      this.length = length;
   }
}
