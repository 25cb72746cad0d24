/*
 * Pairs a template_id with its list of Field values, as nested in Entry.propertyGroups.
 */
package app.beer.model.dropbox

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PropertyGroup {

    @SerializedName("fields")
    @Expose
    var fields: List<Field>? = null
    @SerializedName("template_id")
    @Expose
    var templateId: String? = null

}
