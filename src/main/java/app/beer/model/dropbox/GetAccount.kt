/*
 * Builds the account_id request body; if it is left null, Gson by default omits the key.
 */
package app.beer.model.dropbox

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GetAccount(accountId: String? = null) {

    @SerializedName("account_id")
    @Expose
    var accountId: String? = accountId

}
