package unnamed;

import java.security.MessageDigest;

/**
 * A key that does not update its disk cache key.
 */
public final class EmptyCacheSignature implements CacheKey {
  public static final EmptyCacheSignature INSTANCE = new EmptyCacheSignature();

  @Override
  public final void updateDigest(MessageDigest messageDigest) {
      // Do nothing.
  }

  @Override
  public final String toString() {
    return "EmptySignature";
  }
}
