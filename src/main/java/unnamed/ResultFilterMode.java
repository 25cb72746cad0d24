/*
 * Chooses whether to keep conflicting results, successful results or both.
 */
package unnamed;

public enum ResultFilterMode {
    CONFLICTS_ONLY,
    SUCCESS_ONLY,
    BOTH
}
