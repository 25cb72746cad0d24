/*
 * Exchanges a Dropbox authorization code for an access token and turns the linked account into a
 * drive root entry in the local database. The token response is parsed with Gson, then the account
 * endpoint supplies the display name and email. A stored Dropbox drive with the same email ends
 * the flow through onDropboxDriveExists. Otherwise a Cloud row is inserted, and its generated id
 * keys the saved token, the two in-memory token caches and the root entry's driveId. Both UI
 * callbacks are switched to Dispatchers.Main, and database work stays on the caller's dispatcher.
 */
package unnamed

import android.graphics.Color
import app.beer.MyApplication
import app.beer.model.Cloud
import app.beer.model.FileViewModel
import app.beer.model.OAuthToken
import app.beer.model.dropbox.FullPersonalAccount
import app.beer.service.PlayerService
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Credentials
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Response
import java.util.HashMap

suspend fun MenuActivityViewModel.saveDropboxToken(dropboxResponse: String) {

    val auth = Credentials.basic(
        "YOUR_DROPBOX_APP_KEY",
        "YOUR_DROPBOX_APP_SECRET"
    )

    val dropboxResponseConverted: Response<*>?
    var rawToken: String? = null
    dropboxResponseConverted = dropboxApi.value.getToken(
        auth,
        "authorization_code",
        dropboxResponse,
        "111111111111111111111111111111111111111111111111111111111111111",
        "myapp://redirect.example",
        null
    )
    // With no response or an empty body, rawToken stays null, so every field parsed below is null
    // as well.
    if (dropboxResponseConverted != null) {
        rawToken =
            if (dropboxResponseConverted.body() != null) (dropboxResponseConverted.body() as ResponseBody?)!!.string() else null
    }
    var authJSONObject: JsonObject? = null
    // asJsonObject throws IllegalStateException if the body parses to a JSON value that is not an
    // object.
    authJSONObject = rawToken?.let { JsonParser.parseString(it) }?.asJsonObject
    val token = authJSONObject?.get("access_token")?.asString
    val refresh_token = authJSONObject?.get("refresh_token")?.asString
    val dropbox_id = authJSONObject?.get("account_id")?.asString
    // expires_in is in seconds, which is why the expiry below multiplies it by 1000.
    val expires_in = authJSONObject?.get("expires_in")?.asInt

    val st = FileViewModel()
    st.parentId = "rootdrive"
    st.isFolder = true
    st.title = dropbox_id
    st.isDirectory = "DIR"
    st.driveType = "DROPBOX"
    st.colorId = Color.parseColor("#f05545")
    st.setKind("DIR")
    st.setMimeType("DRIVE")
    st.setFileId("root_dropbox")
    st.cloudId = CloudTypes.DROPBOX_TYPE

    var realLoginName: String? = null
    val repdata = dropboxApi.value.getCurrentAccount("Bearer $token")
    val root = repdata?.body() as FullPersonalAccount?
    realLoginName = root?.name?.displayName
    st.setFileName(realLoginName)
    st.username = root?.email
    val driveFiles: List<FileViewModel>?
    driveFiles = database?.album()?.getDriveFiles()
    if (driveFiles != null) {
        for (i in driveFiles.indices) {
            // A drive counts as a duplicate only when both the email and the Dropbox cloud type
            // match, so the same email under another cloud type is not a duplicate.
            if (driveFiles[i].username == st.username && driveFiles[i].cloudId != null && driveFiles[i].cloudId == CloudTypes.DROPBOX_TYPE) {
                //The drive already exists
                withContext(Dispatchers.Main) { onDropboxDriveExists(st) }
                return
            }
        }
    }

    //Create a new drive

    //Overwrite the display name
    st.driveDisplayName = st.fileName
    // The cloud row is inserted before the token check, and its generated id becomes the webdav_id
    // used in every token key below.
    val dropbox_token_id = database?.album()?.insertCloud(Cloud(0, CloudTypes.DROPBOX_TYPE, 65472, "DROPBOX", st.fileName))
    if (token != null) {
        val webdav_id = dropbox_token_id!!.toInt()
        val data = HashMap<String, Any?>()
        val gson = Gson()
        val logger = AppLog.TREE
        logger.tag("DropBox")
        logger.debug("Saving the following element $this for DROPBOX")
        val next1 = System.currentTimeMillis()
        // For example, expires_in = 14400 at now = 1,000,000 gives 1,000,000 + 14,400,000 =
        // 15,400,000 ms; a missing expires_in makes the token expire at the current time.
        val expiredAfterMilli = next1 + (expires_in ?: 0) * 1000
        logger.tag("DropBox")
        logger.debug(
            "Savng the following element and expiredAfterMilli =${expiredAfterMilli} where now=${System.currentTimeMillis()} and expired in =${expires_in}"
        )
        val oauth = gson.fromJson<HashMap<*, *>>(
            AppGlobals
                .getContext()
                .getSharedPreferences("OAuthPrefs", 0)
                .getString(
                    "DROPBOX$webdav_id",
                    JSONObject().toString()
                ), object : TypeToken<HashMap<String, String?>>() {}.type
        )
        // Every value is stored as a string, so webdav_id and expired_after must be parsed back
        // into numbers by readers.
        val itemToInsert = HashMap<String, String?>()
        itemToInsert["token"] = token
        itemToInsert["token_type"] = null
        itemToInsert["api_type"] = "dropbox"
        itemToInsert["webdav_id"] = webdav_id.toString()
        itemToInsert["expired_after"] = expiredAfterMilli.toString()
        itemToInsert["refresh_token"] = refresh_token

        // With a cloud id of 7, the key is "DROPBOX7", and the same key is used for both caches
        // below.
        OAuthToken.save(
            "DROPBOX$webdav_id",
            itemToInsert
        )
        val cachedToken = AccessToken()
        cachedToken.source = "DROPBOX"
        cachedToken.webdavId = itemToInsert["webdav_id"]?.toInt()
        cachedToken.accessToken = itemToInsert["token"]
        cachedToken.refreshToken = itemToInsert["refresh_token"]
        cachedToken.expiredAfter = itemToInsert["expired_after"]
        // The same AccessToken instance is put into both the application registry and the player's
        // media source cache.
        MyApplication.registry.put("DROPBOX$webdav_id", cachedToken)
        PlayerService.mediaSourceCache.put("DROPBOX$webdav_id", cachedToken)
    }
    // driveId stays null when the database is unavailable or the insert returned null.
    st.driveId = dropbox_token_id?.toInt()

    database?.album()?.insertFile(st)

    withContext(Dispatchers.Main) { storeDropboxRoot(st) }
}
