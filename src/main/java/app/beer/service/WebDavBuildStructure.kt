/*
 * Runs as a background WorkManager job that walks a WebDAV folder tree breadth-first, starting
 * from a stored root record, and turns directories and audio entries into file models that are
 * handed to the database DAO in batches. doWork reads fId, username and pass from the input data,
 * builds an OkHttpSardine on the shared HTTP client and looks up the root record. It then calls
 * scanDirectoryTree, which lists each directory through listDirectoryWithRetries and classifies
 * entries with isAudioFile. Progress goes out under the "stage" key: a start message, then each
 * directory name, then a final status. Directories that cannot be listed are collected by name,
 * and the job still succeeds.
 */
package app.beer.service

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import app.beer.MyApplication
import app.beer.R
import app.beer.model.FileViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import java.io.IOException
import kotlin.system.measureTimeMillis
import com.thegrizzlylabs.sardineandroid.DavResource
import com.thegrizzlylabs.sardineandroid.Sardine
import com.thegrizzlylabs.sardineandroid.impl.OkHttpSardine
import unnamed.ArtworkUtils.toDirectoryModel as createDirectoryModel
import unnamed.ArtworkUtils.toFileModel as createFileModel
import unnamed.FileBrowserFragment
import timber.log.Timber

internal class WebDavBuildStructure(
    context: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams) {

    /**
     * Fails at once when either credential is absent or fId is missing; otherwise it always
     * returns success, even when some directories could not be listed.
     */
    override suspend fun doWork(): Result {
        val fId = inputData.getInt("fId", -1)
        val username = inputData.getString("username") ?: return Result.failure()
        val pass = inputData.getString("pass") ?: return Result.failure()

        // -1 is the default passed to getInt, so a missing "fId" key ends the job here.
        if (fId == -1) return Result.failure()

        val client = MyApplication.instance.simpleclient

        val sardine = OkHttpSardine(client).apply {
            setCredentials(username, pass)
        }

        // Null when the database is not set up or no row matches fId, and both cases fail the job.
        val root = MyApplication.database?.fileDao()?.getFileById(fId)
        if (root == null) {
            Timber.tag("WebDavBuild").w("Could not find root file with fId: $fId")
            return Result.failure()
        }

        Timber.tag("WebDavBuild").i("Starting WebDAV 'clean rescan' for: ${root.drive_name}")

        setProgress(
            workDataOf(
                "stage" to applicationContext.getString(R.string.status_build1)
            )
        )

        // scanDirectoryTree fills this with the names of directories it gave up on, and its
        // emptiness chooses the final message.
        val failedDirectories = mutableListOf<String>()
        val totalTimeMs = measureTimeMillis {
            scanDirectoryTree(root, sardine, failedDirectories)
        }
        Timber.tag("WebDavBuild").i("Total task time: ${totalTimeMs}ms")

        val finalMessage: String = if (failedDirectories.isEmpty()) {
            applicationContext.getString(R.string.status_finished)
        } else {
            val failedList = failedDirectories.joinToString(separator = ", ")
            Timber.tag("WebDavBuild").w("Scan completed with errors. Failed directories: $failedList")
            "Завершено с ошибками: ${failedDirectories.size} папок"
        }

        setProgress(
            workDataOf(
                "stage" to finalMessage
            )
        )

        // Keeps the worker running for two seconds so observers can still read the final stage
        // while the work is running.
        delay(2000)

        return Result.success()
    }

    /**
     * Retries only on IOException and doubles the wait each time: with 3 attempts and 1000 ms it
     * waits 1000 ms, then 2000 ms, and the third failure throws an IOException wrapping the last
     * cause. Any other exception, including a failed cast, is wrapped and thrown at once without a
     * retry.
     */
    private suspend fun listDirectoryWithRetries(
        model: FileViewModel,
        client: Sardine,
        maxRetries: Int,
        initialDelay: Long
    ): List<DavResource> {
        var currentDelay = initialDelay

        repeat(maxRetries) { attempt ->
            try {
                // Используем OkHttpSardine вместо Sardine
                val sardineClient = client as OkHttpSardine
                return sardineClient.list(model.file_link)
            } catch (e: IOException) {
                Timber.tag("WebDavBuild").d("Attempt ${attempt + 1}/$maxRetries failed for '${model.file_name}': ${e.message}")
                if (attempt == maxRetries - 1) {
                    throw IOException("Failed to list directory '${model.file_name}' after $maxRetries attempts", e)
                }
                delay(currentDelay)
                currentDelay *= 2
            } catch (e: Exception) {
                throw IOException("Non-retriable error while listing '${model.file_name}'", e)
            }
        }
        // Reached only when maxRetries is zero or less, because every attempt otherwise returns or
        // throws.
        throw IllegalStateException("listDirectoryWithRetries loop finished unexpectedly")
    }

    /**
     * Counts as audio when the content type contains "audio" or the path ends in one of the listed
     * extensions, compared case-insensitively. A .m3u path is excluded even if its content type
     * mentions audio. A null path or content type counts as empty.
     */
    private fun isAudioFile(resource: DavResource): Boolean {
        val path = resource.href.path ?: ""
        val contentType = resource.contentType ?: ""

        return (contentType.contains("audio") ||
                path.endsWith(".mp3", ignoreCase = true) ||
                path.endsWith(".flac", ignoreCase = true) ||
                path.endsWith(".cue", ignoreCase = true) ||
                path.endsWith(".m4a", ignoreCase = true) ||
                path.endsWith(".wav", ignoreCase = true)) &&
                !path.endsWith(".m3u", ignoreCase = true)
    }

    /**
     * Each listed subdirectory is appended to the queue and also added to the batch, so it is
     * stored along with the files. An error on one directory is logged and recorded, and the loop
     * continues with the rest of the queue, so that directory's children are never visited.
     */
    private suspend fun scanDirectoryTree(model: FileViewModel, client: Sardine, failedDirectories: MutableList<String>) {
        val queue = ArrayDeque<FileViewModel>().apply { addLast(model) }
        val batch = mutableListOf<FileViewModel>()

        while (queue.isNotEmpty()) {
            val current = queue.removeFirst()

            try {
                setProgress(
                    workDataOf(
                        "stage" to current.file_name
                    )
                )

                val dirContent = listDirectoryWithRetries(current, client, 3, 1000L)

                // The first entry is the listed directory itself
                for (index in 1 until dirContent.size) {
                    val item = dirContent[index]

                    val newFileModel: FileViewModel? = when {
                        item.contentType.contains("directory") -> {
                            // Needs file_link and driveId on the current model; if either is null,
                            // !! throws and the catch records the directory as failed.
                            val newDir = createDirectoryModel(item, current.file_link!!, current.driveId!!)
                            queue.addLast(newDir)
                            newDir
                        }
                        isAudioFile(item) -> {
                            createFileModel(item, current.file_link!!, current.driveId!!)
                        }
                        else -> null
                    }

                    // Each new entry inherits the drive name, takes current.file_id as its parent
                    // and is tagged as WebDAV.
                    newFileModel?.let {
                        it.drive_name = current.drive_name
                        it.mCloudId = FileBrowserFragment.CLOUD_WEBDAV
                        it.parent_id = current.file_id
                        batch.add(it)
                    }

                    // Flushing at 500 bounds memory on large trees; for example, 1,234 entries go
                    // out as 500, 500 and a final 234.
                    if (batch.size >= 500) {
                        MyApplication.database?.fileDao()?.insertFiles(batch)
                        batch.clear()
                    }
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Timber.tag("WebDavBuild").e(e, "Giving up on directory: ${current.file_name}")
                current.file_name?.let { failedDirectories.add(it) }
            }
        }

        // Writes whatever remains below 500 after the queue empties.
        if (batch.isNotEmpty()) {
            MyApplication.database?.fileDao()?.insertFiles(batch)
            batch.clear()
        }
    }
}
