/*
 * Loads the device images of an album into the view model's result state. It first groups the
 * album's file rows by parent_id with a raw Room query. Only if the first group is of the device
 * type does it read the album's stored folder path and turn it into a MediaStore filter suited to
 * the Android version. It then queries the external images collection. Each readable row becomes
 * an ImageItem named "folder/file", and the list is published after the rows are read.
 */
package unnamed

import android.database.Cursor
import android.os.Build
import android.os.CancellationSignal
import android.os.Environment
import android.provider.MediaStore

import app.beer.MyApplication
import app.beer.model.AlbumFolder
import androidx.room.RoomSQLiteQuery

import java.util.ArrayList
import timber.log.Timber

/**
 * Helper per il caricamento delle immagini di un album in base al tipo di storage
 * (Drive, WebDAV, Dropbox o dispositivo).
 */
class AlbumImageScanner(
    private val albumId: Int?,
    private val repository: ChangeImageViewModel
) {
    /**
     * Results reach callers only through repository.resultState, which stays unchanged when the
     * album id is null, the album has no files, the first group is not on the device, the path is
     * empty, the query throws or it returns no rows.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun scan() {
        // Cartelle dei file dell'album, raggruppate per parent_id
        val fileDir = albumId?.let { id ->
            repository.database?.fileDao()?.let { dao ->
                val query = RoomSQLiteQuery.acquire(
                    "SELECT parent_id,driveId, mCloudId FROM Files WHERE Files.mAlbumID=? GROUP BY parent_id",
                    1
                )
                // Binds the album id to the single placeholder that the query was acquired with.
                query.bindLong(1, id.toLong())
                // The cursor starts before the first row, so one moveToNext per index walks rows 0
                // to count-1, and use closes it even if mapping throws.
                dao.database.query(query, CancellationSignal()).use { c ->
                    List(c.count) { c.moveToNext(); AlbumFolder(c.getString(0), c.getInt(1), c.getInt(2)) }
                }
            }
        }
        Timber.tag("ChangeImage")
        Timber.d(fileDir.toString())
        if (!fileDir.isNullOrEmpty() && fileDir.size > 0) {
            // Only the first folder group decides the source, so a mixed album follows whichever
            // group the query returns first.
            if (fileDir[0].mCloudId == FileBrowserFragment.DEVICE_TYPE) {
                Timber.tag("ChangeImage")
                Timber.d("Device - ${fileDir.map { it.parent_id }}")
                
                // albumId is non-null here because fileDir can only be non-null when albumId was,
                // and only the first stored folder path is used.
                val parId = repository.database?.fileDao()?.getFolderPaths(albumId!!)?.get(0)
                
                if (parId.isNullOrEmpty()) {
                    Timber.tag("ChangeImage")
                    Timber.w("Parent path is null or empty")
                    return
                }
                
                Timber.tag("ChangeImage")
                Timber.d("Original parId: $parId")
                
                // Determina il tipo di accesso alla memoria in base alla versione Android
                val targetSdk = if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) { MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL) } else {
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI}
                val columnPath = MediaStore.Images.Media.RELATIVE_PATH
                val projection = arrayOf(MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME,
                    MediaStore.Images.ImageColumns.BUCKET_ID,
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) MediaStore.Images.Media.RELATIVE_PATH else MediaStore.Images.ImageColumns.DATA,
                    MediaStore.Images.ImageColumns._ID,
                    MediaStore.Images.ImageColumns.DATA, MediaStore.Images.ImageColumns.DATA)
                
                var processedParId: String = parId
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // Per Android 10+ (API 29+), MediaStore.RELATIVE_PATH utilizza percorsi relativi
                    // Es: "Music/Album/" invece di "/storage/emulated/0/Music/Album/"
                    
                    // Rimuovi prefissi comuni
                    val prefixesToRemove = listOf(
                        "/storage/emulated/0/",
                        "/sdcard/",
                        Environment.getExternalStorageDirectory().absolutePath + "/"
                    )
                    
                    // At most one leading prefix is stripped, compared case-insensitively, and a
                    // slash is added, so "/storage/emulated/0/Pictures/Trip" becomes
                    // "Pictures/Trip/" to match RELATIVE_PATH values.
                    for (prefix in prefixesToRemove) {
                        if (processedParId.startsWith(prefix, ignoreCase = true)) {
                            processedParId = processedParId.substring(prefix.length)
                            break
                        }
                    }
                    
                    // Assicurati che il percorso termini con "/"
                    if (!processedParId.endsWith("/")) {
                        processedParId = "$processedParId/"
                    }
                } else {
                    // Per versioni precedenti (API <29), usa il percorso completo nel DATA
                    if (!processedParId.endsWith("/")) {
                        // The full path keeps its root, and the trailing slash keeps "/x/Trip"
                        // from matching a sibling such as "/x/Trip2" under the LIKE pattern.
                        processedParId = "$processedParId/"
                    }
                }
                
                Timber.tag("ChangeImage")
                Timber.d("Processed parId: $processedParId")
                
                // Query MediaStore
                val selection = if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) { "$columnPath = ?" } else { "${MediaStore.Images.ImageColumns.DATA} LIKE ?" }
                // Su Android 10+ usa il percorso relativo, altrimenti usa LIKE sul campo DATA
                val selectionArgs = if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // Su API 29+, usa il percorso relativo esatto
                    arrayOf(processedParId)
                } else {
                    // Su API <29, usa LIKE per trovare file che iniziano con questo percorso
                    arrayOf("$processedParId%")
                }
                
                // On API 29+ equality matches only images directly in the folder, while the LIKE
                // prefix on older versions also matches images in its subfolders.
                Timber.tag("ChangeImage")
                Timber.d("Selection: $selection, Args: ${selectionArgs.joinToString()}")
                
                var cursor: Cursor? = null
                try {
                    // Rows are sorted by bucket display name, and a null context leaves cursor
                    // null, which the branch below treats as no images.
                    cursor = repository.context?.contentResolver?.query(
                        targetSdk, projection, selection,
                        selectionArgs, MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME)
                    Timber.tag("ChangeImage")
                    Timber.d("Cursor count: ${cursor?.count ?: 0}")
                } catch (e: Exception) {
                    Timber.tag("cursor error: ")
                    Timber.e(e, "Query failed")
                    // A failed query ends the scan without touching resultState.
                    return
                }
                
                val entities: MutableList<ImageItem> = ArrayList()
                
                if (cursor != null && cursor.count > 0) {
                    cursor.moveToFirst()
                    do {
                        try {
                            // A missing column or unreadable value throws into the catch below,
                            // which skips only that row.
                            val id = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns._ID))
                            val dataIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATA)
                            val drive = if (cursor.isNull(dataIndex)) null else cursor.getString(dataIndex)

                            // Ricava "cartella/nome file" dal percorso completo
                            val fileName = if (drive != null) {
                                // Keeps the last folder plus the file name, so
                                // "/storage/emulated/0/Pictures/Trip/a.jpg" gives "Trip/a.jpg",
                                // and a path without a slash throws and its row is skipped.
                                val parentPath = drive.substring(0, drive.lastIndexOf("/"))
                                drive.substring(parentPath.lastIndexOf("/") + 1)
                            } else {
                                null
                            }
                            
                            // Aggiungi all'entità
                            entities.add(
                                ImageItem(
                                null,
                                FileBrowserFragment.DEVICE_TYPE, id,
                                    fileName, null
                                )
                            )
                            
                            Timber.tag("ChangeImage")
                            Timber.d("Found image: $fileName (ID: $id)")
                        } catch (e: Exception) {
                            Timber.tag("ChangeImage")
                            Timber.e(e, "Error processing cursor row")
                            // Continua con le altre righe
                        }
                    } while (cursor.moveToNext())
                    // The whole list replaces resultState's value only after every row has been
                    // read.
                    cursor.close()
                    
                    // Aggiorna il risultato
                    repository.resultState.value = entities
                    Timber.tag("ChangeImage")
                    Timber.d("Total images found: ${entities.size}")
                } else {
                    Timber.tag("ChangeImage")
                    // Any earlier resultState value stays in place.
                    Timber.w("No images found in directory: $processedParId")
                    cursor?.close()
                }
            }
        }
    }
}
