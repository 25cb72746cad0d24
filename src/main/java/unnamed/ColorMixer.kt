package unnamed

import androidx.core.graphics.ColorUtils

/** Tints for the drive sheet: mix(a, ratio, b) is ratio of colour a over 1 - ratio of colour b. */
object ColorMixer {
    fun mix(a: Int, ratio: Float, b: Int) = ColorUtils.blendARGB(b, a, ratio)
}
