/*
 * Three constants, ALL, ONLY_NON_SYNTHESIZED and NONE, with no behaviour of their own.
 */
package unnamed;

public enum SynthesisFilterMode {
    ALL,
    ONLY_NON_SYNTHESIZED,
    NONE
}
