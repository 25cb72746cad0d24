/*
 * Subclass of VisibilityKind with one shared instance, PROTECTED, built from the name "protected"
 * and true.
 */
package unnamed;

public final class AccessLevel extends VisibilityKind {
  public AccessLevel(final String s, final boolean b) {
    super(s, b);
  }

  static {
    PROTECTED = new AccessLevel("protected", true);
  }

  public static final AccessLevel PROTECTED;
}
