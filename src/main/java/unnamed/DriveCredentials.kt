/*
 * One cloud account's credentials, as TokenManager restores them from the account's map in the
 * OAuthPrefs preferences and caches them in MyApplication.handlers: the cloud type and account
 * index, the OAuth token, refresh token and expiry, or the WebDAV user name and password.
 */
package unnamed

class DriveCredentials {
    var cloudType: String? = null
    var accountIndex: Int? = null
    @JvmField var token: String? = null
    var refreshToken: String? = null
    var expiredAfter: String? = null
    var username: String? = null
    var password: String? = null
    /** The same value as token, under the name the authenticator reads. */
    var accessToken: String? by this::token
}
