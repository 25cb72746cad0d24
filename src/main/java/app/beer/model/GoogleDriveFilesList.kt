/*
 * Gson model of a file list reply, holding a next page token and the listed files.
 */
package app.beer.model

import com.google.gson.annotations.SerializedName

class GoogleDriveFilesList {
    @SerializedName("kind")
    private var kind: String? = null

    @SerializedName("nextPageToken")
    var nextPageToken: String? = null

    /**
     * If the JSON has no files entry, this stays unset, and reading it (toString included) throws.
     */
    @SerializedName("files")
    lateinit var files: ArrayList<FileViewModel>

    override fun toString(): String = "DriveFiles <nextPageToken = $nextPageToken, files = $files>"
}
