/*
 * Suspends for a delay that grows linearly with duration, capped at RetryConfig.maxDelayMillis,
 * then returns true.
 */
package unnamed

import kotlin.math.min

class DelayedResultCoroutine(
    val duration: Long
) {
    suspend fun run(): Boolean {
        val scheduler = RetryScheduler.getInstance()
        // For example, duration 2 gives 60000 ms unless the cap is lower.
        val delay = min(duration * 30000, RetryConfig.maxDelayMillis)
        SuspendTask.delay(delay)
        return true
    }
}
