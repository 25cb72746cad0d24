/*
 * Builds a FieldMessage that holds one optional int, fd_, whose presence is tracked by bit 0 of
 * bitField$0_. build and clone both copy the value and its presence bit into a new FieldMessage.
 * build throws if the result is not initialized, while clone merges the partial message into a
 * fresh builder. Merging from a stream or from another message copies fd_ only when the source has
 * the bit set, then merges extensions and unknown fields.
 */
package unnamed;

public final class FieldBuilder extends ExtendableBuilderBase {
    public int bitField$0_;
    public int fd_;

    @Override
    public final ProtoMessage build() {
        FieldMessage result = new FieldMessage(this);
        int from_bitField$0_ = bitField$0_;
        int to_bitField$0_ = 0;
        if ((from_bitField$0_ & 0x00000001) == 0x00000001)
            to_bitField$0_ |= 0x00000001;
        result.fd_ = fd_;
        result.bitField0_ = to_bitField$0_;
        if (!result.isInitialized()) {
            throw new ProtoStateException(13, false);
        }
        return result;
    }

    @Override
    public final Object clone() {
        FieldBuilder result = new FieldBuilder();
        FieldMessage partial = new FieldMessage(this);
        int to_bitField$0_ = (bitField$0_ & 0x00000001) != 0x00000001 ? 0 : 1;
        partial.fd_ = fd_;
        partial.bitField0_ = to_bitField$0_;
        result.mergeFrom(partial);
        return result;
    }

    @Override
    public final MessageBuilderBase mergeFromInput(CodedInput input, ExtensionRegistryRef extensionRegistry) throws ProtoParseException {
        FieldMessage parsedMessage = null;
        try {
            parsedMessage = new FieldMessage(input, extensionRegistry);
        } catch (ProtoParseException e) {
            // When parsing fails, the finally block still merges the partially read message before
            // the exception propagates.
            parsedMessage = (FieldMessage) e.unfinishedMessage;
            throw e;
        } finally {
            if (parsedMessage != null) {
                mergeFrom(parsedMessage);
            }
        }
        return this;
    }

    @Override
    public final MessageBuilderBase mergeFromMessage(MessageBase other) {
        mergeFrom((FieldMessage) other);
        return this;
    }

    public final void mergeFrom(FieldMessage other) {
        // Merging the default instance changes nothing.
        if (other == FieldMessage.DEFAULT_INSTANCE) return;
        if ((other.bitField0_ & 0x00000001) == 0x00000001) {
            int fd = other.fd_;
            bitField$0_ = 0x00000001 | bitField$0_;
            fd_ = fd;
        }
        mergeExtensionFields(other);
        unknownFields = unknownFields.concat(other.unknownFields);
    }
}
