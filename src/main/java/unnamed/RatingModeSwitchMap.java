/*
 * Lookup table sized to VariableRatingMode.values(), filled for use by a switch over that enum.
 * Slots 0, 1 and 2 get case numbers 1, 2 and 3, each inside its own NoSuchFieldError guard.
 */
package unnamed;

public abstract class RatingModeSwitchMap {
   public static final int[] $SwitchMap$unnamed$VariableRatingMode;

   static {
      int[] mapping = new int[VariableRatingMode.values().length];
      try {
         VariableRatingMode mode = VariableRatingMode.REFRESH;
         mapping[0] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         VariableRatingMode mode = VariableRatingMode.REFRESH;
         mapping[1] = 2;
      } catch (NoSuchFieldError e) {
      }
      try {
         VariableRatingMode mode = VariableRatingMode.REFRESH;
         mapping[2] = 3;
      } catch (NoSuchFieldError e) {
      }
      $SwitchMap$unnamed$VariableRatingMode = mapping;
   }
}
