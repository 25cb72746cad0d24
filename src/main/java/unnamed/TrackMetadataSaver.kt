package unnamed

import android.media.MediaScannerConnection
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

    suspend operator fun invoke() {
        val database = checkNotNull(fragment.database?.albumDao)

        // This is stored in the shared companion field, and the null checks below read that field
        // rather than a local.
        TrackTagEditorFragment.fileViewModel = database.getFile(fragment.fileId)

        // The old row is removed before it is re-inserted. insertFile below returns the new row
        // id, which replaces fragment.fileId.
        if (TrackTagEditorFragment.fileViewModel != null) {
            val activity = fragment.activity as MainActivity
            activity.removeFilesFromDb(arrayListOf(checkNotNull(TrackTagEditorFragment.fileViewModel)))
        }

        // Throws IllegalStateException when no row exists for fileId.
        val fileViewModel = checkNotNull(TrackTagEditorFragment.fileViewModel)
        val binding = checkNotNull(fragment.binding)

        fileViewModel.title = binding.titleInput.text.toString()
        fileViewModel.artist = binding.artistInput.text.toString()
        fileViewModel.album = binding.albumInput.text.toString()
        fileViewModel.albumArtist = binding.albumArtistInput.text.toString()
        fileViewModel.genre = binding.genreInput.text.toString()
        // An empty or non-numeric year throws NumberFormatException here, after the old row was
        // already removed.
        fileViewModel.year = binding.yearInput.text.toString().toInt()
        fileViewModel.artistId = null
        fileViewModel.albumArtistId = null
        fileViewModel.albumId = null
        fileViewModel.internalId = fragment.fileId
        fileViewModel.isUpdated = false

        if (TrackTagEditorFragment.fileViewModel != null) {
            fragment.fileId = checkNotNull(fragment.database?.albumDao)
                .insertFile(checkNotNull(TrackTagEditorFragment.fileViewModel)).toInt()
        }

        // -1 is taken to mean no row id. All writes are skipped, but the dialog is still
        // dismissed.
        if (fragment.fileId != -1) {
            fileViewModel.internalId = fragment.fileId

            val dao = checkNotNull(fragment.database?.albumDao)
            val fileId = fragment.fileId
            val title = binding.titleInput.text.toString()
            val artist = binding.artistInput.text.toString()
            val album = binding.albumInput.text.toString()
            val albumArtist = binding.albumArtistInput.text.toString()
            val genre = binding.genreInput.text.toString()
            val year = binding.yearInput.text.toString()

            // Writes the edited tag columns for this file id inside a transaction
            val db = dao.db
            db.assertNotSuspendingTransaction()
            val updateStatement = dao.updateTrackMetaStatement
            val statement = updateStatement.acquire()
            // Bind positions 1 to 7 must match the placeholders of updateTrackMetaStatement:
            // artist, title, album, album artist, genre, year as text, then file id.
            statement.bindString(1, artist)
            statement.bindString(2, title)
            statement.bindString(3, album)
            statement.bindString(4, albumArtist)
            statement.bindString(5, genre)
            statement.bindString(6, year)
            statement.bindLong(7, fileId.toLong())
            // The outer finally returns the statement to the pool even if begin or execute throws.
            // The transaction is marked successful only after executeUpdateDelete returns, so a
            // throw rolls it back. res is the number of rows changed.
            val res = try {
                db.beginTransaction()
                try {
                    statement.executeUpdateDelete().also { db.setTransactionSuccessful() }
                } finally {
                    db.endTransaction()
                }
            } finally {
                updateStatement.release(statement)
            }

            Timber.tag("TracksetMeta res: ")
            Timber.d("$res")

            addToList(checkNotNull(fragment.selectedFileIds), fragment.fileId)

            // Only files on the device are rewritten on disk; other files change in the database
            // only.
            if (fileViewModel.cloudId == FileBrowserFragment.DEVICE_TYPE) {
                val file = TrackTagEditorFragment.fileViewModel?.link?.let { File(it) }
                // A read failure leaves audioFile null. The tag and write steps are then skipped,
                // but the media scan still runs.
                var audioFile = try {
                    AudioFileIo.read(file)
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
                    val tag: AudioTag? = audioFile?.tag.also {
                        audioFile?.tag = it
                    }
                    tag?.setField(TagField.ARTIST, fileViewModel.artist)
                    tag?.setField(TagField.ALBUM_ARTIST, fileViewModel.albumArtist)
                    tag?.setField(TagField.GENRE, fileViewModel.genre)
                    tag?.setField(TagField.ALBUM, fileViewModel.album)
                    tag?.setField(TagField.TITLE, fileViewModel.title)
                } catch (exTe: Exception) {
                    Timber.tag("Error")
                    exTe.printStackTrace()
                    Timber.d("${Unit}")
                }

                try {
                    audioFile?.let { AudioFileIo.write(it) }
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

        // Dismissal touches the UI, so it runs on Main. Every path that does not throw reaches it.
        withContext(Dispatchers.Main) { DismissDialogCoroutine(fragment).invoke() }
    }
}
