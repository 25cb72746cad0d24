/*
 * Mutable holder for a name, a value map, settings and an enabled flag, with no logic.
 */
package unnamed;

import java.util.HashMap;

public final class RequestParams {
    public String name;
    public HashMap values;
    public Settings settings;
    public boolean enabled;
}
