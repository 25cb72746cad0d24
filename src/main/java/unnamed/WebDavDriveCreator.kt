/*
 * Registers a WebDAV drive from a username, a drive address and a password by first building a
 * root-drive FileViewModel. Stored entries that match go to addWebDavFile, which can end creation.
 * Otherwise it lists driveName with WebDavClient; on failure it calls removeWebDavFile and stops.
 * On success it inserts a Cloud row and the file row, puts an AccessToken into two in-memory maps,
 * saves the credentials through OAuthToken and calls linkWebDavCloud. UI helpers run on
 * Dispatchers.Main, while DAO and network calls stay on the caller's context.
 */
package unnamed

import android.content.Context
import android.graphics.Color

import app.beer.MyApplication
import app.beer.model.Cloud
import app.beer.model.FileViewModel
import app.beer.model.OAuthToken
import app.beer.model.WebDav
import app.beer.service.PlayerService

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.util.ArrayList
import java.util.HashMap

import okhttp3.OkHttpClient

import org.json.JSONObject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WebDavDriveCreator(
    private val username: String,
    private val driveName: String,
    private val password: String,
    private val dbHolder: MenuActivityViewModel,
    private val session: DragState
) {
    suspend fun create() {
        // Create file object
        val fvm = FileViewModel()
        fvm.parentId = "rootdrive"
        fvm.folder = true
        fvm.setFileName(username)
        fvm.directory = "DIR"
        fvm.driveName = "WEBDAV"
        fvm.setKind("DIR")
        fvm.setMimeType("DRIVE")
        fvm.setFileId("root_webdav")
        val cloudId = FileBrowserFragment.WEBDAV_TYPE
        fvm.cloudId = cloudId
        val colorId = Color.parseColor("#f05545")
        fvm.colorId = colorId
        fvm.link = driveName
        fvm.driveDisplayName = fvm.fileName
        fvm.username = username
        fvm.password = password

        // Check if folder already exist with that username and path
        val driveFiles = dbHolder.database?.getAlbumDao()?.driveFiles
        // Any stored entry with the same username and a link equal to driveName, ignoring
        // case, goes to addWebDavFile on the main thread, once per match. If that marks the
        // session handled, creation stops below.
        if (driveFiles != null) {
            for (f in driveFiles) {
                if (f.username == username && f.link.equals(driveName, ignoreCase = true)) {
                    withContext(Dispatchers.Main) {
                        addWebDavFile(session, fvm, dbHolder)
                    }
                }
            }
        }
        if (session.handled) return

        val httpClient: OkHttpClient = MyApplication.getInstance().getHttpClient()
        val sardine = WebDavClient(httpClient)
        sardine.setCredentials(username, password)
        var resources: ArrayList<*>?
        try {
            // Creation goes on only if this listing succeeds; any exception is logged and undoes
            // the UI entry.
            resources = sardine.list(driveName) as ArrayList<*>

        } catch (e: Exception) {
            e.message?.let {
                LogHolder.logger.tag("Sardine")
                LogHolder.logger.debug(it)
            }
            e.printStackTrace()
            withContext(Dispatchers.Main) {
                removeWebDavFile(fvm, dbHolder)
            }
            return
        }


        // The new Cloud row id becomes the file's driveId and the suffix of both the token key and
        // the credential key, e.g. id 7 gives "WEBDAV7" for each.
        val newCloudId = dbHolder.database?.getAlbumDao()?.insertCloud(Cloud(0, FileBrowserFragment.WEBDAV_TYPE, 65472, "WEBDAV", fvm.fileName))
        fvm.driveId = newCloudId?.toInt()
        val fileId = dbHolder.database?.getAlbumDao()?.insertFile(fvm)

        val webDav_token = AccessToken()
        webDav_token.driveName = fvm.driveName
        webDav_token.username = fvm.username
        webDav_token.password = fvm.password
        webDav_token.driveId = fvm.driveId

        MyApplication.accessTokens?.put(fvm.driveName!! + (newCloudId?.toString()), webDav_token)
        // The same token is put in both the application map and the player service map, so each
        // can find this drive by that key.
        PlayerService.accessTokens.put(fvm.driveName!! + (newCloudId?.toString()), webDav_token)



        val username = fvm.username!!
        val password = fvm.password!!
        // If insertCloud returned no id, this throws before any credentials are saved.
        val id = (newCloudId?.toInt())!!
        // Saving Account in associated area
        var aTypes: HashMap<String, String> = HashMap()
        val gson = Gson()
        LogHolder.logger.tag("WebDav")
        LogHolder.logger.debug("Saving the following element ${WebDav.Companion} for WEBDAV")
        val prefs = MyApplication.getInstance().getSharedPreferences("OAuthPrefs", Context.MODE_PRIVATE)
        var allCredentials: HashMap<*, *>? = gson.fromJson(prefs.getString("WEBDAV", JSONObject().toString()), object : TypeToken<java.util.HashMap<Any?, Any?>?>() {}.type)
        aTypes = HashMap<String, String>()
        aTypes.put("name", "WEBDAV")
        aTypes.put("username", username)
        aTypes.put("password", password)
        aTypes.put("api_type", "webdav");
        aTypes.put("webdav_id", id.toString())
        // The saved entry has the fields name, username, password, api_type and webdav_id.
        OAuthToken.saveCredentials("WEBDAV" + id, aTypes)

        withContext(Dispatchers.Main) {
            // The file row id from insertFile goes to the UI together with the model that now
            // holds the driveId.
            linkWebDavCloud(fileId, fvm, dbHolder)
        }
    }

}
