package unnamed

/** A screen that handles the back key itself; MainActivity and the pagers pass back to it. */
interface BackPressHandler {
    fun onBackPressed(): Boolean
}
