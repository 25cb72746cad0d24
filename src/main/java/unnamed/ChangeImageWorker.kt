/*
 * Finds the images stored beside a track and publishes them as FileItem2 entries to
 * repository.resultState. The track id is looked up through the file DAO, and the cloud id of the
 * first returned row picks the source. Google Drive and Dropbox go to the repository's own
 * loaders, a WebDAV folder is listed directly with Sardine over an OkHttp client, and a device
 * folder is queried through the MediaStore. When no rows come back, or a needed id, credential or
 * path is missing, nothing is published and resultState keeps its previous value.
 */
package unnamed

import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import app.beer.MyApplication
import com.thegrizzlylabs.sardineandroid.impl.OkHttpSardine
import okhttp3.OkHttpClient

/**
 * Loads the images that sit next to a track, either from its cloud drive folder or from its
 * folder in the device's media store, and publishes them to the repository's result state.
 */
class ChangeImageWorker (
    private  val trackId : Int?,
    private val repository: DropboxGoogleFileLoader
) {

    /**
     * Does its DAO lookups, WebDAV listing and MediaStore query in place without switching
     * dispatchers, so it blocks whatever thread the calling coroutine runs on.
     */
    suspend operator fun invoke() {

        val log = LogHolder.logger
        // datas stays null when trackId is null or the repository has no database, which skips the
        // whole when below.
        val datas = trackId?.let { it1 ->
            repository.database?.fileDao()?.getTrackTriples(it1)
        }

        // The logger comes from the shared LogHolder and keeps the last tag set, so the tag is set
        // again before each message; the WebDAV error path switches it to "Sardine".
        log.setTag("ChangeImage")
        log.info(datas.toString())



        when {
            datas != null && datas.size > 0 -> {
                // Only the first row decides the source and supplies parent_id and driveId;
                // further rows are logged in the device branch but not otherwise used.
                when (datas[0].mCloudId) {
                    FileBrowserFragment.CLOUD_GOOGLE -> {
                        // Both ids must be non-null, otherwise the loader is not called.
                        datas[0]?.parent_id?.let { parentId ->
                            datas[0]?.driveId?.let { driveId ->
                                repository.loadGoogleDriveFiles(parentId, driveId)
                            }
                        }
                    }

                    FileBrowserFragment.CLOUD_WEBDAV -> {

                        // Credentials are keyed by "WEBDAV" followed by the drive id, so drive 7
                        // reads driveCredentials["WEBDAV7"].
                        val webdavKey = ("WEBDAV" + datas[0]?.driveId?.toString())

                        val username = MyApplication.driveCredentials[webdavKey]?.username
                        val password = MyApplication.driveCredentials[webdavKey]?.password

                        // The drive's base path is joined to the folder id to form the listed
                        // location and each image's stored path.
                        val path = datas[0]?.driveId?.let { driveId ->
                            repository.database?.fileDao()?.getDrivePath(driveId)
                        }

                        if (path != null && username != null && password != null) {

                            val path1 = datas[0]?.parent_id

                            val client: OkHttpClient = HttpClientProvider.instance().createClient()
                            val sardine = OkHttpSardine(client)
                            sardine.setCredentials(username, password)

                            // The cast sits inside the try, so a listing that fails or is not an
                            // ArrayList is logged and becomes null, and nothing is published.
                            val reesources = try {
                                sardine.list((path + path1)) as ArrayList
                            } catch (e: Exception) {
                                if (e.message != null) {
                                    log.setTag("Sardine")
                                    log.error("${e.message}")
                                }
                                e.printStackTrace()
                                null

                            }

                            reesources?.let { reesources ->

                                val webDavFile = ArrayList<FileItem2>()

                                // The first entry is the listed folder itself
                                for (i in 1 until reesources.size) {
                                    // A resource counts as an image when its content type mentions
                                    // "image" or its path ends in .jpg or .png in any case, so
                                    // "Cover.PNG" is kept and "notes.txt" is not.
                                    if (((reesources[i].contentType.contains("image") ||
                                                reesources[i].path.endsWith(".jpg", true) ||
                                                reesources[i].path.endsWith(".png", true)))
                                    )
                                        // Each entry pairs the base path plus resource path with
                                        // the username and password used for the listing.
                                        webDavFile.add(
                                            FileItem2(
                                                (path + reesources[i].path),
                                                FileBrowserFragment.CLOUD_WEBDAV,
                                                null,
                                                username,
                                                password
                                            )
                                        )
                                }
                                // Replaces the whole result list, with an empty list when the
                                // folder has no matching files.
                                repository.resultState.value = webDavFile

                            }
                        }



                    }

                    FileBrowserFragment.CLOUD_DROPBOX -> {
                        datas[0]?.parent_id?.let { parentId ->
                            datas[0]?.driveId?.let { driveId ->
                                repository.loadDropboxFiles(parentId, driveId)
                            }
                        }
                    }

                    FileBrowserFragment.CLOUD_DEVICE -> {


                        log.setTag("ChangeImage")
                        log.info(("${"Device - ${datas.map { it.parent_id }}"}"))

                        // trackId cannot be null here, since datas is only non-null when trackId
                        // was; the first parent path returned for the track is the folder
                        // searched.
                        val parId = trackId!!
                            .let { query ->
                                repository.database?.fileDao()?.getParentPaths(query)
                            }?.get(0)

                        if (parId.isNullOrEmpty()) {
                            log.setTag("ChangeImage")
                            log.warn(("Parent path is null or empty"))
                            return
                        }

                        log.setTag("ChangeImage")
                        log.info(("Original parId: $parId"))

                        // ✅ Prepare path for query:
                        val relativePathOrPath = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            // Android 10+: Use relative path
                            val allowedPrefixes = listOf(
                                "/storage/emulated/0/",
                                "/sdcard/",
                                "${Environment.getExternalStorageDirectory().absolutePath}/"
                            )
                            // Only the first matching prefix is stripped, ignoring case, and a
                            // trailing slash is added to match MediaStore's RELATIVE_PATH form, so
                            // "/storage/emulated/0/Music/Album" becomes "Music/Album/"; a path
                            // with no listed prefix is kept whole.
                            var processedPath = parId
                            for (prefix in allowedPrefixes) {
                                if (parId.startsWith(prefix, ignoreCase = true)) {
                                    processedPath = parId.substring(prefix.length)
                                    break
                                }
                            }
                            if (!processedPath.endsWith("/")) processedPath += "/"
                            processedPath
                        } else {
                            // Android 9 and below: Use full path with LIKE
                            if (!parId.endsWith("/")) "$parId/" else parId
                        }

                        log.setTag("ChangeImage")
                        log.info(("Processed parId: $relativePathOrPath"))

                        val SELECT_FOLDERS = Build.VERSION_CODES.Q

                        val selection = if (Build.VERSION.SDK_INT >= SELECT_FOLDERS) {
                            "${MediaStore.Images.Media.RELATIVE_PATH} = ?"
                        } else {
                            "${MediaStore.Images.Media.DATA} LIKE ?"
                        }

                        val collection = if (Build.VERSION.SDK_INT >= SELECT_FOLDERS) {
                            MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
                        } else {
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                        }

                        val projection = arrayOf(
                            MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                            MediaStore.Images.Media.BUCKET_ID,
                            if (Build.VERSION.SDK_INT >= SELECT_FOLDERS) MediaStore.Images.Media.RELATIVE_PATH else MediaStore.Images.Media.DATA,
                            MediaStore.Images.Media._ID,
                            MediaStore.Images.Media.DATA,
                            MediaStore.Images.ImageColumns.DATA // <- full path
                        )

                        // On Android 10 and later RELATIVE_PATH must equal the folder exactly, so
                        // only images directly inside it match; older versions use DATA LIKE
                        // "folder/%", which also matches subfolders, e.g. "/sdcard/Music/Album/%"
                        // matches "/sdcard/Music/Album/Live/a.jpg".
                        val selectionArgs = if (Build.VERSION.SDK_INT >= SELECT_FOLDERS) {
                            arrayOf(relativePathOrPath)
                        } else {
                            arrayOf("$relativePathOrPath%")
                        }

                        log.setTag("ChangeImage")
                        log.info(("Selection: $selection, Args: ${selectionArgs.joinToString()}"))

                        // Rows come back sorted by bucket name. A failing query is logged and ends
                        // the call unpublished; a null context gives a null cursor and reaches the
                        // no-images warning.
                        val cursor = try {
                            repository.context?.contentResolver
                                ?.query(collection, projection, selection, selectionArgs, "${MediaStore.Images.Media.BUCKET_DISPLAY_NAME}")
                               .also { log.setTag("ChangeImage")
                                   log.info(("Cursor count: ${it?.count ?: 0}"))
                               }
                        } catch (e: Exception) {
                            log.setTag("cursor error: ")
                            log.error(e, "Query failed")
                            return
                        }

                        val localFiles = ArrayList<FileItem2>()

                        if (cursor != null && cursor.count > 0) {
                            cursor.moveToFirst()

                            do {
                                // Each row has its own try, so a bad row is logged and skipped
                                // while the rest are still collected.
                                try {
                                    val id = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID))
                                    val dataIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                                    val fullPath = if (cursor.isNull(dataIndex)) null else cursor.getString(dataIndex) // Use DATA here

                                    // Keeps the parent folder name and the file name
                                    val parental = if (fullPath != null) {
                                        // The kept text follows the second-to-last slash, so
                                        // "/storage/emulated/0/Music/Album/cover.jpg" gives
                                        // "Album/cover.jpg".
                                        val parIDCheck = fullPath.substring(0, fullPath.lastIndexOf("/"))
                                        fullPath.substring(parIDCheck.lastIndexOf("/") + 1)
                                    } else {
                                        null
                                    }

                                    log.setTag("ChangeImage")

                                    // Device entries carry no path or credentials, only the
                                    // MediaStore _ID and the folder/file name.
                                    localFiles.add(FileItem2(null, FileBrowserFragment.CLOUD_DEVICE, id, parental,null))

                                    log.info(("Found image: $parental (ID: $id)"))
                                } catch (e: Exception) {
                                    log.setTag("ChangeImage")
                                    log.error(e, "Error processing cursor row")
                                }
                            } while (cursor.moveToNext())

                            cursor.close()

                            // The list is published even if some rows were skipped; in the empty
                            // case below resultState is left unchanged.
                            repository.resultState.value = localFiles
                            log.setTag("ChangeImage")
                            log.info(("Total images found: ${localFiles.size}"))
                        } else {
                            log.setTag("ChangeImage")
                            log.warn("No images found in directory: $relativePathOrPath")
                            cursor?.close()
                        }
                    }

                }
            }
        }
    }
}
