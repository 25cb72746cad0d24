/*
 * Trades the authorization code for tokens, reads the account's name and email, and builds a root
 * folder entry for that Dropbox account. If an entry with the same username and Dropbox cloud id
 * already exists, ExistingDriveNotifier runs on the main thread and nothing is stored. Otherwise a
 * cloud row is written, the tokens are saved and published under the key DROPBOX plus that row id,
 * the folder row is stored, and DriveAddedNotifier runs on the main thread.
 */
package unnamed

import android.content.Context
import android.graphics.Color
import app.beer.MyApplication
import app.beer.model.Cloud
import app.beer.model.FileViewModel
import app.beer.model.OAuthToken
import app.beer.service.PlayerService
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Credentials
import org.json.JSONObject
import timber.log.Timber

/**
 * Exchanges a Dropbox authorization code for tokens, registers the Dropbox root folder
 * and stores the resulting credentials.
 */
class DropboxTokenExchange(
    private val repository: MenuActivityViewModel,
    private val authCode: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The app key and secret travel as an HTTP Basic Authorization header for the code
        // exchange.
        val basicAuth = Credentials.basic("YOUR_DROPBOX_APP_KEY", "YOUR_DROPBOX_APP_SECRET")
        val tokenResponse = repository.dropboxApi.getToken(
            basicAuth,
            "authorization_code",
            authCode,
            "111111111111111111111111111111111111111111111111111111111111111",
            "myapp://app.example",
            null
        )
        val tokenJson = tokenResponse?.body()?.string()
        val element = JsonParser.parseString(tokenJson)
        // Each field is read through safe calls, so an absent key leaves only that value null.
        val accessToken = element?.asJsonObject?.get("access_token")?.asString
        val refreshToken = element?.asJsonObject?.get("refresh_token")?.asString
        val accountId = element?.asJsonObject?.get("account_id")?.asString
        // expires_in is in seconds and becomes an absolute expiry time in milliseconds further
        // down.
        val expiresIn = element?.asJsonObject?.get("expires_in")?.asInt

        // The folder sits under the rootdrive parent, titled with the account id; its name and
        // username come from the account lookup below.
        val driveFolder = FileViewModel()
        driveFolder.parent_id = "rootdrive"
        driveFolder.mIsFolder = true
        driveFolder.mTitle = accountId
        driveFolder.is_directory = "DIR"
        driveFolder.drive_name = "DROPBOX"
        driveFolder.color_id = Color.parseColor("#f05545")
        driveFolder.file_kind = "DIR"
        driveFolder.file_mimeType = "DRIVE"
        driveFolder.file_id = "root_dropbox"
        driveFolder.mCloudId = CloudIds.CLOUD_DROPBOX

        // The fresh access token is used at once as a Bearer token.
        val accountResponse = repository.dropboxApi.getCurrentAccount("Bearer $accessToken")
        driveFolder.file_name = accountResponse?.body()?.name?.displayName
        driveFolder.username = accountResponse?.body()?.email

        // An already registered Dropbox account with the same user is not added twice
        val files = repository.database?.fileDao()?.getDriveFiles() as List<FileViewModel>?
        if (files != null) {
            val size = files.size
            for (i in 0 until size) {
                // A match needs both the same username and the Dropbox cloud id, so the same email
                // on another cloud does not block the new account.
                if (files[i].username == driveFolder.username) {
                    if (files[i].mCloudId == CloudIds.CLOUD_DROPBOX) {
                        // This path returns before any cloud row, token or folder row is written.
                        withContext(Dispatchers.Main) { repository.postDriveResult("Duble", driveFolder) }
                        return
                    }
                }
            }
        }

        driveFolder.drive_display_name = driveFolder.file_name
        // The returned cloud row id becomes the drive id that keys the saved tokens and
        // credentials.
        val cloudRowId = repository.database?.fileDao()?.insertCloud(
            Cloud(0, "DROPBOX", driveFolder.file_name, null, null, CloudIds.CLOUD_DROPBOX)
        )

        // Tokens are saved only when an access token came back; the folder row below is written
        // either way.
        if (accessToken != null) {
            val driveId = cloudRowId!!.toInt()
            HashMap<String, String>()
            val gson = Gson()
            val log = Timber.Forest
            log.tag("DropBox")
            log.d("Saving the following element $repository for DROPBOX")
            // Example: expires_in 14400 with now at 1,000,000 ms gives 1,000,000 + 14,400,000 =
            // 15,400,000; a missing expires_in makes the token expire now.
            val expiredAfter = System.currentTimeMillis() + (if (expiresIn != null) expiresIn * 1000 else 0)
            log.tag("DropBox")
            val now = System.currentTimeMillis()
            log.d(
                "Savng the following element and expiredAfterMilli =" + expiredAfter +
                    " where now=" + now + " and expired in =" + expiresIn
            )
            val savedTokens: HashMap<String, String>? = gson.fromJson(
                MyApplication.appContext.getSharedPreferences("OAuthPrefs", Context.MODE_PRIVATE)
                    .getString("DROPBOX$driveId", JSONObject().toString()),
                object : TypeToken<HashMap<String, String>>() {}.type
            )
            // Saved under DROPBOX plus the drive id, for example DROPBOX7 for row 7, with
            // token_type left null.
            val tokenMap = HashMap<String, String?>()
            tokenMap["token"] = accessToken
            tokenMap["token_type"] = null
            tokenMap["api_type"] = "dropbox"
            tokenMap["webdav_id"] = driveId.toString()
            tokenMap["expired_after"] = expiredAfter.toString()
            tokenMap["refresh_token"] = refreshToken
            OAuthToken.saveHashMap("DROPBOX$driveId", tokenMap)

            // The same values go into one DriveCredentials object shared by the application and
            // player service maps under the same key.
            val driveCredentials = DriveCredentials()
            driveCredentials.cloudType = "DROPBOX"
            val webdavId = tokenMap["webdav_id"]
            driveCredentials.accountIndex = webdavId?.toInt()
            driveCredentials.accessToken = tokenMap["token"]
            driveCredentials.refreshToken = tokenMap["refresh_token"]
            driveCredentials.expiredAfter = tokenMap["expired_after"]
            MyApplication.handlers["DROPBOX$driveId"] = driveCredentials
            PlayerService.driveCredentials["DROPBOX$driveId"] = driveCredentials
        }

        // driveId stays null when no cloud row id was returned; the row id from getFileRowId is
        // not used.
        driveFolder.driveId = cloudRowId?.toInt()
        repository.database?.fileDao()?.insertFile(driveFolder)
        withContext(Dispatchers.Main) { repository.postDriveResult("Success", driveFolder) }
    }
}
