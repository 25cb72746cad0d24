/*
 * Holds one optional include_highlights flag; if it is left null, Gson by default writes no key.
 */
package app.beer.model.dropbox

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class MatchFieldOptions {

    @SerializedName("include_highlights")
    @Expose
    var includeHighlights: Boolean? = null

}
