/*
 * Turns a task's payload into the request body bytes, picking the handling by the mode fixed at
 * construction. Modes 0 to 6 expect an EmptyRequest and mode 8 and any other value expect a Void.
 * All of these yield the shared empty byte array. Only mode 7 produces real content, serializing a
 * List through ListSerializer.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.Executor;

public final class BytesTask extends ByteArrayTask {
  // Selects which kind of payload toBytes receives.
  public final int mode;

  public BytesTask(Executor lane, TaskRequest request, TaskListener listener, int event) {
    // The base task always receives 0 as its own value; the caller's event number is kept only in
    // mode.
    super(lane, request, listener, 0);
    this.mode = event;
  }

  @Override
  public final byte[] toBytes(Object data) {
    // Each cast checks the payload type, so a payload that does not match the mode fails with
    // ClassCastException even though the value is then ignored.
    switch(mode) {
      case 0: {
        EmptyRequest message = (EmptyRequest) data;
        return ByteConstants.EMPTY_BYTES;
      }
      case 1: {
        EmptyRequest message = (EmptyRequest) data;
        return ByteConstants.EMPTY_BYTES;
      }
      case 2: {
        EmptyRequest message = (EmptyRequest) data;
        return ByteConstants.EMPTY_BYTES;
      }
      case 3: {
        EmptyRequest message = (EmptyRequest) data;
        return ByteConstants.EMPTY_BYTES;
      }
      case 4: {
        EmptyRequest message = (EmptyRequest) data;
        return ByteConstants.EMPTY_BYTES;
      }
      case 5: {
        EmptyRequest message = (EmptyRequest) data;
        return ByteConstants.EMPTY_BYTES;
      }
      case 6: {
        EmptyRequest message = (EmptyRequest) data;
        return ByteConstants.EMPTY_BYTES;
      }
      case 7: {
        // Example: mode 7 with a list of two entries returns whatever Serializer produces for
        // those two entries; every other mode returns empty bytes.
        List list = (List) data;
        return Serializer.serialize(new ListSerializer(list));
      }
      case 8: {
        Void v = (Void) data;
        return ByteConstants.EMPTY_BYTES;
      }
      default:{
        Void v = (Void) data;
      }
        return ByteConstants.EMPTY_BYTES;
    }
  }
}
