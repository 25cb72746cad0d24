/*
 * Gson holds an account type's ".tag" JSON value as a nullable string.
 */
package app.beer.model.dropbox

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AccountType {

    @Expose
    @SerializedName(".tag")
    private var tag: String? = null

}
