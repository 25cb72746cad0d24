/*
 * Holds a 256-entry CRC table, allocated empty, and a flag saying it is not yet filled.
 */
package unnamed;

import java.util.logging.Logger;

public abstract class OggCrc {

    public static final long[] crcTable;

    public static boolean tableReady;

    static {
        Logger.getLogger("org.jaudiotagger.audio.ogg");
        crcTable = new long[256];
        tableReady = false;
    }

}
