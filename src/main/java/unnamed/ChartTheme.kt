package unnamed

/** The element colours that a theme button of the settings screen stores (CSS #RRGGBB). */
class ChartTheme {
    fun barBackColor() = "#FAFAFA"
    fun albumColor() = "#303F9F"
    fun allColor() = "#424242"
    fun fontColor() = "#212121"
    fun altFontColor() = "#FFFFFF"
    fun editColor() = "#2E7D32"
    fun switchOnColor() = "#C62828"
    fun switchOffColor() = "#9E9E9E"
}
