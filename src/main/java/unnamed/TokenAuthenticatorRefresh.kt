/*
 * Runs one authentication retry under a shared mutex and returns the failed request rebuilt with a
 * fresh bearer token, or null to give up. Inside the lock it first reuses a stored token that
 * differs from the failed one. Next it walks the prior-response chain and stops if the same header
 * already failed. Only then does it ask TokenManager to refresh. The mutex serialises every caller
 * that shares it, so one refresh can serve the callers waiting behind it.
 */
package unnamed

import app.beer.MyApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.Mutex
import okhttp3.Request
import timber.log.Timber

internal class TokenAuthenticatorRefresh(
    private val mutex: Mutex,
    private val sourceId: String,
    private val originalResponse: okhttp3.Response,
    owner: TokenAuthenticator,
) : suspend (CoroutineScope) -> Request? {
    val owner: TokenAuthenticator = owner

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run(): Request? {
        // The lock is held until the finally block, so every return and any thrown exception
        // release it.
        mutex.lock()
        try {
            Timber.tag("TokenAuthenticator")
            Timber.d("[$sourceId] Acquired mutex for ${this.originalResponse.request.url}.")

            val currentCredentials = TokenManager.getOrLoadCredentials(MyApplication.appContext, sourceId)
            val currentRefreshToken = currentCredentials?.accessToken

            val failedRequestToken = this.originalResponse.request.header("Authorization")?.substringAfter("Bearer ")

            // A stored token that differs from the one on the failed request means another holder
            // of the mutex already refreshed it, so no network refresh is needed.
            if (currentRefreshToken != null && currentRefreshToken != failedRequestToken) {
                Timber.tag("TokenAuthenticator")
                Timber.i("[$sourceId] Token was already refreshed by another thread while waiting. Retrying immediately.")
                return this.originalResponse.request.newBuilder()
                    .header("Authorization", "Bearer $currentRefreshToken")
                    .build()
            }

            var priorResponse: okhttp3.Response? = this.originalResponse.priorResponse
            val failedAuthHeader = this.originalResponse.request.header("Authorization")
            // A prior response carrying the identical Authorization header means this token was
            // already retried and rejected, so returning null ends the retry instead of repeating
            // it.
            while (priorResponse != null) {
                val priorToken = priorResponse.request.header("Authorization")
                if (priorToken != null && priorToken == failedAuthHeader) {
                    Timber.tag("TokenAuthenticator")
                    Timber.w("[$sourceId] Authentication failed again with the same token after prior refresh attempt. Giving up.")
                    return null
                }
                priorResponse = priorResponse.priorResponse
            }

            Timber.tag("TokenAuthenticator")
            Timber.d("[$sourceId] Attempting token refresh via TokenManager...")
            val appContext = this.owner.context.applicationContext
            val refreshSuccess = TokenManager.refreshToken(sourceId, appContext)

            if (refreshSuccess?.accessToken != null) {
                val newRefreshToken = refreshSuccess.accessToken

                Timber.tag("TokenAuthenticator")
                Timber.i("[$sourceId] Token refresh successful inside mutex. Retrying request.")
                return this.originalResponse.request.newBuilder()
                    .header("Authorization", "Bearer $newRefreshToken")
                    .build()
            } else {
                Timber.tag("TokenAuthenticator")
                Timber.e("[$sourceId] Token refresh failed or returned null token inside mutex.")
                return null
            }

        } finally {
            mutex.unlock(null)
        }
    }
}
