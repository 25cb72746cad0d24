/*
 * Stores WebDAV login credentials as a string map through OAuthToken.saveHashMap, under a key
 * built from the cloud name and its database id. The companion constants are the map keys, and the
 * saving path never reads the data class fields themselves.
 */
package app.beer.model

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONObject
import app.beer.MyApplication
import timber.log.Timber

data class WebDav(
    private var webdav_name: String? = null,
    private var webdav_username: String? = null,
    private var webdav_password: String? = null,
    private var webdav_id: Int? = null
) {
    companion object {
        const val WEBDAV_NAME = "name"
        const val WEBDAV_USERNAME = "username"
        const val WEBDAV_PASSWORD = "password"
        /**
         * The value stored under this key is the literal "webdav", set below.
         */
        const val API_TYPE = "api_type"
        const val WEBDAV_DB_ID = "webdav_id"
        const val WEBDAV_LINK = "link"

        private const val TAG = "WebDav"

        /**
         * Credentials come in as arguments instead of being read from an instance.
         */
        fun saveWebDavCredentials(
            cloudName: String,
            username: String,
            password: String,
            cloud_id: Int
        ) {
            // Built fresh on each call, so the saved map holds exactly these five entries.
            val credentials = HashMap<String, String>()

            val gson = Gson()
            val logger = Timber.Forest
            logger.tag(TAG)
            logger.d("Saving the following element $this for $cloudName")

            val sharedPreferences = MyApplication.appContext.getSharedPreferences(
                "OAuthPrefs", Context.MODE_PRIVATE
            )

            val token: HashMap<String, String>? = gson.fromJson(
                sharedPreferences.getString(cloudName, JSONObject().toString()),
                object : TypeToken<HashMap<String, String>>() {}.type
            )

            credentials[WEBDAV_NAME] = cloudName
            credentials[WEBDAV_USERNAME] = username
            credentials[WEBDAV_PASSWORD] = password
            credentials[API_TYPE] = "webdav"
            credentials[WEBDAV_DB_ID] =
                cloud_id.toString() // Save cloudId along with other credentials

            // Combine cloudName and cloudId to create a unique identifier
            val uniqueIdentifier = "$cloudName$cloud_id"
            // For cloudName "Home" and cloud_id 7, the map is saved under "Home7".
            OAuthToken.saveHashMap(uniqueIdentifier, credentials)
        }
    }
}
