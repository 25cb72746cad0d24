/*
 * Reply of the Google and Dropbox OAuth token endpoints, and the store of every account's
 * credentials: one JSON string map per account in the "OAuthPrefs" preferences, under a key such
 * as GOOGLE2 or DROPBOX7, holding the keys that LoadPrefsTask and TokenManager read back (token,
 * api_type, webdav_id, expired_after, refresh_token; name, username and password for WebDAV).
 */
package app.beer.model

import android.content.Context
import app.beer.MyApplication
import app.beer.retrofit.CredentialsTypeToken
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import unnamed.DriveCredentials
import unnamed.TokenManager

data class OAuthToken(
    @SerializedName("access_token") var accessToken: String? = null,
    @SerializedName("expires_in") var expiresIn: Long? = null,
    @SerializedName("refresh_token") var refreshToken: String? = null,
    var driveId: Int? = null
) {
    /**
     * Stores this Google token as account [index] of [name], drops the account's cached credentials
     * and returns them as read back from the store.
     */
    fun saveToken(name: String, index: Int) = store(name, index, "restapi")

    fun savedropboxToken(name: String, index: Int) = store(name, index, "dropbox")

    private fun store(name: String, index: Int, apiType: String): DriveCredentials? {
        val key = name + index
        val map = HashMap<String, String?>()
        map["token"] = accessToken
        map["api_type"] = apiType
        map["webdav_id"] = index.toString()
        // expires_in is in seconds: 3600 read at time T expires at T + 3,600,000 ms.
        map["expired_after"] = (System.currentTimeMillis() + (expiresIn ?: 0) * 1000).toString()
        // A refresh reply carries no refresh token, so the stored one is kept.
        map["refresh_token"] = refreshToken ?: load(key)?.get("refresh_token")
        saveHashMap(key, map)
        MyApplication.handlers.remove(key)
        return TokenManager.getOrLoadCredentials(MyApplication.appContext, key)
    }

    companion object {
        private fun prefs() = MyApplication.appContext.getSharedPreferences("OAuthPrefs", Context.MODE_PRIVATE)

        fun saveHashMap(key: String, map: Map<String, String?>) = prefs().edit().putString(key, Gson().toJson(map)).apply()

        fun save(key: String, map: Map<String, String?>) = saveHashMap(key, map)

        fun saveCredentials(key: String, map: Map<String, String?>) = saveHashMap(key, map)

        fun deleteToken(key: String) = prefs().edit().remove(key).apply()

        /**
         * The map stored under [key], or null when there is none.
         */
        fun load(key: String): HashMap<String, String?>? =
            prefs().getString(key, null)?.let { Gson().fromJson(it, CredentialsTypeToken().type) }
    }

    object Factory {
        /**
         * The stored token of [key], or null when none is stored.
         */
        fun createToken(key: String) = load(key)?.let { OAuthToken(it["token"], null, it["refresh_token"]) }
    }
}
