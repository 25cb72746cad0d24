/*
 * Gathers drive statistics for the cloud info dialog: file and directory counts, artist and album
 * counts, the selected file row and the CLOUDS entry for the drive. When that file belongs to
 * Google, it also asks the view model for remote drive metadata and turns network failures into
 * dialog callbacks instead of errors. Every database read is a blocking Room query on the calling
 * thread. Only the final showDriveInfo call switches to the main dispatcher, and it receives every
 * result, null or not.
 */
package unnamed

import app.beer.MyApplication
import app.beer.model.Cloud
import com.google.android.material.textfield.TextInputEditText
import com.google.gson.JsonSyntaxException
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLHandshakeException
import timber.log.Timber

class DriveAccountLoader(
    private val activity: CloudInfoDialog,
    private val inputText: TextInputEditText,
) {
    suspend fun load() {
        // With no drive id, load returns before any query and the dialog is never updated.
        val driveId = activity.driveId?.toInt() ?: return
        // Number of files and number of directories on the drive
        val trackIds = MyApplication.database?.albumDao()?.let { dao ->
            val query = RoomSQLiteQuery.acquire(
                "select 0, count(*) from Files where Files.file_kind=\"FILE\" and Files.driveId=?\nUNION ALL\nselect 1, count(*) from Files where Files.file_kind=\"DIR\" and Files.driveId=?\norder by 1",
                2)
            // Both placeholders take the same drive id, one in the FILE count and one in the DIR
            // count.
            query.bindLong(1, driveId.toLong())
            query.bindLong(2, driveId.toLong())
            // Room's guard against running this blocking query inside a suspending transaction.
            dao.db.assertNotSuspendingTransaction()
            val cursor = androidx.room.util.query(dao.db, query, false, null)
            try {
                // count(*) yields one row per select, and "order by 1" puts the FILE row first.
                // For example, 120 files and 8 directories give [120, 8].
                val counts = ArrayList<Int>(cursor.count)
                while (cursor.moveToNext()) {
                    counts.add(cursor.getInt(1))
                }
                counts
            } finally {
                cursor.close()
                query.release()
            }
        }
        
        val artistCount = MyApplication.database?.albumDao()?.let { dao ->
            val query = RoomSQLiteQuery.acquire("SELECT count(*) FROM Artists WHERE drive_id=?", 1)
            query.bindLong(1, driveId.toLong())
            dao.db.assertNotSuspendingTransaction()
            val cursor = androidx.room.util.query(dao.db, query, false, null)
            try {
                // count(*) always returns a row, so null appears only for an empty cursor or a
                // NULL value.
                if (cursor.moveToFirst() && !cursor.isNull(0)) cursor.getInt(0) else null
            } finally {
                cursor.close()
                query.release()
            }
        }
        val albumCount = MyApplication.database?.albumDao()?.let { dao ->
            val query = RoomSQLiteQuery.acquire("SELECT count(*) FROM Albums WHERE drive_id=?", 1)
            query.bindLong(1, driveId.toLong())
            dao.db.assertNotSuspendingTransaction()
            val cursor = androidx.room.util.query(dao.db, query, false, null)
            try {
                if (cursor.moveToFirst() && !cursor.isNull(0)) cursor.getInt(0) else null
            } finally {
                cursor.close()
                query.release()
            }
        }
        val fileId = activity.fileId?.toInt()
        
        // The file row is fetched only when a file id is set. Otherwise fileViewModel stays null
        // and the remote request below is skipped.
        val fileViewModel = if(fileId != null) MyApplication.database?.albumDao()?.getFileById(fileId) else null
        val cloud = loadCloud(driveId)
        
        var driveInfo: Any? = null
        var albumItem: Any? = null
        
        val textInput = inputText
        
        // Only a file whose cloud id equals GOOGLE_TYPE triggers the remote request, which asks
        // for the kind, user, storageQuota and maxUploadSize fields.
        if (fileViewModel != null && fileViewModel.mCloudId == FileBrowserFragment.GOOGLE_TYPE) {
            // Exceptions other than the five caught below propagate out of load, so the dialog is
            // not updated.
            try {
               val viewModel = activity.viewModel
               driveInfo = viewModel.getFile(
                   activity.driveName+activity.driveId,
                   "YOUR_API_KEY",
                   "kind,user,storageQuota,maxUploadSize")        
            } catch(e: JsonSyntaxException) {
                // Malformed JSON is only logged; the dialog still opens, with driveInfo null.
                logError("Retrofit exception", e)
            } catch (e: UnknownHostException) {
               logMessage("Retrofit error: ", "Unable to resolve host wwww.google.com. No Internet Connection?")
               // Each network failure leaves driveInfo null and calls its own dialog callback on
               // Main. The callback runs in a fresh scope that is not tied to this coroutine's
               // cancellation.
               CoroutineScope(Dispatchers.Main).launch { activity.onHostUnresolved() }
            } catch (e: ConnectException) {
               logMessage("Connection: ", "Internet connection error")
               e.printStackTrace()
               CoroutineScope(Dispatchers.Main).launch { activity.onConnectionError() }
            } catch (e: SocketTimeoutException) {
               logMessage("Connection: ", "SocketTimeoutException")
               e.printStackTrace()
               CoroutineScope(Dispatchers.Main).launch { activity.onConnectionTimeout() }
            } catch (e: SSLHandshakeException) {
               // SSL handshake failures go to the dialog with the exception and are not logged
               // here.
               CoroutineScope(Dispatchers.Main).launch { activity.onSslHandshakeFailed(e) }
            }
        }
        
        // Only this step switches to the main dispatcher; all the queries above ran on the
        // caller's thread.
        withContext(Dispatchers.Main) {
            activity.showDriveInfo(textInput, fileViewModel, driveInfo, albumItem, cloud, trackIds, albumCount, artistCount)
        }
    }
    
    /**
     * Reads the CLOUDS row whose fId equals the drive id into a Cloud. It returns null when there
     * is no database or no matching row.
     */
    private fun loadCloud(driveId: Int): Cloud? {
        val dao = MyApplication.database?.albumDao() ?: return null
        val converter = dao.dateConverter
        val query = RoomSQLiteQuery.acquire("Select * from CLOUDS WHERE fId=?", 1)
        query.bindLong(1, driveId.toLong())
        dao.db.assertNotSuspendingTransaction()
        val cursor = androidx.room.util.query(dao.db, query, false, null)
        try {
            // Column indexes are resolved before the cursor moves, so a missing column throws
            // IllegalArgumentException even when no row matches.
            val idColumn = getColumnIndexOrThrow(cursor, "fId")
            val nameColumn = getColumnIndexOrThrow(cursor, "cloud_name")
            val descriptionColumn = getColumnIndexOrThrow(cursor, "description")
            val fileModelIdColumn = getColumnIndexOrThrow(cursor, "id_in_fileviewmodel")
            val thumbnailColumn = getColumnIndexOrThrow(cursor, "thumbnailimage")
            val totalDirColumn = getColumnIndexOrThrow(cursor, "totalDirAmount")
            val totalAudioDirColumn = getColumnIndexOrThrow(cursor, "totalAudioDirAmount")
            val totalAudioFilesColumn = getColumnIndexOrThrow(cursor, "totalAudioFilesAmount")
            val detectedFilesColumn = getColumnIndexOrThrow(cursor, "detectedfilesNumber")
            val startTokenColumn = getColumnIndexOrThrow(cursor, "startToken")
            val addedColumn = getColumnIndexOrThrow(cursor, "added")
            val dt2Column = getColumnIndexOrThrow(cursor, "dt2")
            val dt3Column = getColumnIndexOrThrow(cursor, "dt3")
            val updatedColumn = getColumnIndexOrThrow(cursor, "updated")
            val uptd1Column = getColumnIndexOrThrow(cursor, "uptd1")
            val uptd2Column = getColumnIndexOrThrow(cursor, "uptd2")
            // Only the first row is read; any further rows with the same fId are ignored.
            if (!cursor.moveToFirst()) {
                return null
            }
            val id = cursor.getInt(idColumn)
            // Text, long and blob columns that may hold NULL are checked with isNull and become
            // Kotlin nulls.
            val name = if (cursor.isNull(nameColumn)) null else cursor.getString(nameColumn)
            val description = if (cursor.isNull(descriptionColumn)) null else cursor.getString(descriptionColumn)
            val fileModelId = if (cursor.isNull(fileModelIdColumn)) null else cursor.getLong(fileModelIdColumn)
            val thumbnail = if (cursor.isNull(thumbnailColumn)) null else cursor.getBlob(thumbnailColumn)
            val totalDirs = cursor.getInt(totalDirColumn)
            val totalAudioDirs = cursor.getInt(totalAudioDirColumn)
            val totalAudioFiles = cursor.getInt(totalAudioFilesColumn)
            val detectedFiles = cursor.getInt(detectedFilesColumn)
            val startToken = if (cursor.isNull(startTokenColumn)) null else cursor.getString(startTokenColumn)
            val added = cursor.getLong(addedColumn)
            // dt2 and uptd1 go through the DAO's date converter. A NULL column, or a converter
            // that returns null, throws IllegalStateException instead of building a Cloud.
            val dt2 = converter.toDate(if (cursor.isNull(dt2Column)) null else cursor.getLong(dt2Column))
                ?: throw IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.")
            val dt3 = cursor.getString(dt3Column)
            val updated = cursor.getLong(updatedColumn)
            val uptd1 = converter.toDate(if (cursor.isNull(uptd1Column)) null else cursor.getLong(uptd1Column))
                ?: throw IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.")
            val uptd2 = cursor.getString(uptd2Column)
            return Cloud(
                id, name, description, fileModelId, thumbnail, totalDirs, totalAudioDirs, totalAudioFiles,
                detectedFiles, startToken, added, dt2, dt3, updated, uptd1, uptd2
            )
        } finally {
            // Runs on both the normal return and the early null return, so the pooled query is
            // always released.
            cursor.close()
            query.release()
        }
    }
    
    /**
     * Writes the prefix at debug level and the message at error level, as two separate Timber
     * entries.
     */
    private fun logMessage(prefix: String, message: String) {
        val logger = Timber.Forest
        logger.d(prefix)
        logger.e(message)
    }
    
    /**
     * Logs the prefix, then the exception message. printStackTrace writes the trace to standard
     * error while that string is being built.
     */
    private fun logError(prefix: String, e: Throwable) {
        val logger = Timber.Forest
        logger.d(prefix)
        val loggable = e.message
        logger.d("$loggable${e.printStackTrace()}")
    }
}
