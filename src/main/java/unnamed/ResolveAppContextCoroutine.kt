package unnamed

suspend fun resolveAppContextCoroutine(source: TokenRefreshDataSource): Any? {
    // The refresh is given the application context, not source.context itself.
    return source.tokenStore.refreshToken(source.sourceId, source.context.applicationContext)
}
