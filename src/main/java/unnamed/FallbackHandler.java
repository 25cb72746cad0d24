/*
 * Subclass of nb0 whose d ignores both arguments and always returns a new Zq1(4, null, true).
 */
package unnamed;

public final class FallbackHandler extends nb0 {
    public FallbackHandler(String str, bT0 bT0) {
        super(str, bT0);
    }

    @Override
    public final Zq1 d(Object obj, String str) {
        return new Zq1(4, null, true);
    }
}
