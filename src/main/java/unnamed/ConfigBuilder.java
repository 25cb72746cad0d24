/*
 * Builds and merges `Config` messages in the protobuf-lite builder style. `bitField` holds
 * presence bits and list-ownership bits. 0x1 to 0x8 mark `minValue`, `maxValue`, `ascending` and
 * `level` as set; 0x10 and 0x20 mean the `entries` or `extras` list is a mutable copy owned by
 * this builder. Merging sets presence bits and appends lists copy-on-write. `buildPartial` hands
 * values to a new `Config` and freezes the lists. `build` then rejects a result that fails
 * `isInitialized`.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ConfigBuilder extends BaseBuilder {

    public int bitField;

    public int minValue;

    public int maxValue;

    public boolean ascending;

    public ConfigBuilder() {
    }

    /**
     * Starts with `bitField` 0, `level` `INV` and shared immutable empty lists, so the first
     * append must copy.
     */
    public static ConfigBuilder newBuilder() {
        ConfigBuilder c = new ConfigBuilder();
        c.level = Level.INV;
        c.entries = Collections.emptyList();
        c.extras = Collections.emptyList();
        return c;
    }

    public Level level;

    public List entries;

    public List extras;

    public final Config buildPartial() {
        Config result = new Config(this);
        // Only presence bits 0x1 to 0x8 are gathered into `k`; the ownership bits 0x10 and 0x20
        // never reach the built message.
        int k = 0;
        int fromBits = this.bitField;
        if ((fromBits & 0x00000001) == 1) {
            k |= 0x00000001;
        }
        // Values are copied even when unset. For example, an unset `minValue` passes its default 0
        // while the result's bit 0x1 stays clear.
        result.minValue = this.minValue;
        if ((fromBits & 0x00000002) == 2) {
            k |= 0x00000002;
        }
        result.maxValue = this.maxValue;
        if ((fromBits & 0x00000004) == 4) {
            k |= 0x00000004;
        }
        result.ascending = this.ascending;
        if ((fromBits & 0x00000008) == 8) {
            k |= 0x00000008;
        }
        result.level = this.level;
        // Freezing the list and clearing 0x10 lets builder and result share one unmodifiable list.
        // A later merge sees the bit clear and copies before appending. If the bit stayed set,
        // that `addAll` would hit the frozen list and throw.
        if ((this.bitField & 0x00000010) == 0x10) {
            this.entries = Collections.unmodifiableList(this.entries);
            this.bitField = (this.bitField & ~0x00000010);
        }
        result.entries = this.entries;
        if ((this.bitField & 0x00000020) == 0x20) {
            this.extras = Collections.unmodifiableList(this.extras);
            this.bitField = (this.bitField & ~0x00000020);
        }
        result.extras = this.extras;
        result.bitField = k;

        return result;
    }

    @Override
    public final d1 build() {
        Config result = buildPartial();
        // Runs the check on the partial result, so nothing uninitialized leaves through `build`.
        if (!result.isInitialized()) {
            throw new UninitializedException(13, false);
        }
        return result;
    }

    @Override
    public final MessageBuilder mergeFrom(Input input, Registry extensionRegistry)
            throws ParseException {
        Config parsedMessage = null;
        try {
            Config.PARSER.getClass();

            // Parsing happens in the `Config` constructor, which reads the whole message from
            // `input`.
            parsedMessage =
                    new Config(input, extensionRegistry);

        } catch (ParseException e) {
            // The partly parsed message carried by the exception is merged by the `finally` block
            // before the exception is rethrown, so fields read before the error are kept.
            parsedMessage = (Config) e.partial;

            throw e;
        } finally {
            if (parsedMessage != null) {
                mergeFrom(parsedMessage);
            }
        }
        return this;
    }

    public final void mergeFrom(Config other) {
        // Merging the shared default instance changes nothing and is detected by identity.
        if (other == Config.DEFAULT_INSTANCE) {
            return;
        }

        // Only fields whose presence bit is set in `other` overwrite this builder. For example,
        // `other` with bits 0x2 and `maxValue` 9 sets `maxValue` to 9 and adds 0x2, leaving
        // `minValue` as it was.
        if ((other.bitField & 0x00000001) == 1) {
            int otherMin = other.minValue;
            this.bitField |= 0x00000001;
            this.minValue = otherMin;
        }

        if ((other.bitField & 0x00000002) == 2) {
            int otherMax = other.maxValue;
            this.bitField |= 0x00000002;
            this.maxValue = otherMax;
        }

        if ((other.bitField & 0x00000004) == 4) {
            boolean otherAscending = other.ascending;
            this.bitField |= 0x00000004;
            this.ascending = otherAscending;
        }

        if ((other.bitField & 0x00000008) == 8) {
            Level value = other.level;
            // Throws `NullPointerException` if `level` is null, before any state changes.
            value.getClass();
            this.bitField |= 0x00000008;
            this.level = value;
        }

        if (!(other.entries.isEmpty())) {
            // An empty list here is replaced by `other`'s list itself, not a copy, and marked not
            // owned. Otherwise it is copied once and marked 0x10, then appended to. For example,
            // [a] merged with [b, c] gives a new list [a, b, c].
            if (this.entries.isEmpty()) {
                this.entries = other.entries;
                this.bitField = (this.bitField & ~0x00000010);
            } else {
                if ((this.bitField & 0x00000010) != 0x10) {
                    List entriesCopy = new ArrayList(this.entries);
                    this.entries = entriesCopy;
                    this.bitField |= 0x00000010;
                }
                this.entries.addAll(other.entries);
            }
        }

        if (!(other.extras.isEmpty())) {
            if (this.extras.isEmpty()) {
                this.extras = other.extras;
                this.bitField = (this.bitField & ~0x00000020);
            } else {
                if ((this.bitField & 0x00000020) != 0x20) {
                    List extrasCopy = new ArrayList(this.extras);
                    this.extras = extrasCopy;
                    this.bitField |= 0x00000020;
                }
                this.extras.addAll(other.extras);
            }
        }

        // Unknown fields are merged and then concatenated with those of `other`.
        this.mergeUnknownFields(other);
        this.unknownFields =
                this.unknownFields.concat(other.unknownFields);
    }

    @Override
    public final MessageBuilder mergeFrom(UU message) {
        this.mergeFrom((Config) message);
        return this;
    }

    @Override
    public final Object clone() {
        ConfigBuilder builder = newBuilder();
        ConfigBuilder builder2 = builder;
        // Taking the snapshot freezes this builder's lists and clears 0x10 and 0x20, so this
        // builder copies again on its next append.
        Config buildPartial = buildPartial();
        builder2.mergeFrom(buildPartial);
        return builder2;
    }
}
