package app.beer.model.dropbox

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * View object of upon requesting a temporary link to a file
 */
class TemporaryLink {

    /**
     * Java callers read this through getLink(). Only Gson writes it.
     */
    @get:JvmName("getLink")
    @Expose
    @SerializedName("link")
    var link: String? = null

    private set

    @Expose
    @SerializedName("metadata")
    private var metadata: Metadata? = null

}
