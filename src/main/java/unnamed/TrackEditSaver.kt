/*
 * Saves a track-editing form: it reloads the track record for provider.fileId into the shared
 * ActivityProvider.currentFile, copies the form fields onto it, and writes them to the database
 * through DbCalls.performBlocking. For device-stored tracks it also writes the values into the
 * audio file's tags and asks the media scanner to re-index the file. updateTrackTags runs last, on
 * the main thread.
 */
package unnamed

import android.media.MediaScannerConnection
import app.beer.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.IOException

class TrackEditSaver(private val provider: ActivityProvider) {

    suspend fun save() {
        val dao = provider.database?.fileDao()!!
        // The fresh record replaces any earlier currentFile, and the host activity is told about
        // it before the form values are applied.
        ActivityProvider.currentFile = dao.getFileById(provider.fileId)
        if (ActivityProvider.currentFile != null) {
            (provider.requireActivity() as MainActivity).updateFileIds(
                arrayListOf(ActivityProvider.currentFile!!)
            )
        }
        val binding = provider.binding!!
        // If no record exists for fileId, this throws and nothing is saved.
        val track = ActivityProvider.currentFile!!
        track.mTitle = binding.titleInput.text.toString()
        track.mArtist = binding.artistInput.text.toString()
        track.mAlbum = binding.albumInput.text.toString()
        track.mAlbumArtist = binding.albumArtistInput.text.toString()
        track.mGenre = binding.genreInput.text.toString()
        // Empty or non-numeric year text leaves the record without a year.
        track.mYear = binding.yearInput.text.toString().toIntOrNull()
        // Linked artist and album ids are cleared, leaving only the typed names on the record.
        track.mArtistID = null
        track.mAlbumArtistID = null
        track.mAlbumID = null
        track.fId = provider.fileId
        track.mIsUpdated = false

        if (ActivityProvider.currentFile != null) {
            val databaseFileId = provider.database?.fileDao()!!.getFileRowId(track)
            // The database row id becomes the working fileId; a missing row turns it into -1,
            // which skips every write below.
            provider.fileId = if (databaseFileId != null) databaseFileId.toInt() else -1
        }
        if (provider.fileId != -1) {
            track.fId = provider.fileId
            val updateDao = provider.database?.fileDao()!!
            // TrackMeta is built from the raw input strings, so the year goes in as text; the
            // result is read as a row count.
            val updatedRows = (DbCalls.performBlocking(
                updateDao.database, false, true,
                TrackMeta(
                    binding.artistInput.text.toString(),
                    binding.titleInput.text.toString(),
                    binding.albumInput.text.toString(),
                    binding.albumArtistInput.text.toString(),
                    binding.genreInput.text.toString(),
                    binding.yearInput.text.toString(),
                    provider.fileId
                )
            ) as Number).toInt()

            AppLogger.tag("TracksetMeta res: ")
            AppLogger.log(updatedRows.toString())

            provider.fileIds!!.add(provider.fileId)

            // Only tracks whose cloud id marks the device get their file tags rewritten and
            // rescanned.
            if (track.mCloudId != null && track.mCloudId == FileBrowserFragment.CLOUD_DEVICE) {
                val file = track.file_link?.let { File(it) }
                // Any read failure is logged and yields null, which skips tagging and writing but
                // not the scan.
                val audioFile = try {
                    AudioTagIo.read(file)
                } catch (e: IOException) {
                    AppLogger.tag("Error")
                    e.printStackTrace()
                    AppLogger.log(Unit.toString())
                    null
                } catch (e: NullPointerException) {
                    AppLogger.tag("Null Error")
                    e.printStackTrace()
                    AppLogger.log(Unit.toString())
                    null
                } catch (e: Exception) {
                    AppLogger.tag("Error")
                    e.printStackTrace()
                    AppLogger.log(Unit.toString())
                    null
                }
                try {
                    val tag = if (audioFile != null) {
                        // An existing tag is reused, otherwise a new one is created and attached,
                        // so setField always has a target.
                        audioFile.getOrCreateTag().also { audioFile.setTag(it) }
                    } else {
                        null
                    }
                    // Five text fields go into the tag; the year is kept only in the database.
                    tag?.setField(ScopeRef.ARTIST, track.mArtist)
                    tag?.setField(ScopeRef.ALBUM_ARTIST, track.mAlbumArtist)
                    tag?.setField(ScopeRef.GENRE, track.mGenre)
                    tag?.setField(ScopeRef.ALBUM, track.mAlbum)
                    tag?.setField(ScopeRef.TITLE, track.mTitle)
                } catch (e: Exception) {
                    AppLogger.tag("Error")
                    e.printStackTrace()
                    AppLogger.log(Unit.toString())
                }
                if (audioFile != null) {
                    try {
                        AudioTagIo.write(audioFile)
                    } catch (e: IOException) {
                        AppLogger.tag("Error")
                        e.printStackTrace()
                        AppLogger.log(Unit.toString())
                    } catch (e: NullPointerException) {
                        AppLogger.tag("Null Error")
                        e.printStackTrace()
                        AppLogger.log(Unit.toString())
                    } catch (e: Exception) {
                        AppLogger.tag("Error")
                        e.printStackTrace()
                        AppLogger.log(Unit.toString())
                    }
                }
                // The rescan runs whether or not the write succeeded; with no file_link it
                // receives an empty path.
                MediaScannerConnection.scanFile(
                    provider.appContext(), arrayOf<String?>(
                        (if (file == null) "" else file.absolutePath)
                    ), null, null
                )
            }
        }

        // updateTrackTags runs on the main dispatcher only after all database and file work has
        // finished.
        withContext(Dispatchers.Main) { updateTrackTags(provider) }
    }
}
