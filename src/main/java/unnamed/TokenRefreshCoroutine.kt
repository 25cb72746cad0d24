/*
 * Serialises token refresh per source. While holding the mutex, it first reuses a token that
 * another caller has already stored. Next, it scans the chain of prior responses for an earlier
 * attempt that used the same Authorization header. Only when neither applies does it ask
 * TokenManager for new credentials. Every successful path returns a copy of the failed request in
 * which only the Authorization header is replaced.
 */
package unnamed

import app.beer.MyApplication
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import okhttp3.Request
import okhttp3.Response

/**
 * Refreshes the access token of a source while holding its mutex and rebuilds the
 * failed request with the new Authorization header.
 *
 * @param mutex        per-source mutex to serialise refresh requests
 * @param sourceId     identifier of the source whose token is refreshed
 * @param response     the 401 response being handled
 * @param tokenAuthenticator  supplies the context used for the refresh
 * @return a new Request with the fresh Authorization header, or null to give up
 */
internal suspend fun refreshAuthorizedRequest(
    mutex: Mutex,
    sourceId: String,
    response: Response,
    tokenAuthenticator: TokenAuthenticator
): Request? = mutex.withLock {
    LogHolder.logger.setTag("TokenAuthenticator")
    LogHolder.logger.debug("[$sourceId] Acquired mutex for ${response.request.url}.")

    // Check if another request already refreshed the token while we waited.
    val freshCreds = TokenManager.loadCredentials(MyApplication.appContext(), sourceId)
    val freshToken = freshCreds?.accessToken
    // requestToken is null when the failed request had no Authorization header, and in that case
    // any stored token counts as fresh.
    val requestToken = response.request.header("Authorization")
        ?.let { StringUtils.extract(it, "Bearer ", it) }

    // For example, if the request went out with token A and storage now holds B, then B is retried
    // without another refresh; a null stored token falls through to the checks below.
    if (freshToken != null && freshToken != requestToken) {
        LogHolder.logger.setTag("TokenAuthenticator")
        LogHolder.logger.info("[$sourceId] Token was already refreshed by another thread while waiting. Retrying immediately.")
        return@withLock response.request.newBuilder()
            .header("Authorization", "Bearer $freshToken")
            .build()
    }

    // Give up if a prior request already failed with the same Authorization header
    var prior: Response? = response.priorResponse
    val currentAuth = response.request.header("Authorization")
    // The loop only ends with prior non-null through the break, so prior == null below means no
    // earlier response used the same header; a null header never counts as a match.
    while (prior != null) {
        val priorAuth = prior.request.header("Authorization")
        if (priorAuth != null && priorAuth == currentAuth) {
            LogHolder.logger.setTag("TokenAuthenticator")
            LogHolder.logger.error("[$sourceId] Authentication failed again with the same token after prior refresh attempt. Giving up.")
            break
        }
        prior = prior.priorResponse
    }
    if (prior == null) {
        LogHolder.logger.setTag("TokenAuthenticator")
        LogHolder.logger.debug("[$sourceId] Attempting token refresh via TokenManager...")

        // The refresh uses the authenticator's application context, while the stored-token check
        // above used MyApplication.appContext().
        val applicationContext = tokenAuthenticator.context.applicationContext
        val newCreds = TokenManager.refreshToken(sourceId, applicationContext)
        val newToken = newCreds?.accessToken

        if (newToken != null) {
            LogHolder.logger.setTag("TokenAuthenticator")
            LogHolder.logger.info("[$sourceId] Token refresh successful inside mutex. Retrying request.")
            return@withLock response.request.newBuilder()
                .header("Authorization", "Bearer $newToken")
                .build()
        } else {
            LogHolder.logger.setTag("TokenAuthenticator")
            LogHolder.logger.warn("[$sourceId] Token refresh failed or returned null token inside mutex.")
            return@withLock null
        }
    }

    // Reached only after the loop's break.
    null // give up, a prior attempt with the same token already failed
}
