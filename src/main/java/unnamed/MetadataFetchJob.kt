/*
 * Updates one file's track metadata while holding a permit from the worker's request limiter, then
 * reports progress. Failures from updateTrackMetadata are logged and swallowed. The file is still
 * counted in the shared completedCount and published as stage/current/total progress data. The
 * progress notification is redrawn only when more than 1500 ms have passed since
 * worker.lastUpdateTime or when this is the last file. The permit is returned in an outer finally,
 * so it is released even if progress reporting throws.
 */
package unnamed

import app.beer.model.FileViewModel
import app.beer.service.MetadataFetchWorker
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

suspend fun metadataFetchJob(
    worker: MetadataFetchWorker,
    file: FileViewModel,
    interceptorFlag: Boolean,
    keyBuffer: ConcurrentHashMap<String, Any?>,
    completedCount: AtomicInteger,
    filesList: ArrayList<FileViewModel>,
    title: String,
    message: String,
    notificationId: Int
) {
    val semaphore = worker.requestLimiter
    semaphore.acquire()
    try {
        try {
            MetadataFetchWorker.notificationCache
            worker.updateTrackMetadata(file, interceptorFlag, keyBuffer)
        } catch (e: Exception) {
            val logger = unnamed.LogHolder.logger
            logger.tag("META_DEBUG")
            logger.logException(e, "Error processing " + file.fileName)
        } finally {
            // incrementAndGet returns the new total, so concurrent jobs sharing completedCount
            // each get a distinct count.
            val processed = completedCount.incrementAndGet()
            val pairs = arrayOf(
                Pair("stage", file.fileName),
                Pair("current", processed),
                Pair("total", filesList.size)
            )
            val data = unnamed.DataBuilder(0)
            for (pair in pairs) {
                data.put(pair.value, pair.key)
            }
            val dataBuilt = data.build()
            worker.setProgress(dataBuilt)
            val now = System.currentTimeMillis()
            // Throttle example: with lastUpdateTime 10000 and now 11000 the gap is 1000 ms, which
            // is not over 1500, so nothing is posted unless processed equals the list size.
            if (now - worker.lastUpdateTime > 1500 || processed == filesList.size) {
                worker.lastUpdateTime = now
                val foregroundInfo = worker.createProgressNotification(filesList.size, processed, notificationId, title, message)
                worker.notificationManager.notify(notificationId, foregroundInfo.notification)
            }
        }
    } finally {
        // Releasing here rather than in the inner finally keeps the permit balanced even when the
        // progress code itself fails.
        semaphore.release()
    }
}
