package unnamed

/** CSS colours for the licences page. */
object ColorFormatter {
    /** The colour's RGB as #RRGGBB (alpha dropped). */
    fun toHex(color: Int) = String.format("#%06X", 0xFFFFFF and color)
}
