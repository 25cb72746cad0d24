/*
 * CountedBuilder subclass with two item lists, which start null, and a count starting at zero.
 */
package unnamed;

import java.util.ArrayList;

public final class ListBuilder extends CountedBuilder {
   public ArrayList firstItems;
   public int count;
   public ArrayList secondItems;

   public ListBuilder(int kind) {
      super(kind);
   }
}
