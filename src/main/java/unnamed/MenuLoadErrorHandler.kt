package unnamed

class MenuLoadErrorHandler(private val kind: Int) {
    suspend fun invoke(scope: FlowCollector2, error: Throwable) {
            val logger =
                LogHolder.logger


        logger.tag("MenuActivityVM")

        // kind 0 means clouds, any other kind drive counts; the error is emitted, not rethrown.
        if (kind == 0) {
            logger.error(t = error, log = "Error getting clouds from DB")
            scope.emit(value = NoClouds)
        } else {
            logger.error(t = error, log = "Error getting drive counts from DB")
            scope.emit(value = DriveCountMessage)
        }
    }
}
