/*
 * Keeps one shared INTERNAL instance, passing "internal" and false to i3's constructor.
 */
package unnamed;

public final class InternalCategory extends i3 {
    public static final InternalCategory INTERNAL = new InternalCategory("internal", false);

    public InternalCategory(String str, boolean z) {
        super(str, z);
    }
}
