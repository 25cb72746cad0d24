/*
 * Window of length elements over a source list, starting at offset; every index is shifted by
 * offset and checked against length rather than against the source size.
 */
package unnamed;

import java.util.Iterator;
import java.util.ListIterator;

public final class SubListView extends DefaultColor {
   public final transient int length;
   public final transient int offset;
   public final DefaultColor source;

   public SubListView(DefaultColor source, int offset, int length) {
      this.source = source;
      this.offset = offset;
      this.length = length;
   }

   @Override
   public final ListIterator listIterator() {
      return listIterator(0);
   }

   /**
    * Delegates to the source so views never nest. Example: with offset 3, subList(1, 3) becomes
    * source.subList(4, 6).
    */
   public final DefaultColor subList(int fromIndex, int toIndex) {
      Preconditions.checkPositionIndexes(fromIndex, toIndex, this.length);
      int offset = this.offset;
      return this.source.subList(fromIndex + offset, toIndex + offset);
   }

   public final Object[] internalArray() {
      return this.source.internalArray();
   }

   public final int internalArrayEnd() {
      return this.source.internalArrayStart() + this.offset + this.length;
   }

   public final int internalArrayStart() {
      return this.source.internalArrayStart() + this.offset;
   }

   /**
    * Example: with offset 3 and length 4, get(2) reads source index 5, and get(4) fails the bounds
    * check.
    */
   public final Object get(int index) {
      Preconditions.checkElementIndex(index, this.length);
      return this.source.get(index + this.offset);
   }

   public final boolean isPartialView() {
      return true;
   }

   @Override
   public final Iterator iterator() {
      return listIterator(0);
   }

   public final int size() {
      return this.length;
   }
}
