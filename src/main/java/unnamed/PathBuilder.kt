package unnamed

/**
 * Maps PlayPauseButton's unit coordinates (-1..1 around the centre) onto its canvas of width x
 * height, inset by padding pixels.
 */
class PathBuilder(private val padding: Int) {
    var width = 0
    var height = 0
    private val radius get() = minOf(width, height) / 2f - padding

    fun xCoord(x: Double): Float = (width / 2f + x * radius).toFloat()

    fun yCoord(y: Float): Float = height / 2f + y * radius
}
