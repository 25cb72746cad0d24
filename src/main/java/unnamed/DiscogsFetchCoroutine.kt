package unnamed

import androidx.work.ListenableWorker.Result

import app.beer.service.NewDiscogsFetchWork
import timber.log.Timber

/**
 * Albums are fetched before artists, so an exception while fetching albums also skips artists.
 */
private suspend fun NewDiscogsFetchWork.runSilentWork(): Result {
        Timber.tag("DiscogsFetchWork")
        Timber.d("doWork started (silent mode)")

        try {
            fetchAlbumsFromDatabase()
            fetchArtistsFromDatabase()
        } catch (e: Exception) {
            Timber.tag("DiscogsFetchWork")
            Timber.e(e, "Error in doWork")
            // Every exception is logged and reported, and the work ends as failure.
            CrashReporter.getInstance().recordException(e)
            return Result.failure()
        }

        Timber.tag("DiscogsFetchWork")
        Timber.d("doWork finished successfully (silent mode)")
        return Result.success()
    }
