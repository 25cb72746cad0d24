/*
 * A three-valued flag whose constants report codes 0, 1 and 2 through getCode.
 */
package unnamed;

public enum TriState implements Coded {
   TRUE(0),
   FALSE(1),
   NULL(2);

   public final int code;

   private TriState(int code) {
      this.code = code;
   }

   @Override
   public int getCode() {
      return this.code;
   }
}
