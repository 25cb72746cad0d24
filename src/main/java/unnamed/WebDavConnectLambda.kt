/*
 * Builds a root folder record for a WebDAV drive and checks the stored records for the same
 * account. It then test-lists the server with the given credentials. Only when the listing
 * succeeds does it register a cloud row, insert the record and publish the credentials to the
 * shared maps and WebDav storage. Each outcome (already connected, failure, success) is reported
 * by a callback run on the main thread.
 */
package unnamed

import android.graphics.Color
import app.beer.MyApplication
import app.beer.model.Cloud
import app.beer.model.FileViewModel
import app.beer.model.WebDav
import app.beer.service.PlayerService
import com.thegrizzlylabs.sardineandroid.impl.OkHttpSardine
import unnamed.CloudIds.CLOUD_WEBDAV
import timber.log.Timber
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient

/**
 * Пробуем соединиться с WebDAV сервером и, если соединение удалось,
 * сохраняем его в БД.
 */
suspend fun webDavConnect(
    username: String,
    serverUrl: String,
    password: String,
    viewModel: MenuActivityViewModel,
    alreadyConnected: Ref.BooleanRef
) {
    // The record marks a drive root: a folder with parent "rootdrive", id "root_webdav", the
    // server URL as its link and the username as both its name and display name.
    val oc: FileViewModel = FileViewModel()
    oc.parent_id = "rootdrive"
    oc.mIsFolder = true
    oc.file_name = username
    oc.is_directory = "DIR"
    oc.drive_name = "WEBDAV"
    oc.file_kind = "DIR"
    oc.file_mimeType = "DRIVE"
    oc.file_id = "root_webdav"
    oc.mCloudId = CLOUD_WEBDAV
    oc.color_id = Color.parseColor("#f05545")
    oc.file_link = serverUrl
    oc.drive_display_name = oc.file_name
    oc.username = username
    oc.password = password

    val files = viewModel.database?.fileDao()?.getDriveFiles() as List<FileViewModel>?
    if (files != null) {
        val size = files.size
        for (i in 0 until size) {
            // A match needs the same username and a file_link equal to serverUrl ignoring case.
            // There is no break, so every matching row posts its own callback.
            if (files[i].username == username && files[i].file_link.equals(serverUrl, ignoreCase = true))
                withContext(Dispatchers.Main, WebDavAlreadyConnected(alreadyConnected, oc, viewModel))
        }
    }

    // Returns when the flag is true, whether the caller set it or it was set while the loop above
    // ran.
    if (alreadyConnected.element) return

    val okHttpClient: OkHttpClient = MyApplication.instance.simpleclient
    val sardine = OkHttpSardine(okHttpClient)

    sardine.setCredentials(username, password)

    // Any exception, network or authentication alike, is logged and reported through
    // WebDavConnectionFailed, and nothing is stored.
    try {
        // Сначала загружаем список папок и файлов
        // для тестового подключения.
        // Если подключение проходит без ошибки,
        // то сохраняем данный WebDAV в БД.
        sardine.list(serverUrl) as ArrayList<*>
    } catch (e: Exception) {
        val msg: String? = e.message
        if (msg != null) {
            Timber.tag("Sardine")
            Timber.d(msg)
        }
        e.printStackTrace()
        withContext(Dispatchers.Main, WebDavConnectionFailed(oc, viewModel))

        return
    }

    // The cloud row id is fetched before the insert because it becomes oc.driveId and part of the
    // credentials key.
    val driveId = viewModel.database?.fileDao()?.insertCloud(
        Cloud(
            0,
            "WEBDAV",
            oc.file_name,
            null, null, CLOUD_WEBDAV
        )
    )
    oc.driveId = driveId?.toInt()

    val id = viewModel.database?.fileDao()?.insertFile(oc)

    val oauth2Credentials = DriveCredentials()
    oauth2Credentials.cloudType = oc.drive_name
    oauth2Credentials.username = oc.username
    oauth2Credentials.password = oc.password
    oauth2Credentials.accountIndex = oc.driveId
    // Both maps use drive_name plus driveId as the key. For example, "WEBDAV" with driveId 7 gives
    // "WEBDAV7".
    MyApplication.handlers.put(oc.drive_name!! + driveId.toString(), oauth2Credentials)
    PlayerService.driveCredentials[oc.drive_name!! + driveId.toString()] = oauth2Credentials
    // Save WebDAV credentials
    WebDav.saveWebDavCredentials(
        "WEBDAV",
        oc.username!!,
        oc.password!!,
        driveId!!.toInt()
    )

    // id is the result of the insert and is null when the database is null.
    withContext(
        Dispatchers.Main,
        WebDavConnectionSuccess(id, oc, viewModel)
    )
}
