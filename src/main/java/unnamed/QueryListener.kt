package unnamed

/** A screen that is handed the text typed into its search box. */
interface QueryListener {
    fun onQuery(queryText: String)
}
