package unnamed

import android.media.MediaMetadataRetriever
import android.os.Build
import app.beer.model.FileViewModel
import app.beer.service.LocalMetadataEnricherWorker
import timber.log.Timber

/**
 * Fills the stream details that MediaStore does not give (bitrate, sample rate, format) for the
 * audio files of one device drive that lack them, reading each file with MediaMetadataRetriever.
 */
class LocalMetadataEnrichJob(private val worker: LocalMetadataEnricherWorker) {

    suspend fun execute() {
        val driveId = worker.inputData.getInt("driveId", -1)
        val dao = DatabaseProvider.getDatabase(worker.applicationContext).fileDao()
        val files = (dao.getDriveViewsList(driveId) as List<FileViewModel>).filter {
            it.file_kind == "FILE" && it.file_mimeType == "FILE" && it.format == null && it.file_link != null
        }
        for (file in files) {
            val retriever = MediaMetadataRetriever()
            try {
                retriever.setDataSource(file.file_link)
                val bitrate = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE)?.toIntOrNull()
                val sampleRate = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_SAMPLERATE)?.toIntOrNull() else null
                file.bitrateInt = bitrate
                file.bitrate = bitrate?.let { "${it / 1000} kb/s" } ?: file.bitrate
                file.sampleRateInt = sampleRate
                file.samplerate = sampleRate?.let { "$it Hz" } ?: file.samplerate
                // The extension names the format when the container gives no mime type.
                file.format = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE)
                    ?: file.file_link!!.substringAfterLast('.', "").uppercase()
                dao.update(file)
            } catch (e: Exception) {
                Timber.tag("LocalMetadataEnrich").w(e, "Cannot read ${file.file_link}")
            } finally {
                retriever.release()
            }
        }
    }
}
