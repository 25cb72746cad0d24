package unnamed

/** A search screen that is handed the text of the search box as it changes. */
interface OnQueryListener {
    fun onQueryTextChange(query: String?): Boolean

    /** The search box's submit; screens that react only to changes keep this. */
    fun onQueryTextSubmit(query: String): Boolean = false
}
