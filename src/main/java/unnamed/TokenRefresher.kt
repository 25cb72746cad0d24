/*
 * Exchanges a stored refresh token for a new OAuth token through the Google API client. On success
 * it returns the result of `saveToken("GOOGLE", accountIndex)`, and on any failure it returns
 * null.
 */
package unnamed

import android.content.Context

import app.beer.MyApplication
import app.beer.model.OAuthToken
import timber.log.Timber

class TokenRefresher(
    private val context: Context,
    private val refreshToken: String,
    private val accountIndex: Int,
) {
    suspend operator fun invoke(): Any? {
        try {
            val accountKey = "GOOGLE$accountIndex"
            val response = RetrofitClients.googleDriveApi(context).refreshOAuthToken(
                refreshToken,
                "YOUR_GOOGLE_CLIENT_ID.apps.googleusercontent.com",
                "refresh_token",
            )
            return if (response.isSuccessful && response.body() != null) {
                (response.body() as OAuthToken).saveToken("GOOGLE", accountIndex)
            } else {
                // Only 400 and 401 responses delete the token, both from storage and from
                // `MyApplication.handlers`, under a key such as "GOOGLE2" for account 2. Other
                // error codes keep the stored token.
                if (response.code() == 400 || response.code() == 401) {
                    OAuthToken.deleteToken(accountKey)
                    MyApplication.handlers.remove(accountKey)
                    val log = Timber.Forest
                    log.tag("TokenManager")
                    log.e("[${accountKey}] Invalid Grant. Token deleted.")
                }
                null
            }
        } catch (e: Exception) {
            val log = Timber.Forest
            log.tag("TokenManager")
            log.e(e, "[${"GOOGLE$accountIndex"}] Refresh error")
            return null
        }
    }
}

/**
 * Returns true when refreshToken gives any non-null result and false when it gives null.
 */
suspend fun TokenManager.refreshTokenSafely(source: String, host: Context): Boolean {
    return refreshToken(source, host.applicationContext) != null
}
