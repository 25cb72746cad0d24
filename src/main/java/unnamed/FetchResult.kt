package unnamed

/** One image lookup's outcome: the image URL, or null with the reason; rateLimited marks a 403/429 answer. */
data class FetchResult(val url: String?, val error: String? = null, val rateLimited: Boolean = false)
