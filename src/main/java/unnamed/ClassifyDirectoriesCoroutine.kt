/*
 * Reads a drive id from the worker's input and runs one classification pass over that drive's
 * subdirectories. It loads the subdirectories, per-parent counts and all child rows with a few DAO
 * queries, then indexes them into maps by parent id. ClassifyDirectoriesJob runs over chunks of
 * 200 directories, each in its own Room transaction, with yieldBatch between chunks. A missing id,
 * a missing database or any exception returns failure, and an empty drive returns success.
 */
package unnamed

import android.os.Process
import androidx.room.withTransaction
import androidx.work.ListenableWorker
import app.beer.model.FileViewModel
import app.beer.service.ClassifyDirectoriesWorker
import kotlinx.coroutines.yield
import timber.log.Timber

suspend fun classifyDirectories(worker: ClassifyDirectoriesWorker): ListenableWorker.Result {
    Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND)

    // getInt returns -1 when "DRIVEID" is absent, so a missing id ends the work with failure, not
    // retry.
    val driveId = worker.inputData.getInt("DRIVEID", -1)
    if (driveId == -1) {
        Timber.tag("ClassifyDirsWorker")
        Timber.w("driveId not provided")
        return ListenableWorker.Result.failure()
    }

    Timber.tag("ClassifyDirsWorker")
    Timber.i("Starting OPTIMIZED classification and counting for drive $driveId")

    val database = DatabaseProvider.getDatabase(
        worker.applicationContext
    )
    // With no database, nothing is queried and the result is failure.
    val fileDao = database?.fileDao() ?: return ListenableWorker.Result.failure()

    val db = DatabaseProvider.getDatabase(
        worker.applicationContext
    )
    try {
        // 1. Fetch all data in a few queries
        val subdirs = fileDao.getDriveSubdirectories(driveId)
        // A drive with no subdirectories counts as success, and the count and child queries are
        // skipped.
        if (subdirs.isEmpty()) {
            Timber.tag("ClassifyDirsWorker")
            Timber.i("No directories found to process for drive $driveId.")
            return ListenableWorker.Result.success()
        }

        val subdirCounts = fileDao.getDriveSubdirCount(driveId)
        // associateBy keeps the last row for each parentId, so a duplicated parentId would
        // collapse into one entry.
        val subdirsMap = subdirCounts.associateBy { it.parentId } // For fast lookups

        val childCounts = fileDao.getDriveParentCount(driveId)
        val countsMap = childCounts.associateBy { it.parentId } // For fast lookups

        val allChildren = fileDao.getDriveViewsList(driveId) as List<FileViewModel>
        // Each parent_id maps to its list of children, and parents without children have no key.
        val childrenByParent = allChildren.groupBy { it.parent_id } // For fast lookups

        Timber.tag("ClassifyDirsWorker")
        Timber.i("Fetched all data: ${subdirs.size} dirs, ${allChildren.size} children. Processing in memory...")

        // 2. Process in memory and in batches of 200
        val batches = subdirs.chunked(200)
        for (batch in batches) {
            // If run() throws, withTransaction rolls back only this chunk, earlier chunks stay
            // committed, and the exception reaches the catch below.
            db?.withTransaction {
                ClassifyDirectoriesJob(
                    files = batch as List<FileViewModel>,
                    subDirCounts = subdirsMap,
                    audioCounts = countsMap,
                    repository = fileDao,
                    childrenByParent = childrenByParent as Map<String, List<FileViewModel>>,
                    worker = worker
                ).classify()
            }
            yield() // Yield between batches
        }

        Timber.tag("ClassifyDirsWorker")
        Timber.i("Finished OPTIMIZED processing for drive $driveId")
        return ListenableWorker.Result.success()

    } catch (e: Exception) {
        Timber.tag("ClassifyDirsWorker")
        Timber.e(e, "Error during OPTIMIZED processing for drive $driveId")
        return ListenableWorker.Result.failure()
    }
}
