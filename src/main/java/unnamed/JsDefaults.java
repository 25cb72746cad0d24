/*
 * Holds one shared DEFAULT instance of JsBase that adds nothing to it.
 */
package unnamed;

public final class JsDefaults extends JsBase {
    public static final JsDefaults DEFAULT = new JsDefaults();
}
