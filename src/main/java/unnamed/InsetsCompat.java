/*
 * Immutable four-edge inset value with a shared ZERO instance. The of factory returns ZERO for
 * all-zero edges, while the public constructor can still create separate zero objects. Conversions
 * go to and from android.graphics.Insets, and equality and hash compare all four edges.
 */
package unnamed;

import android.graphics.Insets;

public final class InsetsCompat {
   public static final InsetsCompat ZERO = new InsetsCompat(0, 0, 0, 0);
   public final int left;
   public final int top;
   public final int right;
   public final int bottom;

   public InsetsCompat(int left, int top, int right, int bottom) {
      this.left = left;
      this.top = top;
      this.right = right;
      this.bottom = bottom;
   }

   /**
    * Takes the larger value on each edge: (10,0,5,0) and (4,8,5,0) give (10,8,5,0).
    */
   public static InsetsCompat union(InsetsCompat first, InsetsCompat second) {
      return of(Math.max(first.left, second.left), Math.max(first.top, second.top), Math.max(first.right, second.right), Math.max(first.bottom, second.bottom));
   }

   public static InsetsCompat of(int left, int top, int right, int bottom) {
      return left == 0 && top == 0 && right == 0 && bottom == 0 ? ZERO : new InsetsCompat(left, top, right, bottom);
   }

   public static InsetsCompat fromInsets(android.graphics.Insets insets) {
      return of(insets.left, insets.top, insets.right, insets.bottom);
   }

   public final android.graphics.Insets toPlatformInsets() {
      return PlatformInsets.of(this.left, this.top, this.right, this.bottom);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other != null && InsetsCompat.class == other.getClass()) {
         InsetsCompat insets = (InsetsCompat)other;
         if (this.bottom != insets.bottom) {
            return false;
         } else if (this.left != insets.left) {
            return false;
         } else if (this.right != insets.right) {
            return false;
         } else {
            return this.top == insets.top;
         }
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      // Example: (1,2,3,4) gives (1*31+2)=33, then 33*31+3=1026, then 1026*31+4=31810.
      return ((this.left * 31 + this.top) * 31 + this.right) * 31 + this.bottom;
   }

   @Override
   public final String toString() {
      return "Insets{left=" + this.left + ", top=" + this.top + ", right=" + this.right + ", bottom=" + this.bottom + '}';
   }
}
