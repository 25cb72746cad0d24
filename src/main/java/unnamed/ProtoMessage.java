/*
 * Lite protocol buffer message with a presence-tracked arg string, a repeated search list of Item,
 * a name string and an int reason. The static helpers change a message in place. dynamicMethod
 * answers the runtime's requests, such as a new instance, a builder, schema info, the default
 * instance or the parser, through an index mapped by AnrConfig.TABLE.
 */
package unnamed;

import java.util.List;

public final class ProtoMessage extends GeneratedMessageBase {
    private static volatile Parser PARSER;
    private static final ProtoMessage DEFAULT_INSTANCE = new ProtoMessage();
    private int bitField0_;
    private int reason_;
    private ProtoList search_ = ProtoArrayList.EMPTY;
    private String name_ = "";
    private String arg_ = "";

    static {
        GeneratedMessageBase.registerDefaultInstance(ProtoMessage.class, DEFAULT_INSTANCE);
    }

    public static void setArg(ProtoMessage message, String arg) {
        // A null arg fails with NullPointerException before any field changes.
        arg.getClass();
        // Bit 2 records that arg was set and hasArg tests it, so an empty string still counts as
        // present.
        message.bitField0_ |= 2;
        message.arg_ = arg;
    }

    public static void addSearch(ProtoMessage message, Item item) {
        ProtoList search = message.search_;
        // The shared empty default list is immutable, so the first add swaps in a mutable copy and
        // later adds reuse it.
        if (!((AbstractProtoList) search).isMutable) {
            message.search_ = GeneratedMessageBase.mutableCopy(search);
        }
        message.search_.add(item);
    }

    public static ProtoMessageBuilder newBuilder() {
        return (ProtoMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(int i) {
        switch (AnrConfig.TABLE[i - 1]) {
            case 1:
                return new ProtoMessage();
            case 2:
                return new ProtoMessageBuilder(DEFAULT_INSTANCE);
            case 3: {
                Object[] objArr = {"", "", Item.class, "", "", "", ReasonEnum.VERIFIER};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objArr);
            }
            case 4:
                return DEFAULT_INSTANCE;
            case 5: {
                // Double-checked locking on the volatile PARSER creates the parser at most once,
                // even with concurrent callers.
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (ProtoMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultParser(23);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case 6:
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public final int getSearchCount() {
        return this.search_.size();
    }

    /**
     * Assumes the search list holds at least one entry.
     */
    public final Item getFirstSearch() {
        return (Item) this.search_.get(0);
    }

    public final String getArg() {
        return this.arg_;
    }

    public final List getSearchList() {
        return this.search_;
    }

    public final boolean hasArg() {
        return (this.bitField0_ & 2) != 0;
    }
}
