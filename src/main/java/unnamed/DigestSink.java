/*
 * Wraps a MessageDigest together with one DigestResult created with the sink, and getDigest always
 * returns that same instance.
 */
package unnamed;

import java.security.MessageDigest;

public final class DigestSink implements Digestible {
  public final MessageDigest digest;
  public final DigestResult result = new DigestResult();

  public DigestSink(MessageDigest digest) {
    this.digest = digest;
  }

  @Override
  public DigestResult getDigest() {
    return this.result;
  }
}
