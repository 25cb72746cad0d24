/*
 * Gson fills this quota record by matching each field to the JSON key named in its annotation.
 */
package app.beer.model

import com.google.gson.annotations.SerializedName

data class StorageQuota(
    @SerializedName("limit")
    val limit: Long,

    @SerializedName("usage")
    val usage: Long,

    @SerializedName("usageInDrive")
    val usageInDrive: Long,

    @SerializedName("usageInDriveTrash")
    val usageInDriveTrash: Long
)
