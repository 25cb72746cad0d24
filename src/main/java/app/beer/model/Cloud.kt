/*
 * Room entity for one cloud source: its name, a description held in column
 * locallink_to_cloud_data, a thumbnail blob, directory and audio counts, a start token, and
 * creation and update times. Each time is kept three ways (epoch millis, Date, formatted text),
 * and these are derived from each other only through the constructor defaults, so later edits to
 * one field leave the others unchanged. equals and hashCode are overridden to cover every field.
 */
package app.beer.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Arrays
import java.util.Date

/**
 * Default parameters run in order: added takes the current time in epoch millis, and dt2 and dt3
 * are derived from it; updated defaults to 0, so uptd1 is the epoch and uptd2 its formatted text
 * until a caller sets them.
 */
@Entity
data class Cloud(
	@PrimaryKey (autoGenerate = true)
	var fId:Int=0,

	@ColumnInfo(name = "cloud_name")
	var cloud_name:String?=null,

	@ColumnInfo(name = "locallink_to_cloud_data")
	var description: String?="",

	var id_in_fileviewmodel:Long?=0L,

	@ColumnInfo(name = "thumbnail")
	var thumbnailimage: ByteArray?=null,

	@ColumnInfo(name = "total_directories")
	var totalDirAmount:Int=0,

	@ColumnInfo(name = "total_directories_audio_content")
	var totalAudioDirAmount:Int=0,

	@ColumnInfo(name = "total_audio_files")
	var totalAudioFilesAmount:Int=0,

	@ColumnInfo(name = "total_files")
	var detectedfilesNumber:Int=0,

	@ColumnInfo(name = "startToken")
	var startToken:String?=null,

	@ColumnInfo(name = "entry_added")
	var added: Long = Date().time,

	@ColumnInfo(name = "entry_added_dt")
	var dt2:Date=Date(added),

	@ColumnInfo(name = "entry_added_dt_long")
	var dt3:String=FileViewModel.formatToServerDateTimeDefaults(dt2),

	var updated: Long = 0,

	@ColumnInfo(name = "updated_dt")
	var uptd1:Date=Date(updated),

	@ColumnInfo(name = "uptd_long")
	var uptd2:String=FileViewModel.formatToServerDateTimeDefaults(uptd1)
){

	/**
	 * Passes fId 0 so that Room assigns the key on insert; every count and time field keeps its
	 * default.
	 */
	constructor(cloud_name: String?, description: String, id_in_fileviewmodel: Long, thumbnailimage: ByteArray?) :
		this(0, cloud_name, description, id_in_fileviewmodel, thumbnailimage)

	/** The drive lists' "All drives" entry (LiveDataObserver): an id, a file count and the text shown. */
	constructor(fId: Int, detectedfilesNumber: Int, description: String?) :
		this(fId, null, description, detectedfilesNumber = detectedfilesNumber)

	/**
	 * Checks every constructor field in declaration order and returns false at the first one that
	 * differs.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is Cloud) return false

		if (fId != other.fId) return false
		if (cloud_name != other.cloud_name) return false
		if (description != other.description) return false
		if (id_in_fileviewmodel != other.id_in_fileviewmodel) return false
		if (!Arrays.equals(thumbnailimage, other.thumbnailimage)) return false
		if (totalDirAmount != other.totalDirAmount) return false
		if (totalAudioDirAmount != other.totalAudioDirAmount) return false
		if (totalAudioFilesAmount != other.totalAudioFilesAmount) return false
		if (detectedfilesNumber != other.detectedfilesNumber) return false
		if (startToken != other.startToken) return false
		if (added != other.added) return false
		if (dt2 != other.dt2) return false
		if (dt3 != other.dt3) return false
		if (updated != other.updated) return false
		if (uptd1 != other.uptd1) return false
		if (uptd2 != other.uptd2) return false

		return true
	}

	/**
	 * Folds each field into result with the multiply-by-31 step, counting nulls as 0; the
	 * thumbnail contributes its content hash, so arrays holding equal bytes add the same value.
	 */
	override fun hashCode(): Int {
		var result = fId
		result = 31 * result + (cloud_name?.hashCode() ?: 0)
		result = 31 * result + (description?.hashCode() ?: 0)
		result = 31 * result + (id_in_fileviewmodel?.hashCode() ?: 0)
		result = 31 * result + (thumbnailimage?.contentHashCode() ?: 0)
		result = 31 * result + totalDirAmount
		result = 31 * result + totalAudioDirAmount
		result = 31 * result + totalAudioFilesAmount
		result = 31 * result + detectedfilesNumber
		result = 31 * result + (startToken?.hashCode() ?: 0)
		result = 31 * result + added.hashCode()
		result = 31 * result + dt2.hashCode()
		result = 31 * result + dt3.hashCode()
		result = 31 * result + updated.hashCode()
		result = 31 * result + uptd1.hashCode()
		result = 31 * result + uptd2.hashCode()
		return result
	}

	/** The media browser's names: the drive's row id and the name it shows. */
	val id get() = fId
	val name get() = description
}
