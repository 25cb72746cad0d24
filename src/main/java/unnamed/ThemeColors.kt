package unnamed

/** A theme's two colours: its main colour and the toolbar scrim colour (colour resource ids). */
data class ThemeColors(val colorRes: Int, val scrimColorRes: Int)
