/*
 * A shared static map with weakly held keys, wrapped for synchronized access.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

public abstract class SynchronizedWeakCache {
    public static final Map cache = Collections.synchronizedMap(new WeakHashMap());
}
