/*
 * Refreshes a Dropbox access token for the account at accountIndex using its refresh token,
 * returning what savedropboxToken returns on success and null otherwise. A 400 or 401 reply is
 * treated as a dead grant, so the stored token and its cache entry under "DROPBOX" plus the index
 * are removed. Any exception, from building the client, making the request or saving, is logged
 * and also yields null, so callers only ever see a value or null.
 */
package unnamed

import android.content.Context
import app.beer.MyApplication
import app.beer.model.OAuthToken
import kotlinx.coroutines.CoroutineScope
import okhttp3.Credentials
import retrofit2.Response
import timber.log.Timber

class DropboxTokenRefreshJob(
    val context: Context,
    val refreshToken: String,
    val accountIndex: Int
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val index = accountIndex
        try {
            val api = RetrofitClients.dropboxApi(context)
            val credentials = Credentials.basic("YOUR_DROPBOX_APP_KEY", "YOUR_DROPBOX_APP_SECRET")
            val response: Response<*>? = api.refreshToken(credentials, "refresh_token", refreshToken)
            try {
                if (response != null && response.isSuccessful && response.body() != null) {
                    val oAuthToken = response.body()!! as OAuthToken
                    return oAuthToken.savedropboxToken("DROPBOX", index)
                }
                // Example: a 401 for account 2 clears key DROPBOX2 from both storage and the
                // in-memory cache. Other failing codes leave the token in place.
                if (response != null && response.code() == 400 || response != null && response.code() == 401) {
                    val key = "DROPBOX$index"
                    OAuthToken.deleteToken(key)
                    MyApplication.handlers.remove(key)
                    Timber.Forest.apply {
                        tag("TokenManager")
                        e("[$key] Invalid Grant. Token deleted.")
                    }
                    return null
                }
                return null
            } catch (e: Exception) {
                Timber.Forest.apply {
                    tag("TokenManager")
                    e(e, "[DROPBOX$index] Refresh error")
                }
                return null
            }
        } catch (e: Exception) {
            Timber.Forest.apply {
                tag("TokenManager")
                e(e, "[DROPBOX$index] Refresh error")
            }
            return null
        }
    }
}
