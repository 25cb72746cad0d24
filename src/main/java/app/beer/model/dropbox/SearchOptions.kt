/*
 * Search request body whose only setter is the query; both nested option objects start as default
 * instances.
 */
package app.beer.model.dropbox

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Representation of search options
 */
class SearchOptions {

    @Expose
    @SerializedName("query")
    private var query: String? = null

    /**
     * Non-null defaults mean Gson writes these objects out even when the caller never touches
     * them.
     */
    @Expose
    @SerializedName("match_field_options")
    private var matchFieldOptions: MatchFieldOptions? = MatchFieldOptions()

    @Expose
    @SerializedName("options")
    private var options: Options? = Options()

    fun setQuery(query: String?) {
        this.query = query
    }
}
