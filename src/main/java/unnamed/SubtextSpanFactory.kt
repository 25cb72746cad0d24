package unnamed

import android.text.style.ForegroundColorSpan

/** The span that gives the about texts' leading mark the theme's subtext colour. */
object SubtextSpanFactory {
    fun create(color: Int) = ForegroundColorSpan(color)
}
