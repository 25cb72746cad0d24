/*
 * Turns the IndexOutOfBoundsException from a full flat output array into a checked IOException,
 * keeping the original as its cause.
 */
package unnamed;

import java.io.IOException;

/**
 * Indicates that a CodedOutputStream's buffer ran out of space while it was attempting to encode.
 */
public final class CodedOutputOverflowException extends IOException {
  public CodedOutputOverflowException(IndexOutOfBoundsException cause) {
    super("CodedOutputStream was writing to a flat byte array and ran out of space.", cause);
  }
}
