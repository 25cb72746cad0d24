package unnamed

import kotlinx.coroutines.flow.first
import timber.log.Timber

class LastKeyLogger(private val host: PagingFragment) {
    suspend operator fun invoke() {
        val logger = Timber.Forest
        logger.d("onSaveInstanceState:")
        // Suspends until the first key arrives; a null tracker logs "LAST KEYnull".
        logger.i("LAST KEY" + host.keyTracker?.keys()?.first())
    }
}
