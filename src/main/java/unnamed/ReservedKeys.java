/*
 * Holds one shared AnimationInfo built from the three keys nm, r and hd.
 */
package unnamed;

public abstract class ReservedKeys {
    public static final AnimationInfo RESERVED_KEYS;

    static {
        RESERVED_KEYS = AnimationInfo.of("nm", "r", "hd");
    }
}
