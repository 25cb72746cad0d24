/*
 * Selector whose text form is always ":first-of-type"; its three ints go straight to SelectorBase.
 */
package unnamed;

public final class FirstOfTypeSelector extends SelectorBase {
  public FirstOfTypeSelector(int a, int b, int c) {
    super(a, b, c);
  }

  @Override public String toString() {
    return ":first-of-type";
  }
}
