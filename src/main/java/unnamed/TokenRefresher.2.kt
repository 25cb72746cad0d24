package unnamed

/**
 * Returns true when refreshTokenInternal gives any non-null result and false when it gives null.
 */
suspend fun RefreshRequest.refreshTokenSafely(): Boolean {
    return tokenManager.refreshTokenInternal(source, host.applicationContext) != null
}
