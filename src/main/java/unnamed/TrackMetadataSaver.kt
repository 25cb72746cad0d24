package unnamed

import android.media.MediaScannerConnection
import android.widget.TextView
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performBlocking
import org.jaudiotagger.audio.AudioFileIO
import org.jaudiotagger.tag.FieldKey
import org.jaudiotagger.tag.Tag
import app.beer.MainActivity
import java.io.File
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Saves the edited tags to the database. For device files it also writes them into the audio file
 * and rescans it, then dismisses the dialog on Main.
 */
class TrackMetadataSaver(private val fragment: TrackTagEditorFragment) {
    /** The form as Save found it: the editor's view, and with it binding, may be gone before the save ends. */
    private val binding = checkNotNull(fragment.binding)

    suspend operator fun invoke() {
        // With several tracks the editor holds fileIds and no fileId: each one is saved in turn as
        // one track is, keeping its own values in the fields the editor locked (title and year).
        for (id in fragment.fileIds ?: arrayListOf(fragment.fileId)) {
            fragment.fileId = id
            saveTrack()
        }

        // Dismissal touches the UI, so it runs on Main. Every path that does not throw reaches it.
        withContext(Dispatchers.Main) { DismissDialogCoroutine(fragment).invoke() }
    }

    private suspend fun saveTrack() {
        val database = checkNotNull(fragment.database?.albumDao())

        // This is stored in the shared companion field, and the null checks below read that field
        // rather than a local.
        TrackTagEditorFragment.fileViewModel = database.getFile(fragment.fileId)

        // Throws IllegalStateException when no row exists for fileId.
        val fileViewModel = checkNotNull(TrackTagEditorFragment.fileViewModel)

        if (binding.songText.isEnabled) fileViewModel.mTitle = binding.songText.text.toString()
        if (binding.artistText.isEnabled) fileViewModel.mArtist = binding.artistText.text.toString()
        if (binding.albumText.isEnabled) fileViewModel.mAlbum = binding.albumText.text.toString()
        if (binding.albumArtistText.isEnabled) fileViewModel.mAlbumArtist = binding.albumArtistText.text.toString()
        if (binding.genreText.isEnabled) fileViewModel.mGenre = binding.genreText.text.toString()
        // An emptied (or non-numeric) year leaves the track with no year; the other fields are saved.
        if (binding.yearText.isEnabled) fileViewModel.mYear = (binding.yearText as TextView).text.toString().toIntOrNull()

        // The old row is removed before it is re-inserted. insertFile below returns the new row
        // id, which replaces fragment.fileId.
        if (TrackTagEditorFragment.fileViewModel != null) {
            val activity = fragment.activity as MainActivity
            activity.removeFilesFromDb(arrayListOf(checkNotNull(TrackTagEditorFragment.fileViewModel)))
        }

        fileViewModel.mArtistID = null
        fileViewModel.mAlbumArtistID = null
        fileViewModel.mAlbumID = null
        fileViewModel.fId = fragment.fileId
        fileViewModel.mIsUpdated = false

        if (TrackTagEditorFragment.fileViewModel != null) {
            fragment.fileId = checkNotNull(fragment.database?.albumDao())
                .insertFile(checkNotNull(TrackTagEditorFragment.fileViewModel)).toInt()
        }

        // -1 is taken to mean no row id. All writes are skipped, but the dialog is still
        // dismissed.
        if (fragment.fileId != -1) {
            fileViewModel.fId = fragment.fileId

            val dao = checkNotNull(fragment.database?.albumDao())
            val fileId = fragment.fileId
            val title = binding.songText.text.toString()
            val artist = binding.artistText.text.toString()
            val album = binding.albumText.text.toString()
            val albumArtist = binding.albumArtistText.text.toString()
            val genre = binding.genreText.text.toString()
            val year = (binding.yearText as TextView).text.toString()

            // Writes the edited tag columns for this file id inside a transaction
            // Bind positions 1 to 7 match the placeholders: artist, title, album, album artist,
            // genre, year as text, then file id. The write runs in a transaction, which a throw
            // rolls back; res is the number of rows changed.
            // With several tracks the form holds placeholders and insertFile has already written
            // each row: this rewrite from the form is for one track only.
            val res = if (fragment.fileIds != null) 0 else performBlocking(dao.database, false, true) { connection ->
                val statement = connection.prepare("UPDATE Files SET mArtist=?, mTitle=?, mAlbum=?, mAlbumArtist=?, mGenre=?, mYear=? WHERE fId=?")
                try {
                    statement.bindText(1, artist)
                    statement.bindText(2, title)
                    statement.bindText(3, album)
                    statement.bindText(4, albumArtist)
                    statement.bindText(5, genre)
                    if (fileViewModel.mYear == null) statement.bindNull(6) else statement.bindText(6, year)
                    statement.bindLong(7, fileId.toLong())
                    statement.step()
                    getTotalChangedRows(connection)
                } finally {
                    statement.close()
                }
            }

            Timber.tag("TracksetMeta res: ")
            Timber.d("$res")

            checkNotNull(fragment.selectedFileIds).add(fragment.fileId)

            // Only files on the device are rewritten on disk; other files change in the database
            // only.
            if (fileViewModel.mCloudId == CloudIds.DEVICE) {
                val file = TrackTagEditorFragment.fileViewModel?.file_link?.let { File(it) }
                // A read failure leaves audioFile null. The tag and write steps are then skipped,
                // but the media scan still runs.
                var audioFile = try {
                    AudioFileIO.read(file)
                } catch (exIo: IOException) {
                    Timber.tag("Error")
                    exIo.printStackTrace();
                    Timber.d("${Unit}")
                    null
                } catch (exNull: NullPointerException) {
                    Timber.tag("Null Error")
                    exNull.printStackTrace()
                    Timber.d("${Unit}")
                    null
                } catch (exTe: Exception) {
                    Timber.tag("Error")
                    exTe.printStackTrace()
                    Timber.d("${Unit}")
                    null
                }

                try {
                    val tag: Tag? = audioFile?.tagOrCreateDefault.also {
                        audioFile?.tag = it
                    }
                    tag?.setField(FieldKey.ARTIST, fileViewModel.mArtist)
                    tag?.setField(FieldKey.ALBUM_ARTIST, fileViewModel.mAlbumArtist)
                    tag?.setField(FieldKey.GENRE, fileViewModel.mGenre)
                    tag?.setField(FieldKey.ALBUM, fileViewModel.mAlbum)
                    tag?.setField(FieldKey.TITLE, fileViewModel.mTitle)
                } catch (exTe: Exception) {
                    Timber.tag("Error")
                    exTe.printStackTrace()
                    Timber.d("${Unit}")
                }

                try {
                    audioFile?.let { AudioFileIO.write(it) }
                } catch (exIo: IOException) {
                    Timber.tag("Error")
                    exIo.printStackTrace();
                    Timber.d("${Unit}")
                } catch (exNull: NullPointerException) {
                    Timber.tag("Null Error")
                    exNull.printStackTrace()
                    Timber.d("${Unit}")
                } catch (exTe: Exception) {
                    Timber.tag("Error")
                    exTe.printStackTrace()
                    Timber.d("${Unit}")
                }

                MediaScannerConnection.scanFile(
                    fragment.context,
                    arrayOf(file?.absolutePath ?: ""),
                    null,
                    null
                )
            }
        }
    }
}
