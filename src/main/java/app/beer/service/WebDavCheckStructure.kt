/*
 * Runs as a WorkManager background job that walks a WebDAV folder tree from a stored root entry.
 * It records every subfolder and audio file it finds in the local database under one scan
 * timestamp, then removes stale rows for that drive. doWork promotes the worker to foreground,
 * takes wake and Wi-Fi locks, checks the input and hands off to syncDrive, which drains a
 * depth-first queue, lists each folder through retryWithBackoff and stamps rows through
 * upsertFile. The shared running flag ties these steps together: a missing root, a stop request or
 * a folder that fails after all retries clears it, which skips cleanup and makes the result
 * failure.
 */
package app.beer.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.pm.ServiceInfo
import android.net.wifi.WifiManager
import android.os.Build
import android.os.PowerManager
import androidx.core.app.NotificationCompat
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import app.beer.MyApplication
import app.beer.R
import app.beer.model.FileViewModel
import kotlinx.coroutines.delay
import okhttp3.OkHttpClient
import java.io.IOException
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import unnamed.ArtworkUtils
import unnamed.FileBrowserFragment
import com.thegrizzlylabs.sardineandroid.impl.OkHttpSardine
import timber.log.Timber

/**
 * Built by WorkManager with the job's input data; credentials are applied to the sardine client on
 * each run in syncDrive, not at construction.
 */
class WebDavCheckStructure(
    context: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams) {

    private val sardine: OkHttpSardine
    private val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    init {
        // Этот клиент собирается, но не используется: Sardine получает общий клиент ниже
        val ultraFastClient = okhttp3.OkHttpClient.Builder()
            .connectTimeout(5, TimeUnit.SECONDS)
            .writeTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .build()

        // Sardine wraps the application-wide OkHttpClient from HttpClientHolder, so timeouts and
        // connection pooling are those of the shared client.
        sardine = OkHttpSardine(MyApplication.instance.simpleclient)
    }

    /**
     * True means the whole scan succeeded; it is cleared by a missing root, a stop signal or any
     * folder that still fails after retries, and doWork maps it to success or failure.
     */
    private val running = AtomicBoolean(true)

    // --- ПЕРЕМЕННЫЕ ДЛЯ БЛОКИРОВОК ---
    private var wakeLock: PowerManager.WakeLock? = null
    /**
     * Both locks are fields so the finally block in doWork can release whichever exists, even
     * after an early return or exception.
     */
    private var wifiLock: WifiManager.WifiLock? = null

    override suspend fun doWork(): Result {
        Timber.i("Worker starting...")
        Timber.d("Creating ForegroundInfo...")
        val title = applicationContext.getString(R.string.app_name)
        val content = applicationContext.getString(R.string.status_sync)
        val channelId = "webdav_check_channel"
        val notificationId = 102
        val channel = NotificationChannel(channelId, "WebDAV Check", NotificationManager.IMPORTANCE_LOW)
        notificationManager.createNotificationChannel(channel)
        val notification = NotificationCompat.Builder(applicationContext, channelId)
            .setContentTitle(title)
            .setTicker(title)
            .setContentText(content)
            .setSmallIcon(R.drawable.note1)
            .setOngoing(true)
            .build()
        // Android Q and later get the data-sync foreground service type; older versions pass 0,
        // meaning no type.
        val foregroundInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ForegroundInfo(notificationId, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC)
        } else {
            ForegroundInfo(notificationId, notification, 0)
        }
        // Called before any network work so the job runs in the foreground with the ongoing
        // notification built above.
        setForeground(foregroundInfo)

        // --- ПОЛУЧАЕМ БЛОКИРОВКИ В НАЧАЛЕ РАБОТЫ ---
        val powerManager = applicationContext.getSystemService(Context.POWER_SERVICE) as PowerManager
        wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "MyApp:WebDavCheckLock")

        val wifiManager = applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        wifiLock = wifiManager.createWifiLock(WifiManager.WIFI_MODE_FULL_HIGH_PERF, "MyApp:WebDavWifiLock")
        // Not reference-counted, so the single release in finally drops the lock however many
        // times acquire ran.
        wifiLock?.setReferenceCounted(false)

        // The wake lock expires after 45 * 60 * 1000 = 2,700,000 ms even if never released, while
        // the Wi-Fi lock has no timeout and relies on the finally block.
        return try {
            // Включаем блокировки с таймаутом.
            wakeLock?.acquire(45 * 60 * 1000L)
            wifiLock?.acquire()
            Timber.i("WakeLock and WifiLock acquired. Locks will be held for a maximum of 45 minutes.")

            val driveId = inputData.getInt("DRIVEID", -1)
            val username = inputData.getString("username")
            val pass = inputData.getString("pass")
            val fId = inputData.getInt("fId", -1)
            // -1 is the default for an absent int key; if any of the four values is missing, the
            // job fails before the network is touched, and this return still runs the finally
            // block.
            if (driveId == -1 || username == null || pass == null || fId == -1) {
                Timber.e("Missing required input data. Failing worker.")
                return Result.failure()
            }
            Timber.d("Input data is valid. Starting synchronization for driveId: $driveId.")
            syncDrive(driveId, fId, username, pass)
            // syncDrive reports trouble only through running, so a scan that finished but skipped
            // a folder still yields failure.
            val result = if (running.get()) Result.success() else Result.failure()
            Timber.i("Worker finished with result: ${result::class.java.simpleName}")
            result
        } catch (e: Exception) {
            // Catches anything escaping syncDrive, such as a non-IO error from listing or a null
            // parent file_link hit by the !! below.
            Timber.e(e, "Worker failed with a critical exception.")
            Result.failure()
        } finally {
            // КЛЮЧЕВОЙ НЮАНС: Гарантированно освобождаем блокировки, в любом случае.
            if (wakeLock?.isHeld == true) {
                wakeLock?.release()
                Timber.i("WakeLock released.")
            }
            if (wifiLock?.isHeld == true) {
                wifiLock?.release()
                Timber.i("WifiLock released.")
            }
        }
    }

    // --- МЕТОД ДЛЯ ПОВТОРНЫХ ПОПЫТОК ---
    private suspend fun <T> retryWithBackoff(
        times: Int,
        initialDelay: Long,      // Начальная задержка (например, 1000 мс = 1 сек)
        maxDelay: Long,          // Максимальная задержка (например, 8000 мс = 8 сек)
        factor: Double,          // Множитель (например, 2.0)
        block: suspend () -> T   // Наша сетевая операция
    ): T {
        // With the call in syncDrive (5, 1000, 8000, 2.0), the first four failed attempts wait
        // 1000, 2000, 4000 and 8000 ms (4000 × 2 equals the cap, so it is not trimmed), giving 15
        // s of waiting before the fifth try.
        var currentDelay = initialDelay
        // Only IOException is retried; any other exception leaves on the first attempt. If times
        // is 1 or less, the loop runs zero times and block is called once without a guard.
        repeat(times - 1) { attempt ->
            try {
                Timber.d("[RetryIO] Attempt #${attempt + 1} to execute operation.")
                // Because repeat is inline, this return leaves retryWithBackoff itself with the
                // first successful result.
                return block()
            } catch (e: IOException) {
                Timber.w(e, "[RetryIO] Operation failed on attempt #${attempt + 1}. Retrying in ${currentDelay}ms...")
                delay(currentDelay)
                currentDelay = (currentDelay * factor).toLong()
                // Ограничиваем максимальную задержку
                if (currentDelay > maxDelay) {
                    currentDelay = maxDelay
                }
            }
        }
        // The last attempt sits outside any try, so its IOException reaches the caller.
        Timber.d("[RetryIO] Final attempt to execute operation.")
        // Последняя попытка, которая выбросит исключение в случае неудачи
        return block()
    }

    private suspend fun syncDrive(driveId: Int, fId: Int, username: String, pass: String) {
        // One timestamp for the whole run: every row inserted or touched by upsertFile gets
        // exactly this value, and deleteStaleFiles receives it later.
        val scanTimestamp = System.currentTimeMillis()
        Timber.i("Starting sync logic for drive $driveId with timestamp $scanTimestamp")

        setProgress(workDataOf("stage" to "Starting scan..."))
        // Reset at the start so the flag reflects only this run.
        running.set(true)
        sardine.setCredentials(username, pass)
        Timber.d("Sardine credentials set.")

        // A missing root row or database clears running, so no cleanup runs and doWork returns
        // failure.
        val rootFolderStub = MyApplication.database?.fileDao()?.getFileById(fId) ?: run {
            Timber.e("Root folder with fId $fId not found in DB. Aborting sync.")
            running.set(false)
            return
        }

        val queue = mutableListOf<FileViewModel>(rootFolderStub)
        Timber.d("Initial directory queue created. Size: ${queue.size}. Root: ${rootFolderStub.file_name}")
        var i = 0
        val scanStart = System.currentTimeMillis()
        while (queue.isNotEmpty()) {
            if (isStopped) {
                running.set(false)
                Timber.w("Worker received stop signal. Aborting scan loop.")
                break
            }
            // Taking from the end uses the list as a stack, so the walk is depth-first and the
            // children pushed last are processed next.
            val currentDirModel = queue.removeAt(queue.size - 1)
            Timber.i("Loop #${++i}. Processing directory: '${currentDirModel.file_name}'. Queue size: ${queue.size}")
            // Each popped folder is stamped by upsertFile before it is listed, so a folder whose
            // listing later fails still counts as seen in this scan.
            setProgress(workDataOf("stage" to currentDirModel.file_name))

            // --- Логика кэширования ---
            upsertFile(currentDirModel, driveId, scanTimestamp)

            val davItemList = try {
                Timber.d("Requesting file list for: ${currentDirModel.file_link}")

                retryWithBackoff(
                    times = 5,              // Количество попыток (1 основная + 4 повторные)
                    initialDelay = 1000L,   // Ждем 1 секунду
                    maxDelay = 8000L,       // Но не дольше 8 секунд
                    factor = 2.0            // Удваиваем задержку каждый раз
                ) {
                    sardine.list(currentDirModel.file_link)
                }.also {
                    // The count is size minus one because the first entry of a listing is the
                    // folder itself.
                    Timber.d("Successfully received ${it.size - 1} items for '${currentDirModel.file_name}'")
                }

            } catch (e: Exception) {
                // Если все 5 попыток не удались, ловим финальное исключение
                Timber.e(e, "Could not scan directory after all retries. Skipping: ${currentDirModel.file_link}")
                // Clearing running lets the scan carry on with the other folders, but cleanup is
                // skipped and the job ends in failure.
                running.set(false)
                continue
            }

            // Первый элемент списка - сама папка, его пропускаем
            for (index in 1 until davItemList.size) {
                val davItem = davItemList[index]
                // resourcePath feeds the extension checks; a null path keeps an item out of the
                // audio branch but not out of the folder branch.
                val resourcePath = davItem.href.path

                // Folders are recognised only by "directory" in the content type; they are queued
                // here and are not stamped until they are popped.
                if (davItem.contentType?.contains("directory") == true) {
                    val newModel = ArtworkUtils.toDirectoryModel(davItem, currentDirModel.file_link!!, driveId)
                    newModel.apply {
                        drive_name = currentDirModel.drive_name
                        this.driveId = driveId
                        mCloudId = FileBrowserFragment.CLOUD_WEBDAV
                        parent_id = currentDirModel.file_id
                    }
                    queue.add(newModel)
                    Timber.v("  -> Added directory to queue: '${newModel.file_name}'")
                } else if (resourcePath != null && ((davItem.contentType
                        ?: "").contains("audio") || resourcePath.endsWith(".mp3",true) || resourcePath.endsWith(".flac",true) || resourcePath.endsWith(".cue",true) || resourcePath.endsWith(".m4a",true) || resourcePath.endsWith(".wav",true)) && !resourcePath.endsWith(".m3u",true)
                ) {
                    // An item counts as audio when its content type mentions audio or its path
                    // ends, ignoring case, in .mp3, .flac, .cue, .m4a or .wav, and not in .m3u;
                    // e.g. "Track.FLAC" passes, while "list.m3u" is dropped even with an audio
                    // type. Other items are never written.
                    val fileModel = ArtworkUtils.toFileModel(davItem, currentDirModel.file_link!!, driveId)
                    fileModel.apply {
                        drive_name = currentDirModel.drive_name
                        this.driveId = driveId
                        mCloudId = FileBrowserFragment.CLOUD_WEBDAV
                        parent_id = currentDirModel.file_id
                    }
                    // Кэшируем обнаруженный аудиофайл
                    upsertFile(fileModel, driveId, scanTimestamp)
                    Timber.v("  -> Processed audio file: '${fileModel.file_name}'")
                }
            }
        }
        val scanDuration = System.currentTimeMillis() - scanStart
        Timber.i("Scan loop finished in $scanDuration ms. Total directories processed: $i.")
        // --- ОЧИСТКА УСТАРЕВШИХ ДАННЫХ ---
        if (running.get()) {
            // Cleanup runs only after a scan with no stop, no missing root and no failed folder,
            // so rows under unreachable folders are not removed.
            Timber.i("Scan was successful. Starting cleanup phase...")
            setProgress(workDataOf("stage" to "Cleaning up old entries..."))
            // deleted is null when the database is absent, and the log and progress text then show
            // "null".
            val deleted = MyApplication.database?.fileDao()?.deleteStaleFiles(driveId, true, scanTimestamp)
            Timber.i("Cleanup phase complete: $deleted old entries deleted from drive $driveId.")
            setProgress(workDataOf("stage" to "Synchronization finished. Removed $deleted items."))
        } else {
            Timber.w("Scan was not fully successful. Skipping cleanup phase to prevent data loss.")
            setProgress(workDataOf("stage" to "Sync incomplete due to errors."))
        }
    }

    /**
     * Looks up the row by drive and file_id; a null file_id throws at the !!, which ends the whole
     * run through doWork's catch.
     */
    private suspend fun upsertFile(file: FileViewModel, driveId: Int, timestamp: Long) {
        val dao = MyApplication.database?.fileDao()
        val existingFile = dao?.loadExistingFile(driveId, file.file_id!!)
        if (existingFile == null) {
            // A new row gets the scan timestamp on the model before it is handed to getFileRowId,
            // whose return value is ignored.
            file.lastSeenTimestamp = timestamp
            MyApplication.database?.fileDao()?.insertFile(file)
            Timber.v("Inserted new file: ${file.file_name} (file_id: ${file.file_id})")
        } else {
            // For an existing row only the last-seen time moves to timestamp; the other fields
            // from the fresh listing are not written.
            MyApplication.database?.fileDao()?.updateLastSeen(timestamp, existingFile.fId)
            Timber.v("Updated timestamp for existing file: ${file.file_name} (fId: ${existingFile.fId})")
        }
    }
}
