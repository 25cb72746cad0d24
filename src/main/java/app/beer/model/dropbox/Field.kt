/*
 * Gson-filled name/value string pair; a key missing from the JSON leaves its field null.
 */
package app.beer.model.dropbox

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Field {

    @Expose
    @SerializedName("name")
    private var name: String? = null

    @Expose
    @SerializedName("value")
    private var value: String? = null

}
