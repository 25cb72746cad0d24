/*
 * Runs one scan of the device's internal drive for a DeviceScanWorker and turns the outcome into a
 * WorkManager result. It finds or creates the internal drive record and registers the storage
 * volumes. It then scans audio files and then the files table, gathering new files, links and
 * every id seen. These lists feed follow-up work. On request, deleteEntries gets the pre-scan id
 * set and the newly seen ids. Any exception is logged and ends in failure.
 */
package unnamed

import androidx.work.ListenableWorker
import app.beer.model.Cloud
import app.beer.service.DeviceScanWorker

internal suspend fun scanDevice(
    scanWorker: DeviceScanWorker):ListenableWorker.Result {
    scanWorker.reportProgress("Starting...", 0, 0)
    // This defaults to true, so a run without the key counts as manual and ignores the drive
    // setting below.
    val fullScan = scanWorker.inputData.getBoolean("manualScan", true)
    val checkNullLinks = scanWorker.inputData.getBoolean("checkNullLinks", false)
    val addSmallFiles = scanWorker.sp?.getString("scanSmallFiles", "true")
    // A null sp leaves this null, which is not "false", so the scan goes on.
    val scanNewDrive = scanWorker.sp?.getString("scan_internal_drive", "true")

    // Get driveId
    val internalDrive = scanWorker.database?.getAlbumDao()?.getInternalDrive()
    var driveId = internalDrive?.driveId
    try {

        // Return if automatic scans of the internal drive are turned off
        if (!fullScan && scanNewDrive == "false") {
            return ListenableWorker.Result.success()
        }

        // With no internal drive yet, one is inserted and read back, so driveId always comes from
        // the database.
        if (driveId == null){
            val drivesDb = scanWorker.database?.getAlbumDao()
            val cloud = Cloud(0, CloudDefaults.deviceKind, 65472, "DEVICE", "DEVICE")
            drivesDb?.let{
                it.insertCloud(cloud)
            }
            driveId = scanWorker.database?.getAlbumDao()?.getInternalDrive()?.let {
                it.driveId
            }
        }

        // Return if driveId is null
        if (driveId == null) return ListenableWorker.Result.failure()
        var fileResults: ArrayList<MyFile?> = arrayListOf()
        var linkResults: ArrayList<Link?> = arrayListOf()

        // List storage volumes
        val volumes = scanWorker.listStorageVolumes(scanWorker.context)
        scanWorker.insertStorageEntries(driveId, volumes)

        // Ids of the files already stored for this drive
        val oldLinks = scanWorker.database?.getAlbumDao()?.getFileIds(driveId)?.toHashSet()

        // add files to arrayList
        val newFileIds = HashSet<Long>()

        // 1st scan: audio files
        val (audioFiles, mediaFileIds) = scanWorker.scanAudioFiles(driveId, oldLinks, addSmallFiles, volumes)
        // Audio ids go into newFileIds before scanFiles runs, so the second scan receives the ids
        // the first one found.
        fileResults.addAll(audioFiles)
        newFileIds.addAll(mediaFileIds)

        // 2nd Scan table Files
        val (scannedFileResults, mediaIds, newLinks) =
            scanWorker.scanFiles(driveId, oldLinks, newFileIds, addSmallFiles, volumes)
        newFileIds.addAll(mediaIds)
        fileResults.addAll(scannedFileResults)
        linkResults.addAll(newLinks)
        scanWorker.reportProgress("Finalizing", 0, 0)

        // Follow-up work is enqueued before any cleanup, so it runs whether or not checkNullLinks
        // is set.
        scanWorker.enqueueFollowUpWork(driveId, fileResults, linkResults)

        if (checkNullLinks) {
            scanWorker.reportProgress("Cleaning up", 0, 0)
        }
        // oldLinks holds the ids stored before this scan and may be null if the database was null;
        // newFileIds holds ids from both scans.
        if (checkNullLinks) {
            scanWorker.deleteEntries(
                driveId,
                oldLinks,
                newFileIds)
        }

        // Update settings
        val sharedPrefEditor = scanWorker.sp.edit()

        // This flag is written only on the success path, after the scans and the optional cleanup.
        sharedPrefEditor.putBoolean("LocalAudioScanned1", true)
        sharedPrefEditor.apply()

        return ListenableWorker.Result.success()

    } catch (ex: Exception) {
        LogHolder.logger.d(ex, "Scan failed")
        LoggerHolder.getInstance().recordException(ex)
        return ListenableWorker.Result.failure()
    }
}
