/*
 * Caches and refreshes credentials for each cloud source. getOrLoadCredentials reads
 * MyApplication.handlers first and, on a miss, parses a JSON string map stored in the OAuthPrefs
 * SharedPreferences into DriveCredentials, then caches the result back there. refreshToken takes a
 * per-key AtomicBoolean from refreshLocks so only one refresh per key runs at a time. It then
 * loads the credentials through getOrLoadCredentials, derives the cloud type and account index
 * from the key with parseSourceKey, and runs the matching refresher on the IO context. Most
 * failure paths log and return null rather than throwing.
 */
package unnamed

import android.content.Context
import app.beer.MyApplication
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import java.util.regex.Pattern
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

object TokenManager {
    @JvmField
    val gson = Gson()
    /**
     * Holds one flag per source key, created on that key's first refresh and never removed; the
     * flag is true while a refresh for that key is running.
     */
    @JvmField
    val refreshLocks = ConcurrentHashMap<String, AtomicBoolean>()

    @JvmStatic
    fun parseSourceKey(input: String): Pair<String, Int>? {
        // Matches trailing letters followed by trailing digits at the end of the input, but not
        // from its start, so any prefix is ignored. For example, "gdrive_google2" yields type
        // GOOGLE and index 2. Digits beyond the Int range make toIntOrNull return null, and the
        // method then returns null.
        val pattern = Pattern.compile("([a-zA-Z]+)(\\d+)$")
        val matcher = pattern.matcher(input)
        if (matcher.find() && matcher.groupCount() == 2) {
            val type = matcher.group(1)!!.uppercase(Locale.ROOT)
            val indexStr = matcher.group(2)
            val accountIndex = indexStr?.toIntOrNull()
            if (accountIndex != null) {
                return Pair(type, accountIndex)
            }
        }
        return null
    }
    fun getOrLoadCredentials(context: Context, sourceId: String): DriveCredentials? {
        // 1. RAM CHECK (Fast Path)
        val cachedValue = MyApplication.handlers[sourceId]
        if (cachedValue != null) return cachedValue as DriveCredentials

        // 2. DISK CHECK (Slow Path / Synchronized Block)
        synchronized(this) {
            // The value is read again under the lock because another thread may have filled the map
            // between the first check and entering synchronized; this keeps two threads that miss
            // at the same time from both parsing prefs.
            val recheckValue = MyApplication.handlers[sourceId]
            if (recheckValue != null) return recheckValue as DriveCredentials

            // --- 3. DISK RECOVERY BLOCK ---
            Timber.tag("TokenManager")
            Timber.w("[$sourceId] Credentials missing in RAM. Loading from SharedPreferences (OAuthPrefs)...")

            val prefs = context.getSharedPreferences("OAuthPrefs", Context.MODE_PRIVATE)

            var json = prefs.getString(sourceId, null)

            if (json == null) {
                // Falls back to scanning every stored key for one equal to sourceId ignoring case,
                // so "google2" finds a key stored as "GOOGLE2". If several keys differ only in
                // case, the first in the map's iteration order wins.
                val foundKey = prefs.all.keys.firstOrNull { it.equals(sourceId, ignoreCase = true) }

                if (foundKey == null) {
                    Timber.tag("TokenManager")
                    Timber.e("[$sourceId] Credentials NOT FOUND in SP.")
                    return null
                }

                Timber.tag("TokenManager")
                Timber.w("[$sourceId] Key found via case-insensitive search: $foundKey. Loading it.")
                json = prefs.getString(foundKey, null)
            }

            try {
                val mapType = object : TypeToken<HashMap<String, String>>() {}.type
                // A JSON literal null makes fromJson return null, which is replaced by an empty
                // map. An empty map has no api_type and ends in the unknown-type branch. Malformed
                // JSON throws and is caught below.
                val credsMap = gson.fromJson<HashMap<String, String>>(json, mapType) ?: HashMap()
                var creds = DriveCredentials()
                val apiType = credsMap["api_type"]

                // --- 3b. Build DriveCredentials object based on type ---
                when (apiType) {
                    "webdav" -> {
                        creds.cloudType = credsMap["name"]
                        creds.username = credsMap["username"]
                        creds.password = credsMap["password"]
                        // webdav_id is parsed as a double and then truncated, so "3", "3.0" and
                        // "3.7" all give 3, while a non-numeric value leaves accountIndex null.
                        creds.accountIndex = credsMap["webdav_id"]?.toDoubleOrNull()?.toInt()
                    }
                    "restapi" -> {
                        // restapi entries are always labelled GOOGLE, the same uppercase type that
                        // parseSourceKey yields for keys such as "google1" and that refreshToken
                        // matches.
                        creds.cloudType = "GOOGLE"
                        creds.accountIndex = credsMap["webdav_id"]?.toDoubleOrNull()?.toInt()
                        creds.token = credsMap["token"]
                        creds.refreshToken = credsMap["refresh_token"]
                        creds.expiredAfter = credsMap["expired_after"]
                    }
                    "dropbox" -> {
                        creds.cloudType = "DROPBOX"
                        creds.accountIndex = credsMap["webdav_id"]?.toDoubleOrNull()?.toInt()
                        creds.token = credsMap["token"]
                        creds.refreshToken = credsMap["refresh_token"]
                        creds.expiredAfter = credsMap["expired_after"]
                    }
                    else -> {
                        Timber.tag("TokenManager")
                        Timber.e("[$sourceId] Unknown API_TYPE: $apiType")
                        return null
                    }
                }

                // --- 3c. Validate Credentials ---
                // Return null ONLY IF both the standard token and the username are missing.
                if (creds.token == null && creds.username == null) {
                    return null
                }

                // 4. CACHE TO RAM AND RETURN
                MyApplication.handlers[sourceId] = creds
                Timber.tag("TokenManager")
                Timber.i("[$sourceId] Credentials successfully restored from disk to RAM.")
                return creds

            } catch (e: Exception) {
                Timber.tag("TokenManager")
                Timber.e(e, "[$sourceId] Failed to parse credentials JSON")
                return null
            }
        }
    }

    /**
     * Returns null at once, without waiting, when a refresh for the same key is already running;
     * such callers get nothing from the refresh in progress.
     */
    suspend fun refreshToken(sourceKey: String, context: Context): DriveCredentials? {
        // 1. SET LOCK (per-source AtomicBoolean)
        val lock = refreshLocks.computeIfAbsent(sourceKey) { AtomicBoolean(false) }

        // Use compareAndSet to check and acquire the lock
        if (!lock.compareAndSet(false, true)) {
            Timber.tag("TokenManager")
            Timber.w("[$sourceKey] Refresh already in progress, skipping.")
            return null
        }

        Timber.tag("TokenManager")
        Timber.i("[$sourceKey] Starting token refresh process...")

        // The try covers everything after the flag is taken, so the finally block clears it on
        // early returns and on exceptions. Otherwise the key would stay locked and every later
        // refresh for it would be skipped.
        try {
            // 2. Load current credentials (RAM first, then SharedPreferences)
            val currentCreds = getOrLoadCredentials(context, sourceKey)

            // 3. Parse key data
            val refreshToken: String? = currentCreds?.refreshToken
            // The refresh token comes from the stored credentials, but the cloud type and account
            // index come from the key itself, so the key must end in letters followed by digits.
            val alk = parseSourceKey(sourceKey)

            if (refreshToken == null || alk == null) {
                Timber.tag("TokenManager")
                Timber.e("[$sourceKey] Cannot refresh: Missing refresh token or invalid sourceId.")
                return null
            }

            val cloudType = alk.first
            val accountIndex = alk.second

            // 4. Run appropriate refresh operation
            val refreshedCreds: DriveCredentials? = when (cloudType) {

                "GOOGLE" -> {
                    // The refresh call runs inside withContext(Dispatchers.IO), keeping its
                    // work off the caller's dispatcher; its value becomes refreshedCreds.
                    withContext(Dispatchers.IO) {
                        TokenRefresher(context, refreshToken, accountIndex)() as DriveCredentials?
                    }
                }

                "DROPBOX" -> {
                    withContext(Dispatchers.IO) {
                        DropboxTokenRefreshJob(context, refreshToken, accountIndex)(this) as DriveCredentials?
                    }
                }

                else -> {
                    Timber.tag("TokenManager")
                    Timber.e("[$sourceKey] Unsupported cloud type for refresh: $cloudType")
                    null
                }
            }

            // 5. Result
            if (refreshedCreds != null) {
                Timber.tag("TokenManager")
                Timber.i("[$sourceKey] Token refresh successful.")
            } else {
                Timber.tag("TokenManager")
                Timber.e("[$sourceKey] Token refresh failed.")
            }

            return refreshedCreds

        } catch (e: Exception) {
            // Any exception thrown after the flag is taken, including one from a refresher, is
            // logged and turned into null.
            Timber.tag("TokenManager")
            Timber.e(e, "[$sourceKey] Unexpected exception during refreshToken")
            return null
        } finally {
            // 6. RELEASE LOCK
            lock.set(false)
        }
    }

}
