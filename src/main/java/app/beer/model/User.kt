/*
 * Gson-mapped account record; each @SerializedName binds a property to the identically named JSON
 * key.
 */
package app.beer.model

import com.google.gson.annotations.SerializedName

data class User(
    @SerializedName("kind")
    val kind: String,
    @SerializedName("displayName")
    val displayName: String,
    @SerializedName("me")
    val me: Boolean,
    @SerializedName("permissionId")
    val permissionId: String,
    @SerializedName("emailAddress")
    val emailAddress: String
)
