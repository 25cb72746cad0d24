/*
 * Waits 30 seconds per attempt, capped at RetryLimits.maxDelayMs, then returns true.
 */
package unnamed

import kotlinx.coroutines.delay

suspend fun retryDelay(runAttemptCount: Long): Boolean {
 RetryPolicy.getInstance()
 val delayMs = Math.min(runAttemptCount * 30000, RetryLimits.maxDelayMs)
    delay(delayMs)
 return true
}
