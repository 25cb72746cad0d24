/*
 * Loads a cloud drive's stored files, its live and missing file counts, the selected parent folder
 * and the cloud record from the app database. When that folder belongs to Google Drive, it also
 * asks for the drive's account details. It then publishes everything to the host dialog's view
 * model on the main thread. The database reads and the network call run on the caller's
 * dispatcher, and only the view-model updates switch to Dispatchers.Main. Network failures are
 * caught by type, logged and flagged with setCloudSyncError(true) instead of being thrown, so the
 * publishing step still runs with whatever did load.
 */
package unnamed

import app.beer.MyApplication
import app.beer.model.Cloud
import com.google.android.material.textfield.TextInputEditText
import com.google.gson.JsonSyntaxException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLHandshakeException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CloudFileSyncer(
    private val host: CloudDriveDialogFragment,
    private val textField: TextInputEditText,
) {
    suspend fun sync() {
        val cloudId = host.driveId

            // Without a drive id nothing is loaded and the view model is not touched.
            if (cloudId == null) {
                return
            } else {
                // Each DAO call is chained through ?. so a missing database gives null results,
                // and the main-thread block below skips each of those.
                val al = MyApplication.database?.fileDao()?.allFilesByParentCloudId(cloudId)
                val dead = MyApplication.database?.fileDao()?.allMissingFilesCountByParentCloudId(cloudId)
                val live = MyApplication.database?.fileDao()?.allLiveFilesCountByParentCloudId(cloudId)
                // The parent folder is looked up only when the dialog has a folderId, and it
                // decides below whether the Google Drive request runs.
                val selected = host.folderId?.let { id -> MyApplication.database?.fileDao()?.getFileById(id) }
                val cloudRec: Cloud? = MyApplication.database?.fileDao()?.getCloudByCloudId(cloudId)
                var gdriveAbt: GDriveAbout? = null
                var dropboxResp: DropboxSpaceUsage? = null
                // With no selected folder the comparison is against null and fails, so the request
                // is skipped.
                if (selected?.mCloudId == FileBrowserFragment.CLOUD_GOOGLE ) {
                    // The key is the drive name followed directly by the drive id, so name "Work"
                    // and id "42" give "Work42".
                    val driveId: String = host.driveName + host.driveId
                    try {
                        // Only the kind, user, storageQuota and maxUploadSize fields are
                        // requested, and after any caught failure gdriveAbt stays null.
                        gdriveAbt = host.getViewModel().getAboutWithSource(
                            driveId,
                            "YOUR_GOOGLE_API_KEY",
                            "kind,user,storageQuota,maxUploadSize")
                    } catch (e: JsonSyntaxException) {
                        AppLogger.instance.tag("Retrofit exception")
                        AppLogger.instance.log(e.stackTraceToString())
                        CoroutineScope(Dispatchers.Main).launch {
                            host.getViewModel().setCloudSyncError(true)
                        }
                    } catch (e: UnknownHostException) { // Unable to resolve host.
                        AppLogger.instance.tag("Retrofit error: ")
                        AppLogger.instance.error("Unable to resolve host wwww.google.com. No Internet Connection?")
                        // The error flag is set from a new main-thread coroutine that is not
                        // awaited, so its order relative to the withContext block below is not
                        // fixed.
                        CoroutineScope(Dispatchers.Main).launch {
                            AppLogger.instance.tag("Retrofit error: ")
                            AppLogger.instance.error("Unable to resolve host wwww.google.com. No Internet Connection?")
                            host.getViewModel().setCloudSyncError(true)
                        }
                    } catch (e: ConnectException) { // General connection error
                        AppLogger.instance.tag("Connection: ")
                        AppLogger.instance.error("Internet connection error")
                        e.printStackTrace()

                        CoroutineScope(Dispatchers.Main).launch {
                            AppLogger.instance.tag("Connection: ")
                            AppLogger.instance.error("Internet connection error")
                            host.getViewModel().setCloudSyncError(true)
                        }
                    } catch (e: SocketTimeoutException) { // Socket timeout
                        AppLogger.instance.tag("Connection: ")
                        AppLogger.instance.error("SocketTimeoutException")
                        e.printStackTrace()

                        CoroutineScope(Dispatchers.Main).launch {
                            AppLogger.instance.tag("Connection: ")
                            AppLogger.instance.error("SocketTimeoutException")
                            host.getViewModel().setCloudSyncError(true)
                        }
                    } catch (e: SSLHandshakeException) {
                        // For handshake failures the stack trace is logged only inside the
                        // main-thread coroutine.
                        CoroutineScope(Dispatchers.Main).launch {
                            AppLogger.instance.log("${e.stackTraceToString()}")
                            host.getViewModel().setCloudSyncError(true)
                        }
                    }
                }

                // Every setter is guarded, so a null lookup just skips its update.
                withContext(Dispatchers.Main) {
                    if (al != null) {
                        host.getViewModel().setAllFiles(al)
                    }

                    if (host.driveId.toString() != "") {
                        if (cloudRec != null) {
                            textField?.setText(cloudRec.mydisplayname)
                        }
                    }
                    if (cloudRec != null) {
                        host.getViewModel().setCloudRec(cloudRec)
                    }
                    if (selected != null) {
                        host.getViewModel().setParent(selected)
                    }
                    if (live != null) {
                        host.getViewModel().setLiveFiles(live)
                    }
                    if (dead != null) {
                        host.getViewModel().setMissingFiles(dead)
                    }
                    if (gdriveAbt != null) {
                        host.getViewModel().setGdriveAbout(gdriveAbt)
                    }
                    if (dropboxResp != null) {
                        host.getViewModel().setDropboxResponse(dropboxResp)
                    }
                    if (al != null) {
                        host.getViewModel().setAllFiles(al)
                    }
                }
            }
    }
}
