/*
 * Holds a message with one repeated field of ItemMessage entries plus preserved unknown fields.
 * The stream constructor reads tags until end of input or until the skip call rejects a tag. It
 * collects field 1 entries, copies every other field into an unknown-fields buffer and then
 * freezes the list. Serialized size and initialization are memoized in fields that start at -1.
 * Builders from d and e start with an empty item list, and e then merges this message into it.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ItemListMessage extends UU {
    public static final MessageParser PARSER = new MessageParser(18);
    public static final ItemListMessage DEFAULT_INSTANCE;
    public List items;
    /**
     * -1 means not yet checked, 0 means some item is uninitialized, 1 means all items are
     * initialized.
     */
    public byte memoizedIsInitialized = -1;
    /**
     * -1 means the size has not been computed yet.
     */
    public int memoizedSerializedSize = -1;
    public final ll unknownFields;

    public ItemListMessage() {
        this.unknownFields = ll.n;
    }

    public ItemListMessage(Or input, eL extensionRegistry) {
        try {
            // Starts as the shared immutable empty list, so a message with no field 1 entries
            // never allocates a list.
            this.items = Collections.emptyList();
            jl unknownFieldsOutput = new jl();
            Vk unknownFieldsStream = Vk.n(unknownFieldsOutput, 1);
            boolean done = false;
            boolean itemsMutable = false;

            try {
                while (!done) {
                    try {
                        // A tag of 0 marks the end of input and ends the loop.
                        int tag = input.n();
                        if (tag != 0) {
                            // 10 is field number 1 with the length-delimited wire type: (1 << 3) |
                            // 2 = 10.
                            if (tag == 10) {
                                // The first entry replaces the immutable empty list with an
                                // ArrayList that later entries reuse.
                                if (!itemsMutable) {
                                    this.items = new ArrayList<>();
                                    itemsMutable = true;
                                }
                                this.items.add(input.g(
                                        ItemMessage.PARSER,
                                        extensionRegistry
                                ));
                                continue;
                            }

                            // Any other tag goes to q along with the unknown-field stream; a false
                            // result ends parsing.
                            if (input.q(
                                    tag,
                                    unknownFieldsStream
                            )) {
                                continue;
                            }
                        }

                        done = true;
                    } catch (Q10 e) {
                        // The partly built message is attached to the exception before it
                        // propagates.
                        e.n = this;
                        throw e;
                    } catch (IOException e) {
                        // Plain I/O errors are rewrapped as Q10 so callers see one exception type
                        // carrying this message.
                        Q10 wrapped = new Q10(e.getMessage());
                        wrapped.n = this;
                        throw wrapped;
                    }
                }
            } finally {
                // This runs in finally, so the list is frozen and unknown fields are captured even
                // when parsing fails.
                if (itemsMutable) {
                    this.items = Collections.unmodifiableList(this.items);
                }

                try {
                    unknownFieldsStream.l();
                } catch (IOException e) {
                    // flush failures are ignored; the collected bytes are kept
                } finally {
                    // Assigned in the inner finally, so the final field is set on every path,
                    // including a failed flush.
                    this.unknownFields = unknownFieldsOutput.g();
                }
            }
        } catch (Throwable thrown) {
            // Rethrows whatever was thrown, checked or not, unchanged and without declaring it.
            throw sneakyThrow(thrown);
        }
    }

    public ItemListMessage(ItemListBuilder builder) {
        this.unknownFields = builder.n;
    }

    static {
        // The shared default instance has an empty item list.
        ItemListMessage instance = new ItemListMessage();
        DEFAULT_INSTANCE = instance;
        instance.items = Collections.emptyList();
    }

    // Serialized size, memoized after the first call.
    @Override
    public final int a() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        } else {
            int itemsSize = 0;

            for(int i = 0; i < this.items.size(); ++i) {
                // Vk.f gives the encoded size of one field 1 entry.
                itemsSize += Vk.f(
                        1,
                        (d1)this.items.get(i)
                );
            }

            // For example, two items measured at 5 bytes each plus 3 unknown-field bytes give 13,
            // which is cached.
            size = this.unknownFields.size() + itemsSize;
            this.memoizedSerializedSize = size;
            return size;
        }
    }

    // Whether every item is initialized, memoized after the first call.
    @Override
    public final boolean b() {
        byte initialized = this.memoizedIsInitialized;
        // A cached answer skips rechecking the items.
        if (initialized == 1) {
            return true;
        } else if (initialized == 0) {
            return false;
        } else {
            for (int i = 0; i < this.items.size(); ++i) {
                if (!((ItemMessage)this.items.get(i)).b()) {
                    // The first uninitialized item caches false and stops the scan.
                    this.memoizedIsInitialized = (byte)0;
                    return false;
                }
            }

            // An empty list also counts as initialized.
            this.memoizedIsInitialized = (byte)1;
            return true;
        }
    }

    // New empty builder.
    @Override
    public final NU d() {
        ItemListBuilder builder = new ItemListBuilder(1);
        builder.items = Collections.emptyList();
        return builder;
    }

    // New builder holding this message's contents.
    @Override
    public final NU e() {
        ItemListBuilder builder = new ItemListBuilder(1);
        builder.items = Collections.emptyList();
        builder.k(this);
        return builder;
    }

    // Writes the items as field 1, followed by the unknown fields.
    @Override
    public final void f(Vk output) {
        // Called for its side effect of filling the size cache before writing; the return value is
        // unused.
        this.a();

        for(int i = 0; i < this.items.size(); ++i) {
            output.x(
                    1,
                    (d1)this.items.get(i)
            );
        }

        // Unknown fields are written after the items, in the same order a() counts them.
        output.A(this.unknownFields);
    }

    /**
     * T is inferred as RuntimeException at the call site, so the unchecked cast lets any Throwable
     * pass through. The return type lets callers write throw.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
