package unnamed

/**
 * A page that MainActivity hands the back key to (album, artist and playlist pages): it uses the
 * press itself (a selection, a search, its own pop), or, when onBackPressed says it did not, the
 * page is popped.
 */
interface BackNavigationTarget {
    fun navigateBack()
}
