/*
 * Immutable pairing of bounds and a density value, with equality, hashing and text form all built
 * from those same two fields.
 */
package unnamed

class WindowMetrics(
    val bounds: ak,
    val density: Float
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (WindowMetrics::class.java != other?.javaClass) return false
        other as WindowMetrics
        if (bounds != other.bounds) return false
        return density == other.density
    }

    override fun hashCode(): Int {
        // Standard 31-multiplier combination: a bounds hash of 2 and a density hash of 5 give
        // 2*31+5 = 67.
        val result = bounds.hashCode() * 31
        return density.hashCode() + result
    }

    override fun toString(): String {
        return "WindowMetrics(_bounds=$bounds, density=$density)"
    }
}
