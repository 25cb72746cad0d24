/*
 * A protocol buffer message with one optional int32 field, number 1, stored in flags, plus
 * extensions and unknown fields. The parsing constructor reads tags until the input ends or an
 * unknown field cannot be parsed. Field 1 sets a presence bit in bitField0, and every other tag is
 * copied into an unknown-field buffer. writeTo and getSerializedSize emit flags only when that bit
 * is set. Initialization and serialized size are cached in the memoized fields.
 */
package unnamed;

import java.io.IOException;

public final class VarintMessage extends ExtendableMessageBase {
  public VarintMessage(Builder builder) {
    super(builder);
    unknownFields = builder.unknownFields;
  }
  public VarintMessage() {
    unknownFields = UnknownFields.EMPTY;
  }
  @Override
  public final MessageBuilder newBuilderForType() {
    return new Builder();
  }
  @Override
  public final MessageBuilder toBuilder() {
    Builder builder = new Builder();
    builder.mergeFrom(this);
    return builder;
  }

  public VarintMessage(MessageInput input, ExtensionLookup extensionRegistry)
      throws InvalidMessageException {
    flags = 0;
    ByteStringBuilder unknownFieldsBuilder = new ByteStringBuilder();
    TimedQueue unknownFieldsOutput = TimedQueue.newInstance(
        unknownFieldsBuilder, /* bufferSize= */ 1);
    try {
      boolean done = false;
      while (!done) {
        try {
          int tag = input.readTag();
          switch (tag) {
            // Tag 0 means the input has no more fields.
            case 0:
              done = true;
              break;
            default: {
              // A false result from parseUnknownField ends the loop just as the end of input does.
              if (!parseUnknownField(input, unknownFieldsOutput,
                  extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            // Tag 8 is field 1 with varint wire type (1 << 3 | 0). The presence bit is set before
            // the value is read.
            case 8: {
              bitField0 |= 0x00000001;
              flags = input.readInt32();
              break;
            }
          }
        } catch (InvalidMessageException e) {
          // Attaches the partly parsed message to the exception. IOExceptions are wrapped below so
          // both failures give callers the same exception type.
          e.unfinishedMessage = this;
          throw e;
        } catch (IOException e) {
          InvalidMessageException wrapped = new InvalidMessageException(e.getMessage());
          wrapped.unfinishedMessage = this;
          throw wrapped;
        }
      }
    } finally {
      // Runs even when parsing fails: unknownFields is always built from what was collected, and
      // finishParsing always runs. An IOException from the flush is ignored.
      try {
        unknownFieldsOutput.flush();
      } catch (IOException e) {
      } finally {
        unknownFields = unknownFieldsBuilder.build();
      }
      finishParsing();
    }
  }
  public static final MessageParser PARSER = new MessageParser(12);

  @Override
  public final ProtoMessage getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }
  public int bitField0;
  public int flags;
  public static final VarintMessage DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new VarintMessage();
    DEFAULT_INSTANCE.flags = 0;
  }

  public final UnknownFields unknownFields;
  /**
   * Caches isInitialized: -1 means not yet checked, 0 false, 1 true.
   */
  public byte memoizedIsInitialized = -1;

  @Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) {
      return true;
    }
    if (isInitialized == 0) {
      return false;
    }
    if (!areFieldsInitialized()) {
      memoizedIsInitialized = 0;
      return false;
    }
    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public final void writeTo(TimedQueue output)
                      throws IOException {
    // Computes and caches the size before any bytes are written.
    getSerializedSize();
    ExtensionFieldWriter extensionWriter = new ExtensionFieldWriter(this);
    if (((bitField0 & 0x00000001) == 0x00000001)) {
      output.writeInt32(1, flags);
    }
    extensionWriter.writeExtensions(200, output);
    output.writeUnknownFields(unknownFields);
  }

  public int memoizedSize = -1;

  @Override
  public final int getSerializedSize() {
    int size = memoizedSize;
    if (size != -1) return size;

    // Field 1 adds to the size only when its presence bit is set. Extension fields and unknown
    // fields are added to it. The total is stored in memoizedSize, so later calls return it
    // without recomputing.
    int n = 0 + ((bitField0 & 0x00000001) == 0x00000001
                 ? TimedQueue.computeInt32Size(
                     1, flags)
                 : 0) + computeFieldsSize();
    n += unknownFields.size();
    return memoizedSize = n;
  }

}
