/*
 * Maps the five name forms of an account, nested under name in both FullBuisnessAccount and
 * FullPersonalAccount. Any form missing from the JSON stays null.
 */
package app.beer.model.dropbox

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Name {

    @SerializedName("abbreviated_name")
    @Expose
    var abbreviatedName: String? = null
    @SerializedName("display_name")
    @Expose
    var displayName: String? = null
    @SerializedName("familiar_name")
    @Expose
    var familiarName: String? = null
    @SerializedName("given_name")
    @Expose
    var givenName: String? = null
    @SerializedName("surname")
    @Expose
    var surname: String? = null

}
