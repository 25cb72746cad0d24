package unnamed

import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import app.beer.MyApplication
import app.beer.service.DownloadFileWorker

/** Saves a cloud file to Downloads: DownloadFileWorker fetches url with the auth header. */
object FileDownloader {
    fun download(url: String, fileName: String?, auth: String?) {
        val request = OneTimeWorkRequestBuilder<DownloadFileWorker>()
            .setInputData(workDataOf("url" to url, "filename" to fileName, "auth" to auth))
            .build()
        WorkManager.getInstance(MyApplication.appContext).enqueue(request)
    }
}
