/*
 * Logs a save-state debug line, then the first key the host's tracker emits.
 */
package unnamed

import kotlinx.coroutines.flow.first

class LastKeyLogger(private val host: PagingFragment) {
    suspend operator fun invoke() {
        val logger = LogHolder.logger
        logger.debug("onSaveInstanceState:")
        logger.info("LAST KEY" + host.keyTracker?.keys()?.first())
    }
}
