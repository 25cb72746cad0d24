/*
 * Reads the default channel buffer size once from a system property, passing 64 as the default and
 * 1 to 2147483646 as the allowed range.
 */
package unnamed;

public final class ChannelDefaults {
    public static final int DEFAULT_BUFFER_SIZE;
    public static final ChannelDefaults INSTANCE = new ChannelDefaults();

    static {
        long j = 64;
        DEFAULT_BUFFER_SIZE = (int) FlowBuilder.systemProp("kotlinx.coroutines.channels.defaultBuffer", j, 1, 2147483646L);
    }
}
