/*
 * Gson-mapped change record: kind, type, change type, raw time string, removed flag, file id and
 * nested file.
 */
package app.beer.model

import com.google.gson.annotations.SerializedName

data class Changes(
    @SerializedName("kind")
    val kind: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("changeType")
    val changeType: String,
    @SerializedName("time")
    val time: String,
    @SerializedName("removed")
    val removed: Boolean,
    @SerializedName("fileId")
    val fileId: String,
    @SerializedName("file")
    val file: FileViewModel,
)
