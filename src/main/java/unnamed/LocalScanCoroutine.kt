/*
 * Runs the device storage scan for DeviceScanWorker. It first makes sure a DEVICE drive row
 * exists. It records the storage roots, loads the files already known for that drive, then runs
 * the audio scan and the media scan. New and removed files are handed to enqueueFileWork, and
 * missing files are deleted on request. The result is success or Failure, and any exception is
 * logged and sent to Crashlytics.
 */
package unnamed

import androidx.core.content.edit
import androidx.work.ListenableWorker
import app.beer.model.Cloud
import app.beer.service.DeviceScanWorker
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.io.File

suspend fun localScan( worker :DeviceScanWorker) : Any {
    worker.reportProgress("Starting...", 0, 0)
    val isManual = worker.inputData.getBoolean("manualScan", true)
    val checkNullLinks = worker.inputData.getBoolean("checkNullLinks", false)
    // These preferences are kept as strings; only scan_internal_drive is compared below, against
    // "false".
    val scanSmallFiles = worker.sp?.getString("scanSmallFiles", "true")
    val scanInternal = worker.sp?.getString("scan_internal_drive", "true")

    val returnVal = worker.database?.fileDao()?.deviceDrive()
    var driveID: Int? = null
    var driveName: String? = null
    if (returnVal != null) {
        driveID = returnVal.driveId
        driveName = returnVal.drive_name
    }
    try {
        // A scan that is not manual stops here with success when internal drive scanning is off.
        // The done flag below is left unset. manualScan defaults to true, so the skip applies only
        // when the input says false.
        if (!isManual && scanInternal == "false") {
            return ListenableWorker.Result.success()
        }

        if (driveID == null) {
            // No device drive yet: register one, then read its id back
            val dao = worker.database?.fileDao()
            if (dao != null) {
                val cloud = Cloud(0, "DEVICE", "DEVICE", null, null, FileBrowserFragment.deviceRoot)
                DaoRunner.performSuspending(CloudInsert(dao, cloud, 0), dao.db, false, true)
            }
            // The id is read back from the database after the insert, because the Cloud row was
            // built with id 0.
            driveID = worker.database?.fileDao()?.deviceDrive()?.driveId
        }

        // If the drive row still can't be found, the scan ends as Failure.
        driveID ?: return ListenableWorker.Result.Failure()

        val capturedDriveId = driveID
        val volumes = worker.getStorageRoots(worker.context)
        worker.saveStorageEntries(capturedDriveId, volumes)

        val dao = worker.database?.fileDao()
        val existingFiles = if (dao != null) {
            DaoRunner.performSuspending(DriveFilesQuery(capturedDriveId, 9), dao.db, true, false)
        } else {
            null
        }
        // A hash set gives the scans quick lookups of known files.
        val existingFileSet = existingFiles?.toHashSet()

        // Scan Phase
        var newFiles: java.util.ArrayList<File> = ArrayList<File>()
        var removedFiles: java.util.ArrayList<File> = ArrayList<File>()
        val pendingFiles = HashSet<File>()

        val audioResult = worker.scanAudioFiles(capturedDriveId, existingFileSet, scanSmallFiles, volumes)
        pendingFiles.addAll(audioResult.second)
        newFiles.addAll(audioResult.first)

        // The media scan receives the files the audio scan found pending, so both scans build on
        // one shared set.
        val mediaResult = worker.scanMediaFiles(capturedDriveId, existingFileSet, pendingFiles, scanSmallFiles, volumes)
        pendingFiles.addAll(mediaResult.second)
        newFiles.addAll(mediaResult.first)
        removedFiles.addAll(mediaResult.third)

        // Final Processing
        worker.reportProgress("Finalizing", 0, 0)
        worker.enqueueFileWork(capturedDriveId, newFiles, removedFiles)

        // Deleting files that are no longer present happens only when the input asks for
        // checkNullLinks.
        if (checkNullLinks) {
            worker.reportProgress("Cleaning up", 0, 0)
            worker.deleteMissingFiles(capturedDriveId, existingFileSet, pendingFiles)
        }

        // The flag is set only on a scan that reaches the end of the try block.
        worker.sp.edit { putBoolean("LocalAudioScanned1", true) }
    }
    catch (e: Exception) {
        AppLogger.log.exception(e, "Scan failed")
        FirebaseCrashlytics.getInstance().recordException(e)
        return ListenableWorker.Result.Failure()
    }

    return ListenableWorker.Result.success()
}
