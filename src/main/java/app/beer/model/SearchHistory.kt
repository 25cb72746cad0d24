/*
 * Records one search query; id defaults to 0 and timestamp to creation time.
 */
package app.beer.model

data class SearchHistory(
    val id: Int=0,
    val query: String,
    val timestamp: Long = System.currentTimeMillis()
)
