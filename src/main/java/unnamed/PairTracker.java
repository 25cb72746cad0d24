/*
 * Keeps two int slots that update writes into, optionally crossed over when swapped is set. It
 * also keeps the raw pair from the last call and a flag recording that an update took place.
 */
package unnamed;

public final class PairTracker {
   public int first;
   public int second;
   public int lastFirst;
   public int lastSecond;
   public int spareFirst;
   public int spareSecond;
   public boolean swapped;
   public boolean updated;

   // Integer.MIN_VALUE leaves a side unchanged; in swapped mode the values go to the opposite sides.
   public final void update(int firstValue, int secondValue) {
      // The raw arguments are stored even when a slot stays unchanged. For example, when swapped,
      // (5, MIN_VALUE) leaves first as it was and sets second to 5, while lastFirst becomes 5.
      lastFirst = firstValue;
      lastSecond = secondValue;
      updated = true;
      if (swapped) {
         if (secondValue != Integer.MIN_VALUE) {
            first = secondValue;
         }

         if (firstValue != Integer.MIN_VALUE) {
            second = firstValue;
         }
      } else {
         if (firstValue != Integer.MIN_VALUE) {
            first = firstValue;
         }

         if (secondValue != Integer.MIN_VALUE) {
            second = secondValue;
         }
      }

   }
}
