/*
 * Two-value enum, SUPERTYPE and COMMON, whose private constructor does nothing.
 */
package unnamed;

public enum SupertypeKind {
    SUPERTYPE,
    COMMON;

    private SupertypeKind() {
    }
}
