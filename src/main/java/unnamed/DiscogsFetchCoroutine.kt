/*
 * Runs a worker's album fetch and then its artist fetch, and turns the outcome into a WorkManager
 * Result, logging the start, any error and the successful end.
 */
package unnamed

import androidx.work.ListenableWorker.Result

import app.beer.service.NewDiscogsFetchWork

private suspend fun NewDiscogsFetchWork.runSilentWork(): Result {
        LogHolder.tag("DiscogsFetchWork")
        LogHolder.log("doWork started (silent mode)")

        try {
            // Artists are fetched only after the album fetch returns, so an exception from the
            // album fetch skips the artist fetch.
            fetchAlbumsFromDatabase()
            fetchArtistsFromDatabase()
        } catch (e: Exception) {
            LogHolder.tag("DiscogsFetchWork")
            LogHolder.error(e, "Error in doWork")
            CrashReporter.getInstance().recordException(e)
            // Any Exception is recorded with CrashReporter and returned as failure rather than
            // retry, so WorkManager does not run this work again on its own.
            return Result.failure()
        }

        LogHolder.tag("DiscogsFetchWork")
        LogHolder.log("doWork finished successfully (silent mode)")
        return Result.success()
    }
