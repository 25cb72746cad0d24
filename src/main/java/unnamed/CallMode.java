package unnamed;

/**
 * Call modes.
 */
public enum CallMode {
  /**
   * Call by name
   */
  CALL_BY_NAME,

  /**
   * Positional call
   */
  POSITIONAL_CALL
}
