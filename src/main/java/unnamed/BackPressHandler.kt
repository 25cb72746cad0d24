package unnamed

/** A screen that handles the back key itself; MainActivity and the pagers pass back to it. */
interface BackPressHandler : BackNavigationTarget {
    fun onBackPressed(): Boolean
    override fun navigateBack() { onBackPressed() }
}
