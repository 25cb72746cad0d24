/*
 * Iterator over exactly one element, with kind choosing its source: kind 0 yields the element
 * field of a SingleValueCollection held in obj, and any other kind yields obj itself. The first
 * next clears pending, so hasNext then turns false and any later next throws
 * NoSuchElementException. remove always throws.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class ReadOnlySingleIterator implements Iterator, Resettable {
   public final int kind;
   public final Object obj;
   public boolean pending;

   public ReadOnlySingleIterator(int kind, Object value) {
      this.kind = kind;
      obj = value;
      this.pending = true;
   }

   @Override
   public final boolean hasNext() {
      switch (this.kind) {
         case 0:
            return this.pending;
         default:
            return this.pending;
      }
   }

   @Override
   public final Object next() {
      switch (this.kind) {
         case 0:
            if (!this.pending) {
               throw new NoSuchElementException();
            } else {
               this.pending = false;
               // The cast happens on every kind-0 next call, so an obj of the wrong type fails
               // here rather than in the constructor.
               return ((SingleValueCollection) obj).element;
            }
         default:
            if (!this.pending) {
               throw new NoSuchElementException();
            } else {
               this.pending = false;
               return obj;
            }
      }
   }

   @Override
   public final void remove() {
      switch (this.kind) {
         case 0:
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
         default:
            throw new UnsupportedOperationException();
      }
   }
}
