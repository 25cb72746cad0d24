package unnamed

import kotlinx.coroutines.runBlocking

suspend fun resolveAppContextCoroutine(source: TokenRefreshDataSource): Any? {
    // The refresh is given the application context, not source.context itself.
    return source.tokenStore.refreshToken(source.sourceId, source.context.applicationContext)
}

/** TokenRefreshDataSource's blocking steps in its scope: the credentials loaded or refreshed, and whether a forced refresh gave new ones. */
fun loadToken(source: TokenRefreshDataSource) = runBlocking(source.scope.coroutineContext) { resolveAppContextCoroutine(source) }
fun forceRefresh(source: TokenRefreshDataSource) = runBlocking(source.scope.coroutineContext) { source.tokenStore.refreshTokenSafely(source.sourceId, source.context) }
