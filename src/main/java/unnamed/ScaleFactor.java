/*
 * Mutable pair of horizontal and vertical scale factors, defaulting to 1 on both axes; toString
 * gives, for example, 1.0x1.0.
 */
package unnamed;

public final class ScaleFactor {
   public float scaleX;
   public float scaleY;

   public ScaleFactor(float scaleX, float scaleY) {
      this.scaleX = scaleX;
      this.scaleY = scaleY;
   }

   public ScaleFactor() {
      this(1.0F, 1.0F);
   }

   @Override
   public final String toString() {
      return this.scaleX + "x" + this.scaleY;
   }
}
