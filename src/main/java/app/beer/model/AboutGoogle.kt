/*
 * Gson-mapped response holding kind, user, storage quota and a Long maximum upload size.
 */
package app.beer.model

import com.google.gson.annotations.SerializedName

data class AboutGoogle(
    @SerializedName("kind")
    val kind: String,

    @SerializedName("user")
    val user: User,
    @SerializedName("storageQuota")
    val storageQuota: StorageQuota,
    @SerializedName("maxUploadSize")
    val maxUploadSize: Long,
)
