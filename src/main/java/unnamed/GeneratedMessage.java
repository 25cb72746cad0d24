/*
 * Protocol-buffer message with kind, status and version fields and one shared default instance.
 * dynamicMethod answers the message runtime's requests: new instances, a builder, the schema
 * description, the default instance, a parser, and initialization state. The static block
 * registers the default instance when the class loads.
 */
package unnamed;

public final class GeneratedMessage extends MessageBase {
    private static volatile MessageParser PARSER;
    private static final GeneratedMessage DEFAULT_INSTANCE = new GeneratedMessage();
    private int kind;
    private int status;
    private int version;

    static {
        MessageBase.registerDefaultInstance(GeneratedMessage.class, DEFAULT_INSTANCE);
    }

    /**
     * A value of 0 from ProtoFields.getValue is reported as 1, so callers never see 0.
     */
    public final int getKind() {
        int myKd = ProtoFields.getValue(this.kind);
        if (myKd == 0) {
            return 1;
        }
        return myKd;
    }

    /**
     * Maps raw status 0, 1 and 2 to 1, 2 and 3. Any other raw value maps to 0, and the final check
     * turns that into 1. For example, raw 2 returns 3 and raw 7 returns 1.
     */
    public final int getStatus() {
        int st = this.status;
        switch(st) {
            case 0:
                st = 1;
                break;
            case 1:
                st = 2;
                break;
            case 2:
                st = 3;
                break;
            default:
                st = 0;
                 break;
        }
        return st == 0 ? 1 : st;
    }

    @Override
    public final Object dynamicMethod(int mtdToCall) {
        // The request number is one-based, hence mtdToCall - 1 as the index into KINDS; the case
        // label comes from the table, not from the raw number.
        switch (DynamicMethodKind.KINDS[mtdToCall - 1]) {
            case 1:
                return new GeneratedMessage();
            case 2:
                return new DefaultInstanceBuilder(DEFAULT_INSTANCE);
            case 3:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", FieldVerifiers.KIND, "", FieldVerifiers.STATUS});
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                // Double-checked locking: the volatile field is read once outside the lock and
                // again inside it, so only one parser is created even when threads race.
                MessageParser messageParser = PARSER;
                if (messageParser == null) {
                    synchronized (GeneratedMessage.class) {
                        messageParser = PARSER;
                        if (messageParser == null) {
                            messageParser = new GservicesFlagProvider(23);
                            PARSER = messageParser;
                        }
                    }
                }
                return messageParser;
            case 6:
                // Byte 1 reports that this message is initialized.
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
