/*
 * Holds a map key made of a source key and a flag: two keys are equal only when their source keys
 * are equal and their flags match, and the hash mixes both with the multiplier 1000003.
 */
package unnamed;

public final class CacheKey {
   public final SourceKey sourceKey;
   public final boolean flag;

   public CacheKey(SourceKey sourceKey, boolean flag) {
      this.sourceKey = sourceKey;
      this.flag = flag;
   }

   @Override
   public final boolean equals(Object o) {
      // A null or non-CacheKey argument returns false; a CacheKey whose sourceKey is null throws.
      boolean isCacheKey = o instanceof CacheKey;
      boolean result = false;
      if (!isCacheKey) {
         return false;
      } else {
         CacheKey other = (CacheKey)o;
         if (other.sourceKey.equals(this.sourceKey)) {
            if (other.flag == this.flag) {
               result = true;
            }
         }

         return result;
      }
   }

   @Override
   public final int hashCode() {
      // Equal keys give equal hashes, because both parts come from fields compared in equals.
      return (1000003 ^ this.sourceKey.hashCode()) * 1000003 ^ Boolean.valueOf(this.flag).hashCode();
   }
}
