package unnamed

import timber.log.Timber

class MenuLoadErrorHandler(private val kind: Int) {
    suspend fun invoke(scope: FlowCollector2, error: Throwable) {
            val logger =
                Timber.Forest


        logger.tag("MenuActivityVM")

        // kind 0 means clouds, any other kind drive counts; the error is emitted, not rethrown.
        if (kind == 0) {
            logger.e(t = error, message = "Error getting clouds from DB")
            scope.emit(value = NoClouds)
        } else {
            logger.e(t = error, message = "Error getting drive counts from DB")
            scope.emit(value = DriveCountMessage)
        }
    }
}
