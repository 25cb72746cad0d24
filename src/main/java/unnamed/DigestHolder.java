/*
 * Pairs a MessageDigest with its own DigestState, created once per holder and returned by getState
 * for StateProvider callers.
 */
package unnamed;

import java.security.MessageDigest;

public final class DigestHolder implements StateProvider {
   public final DigestState state;
   public final MessageDigest digest;

   public DigestHolder(MessageDigest digest) {
      this.digest = digest;
      this.state = new DigestState();
   }

   @Override
   public final DigestState getState() {
      return this.state;
   }
}
