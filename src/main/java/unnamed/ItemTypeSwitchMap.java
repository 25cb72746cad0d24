/*
 * Holds a table from ItemType ordinals to the case numbers 1 to 13, built once when the class
 * loads.
 */
package unnamed;

/**
 * Maps the ordinals of {@link ItemType} to switch case labels.
 */
public abstract class ItemTypeSwitchMap {
  public static final int[] $SwitchMap$unnamed$ItemType;

  static {
    // Sized to the number of ItemType constants. Slot i gets i + 1, so ordinal 4 maps to case 5,
    // and a slot left unset stays 0.
    int[] is = new int[ItemType.values().length];
    // Each store has its own NoSuchFieldError catch, so one failing slot does not stop the rest.
    try {
      is[0] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      is[1] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      is[2] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      is[3] = 4;
    } catch (NoSuchFieldError e) {}
    try {
      is[4] = 5;
    } catch (NoSuchFieldError e) {}
    try {
      is[5] = 6;
    } catch (NoSuchFieldError e) {}
    try {
      is[6] = 7;
    } catch (NoSuchFieldError e) {}
    try {
      is[7] = 8;
    } catch (NoSuchFieldError e) {}
    try {
      is[8] = 9;
    } catch (NoSuchFieldError e) {}
    try {
      is[9] = 10;
    } catch (NoSuchFieldError e) {}
    try {
      is[10] = 11;
    } catch (NoSuchFieldError e) {}
    try {
      is[11] = 12;
    } catch (NoSuchFieldError e) {}
    try {
      is[12] = 13;
    } catch (NoSuchFieldError e) {}
    $SwitchMap$unnamed$ItemType = is;
  }
}
