package unnamed

import app.beer.model.FileViewModel
import kotlinx.coroutines.flow.FlowCollector

class MenuLoadErrorHandler(private val kind: Int) {
    suspend fun invoke(scope: FlowCollector<Any?>, error: Throwable) {
            val logger =
                LogHolder.logger


        logger.tag("MenuActivityVM")

        // kind 0 means clouds, any other kind drive counts; the error is emitted, not rethrown.
        if (kind == 0) {
            logger.error(error, "Error getting clouds from DB")
            scope.emit(value = NoClouds)
        } else {
            logger.error(error, "Error getting drive counts from DB")
            scope.emit(value = DriveCountMessage)
        }
    }
}

/** What MenuActivityViewModel's drive list gets when its query fails: no drives. */
val NoClouds: List<FileViewModel> = emptyList()

/** What its drive counts get when their query fails: none. */
val DriveCountMessage: List<DriveCounts> = emptyList()
