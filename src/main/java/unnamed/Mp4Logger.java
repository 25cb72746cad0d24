/*
 * Holds one shared java.util.logging Logger named after the MP4 tag package, created when the
 * class loads.
 */
package unnamed;

import java.util.logging.Logger;

public final class Mp4Logger {
    public static final Logger LOGGER = Logger.getLogger("org.jaudiotagger.tag.mp4");
}
