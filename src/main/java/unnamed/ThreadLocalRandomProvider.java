/*
 * getRandom reads the Random held in randomHolder and casts it; each provider creates its own
 * holder once.
 */
package unnamed;

import java.util.Random;

public final class ThreadLocalRandomProvider extends RandomSource {

   public final PerThreadValue randomHolder = new PerThreadValue(0);

   @Override
   public final Random getRandom() {
      Object random = this.randomHolder.get();
      q10.k(random, "get(...)");
      return (Random) random;
   }
}
