/*
 * Abstract base for tag frames: it shares one logger, holds text that starts empty, and leaves
 * subclasses to supply a type byte.
 */
package unnamed;

import java.util.logging.Logger;

public abstract class AbstractId3Frame extends AbstractTag {

    public static final Logger logger = Logger.getLogger("org.jaudiotagger.tag.id3");

    public String text = "";

    public abstract byte getType();
}
