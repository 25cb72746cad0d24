/*
 * Gson-mapped root info: a ".tag" string plus root and home namespace ids, each a string left null
 * when absent.
 */
package app.beer.model.dropbox

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class RootInfo {

    @Expose
    @SerializedName(".tag")
    private var tag: String? = null

    @Expose
    @SerializedName("root_namespace_id")
    private var rootNamespaceId: String? = null

    @Expose
    @SerializedName("home_namespace_id")
    private var homeNamespaceId: String? = null

}
