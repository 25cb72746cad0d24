/*
 * Holds one file or folder entry: its drive-listing fields, the audio tags and playback positions
 * attached to it, and local display and sync state. Gson fills the annotated fields from JSON
 * keys, and the rest keep their defaults unless set in code.
 */
package app.beer.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Defaults are evaluated left to right, so dt2 is built from dt1 and dt3 from dt2; passing dt1 =
 * null leaves both null, while passing only dt2 leaves dt1 at the current time. Because every
 * parameter has a default, Kotlin also emits a no-argument constructor, so values missing from
 * JSON keep these defaults. The alternate names let file_id come from "id" or "path", and
 * file_mimeType from "mimeType" or "mime_type".
 */
data class FileViewModel(
    var fId: Int = 0,
    var dt1: Long? = System.currentTimeMillis(),
    var dt2: Date? = dt1?.let { Date(it) },
    var dt3: String? = dt2?.formatToServerDateTimeDefaults(),
    @SerializedName("kind") var file_kind: String? = null,
    var file_link: String? = null,
    var drive_name: String? = null,
    var drive_display_name: String? = null,
    @SerializedName(value = "id", alternate = ["path"]) var file_id: String? = null,
    @SerializedName("parents") val fileParent: List<String>? = null,
    @SerializedName("name") var file_name: String? = null,
    @SerializedName(value = "mimeType", alternate = ["mime_type"]) var file_mimeType: String? = null,
    @SerializedName("type") var type: String? = null,
    var is_directory: String? = null,
    var parent_id: String? = null,
    var play_url: String? = null,
    @SerializedName("fileExtension") var file_ext: String? = null,
    @SerializedName("isRoot") var root: Boolean? = null,
    @SerializedName("size") var size: Long? = null,
    @SerializedName("createdTime") var time: Date? = null,
    var mAlbum: String? = null,
    var mAlbumID: Int? = null,
    var mAlbumArtist: String? = null,
    var mAlbumArtistID: Int? = null,
    var mAuthor: String? = null,
    var mComposer: String? = null,
    var mWriter: String? = null,
    var mArtist: String? = null,
    var mArtistID: Int? = null,
    var mCloudId: Int? = null,
    var mCloudName: String? = null,
    var bitrate: String? = null,
    var samplerate: String? = null,
    var driveId: Int? = null,
    var mDurationMs: Long? = 0,
    var mDurationString: String? = null,
    var mGenre: String? = "Unknown",
    var color_id: Int? = 0,
    var mIsDownloaded: Boolean? = false,
    var mIsFolder: Boolean? = false,
    var mIsUpdated: Boolean? = false,
    var mParentId: Long? = -1,
    var mTitle: String? = null,
    var detectedfilesNumber: Int? = 0,
    var totalAudioFilesAmount: Int? = 0,
    var username: String? = null,
    var password: String? = null,
    var thumbnailimage_link: String? = null,
    var expanded: Boolean? = false,
    var track_deezer_id: Long? = null,
    var album_deezer_id: Int? = null,
    var artist_deezer_id: Int? = null,
    var mYear: Int? = 0,
    @SerializedName("trashed") var trashed: Boolean? = null,
    @SerializedName("explicitlyTrashed") var explicitlyTrashed: Boolean? = null,
    var track_number: Int? = null,
    var start_position: Long? = null,
    var end_position: Long? = null,
    var main_link: String? = null,
    var deviceMediaId: Long? = null,
    var deviceFileId: Long? = null,
    var directoryType: DirectoryType = DirectoryType.UNKNOWN,
    var lastSeenTimestamp: Long = 0L,
    var sampleRateInt: Int? = null,
    var bitrateInt: Int? = null,
    var format: String? = null,
    var subDirCount: Int? = null,
    var audioFileCount: Int? = null,
    var rating: Int = 0,

    ) : Serializable {

    // Not part of the constructor, so it stays out of equals, hashCode, toString and copy
    var mLastModifiedDate: Long? = 0L

    /** The names the drive-result handler (LiveDataObserver kind 4) reads: a drive root's fields, and a CUE scan's count and message. */
    val driveName get() = drive_name
    val cloudId get() = mCloudId
    fun getFileId() = file_id
    val internalId get() = fId
    val link get() = file_link
    val parentId get() = parent_id
    val searchCount get() = album_deezer_id
    val artist get() = mArtist
    fun getName() = file_name
    /** "DIR" or "FILE" (the type property is the Drive API's). */
    @JvmName("fileKind") fun getType() = file_kind
    /** The same, under the name the queueing coroutines read (Java getKind()). */
    val kind get() = file_kind

    // Members declared here are in scope inside the class body, which lets the dt3 default call
    // the formatter without a qualifier.
    companion object {
        /**
         * A new formatter is built on every call because SimpleDateFormat must not be shared
         * across threads. It formats in the device's default time zone, with 24-hour HH, so 3 PM
         * comes out as 15.
         */
        fun Date.formatToServerDateTimeDefaults(): String =
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(this)

        @JvmName("formatDate") fun formatToServerDateTimeDefaults(date: Date): String = date.formatToServerDateTimeDefaults()
    }
}
