/*
 * Composite cache key made of a source key and a signature key. Both parts feed the digest,
 * equality and hash, so two keys match only when both parts match.
 */
package unnamed;

import java.security.MessageDigest;

public final class DataCacheKey implements Key {
   public final Key signature;
   public final Key sourceKey;

   public DataCacheKey(Key sourceKey, Key signature) {
      this.sourceKey = sourceKey;
      this.signature = signature;
   }

   @Override
   public final void updateDigest(MessageDigest digest) {
      // The source key goes into the digest before the signature; swapping the order would change
      // the digest.
      this.sourceKey.updateDigest(digest);
      this.signature.updateDigest(digest);
   }

   @Override
   public final boolean equals(Object other) {
      if (other instanceof DataCacheKey) {
         DataCacheKey key = (DataCacheKey)other;
         Key otherSource = key.sourceKey;
         if (!this.sourceKey.equals(otherSource)) {
            return false;
         }

         if (this.signature.equals(key.signature)) {
            return true;
         }
      }

      return false;
   }

   @Override
   public final int hashCode() {
      // Example: a source hash of 2 and a signature hash of 5 give 2 * 31 + 5 = 67.
      int hash = this.sourceKey.hashCode() * 31;
      return hash + this.signature.hashCode();
   }

   @Override
   public final String toString() {
      return "DataCacheKey{sourceKey=" + this.sourceKey + ", signature=" + this.signature + '}';
   }
}
