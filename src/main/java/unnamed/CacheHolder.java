/*
 * Holds one static CueLoaderUtils instance, built with 12, shared by every caller.
 */
package unnamed;

public abstract class CacheHolder {
    public static final CueLoaderUtils cache = new CueLoaderUtils(12);
}
