/*
 * Mirrors the device's music library into the Room database under one drive id, as a background
 * WorkManager job. doWork first stores each mounted storage root as a top-level folder row. It
 * then walks the MediaStore audio table and afterwards the generic files table, writing files and
 * their ancestor folders in transactions of up to 400 rows. Finally it prunes rows whose paths are
 * gone from disk and queues the follow-up jobs. Both scan passes report through reportProgress,
 * which updates an ongoing notification and the WorkManager progress data together.
 */
package app.beer.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.os.Environment
import android.os.StatFs
import android.os.storage.StorageManager
import android.provider.MediaStore

import androidx.core.app.NotificationCompat
import androidx.room.withTransaction
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.ForegroundInfo
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.workDataOf

import app.beer.R
import app.beer.dao.AppDatabase
import app.beer.model.FileViewModel

import java.io.File
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import unnamed.ArtistAlbumSync
import unnamed.CloudIds
import unnamed.DatabaseProvider
import unnamed.StorageEntity
import timber.log.Timber

/**
 * The input must carry DRIVEID, which is written on every row and added as a tag to every
 * follow-up job; a missing key gives drive id 0.
 */
class DeviceScanWorker(
    appContext: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(appContext, workerParams) {

    private val context = appContext
    private val contentResolver = appContext.contentResolver
    /**
     * May be null; every database step then does nothing: saveStorageEntries skips, saveBatch
     * returns at once and deleteMissingFiles returns before deleting.
     */
    private val database: AppDatabase? = DatabaseProvider.getDatabase(appContext)
    /**
     * Only the scanSmallFiles string is read from these preferences; the exact value "true"
     * enables the 1,000,000-byte minimum size filter in both scan passes.
     */
    private val prefs: SharedPreferences = appContext.getSharedPreferences("OAuthPrefs", Context.MODE_PRIVATE)
    private val notificationManager = appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /**
     * The delete set starts as scannedFiles plus cueFiles when scannedFiles is given, and starts
     * empty when it is null, in which case cueFiles is ignored. Every stored path for the drive
     * that no longer exists on disk is then added to it.
     */
    private suspend fun deleteMissingFiles(driveId: Int, scannedFiles: HashSet<String>?, cueFiles: HashSet<String>) {
        val toDelete: MutableSet<String> = if (scannedFiles != null) (scannedFiles + cueFiles).toMutableSet() else LinkedHashSet()
        // With no database or DAO, or a null list, nothing is removed.
        val existingPaths = database?.albumDao()?.getFileList(driveId) ?: return
        for (path in existingPaths) {
            // Paths equal to "rootdrive" or containing "root_DEVICE" are never removed, even
            // though they are not files.
            if (path == "rootdrive" || path.contains("root_DEVICE")) continue
            // The check is a plain File.exists per stored path, so rows on a volume that is not
            // mounted at scan time also fail it.
            if (!File(path).exists()) toDelete.add(path)
        }
        try {
            // All deletes share one transaction. A failure is caught and handed to Timber.Forest.d, so the
            // worker carries on to queue its jobs.
            if (!toDelete.isEmpty()) database?.let { db -> db.withTransaction { db.albumDao()?.deleteFilesByPaths(driveId, toDelete) } }
        }
        catch (e: Exception) { Timber.e(e, "Cleanup failed") }
    }

    /**
     * Queues the post-scan jobs, each also tagged with the drive id. The unique-work policies
     * decide what happens to jobs still pending from an earlier scan.
     */
    private fun enqueueFileWork(driveId: Int, cueFiles: List<Int>, trackEntities: List<FileViewModel>) {
        val workManager = WorkManager.getInstance(context)
        // Only the album art and artist jobs need a connected network; tag updates, cue parsing
        // and classification can run offline.
        val serverConstraints = Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()

        // Skipped when there are no ids, so MetadataFetchWorker is never started with an empty
        // array.
        if (cueFiles.isNotEmpty()) {
            val tagUpdateRequest = OneTimeWorkRequestBuilder<MetadataFetchWorker>()
                .setInputData(workDataOf("tags_id_array" to cueFiles.toIntArray()))
                .addTag("device_scan_tag_update_$driveId")
                .addTag(driveId.toString())
                .build()

            // APPEND_OR_REPLACE chains this job after an unfinished one of the same name, or
            // starts a new chain if the earlier one failed or was cancelled.
            workManager.enqueueUniqueWork(
                "deviceScanTagUpdate_$driveId",
                ExistingWorkPolicy.APPEND_OR_REPLACE,
                tagUpdateRequest
            )
        }

        // Entries without file_link or parent_id are skipped; a missing file name is sent as
        // "cue".
        trackEntities.forEach { track ->
            val link = track.file_link ?: return@forEach
            val parentId = track.parent_id ?: return@forEach
            val name = track.file_name ?: "cue"

            val parseRequest = OneTimeWorkRequestBuilder<CueParsingWorker>()
                .setInputData(workDataOf(
                    "cue_file_link" to link,
                    "cloud_id" to track.mCloudId,
                    "drive_name" to track.drive_name,
                    "drive_id" to track.driveId,
                    "parent_id" to parentId,
                    "cue_file_name" to name,
                    "show_message" to false
                ))
                .addTag("CueParsingWorker")
                .addTag(driveId.toString())
                .setBackoffCriteria(BackoffPolicy.LINEAR, 30, TimeUnit.SECONDS)
                .build()

            // Keyed by the link's hash under KEEP, so rescanning a cue whose parse is still
            // pending or running adds no second job.
            workManager.enqueueUniqueWork(
                "parse_cue_${link.hashCode()}",
                ExistingWorkPolicy.KEEP,
                parseRequest
            )
        }

        // One art job per drive; REPLACE cancels any earlier art job for this drive that has not
        // finished.
        val artRequest = OneTimeWorkRequestBuilder<NewFetchAlbumArt>()
            .setInputData(workDataOf(
                "drive_name" to "DEVICE",
                "local_storage" to 1,
                "DRIVEID" to driveId
            ))
            .addTag("device_scan_album_art_$driveId")
            .addTag(driveId.toString())
            .setConstraints(serverConstraints)
            .build()

        workManager.enqueueUniqueWork(
            "deviceScanAlbumArt_$driveId",
            ExistingWorkPolicy.REPLACE,
            artRequest
        )

        // The unique name does not include the drive id, so scans of different drives replace each
        // other's pending artist job.
        val discogs = OneTimeWorkRequestBuilder<NewDiscogsFetchWork>()
            .addTag("artistsfetch_after_scan")
            .addTag(driveId.toString())
            .setConstraints(serverConstraints)
            .build()

        workManager.enqueueUniqueWork("artistsfetch", ExistingWorkPolicy.REPLACE, discogs)

        val classification = OneTimeWorkRequestBuilder<ClassifyDirectoriesWorker>()
            .setInputData(workDataOf("DRIVEID" to driveId))
            .addTag("CLASSIFY_$driveId")
            .build()

        // Starts a new unique chain per drive with REPLACE, dropping any unfinished classification
        // for the same drive.
        workManager.beginUniqueWork("PROCESS_DRIVE_$driveId", ExistingWorkPolicy.REPLACE, classification).enqueue()
    }

    /**
     * Lists mounted volumes, read-write or read-only, with capacity, free bytes, path and label,
     * without duplicate paths. A volume whose directory cannot be resolved, or whose StatFs call
     * throws, is silently left out.
     */
    private fun getStorageRoots(context: Context): ArrayList<StorageEntity> {
        val storageList = ArrayList<StorageEntity>()
        val sm = context.getSystemService(Context.STORAGE_SERVICE) as StorageManager
        for (vol in sm.getStorageVolumes()) {
            if (vol.getState() != Environment.MEDIA_MOUNTED && vol.getState() != Environment.MEDIA_MOUNTED_READ_ONLY) continue
            // Before API 30 the volume directory is only reachable through a hidden method
            val dir = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) vol.directory else {
                // Any reflection failure yields null, and the continue after the block skips that
                // volume.
                try { val m = vol::class.java.getMethod("getPathFile"); m.invoke(vol) as? File } catch (_: Exception) { null }
            } ?: continue
            try {
                val stat = StatFs(dir.path)
                // The primary volume always gets the internal storage string; other volumes use
                // their own description, or the SD card string when none is given.
                val label = if (vol.isPrimary) context.getString(R.string.internal_storage) else vol.getDescription(context) ?: context.getString(R.string.sd_card)
                // Generic descriptions, matched case-insensitively, get the folder name appended.
                // For example, a removable volume at /storage/1A2B-3C4D described as "SD card"
                // becomes the SD card string followed by " (1A2B-3C4D)".
                val finalLabel = if (!vol.isPrimary && (label.equals("SD card", true) || label.equals("External Storage", true))) "${context.getString(R.string.sd_card)} (${dir.name})" else label
                if (!storageList.any { it.storage_link == dir.path }) {
                    storageList.add(StorageEntity(stat.totalBytes, stat.availableBytes, dir.path, finalLabel))
                }
            } catch (_: Exception) {}
        }

        // Fall back to the roots of the app-specific external directories
        if (storageList.isEmpty()) {
            // Null entries, for volumes that are not available, are dropped. Each path is cut
            // before "/Android/data", so /storage/emulated/0/Android/data/x/files becomes
            // /storage/emulated/0.
            val dirs = context.getExternalFilesDirs(null).mapNotNull {
                it?.path?.let { path -> File(path.substringBefore("/Android/data")) }
            }.distinctBy { it.path }

            // Emulated storage is labelled as internal, anything else as SD card plus its folder
            // name; failing StatFs calls are skipped.
            for (dir in dirs) { try { val stat = StatFs(dir.path); val l = if (Environment.isExternalStorageEmulated(dir)) context.getString(R.string.internal_storage) else "${context.getString(R.string.sd_card)} (${dir.name})";
                if(!storageList.any{v -> v.storage_link == dir.path}){ storageList.add(StorageEntity(stat.totalBytes, stat.availableBytes, dir.path, l))}
            } catch (_: Exception) {
            } }
        }
        return storageList
    }

    /**
     * Each root becomes a folder row whose parent is "root_DEVICE", with capacity in total_size
     * and free bytes in file_size. It is written outside any transaction.
     */
    private suspend fun saveStorageEntries(driveId: Int, storages: ArrayList<StorageEntity>) {
        val entities = storages.map { st -> FileViewModel(dt1 = st.storage_size_total, file_kind = "DIR", drive_name = "DEVICE", file_link = st.storage_link, file_id = st.storage_link, file_name = st.storage_label, file_mimeType = "DIR", is_directory = "DIR", parent_id = "root_DEVICE", size = st.storage_size_left, mCloudId = CloudIds.DEVICE, driveId = driveId, mIsFolder = true) }
        if (entities.isNotEmpty()) ArtistAlbumSync(HashMap(entities.associateBy { it.file_id!! }), this, driveId, ArrayList(), ArrayList()).sync()
    }

    /**
     * Reads MediaStore audio rows sorted by title, leaving out alarms, ringtones, notifications,
     * recordings (API 29 and up) and rows without a path. It returns the ids list from saveBatch,
     * every path the query returned, and an empty list, because cue work comes only from
     * scanMediaFiles.
     */
    private suspend fun scanAudioFiles(driveId: Int, scannedFiles: HashSet<String>?, prefForThreeMb: String?, storages: List<StorageEntity>): Triple<ArrayList<Int>, HashSet<String>, List<FileViewModel>> {
        val batch = ArrayList<FileViewModel>(400)
        val dirMap = HashMap<String, FileViewModel>()
        val noMeta = ArrayList<Int>()
        val audioPaths = HashSet<String>()
        val uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
        // The is_recording column exists only from API 29, so it is added to the projection and
        // the selection only there.
        val projection = arrayOf("_id", "_data", "title", "album", "artist", "album_artist", "duration", "date_modified", "_size", "album_id", "track", "_display_name", *(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) arrayOf("relative_path", "is_recording") else arrayOf()))
        contentResolver.query(uri, projection, "is_alarm=0 AND is_ringtone=0 AND is_notification=0${if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) " AND is_recording=0" else ""} AND _data IS NOT NULL", null, "title ASC")?.use { c ->
            val total = c.count
            reportProgress("Scanning Audio", 0, total)
            val idCol = c.getColumnIndexOrThrow("_id")
            val dataCol = c.getColumnIndexOrThrow("_data")
            val titleCol = c.getColumnIndexOrThrow("title")
            val albumCol = c.getColumnIndexOrThrow("album")
            val artistCol = c.getColumnIndexOrThrow("artist")
            val albumArtistCol = c.getColumnIndexOrThrow("album_artist")
            val durationCol = c.getColumnIndexOrThrow("duration")
            val dateCol = c.getColumnIndexOrThrow("date_modified")
            val sizeCol = c.getColumnIndexOrThrow("_size")
            val albumIdCol = c.getColumnIndexOrThrow("album_id")
            val trackCol = c.getColumnIndexOrThrow("track")
            val displayNameCol = c.getColumnIndexOrThrow("_display_name")
            val relativePathCol = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) c.getColumnIndexOrThrow("relative_path") else -1
            var idx = 0
            while (c.moveToNext()) {
                idx++
                if (idx % 100 == 0) reportProgress("Scanning Audio", idx, total)
                val path = c.getString(dataCol)
                // Recorded before any filter, so scanMediaFiles also skips files this pass
                // filtered out, such as small or .ape files.
                audioPaths.add(path)
                val size = c.getLong(sizeCol)
                // With the filter on, a 900,000-byte track is skipped, while a 1,000,000-byte
                // track is kept.
                if (prefForThreeMb == "true" && size < 1000000) continue
                if (path.endsWith(".ape", true)) continue
                if (scannedFiles != null && scannedFiles.contains(path)) continue
                val id = c.getLong(idCol)
                val title = if (c.isNull(titleCol)) null else c.getString(titleCol)
                val album = (if (c.isNull(albumCol)) null else c.getString(albumCol)) ?: "<unknown>"
                var artist = (if (c.isNull(artistCol)) null else c.getString(artistCol)) ?: "<unknown>"
                var albumArtist = if (c.isNull(albumArtistCol)) null else c.getString(albumArtistCol)
                // Album artist falls back to artist, then artist falls back to album artist. For
                // example, artist null with album artist "X" gives artist "X"; if both are blank
                // or unknown, both become "<unknown>".
                if (albumArtist == null || albumArtist.isBlank() || albumArtist == "<unknown>") albumArtist = artist
                if (artist.isBlank() || artist == "<unknown>") artist = albumArtist
                if (artist.isBlank() || artist == "<unknown>") {
                    albumArtist = "<unknown>"
                    artist = "<unknown>"
                }
                val duration = c.getLong(durationCol)
                val dateModified = c.getLong(dateCol)
                val albumId = if (c.isNull(albumIdCol)) null else c.getString(albumIdCol)
                val track = if (c.isNull(trackCol)) null else c.getString(trackCol)
                val displayName = (if (c.isNull(displayNameCol)) null else c.getString(displayNameCol)) ?: path.substringAfterLast('/')
                val relativePath = if (relativePathCol < 0 || c.isNull(relativePathCol)) null else c.getString(relativePathCol)
                // One extra query per track. Several genre names are joined with " / ", and an
                // empty result or any error gives "", which is stored as "<unknown>".
                val genre = try {
                    contentResolver.query(MediaStore.Audio.Genres.getContentUriForAudioId("external", id.toInt()), arrayOf("name"), null, null, null)?.use { gc ->
                        if (gc.moveToFirst()) {
                            val names = ArrayList<String>()
                            do {
                                val name = gc.getString(0)
                                if (name != null && !name.isBlank()) names.add(name.trim())
                            } while (gc.moveToNext())
                            names.joinToString(" / ")
                        } else ""
                    } ?: ""
                } catch (e: Exception) { "" }
                // Milliseconds become m:ss with hours folded into minutes: 245000 gives "4:05" and
                // 3725000 gives "62:05". Zero or negative durations leave the text null.
                val durationText = if (duration <= 0L) null else {
                    val seconds = duration / 1000
                    String.format(Locale.getDefault(), "%d:%02d", seconds / 60, seconds % 60)
                }
                // Track values may look like "3/12"; longer numbers keep only their last two digits
                val trackNumber = try {
                    // Values that do not parse as numbers, such as "A1", give null through
                    // toIntOrNull.
                    if (track != null) {
                        val trimmed = track.substringBefore('/').trim()
                        if (trimmed.length > 2 && trimmed.all { it.isDigit() }) trimmed.takeLast(2).toIntOrNull() else trimmed.toIntOrNull()
                    } else null
                } catch (e: NumberFormatException) { null }
                // Marked tagged because MediaStore already supplied the tags; date_modified is in
                // seconds, hence the factor of 1000.
                val entity = FileViewModel(file_kind = "FILE", file_id = path, drive_name = "DEVICE", mCloudName = "DEVICE", file_link = path, file_name = displayName, file_mimeType = "FILE", is_directory = "FILE", parent_id = null, size = size, time = Date(1000L * dateModified), mAlbum = album, mAlbumArtist = albumArtist, mArtist = artist, mCloudId = CloudIds.DEVICE, driveId = driveId, mDurationMs = duration, mDurationString = durationText, mGenre = if (genre.isBlank()) "<unknown>" else genre, mIsFolder = false, mIsUpdated = true, mTitle = title, track_number = trackNumber, deviceMediaId = id)
                addParentDirectories(path, driveId, dirMap, storages)
                val parent = path.substringBeforeLast('/')
                // parent_id is the containing folder path, which matches the file_link of the
                // folder rows built by addParentDirectories, so the tree is linked by path
                // strings.
                entity.parent_id = if (parent.length == 0) null else parent
                batch.add(entity)
                // After each save dirMap is cleared, so a folder shared by files in later batches
                // is written again with those batches.
                if (batch.size >= 400) {
                    noMeta.addAll(saveBatch(driveId, batch, dirMap))
                    batch.clear()
                    dirMap.clear()
                    reportProgress("Scanning Audio", idx, total)
                }
            }
            // Saves the last partial batch and reports the full count.
            if (batch.isNotEmpty()) {
                noMeta.addAll(saveBatch(driveId, batch, dirMap))
                reportProgress("Scanning Audio", total, total)
            }
        }
        return Triple(noMeta, audioPaths, emptyList())
    }

    /**
     * Queries the files table on every external volume (all volumes from API 29, otherwise
     * "external") for .cue, .flac, .mp3, .m4a and .wav paths with a positive size. Rows are stored
     * untagged with empty tag fields, and cue rows are also returned for parsing jobs.
     */
    private suspend fun scanMediaFiles(driveId: Int, scannedFiles: HashSet<String>?, cueScannedFiles: HashSet<String>, prefForThreeMb: String?, storages: List<StorageEntity>): Triple<ArrayList<Int>, HashSet<String>, ArrayList<FileViewModel>> {
        val batch = ArrayList<FileViewModel>(400)
        val dirMap = HashMap<String, FileViewModel>()
        val noMeta = ArrayList<Int>()
        val audioPaths = HashSet<String>()
        val cueEntities = ArrayList<FileViewModel>()
        val volumes = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) MediaStore.getExternalVolumeNames(context) else setOf("external")
        for (vol in volumes) {
            // SQLite LIKE ignores ASCII case, so ".FLAC" paths match as well.
            contentResolver.query(MediaStore.Files.getContentUri(vol), arrayOf("_id", "_data", "_size", "date_modified", "_display_name", *(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) arrayOf("relative_path") else arrayOf()), "mime_type"), "(_data LIKE '%.cue' OR _data LIKE '%.flac' OR _data LIKE '%.mp3' OR _data LIKE '%.m4a' OR _data LIKE '%.wav') AND _size > 0 AND _data IS NOT NULL", null, null)?.use { c ->
                val total = c.count
                reportProgress("Scanning Files", 0, total)
                val idCol = c.getColumnIndexOrThrow("_id")
                val dataCol = c.getColumnIndexOrThrow("_data")
                val sizeCol = c.getColumnIndexOrThrow("_size")
                val dateCol = c.getColumnIndexOrThrow("date_modified")
                val displayNameCol = c.getColumnIndexOrThrow("_display_name")
                val relativePathCol = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) c.getColumnIndexOrThrow("relative_path") else -1
                val mimeTypeCol = c.getColumnIndexOrThrow("mime_type")
                var idx = 0
                while (c.moveToNext()) {
                    idx++
                    val path = c.getString(dataCol)
                    audioPaths.add(path)
                    // Holds the paths seen by the audio pass, so a file found in both tables is
                    // inserted only by that pass.
                    if (cueScannedFiles.contains(path)) continue
                    if (scannedFiles != null && scannedFiles.contains(path)) continue
                    if (path.endsWith(".ape", true)) continue
                    val size = c.getLong(sizeCol)
                    val isCue = path.endsWith(".cue", true)
                    // Cue sheets are exempt from the size filter, because they are small text
                    // files.
                    if (prefForThreeMb == "true" && size < 1000000 && !isCue) continue
                    val id = c.getLong(idCol)
                    val dateModified = c.getLong(dateCol)
                    val displayName = (if (c.isNull(displayNameCol)) null else c.getString(displayNameCol)) ?: path.substringAfterLast('/')
                    val relativePath = if (relativePathCol < 0 || c.isNull(relativePathCol)) null else c.getString(relativePathCol)
                    if (!c.isNull(mimeTypeCol)) c.getString(mimeTypeCol)
                    // Marked CUE or FILE and left untagged with duration 0; the MediaStore id goes
                    // into file_id here, not media_id.
                    val entity = FileViewModel(file_kind = "FILE", file_id = path, drive_name = "DEVICE", mCloudName = "DEVICE", file_link = path, file_name = displayName, file_mimeType = if(isCue) "CUE" else "FILE", is_directory = "FILE", parent_id = null, size = size, time = Date(dateModified * 1000L), mAlbum = null, mArtist = null, mCloudId = CloudIds.DEVICE, driveId = driveId, mDurationMs = 0L, mGenre = "<unknown>", mIsFolder = false, mIsUpdated = false, mTitle = null, deviceFileId = id)
                    addParentDirectories(path, driveId, dirMap, storages)
                    val parent = path.substringBeforeLast('/')
                    entity.parent_id = if (parent.length == 0) null else parent
                    // Cue rows also stay in the batch, so they are stored as well as returned.
                    if(isCue) cueEntities.add(entity)
                    batch.add(entity)
                    // Same 400-row batching as the audio pass, with dirMap cleared after each
                    // save.
                    if (batch.size >= 400) {
                        noMeta.addAll(saveBatch(driveId, batch, dirMap))
                        batch.clear()
                        dirMap.clear()
                        reportProgress("Scanning Files", idx, total)
                    }
                }
                if (batch.isNotEmpty()) {
                    noMeta.addAll(saveBatch(driveId, batch, dirMap))
                    batch.clear()
                    dirMap.clear()
                    reportProgress("Scanning Files", total, total)
                }
            }
        }
        return Triple(noMeta, audioPaths, cueEntities)
    }

    /**
     * Walks upward from the file's folder, adding one folder row per ancestor, and stops at a
     * folder already in dirMap or one not longer than the root path. For root /storage/emulated/0 and
     * file /storage/emulated/0/Music/A/x.mp3, it adds Music/A with parent Music, then Music with
     * parent the root.
     */
    private fun addParentDirectories(path: String, driveId: Int, dirMap: HashMap<String, FileViewModel>, roots: List<StorageEntity>) {
        // A file under no known root gets no folder rows; the first root whose path is a string
        // prefix of the file path is used.
        val root = roots.find { path.startsWith(it.storage_link) } ?: return
        var current = path.substringBeforeLast('/')
        // Stopping at a mapped folder is enough, because its ancestors were added in the same walk
        // that added it.
        while (current.length > 0 && current.length > root.storage_link.length && !dirMap.containsKey(current)) {
            val p = current.substringBeforeLast('/')
            val name = current.substringAfterLast('/')
            // An ancestor whose own parent would fall above the root is attached to the root path
            // instead.
            dirMap[current] = FileViewModel(file_kind = "DIR", drive_name = "DEVICE", file_link = current, file_id = current, file_name = name, file_mimeType = "DIR", is_directory = "DIR", parent_id = if (p.length < root.storage_link.length) root.storage_link else p, mCloudId = CloudIds.DEVICE, driveId = driveId, mIsFolder = true)
            current = p
        }
    }

    /**
     * Builds the ongoing, low-importance scan notification. With indeterminate set, both progress
     * values are zero and the bar spins.
     */
    private fun createForegroundInfo(title: String, current: Int, total: Int, indeterminate: Boolean): ForegroundInfo {
         val channelId = "scan_channel_01"
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
             notificationManager.createNotificationChannel(NotificationChannel(channelId, "Library Scan", NotificationManager.IMPORTANCE_LOW).apply { description = "Scanning files in background" })
         }
        val builder = NotificationCompat.Builder(context, channelId)
        .setContentTitle("Library Scan")
        .setContentText(title)
        .setSmallIcon(R.drawable.ic__home)
        .setOngoing(true)
        .setOnlyAlertOnce(true)
        .setProgress(if(indeterminate) 0 else total, if(indeterminate) 0 else current, indeterminate)
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // The notification id is fixed, so each progress update replaces the same notification
            // instead of adding one.
            ForegroundInfo(888, builder.build(), 1)
        } else {
            ForegroundInfo(888, builder.build(), 0)
        }
    }

    /**
     * Writes folder rows and file rows in one transaction, so a failure commits neither.
     */
    private suspend fun saveBatch(driveId: Int, batch: ArrayList<FileViewModel>, dirMap: HashMap<String, FileViewModel>): ArrayList<Int> {
        val toMeta = ArrayList<Int>()
        // A call with nothing to write returns at once without opening a transaction.
        if (batch.isEmpty() && dirMap.isEmpty()) return toMeta
        try {
            val db = database ?: return toMeta
            db.withTransaction {
                // Folders are inserted before files, so the parent rows are written ahead of the
                // file rows that point to them.
                if (dirMap.isNotEmpty()) {
                    val entities = dirMap.values.toMutableList()
                    ArtistAlbumSync(HashMap(entities.associateBy { it.file_id!! }), this@DeviceScanWorker, driveId, ArrayList(), toMeta).sync()
                }
                if (batch.isNotEmpty()) {
                    ArtistAlbumSync(HashMap(), this@DeviceScanWorker, driveId, batch, toMeta).sync()
                }
            }
            return toMeta
        } catch (e: Exception) {
            Timber.e(e, "Batch save error")
            // After Timber.Forest.d the exception is rethrown, so a failed batch ends the scan pass and
            // makes doWork fail.
            throw e
        }
    }

    /**
     * The first notification shows no counts, only a spinning bar.
     */
    override suspend fun getForegroundInfo(): ForegroundInfo {
        return createForegroundInfo("Starting scan...", 0, 0, true)
    }

    /**
     * The order matters: roots first because both scan passes need them, audio before files
     * because its paths filter the files pass, pruning after inserting, and follow-up jobs last.
     * All of it runs on the IO dispatcher.
     */
    override suspend fun doWork(): Result {
        return withContext(Dispatchers.IO) {
            val driveId = inputData.getInt("DRIVEID", database?.albumDao()?.getDeviceFile()?.driveId ?: 0)
            // Settings' "Skip small files" (scanSmallFiles, "true" when checked and by default) turns the size filter on.
            val prefForThreeMb = prefs.getString("scanSmallFiles", "true")
            val storages = getStorageRoots(context)
            saveStorageEntries(driveId, storages)
            // Paths stored by earlier scans are skipped, so a rescan adds only new files.
            val known = database?.albumDao()?.getFileList(driveId)?.toHashSet()
            val audio = scanAudioFiles(driveId, known, prefForThreeMb, storages)
            val files = scanMediaFiles(driveId, known, audio.second, prefForThreeMb, storages)
            // With null and an empty set, only stored paths now missing from disk are deleted.
            deleteMissingFiles(driveId, null, HashSet())
            // Ids from both passes are joined into one list, while only the files pass supplies
            // cue rows.
            enqueueFileWork(driveId, audio.first + files.first, files.third)
            Result.success()
        }
    }

    /**
     * Builds titles such as "Scanning Audio: 100 / 250"; with total 0 it shows only the stage and
     * a spinning bar. Errors are caught, so a failed progress update never stops the scan.
     */
    private suspend fun reportProgress(stage: String, current: Int, total: Int) {
        try {
            val title = if (total > 0) "$stage: $current / $total" else stage
            setForeground(createForegroundInfo(title, current, total, total == 0))
            setProgress(workDataOf("stage" to stage, "current" to current, "total" to total))
        } catch (e: Exception) { Timber.e(e, "Error updating progress") }
    }
}
