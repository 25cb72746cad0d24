/*
 * Suspends for the owner's delayMillis, then pushes an identity update through the source, which
 * re-emits its current state unchanged.
 */
package unnamed

import kotlinx.coroutines.delay

class DelayedTask (
        private val owner: NetworkMonitor,
        private val dispatcher: LoadableSource
) {
   suspend operator fun invoke    () {
       val self               = owner
       val handler             = dispatcher
       delay(self.delayMillis)

       val isValidat    = NetworkUtils.getInstance()
       val vallldate     = Config.level
       val delayMillis  = self.delayMillis
       (handler as LoadableSourceImpl).update { it }
    }
}
