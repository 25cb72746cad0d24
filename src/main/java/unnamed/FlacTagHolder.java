/*
 * Holds one V91 tag slot and a logger shared by all instances, named for the FLAC audio package.
 */
package unnamed;

import java.util.logging.Logger;

public final class FlacTagHolder {
   public static final Logger LOGGER = Logger.getLogger("org.jaudiotagger.audio.flac");
   public V91 tag;
}
