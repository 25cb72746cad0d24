/*
 * WorkManager worker that queues one file download through the system DownloadManager. It builds a
 * file name for the Downloads folder, adds an optional Authorization header and returns success
 * once the request is enqueued. It does not wait for the download to finish.
 */
package app.beer.service

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Environment
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import app.beer.MyApplication
import app.beer.dao.AppDatabase
import kotlinx.coroutines.CoroutineExceptionHandler

class DownloadFileWorker(
    context: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(context,workerParams) {

    private val database: AppDatabase? = MyApplication.database
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable -> throwable.printStackTrace() }
    override suspend fun doWork(): Result {


        // All values are optional strings in the work request's input Data. A missing key reads as
        // null.
        val inputData = inputData
        val url = inputData.getString("url")
        val filename = inputData.getString("filename")
        val artist = inputData.getString("artist")
        val title = inputData.getString("title")
        val album = inputData.getString("album")
        val auth = inputData.getString("auth")

        // characters that are not allowed in the downloaded file name
        val inValidChars = "|\\?*<\":>+[]/'"
        // Without a url nothing is queued, and the worker still reports success.
        if (url != null) {
            // A null artist or title shows up as the text null. For example, artist "AC/DC" and
            // title "Back: In Black" become "ACDC-Back In Black.mp3" after the filter below.
            val track = "$artist-$title.mp3"
            val trackBuilder = StringBuilder()
            for (i in track.indices) {
                if (!inValidChars.contains(track[i])) {
                    trackBuilder.append(track[i])
                }
            }
            var dir = trackBuilder.toString()

            // A given filename replaces the artist-title name entirely, with the same characters
            // removed and no .mp3 added.
            if (filename != null) {
                val filenameBuilder = StringBuilder()
                for (i in filename.indices) {
                    if (!inValidChars.contains(filename[i])) {
                        filenameBuilder.append(filename[i])
                    }
                }
                dir = filenameBuilder.toString()
            }
            // Set only after enqueue. The receiver reads it when a broadcast arrives, so it
            // matches the id of this download.
            var dlId = 0L
            val context = applicationContext
            val manager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            // Listens for any completed download and unregisters itself only when the finished id
            // equals this worker's download id.
            val completeReceiver = object : BroadcastReceiver() {
                override fun onReceive(receiverContext: Context, intent: Intent) {
                    val id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L)
                    if (id == dlId) {
                        receiverContext.unregisterReceiver(this)
                    }
                }
            }
            context.registerReceiver(
                completeReceiver,
                IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE),
                Context.RECEIVER_EXPORTED
            )
            // The last setNotificationVisibility call is the one kept, so the notification stays
            // visible during the download and after it completes.
            val request =
                DownloadManager.Request(Uri.parse(url)).setTitle(dir)
                    .setDescription("Downloading")
                    .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)
                    .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                    .setAllowedOverMetered(true)
                    .setAllowedOverRoaming(true)
                    .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, dir)
            // Sent with the HTTP request so the download can reach links that need a credential.
            if(auth != null){
                request.addRequestHeader("Authorization", auth)
            }

            val dm =
                context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            // enqueue returns immediately with the download's id. The transfer runs in the system
            // service after this worker ends.
            dlId = dm.enqueue(request)
        }

        return Result.success()
    }


}
