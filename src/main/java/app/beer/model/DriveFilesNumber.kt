/*
 * Room entity holding one file-count row per Cloud.
 */
package app.beer.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * drive_id is both the key and the foreign key to Cloud.fId, so each cloud has at most one row,
 * and deleting a Cloud deletes its row.
 */
@Entity(
	indices=[Index(value=["drive_id"], unique = true)],
	foreignKeys = [ForeignKey(entity = Cloud::class, parentColumns = arrayOf("fId"), childColumns = arrayOf("drive_id"), onDelete = ForeignKey.CASCADE )]
)
data class DriveFilesNumber(
	@PrimaryKey(autoGenerate = true)
	@ColumnInfo(name = "drive_id")
	var driveId:Int=0,
	var total_files:Int=0,
	var updated:Int=0
)
