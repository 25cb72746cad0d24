package app.beer.service

import android.content.Context
import android.media.MediaMetadataRetriever
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import app.beer.model.FileViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber
import unnamed.ArtistAlbumSync
import unnamed.CloudIds
import unnamed.DatabaseProvider
import unnamed.TimeUtils
import unnamed.TokenManager

/**
 * Fills the missing tags of the tracks whose ids come in "tags_id_array" (or of a drive's untagged files, "DRIVEID") from the files
 * themselves, marks them updated and links them to their artist, album artist and album rows.
 * Tags a track already has are kept; CUE tracks (RANGE) keep the sheet's tags.
 */
class MetadataFetchWorker(appContext: Context, workerParams: WorkerParameters) : CoroutineWorker(appContext, workerParams) {

    private fun String?.missing() = this == null || this.isBlank() || this == "<unknown>"

    private fun updateTrackMetadata(file: FileViewModel) {
        if (file.file_mimeType != "RANGE" && file.file_mimeType != "CUE") {
            val retriever = MediaMetadataRetriever()
            try {
                // Device files are read from their path, cloud files from their link (a Drive file's with the drive's token).
                val headers = if (file.mCloudId == CloudIds.CLOUD_GOOGLE) hashMapOf("Authorization" to "Bearer " + TokenManager.getOrLoadCredentials(applicationContext, "${file.drive_name}${file.driveId}")?.token) else HashMap()
                if (file.mCloudId == CloudIds.DEVICE) retriever.setDataSource(file.file_link) else retriever.setDataSource(file.file_link, headers)
                fun tag(key: Int) = retriever.extractMetadata(key)?.trim()?.takeIf { it.isNotEmpty() }
                if (file.mTitle.missing()) file.mTitle = tag(MediaMetadataRetriever.METADATA_KEY_TITLE) ?: file.file_name?.substringBeforeLast('.')
                if (file.mArtist.missing()) file.mArtist = tag(MediaMetadataRetriever.METADATA_KEY_ARTIST) ?: file.mArtist
                if (file.mAlbum.missing()) file.mAlbum = tag(MediaMetadataRetriever.METADATA_KEY_ALBUM) ?: file.mAlbum
                if (file.mAlbumArtist.missing()) file.mAlbumArtist = tag(MediaMetadataRetriever.METADATA_KEY_ALBUMARTIST) ?: file.mArtist
                if (file.mGenre.missing()) file.mGenre = tag(MediaMetadataRetriever.METADATA_KEY_GENRE) ?: file.mGenre
                if (file.mComposer.missing()) file.mComposer = tag(MediaMetadataRetriever.METADATA_KEY_COMPOSER)
                if ((file.mYear ?: 0) == 0) file.mYear = tag(MediaMetadataRetriever.METADATA_KEY_YEAR)?.toIntOrNull() ?: file.mYear
                if (file.track_number == null) file.track_number = tag(MediaMetadataRetriever.METADATA_KEY_CD_TRACK_NUMBER)?.substringBefore('/')?.toIntOrNull()
                if ((file.mDurationMs ?: 0L) <= 0L) {
                    file.mDurationMs = tag(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull() ?: 0L
                    if (file.mDurationMs!! > 0L) file.mDurationString = TimeUtils.formatDuration(file.mDurationMs!!)
                }
            } catch (e: Exception) {
                Timber.tag("META_DEBUG").w(e, "Cannot read tags of ${file.file_link}")
            } finally {
                retriever.release()
            }
        }
        if (file.mArtist.missing()) file.mArtist = "<unknown>"
        if (file.mAlbumArtist.missing()) file.mAlbumArtist = file.mArtist
        if (file.mAlbum.missing()) file.mAlbum = "<unknown>"
        file.mIsUpdated = true
    }

    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        // The tracks named in tags_id_array, else (a drive's sync: DriveSyncCoroutine, EnqueueDriveWorkCoroutine) the untagged files of the drive DRIVEID.
        val ids = inputData.getIntArray("tags_id_array")
        val driveId = inputData.getInt("DRIVEID", -1)
        if (ids == null && driveId == -1) return@withContext Result.failure()
        val dao = DatabaseProvider.getDatabase(applicationContext).fileDao()
        val found = if (ids != null) ids.toList().chunked(900).flatMap { dao.getFilesByIds(it) as List<FileViewModel> }
            else dao.fetchById(driveId) as List<FileViewModel>
        val files = found.filter { it.mIsFolder != true && it.file_mimeType != "CUE" }
        files.forEachIndexed { i, file ->
            updateTrackMetadata(file)
            setProgress(workDataOf("stage" to file.file_name, "current" to i + 1, "total" to files.size))
        }
        // Each drive's tracks are linked to that drive's artist and album rows and written back.
        files.groupBy { it.driveId ?: 0 }.forEach { (driveId, driveFiles) ->
            ArtistAlbumSync(HashMap(), this@MetadataFetchWorker, driveId, ArrayList(driveFiles), ArrayList()).sync()
        }
        Result.success()
    }
}
