/*
 * Runs as a background WorkManager job that reads a CUE sheet from a device path, a content URI,
 * Dropbox, Google Drive or WebDAV. For each FILE entry in the sheet it writes one database row per
 * track, each pointing into the main audio file by a millisecond range. doWork validates the input
 * data, calls buildRequest and then downloadCue to get a parsed result. For each FILE entry it
 * finds the audio row through the DAO, fills blank tags from the CUE header, and calls
 * insertTracks, which computes positions, inserts the rows and enqueues a MetadataFetchWorker for
 * the new ids. If an audio row is not yet updated, the worker enqueues a chain of metadata fetch
 * and then this worker again, and it returns at once. The first error message and the inserted
 * count together decide whether the job succeeds or fails and what output data it returns.
 */
package app.beer.service

import android.content.Context
import android.os.Process
import android.util.Base64
import android.widget.Toast
import androidx.core.net.toUri
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker.Result
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import app.beer.MyApplication
import app.beer.model.FileViewModel
import app.beer.model.dropbox.Link
import app.beer.model.dropbox.TemporaryLink
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.nio.charset.StandardCharsets
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import timber.log.Timber
import app.beer.dao.AppDatabase
import unnamed.CrashReporter
import unnamed.CueTrackInfo
import unnamed.CueLoader
import unnamed.CueTrackEntry
import unnamed.CueParseResult
import unnamed.DropboxApi
import unnamed.CloudIds
import unnamed.DatabaseProvider
import unnamed.FileDao
import unnamed.TimeUtils
import unnamed.TokenManager

/**
 * Coroutine-based worker, so doWork is a suspend function and can switch dispatchers for toasts,
 * database work and network work; its dependencies are lazy, so creating the worker opens no
 * database or client.
 */
class CueParsingWorker(
    private val appContext: Context, // Сохраняем контекст приложения
    workerParams: WorkerParameters
) :
    CoroutineWorker(appContext, workerParams) { // Передаем appContext в супер

    // Зависимости создаются лениво при первом обращении
    private val appDatabase: AppDatabase by lazy { DatabaseProvider.getDatabase(appContext) }
    /**
     * Nullable: doWork checks it before any other work and fails the job if it is null.
     */
    private val tracksDao: FileDao? by lazy { appDatabase.fileDao() }
    /**
     * Plain client used only by downloadCue; each request it runs carries its own Authorization
     * header or a Dropbox temporary link built by buildRequest.
     */
    private val httpClient: OkHttpClient by lazy { OkHttpClient() }
    /**
     * Retrofit service against the Dropbox API host, built on the application's tokencheckClient;
     * buildRequest uses it only to ask for a temporary download link.
     */
    private val dropboxApi: DropboxApi? by lazy { Retrofit.Builder().baseUrl("https://api.dropboxapi.com/").client(MyApplication.instance.tokencheckClient).addConverterFactory(GsonConverterFactory.create()).build().create(DropboxApi::class.java) }
    /**
     * Used by insertTracks for the tag update; the update chain in doWork calls
     * WorkManager.getInstance directly instead.
     */
    private val workManager: WorkManager by lazy { WorkManager.getInstance(appContext) }

    /**
     * Every return path puts a "result_message" string into the output data; failures before the
     * FILE loop return only that key, while the end of the loop also returns the count and the
     * file names.
     */
    override suspend fun doWork(): Result {
        // --- Получение входных данных (из WorkData) ---
        val cueLocalOrCloudLink: String? = inputData.getString("cue_file_link") // Путь или URL CUE файла
        // -1 marks a missing cloud id or drive id, and the validation below rejects it.
        val cloudId: Int = inputData.getInt(EXTRA_CLOUD_ID, -1)
        val cloudName: String? = inputData.getString(EXTRA_CLOUD_NAME)
        val driveId: Int = inputData.getInt(EXTRA_DRIVE_ID, -1)
        val parentIdString: String? = inputData.getString(EXTRA_PARENT_ID)
        val cueFileName: String? = inputData.getString(EXTRA_CUE_FILE_NAME) // Имя CUE файла
        // Used only in logs and toasts, so a missing name never stops the job.
        val displayCueFileName = cueFileName ?: "Unknown CUE" // Имя для логов

        // Toasts appear only when the caller set show_message to true; each one is posted on the
        // Main dispatcher because Toast needs the main thread.
        val showToastsOnCompletion: Boolean = inputData.getBoolean(EXTRA_SHOW_MESSAGE, false)

        // setThreadPriority affects only the thread running at this moment; code after a
        // withContext switch may resume on another thread.
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND)

        Timber.tag(TAG).i("Начало обработки CUE: $displayCueFileName (Link: $cueLocalOrCloudLink, CloudID: $cloudId, ParentID: $parentIdString)")

        // --- Проверка входных данных ---
        if (tracksDao == null || cueLocalOrCloudLink == null || cloudId == -1 || parentIdString == null || parentIdString.isEmpty() || driveId == -1) {
            // An empty parent id fails like a missing one; cloudName and cueFileName are optional
            // and are not checked here.
            Timber.tag(TAG).e("Ошибка: Недостаточно входных данных (tracksDao, link, cloudId, parentId, driveId).")
            return Result.failure(
                workDataOf("result_message" to "Недостаточно входных данных или DAO null")
            )
        }

        // --- Подготовка запроса ---
        val request: Request? = try {
            // The map is discarded here, so only the request is kept; CLOUD_DEVICE and unknown
            // cloud ids give null, while missing Dropbox, WebDAV or Google credentials throw and
            // end the job as a failure.
            buildRequest(cloudId, cueLocalOrCloudLink, cloudName, driveId, HashMap())
        } catch (e: Exception) {
            if (showToastsOnCompletion) {
                withContext(Dispatchers.Main) {
                    Toast.makeText(appContext, "Ошибка подготовки запроса CUE: $displayCueFileName", Toast.LENGTH_SHORT).show()
                }
            }
            Timber.tag(TAG).e(e, "Ошибка подготовки запроса для CUE $displayCueFileName: ${e.message}")
            return Result.failure(
                workDataOf("result_message" to "Ошибка подготовки запроса CUE: ${e.message}")
            )
        }

        // --- Загрузка и парсинг CUE файла ---
        val parsedCueTrackInfo: CueParseResult? = try {
            // downloadCue throws on an HTTP error, on a null request for a cloud source, or on an
            // unsupported cloud id; each of these becomes a failure result here.
            downloadCue(cloudId, cueLocalOrCloudLink, request)
        } catch (e: Exception) {
            if (showToastsOnCompletion) {
                withContext(Dispatchers.Main) {
                    Toast.makeText(appContext, "Ошибка загрузки CUE: $displayCueFileName", Toast.LENGTH_SHORT).show()
                }
            }
            Timber.tag(TAG).e(e, "Критическая ошибка загрузки/парсинга CUE $displayCueFileName: ${e.message}")
            return Result.failure(
                workDataOf("result_message" to "Ошибка загрузки/парсинга CUE: ${e.message}")
            )
        }

        // Null covers a stream that could not be opened (a missing or unreadable local file, a
        // null ContentResolver stream or a null HTTP body) as well as a null result from the
        // parser.
        if (parsedCueTrackInfo == null) {
            Timber.tag(TAG).e("Не удалось распарсить CUE файл: $displayCueFileName")
            if (showToastsOnCompletion) {
                withContext(Dispatchers.Main) {
                    Toast.makeText(appContext, "Не удалось разобрать CUE: $displayCueFileName", Toast.LENGTH_SHORT).show()
                }
            }
            return Result.failure(
                workDataOf("result_message" to "Не удалось разобрать CUE файл")
            )
        }
        Timber.tag(TAG).d("CUE файл '$displayCueFileName' успешно распарсен.")

        // --- Обработка FILE-записей внутри CUE ---
        val cueNameFromLink = cueLocalOrCloudLink.substringAfterLast('/')
        // Summed over all FILE entries, from what insertTracks returns for each one.
        var insertedTracksCount = 0 // Для подсчета добавленных треков
        val processedMusicFilenames = ArrayList<String>() // Список обработанных имен файлов
        // Only the first error is kept and later errors are only logged; together with
        // insertedTracksCount it decides between success and failure at the end.
        var insertErrorMessage: String? = null // Первое сообщение об ошибке (если была)

        // Итерируемся по списку файлов из CUE
        parsedCueTrackInfo.files?.forEachIndexed { index, cueFileEntryInfo ->

            val originalTrackFileName =
                cueFileEntryInfo.fileName // Имя файла, указанное в FILE строке CUE

            // Entries without a file name are skipped and do not appear in the processed file
            // list.
            if (originalTrackFileName == null || originalTrackFileName.isEmpty()) {
                Timber.tag(TAG).w("Имя аудиофайла в CUE '$displayCueFileName' под индексом $index пустое, пропуск.")
                return@forEachIndexed
            }

            // The name is added before the database lookup, so files that are never found still
            // appear in "result_processed_files".
            processedMusicFilenames.add(originalTrackFileName) // Добавляем имя файла в список
            Timber.tag(TAG).d("Обработка аудиофайла '$originalTrackFileName' из CUE '$displayCueFileName' (индекс $index)")

            // Поиск основного аудиофайла в БД
            val mainAudioFile: FileViewModel? = try {
                // Matches on the CUE's parent folder id and the exact FILE name, so the audio file
                // must sit in the same folder as the CUE; a database exception becomes null and is
                // handled like a file that was not found.
                withContext(Dispatchers.IO) {
                    tracksDao?.findFile(parentIdString, originalTrackFileName)
                }
            } catch (e: Exception) {
                Timber.tag(TAG).e(e, "Ошибка поиска mainAudioFile '$originalTrackFileName' в БД (parentId: $parentIdString)")
                if (insertErrorMessage == null) {
                    insertErrorMessage = "Ошибка БД при поиске '$originalTrackFileName'"
                }
                null
            }

            // A missing audio row records the first error and moves on to the next FILE entry
            // instead of failing the whole CUE.
            if (mainAudioFile == null) {
                Timber.tag(TAG).e("Не найден основной аудиофайл '$originalTrackFileName' в БД для CUE '$displayCueFileName' (parentId: $parentIdString).")
                if (insertErrorMessage == null) {
                    insertErrorMessage = "Не найден аудиофайл '$originalTrackFileName' в БД"
                }
                return@forEachIndexed
            }

            // Основной файл еще не обновлен: сначала обновляем его, затем повторно запускаем этот воркер
            if (mainAudioFile.mIsUpdated != true) {
                // A null mIsUpdated also counts as not updated; this branch returns from doWork,
                // so later FILE entries are not processed and rows already inserted for earlier
                // entries stay in the database.
                Timber.tag(TAG).w("Основной аудиофайл '${mainAudioFile.file_name}' (ID: ${mainAudioFile.fId}) не обновлен. Запускаем цепочку: WebDavDownloadWorker -> CueParsingWorker.")
                // fetchArt is true when the audio row's thumbnail link is null, blank or equal to
                // "n".
                val updateData = workDataOf(
                    "tags_id_array" to intArrayOf(mainAudioFile.fId),
                    "DRIVEID" to mainAudioFile.driveId,
                    "drive_name" to mainAudioFile.drive_name,
                    "fetchArt" to (mainAudioFile.thumbnailimage_link.isNullOrBlank() || mainAudioFile.thumbnailimage_link == "n")
                )
                val updateRequest = OneTimeWorkRequestBuilder<MetadataFetchWorker>()
                    .setInputData(updateData)
                    .addTag("update_audio_chain_${mainAudioFile.fId}")
                    .setConstraints(
                        Constraints.Builder()
                            .setRequiredNetworkType(NetworkType.CONNECTED)
                            .build()
                    )
                    .build()
                // Re-runs this worker with the same input data, so the whole CUE is parsed again
                // after the fetch; that second run gets past this branch only if the audio row
                // then reads as updated.
                val parseRequest = OneTimeWorkRequestBuilder<CueParsingWorker>()
                    .setInputData(inputData)
                    .addTag("parse_cue_chain_$id")
                    .build()
                // The unique name includes this worker's id, and KEEP leaves a pending chain of
                // the same name unchanged; the parse request starts only after the metadata fetch
                // finishes successfully.
                WorkManager.getInstance(applicationContext)
                    .beginUniqueWork("chain_process_cue_$id", ExistingWorkPolicy.KEEP, updateRequest)
                    .then(parseRequest)
                    .enqueue()
                Timber.tag(TAG).i("Цепочка для обработки CUE '$displayCueFileName' поставлена в очередь. Сначала обновится '${mainAudioFile.file_name}'.")
                // Reported as success even though no tracks were added in this run; the output
                // carries no result_count.
                return Result.success(
                    workDataOf("result_message" to "Запущена цепочка обновления и парсинга для $displayCueFileName.")
                )
            }

            Timber.tag(TAG).d("Найден обновленный основной файл: ${mainAudioFile.file_name} (ID: ${mainAudioFile.fId}).")

            // Дополняем пустые теги основного файла данными из CUE
            val cueHeader = parsedCueTrackInfo.header
            var metadataChanged = false
            val currentArtist = mainAudioFile.mArtist
            if (currentArtist == null || currentArtist.isBlank() || mainAudioFile.mArtist == "<unknown>") {
                val performer = cueHeader?.performer
                if (performer != null && !performer.isBlank()) {
                    mainAudioFile.mArtist = performer
                    Timber.tag(TAG).i("Обновлен mArtist для основного файла '${mainAudioFile.file_name}' из CUE на: '$performer'")
                    metadataChanged = true
                }
            }
            val currentAlbum = mainAudioFile.mAlbum
            if (currentAlbum == null || currentAlbum.isBlank() || mainAudioFile.mAlbum == "<unknown>") {
                val title = cueHeader?.title
                if (title != null && !title.isBlank()) {
                    mainAudioFile.mAlbum = title
                    Timber.tag(TAG).i("Обновлен mAlbum для основного файла '${mainAudioFile.file_name}' из CUE на: '$title'")
                    metadataChanged = true
                }
            }
            val currentAlbumArtist = mainAudioFile.mAlbumArtist
            if (currentAlbumArtist == null || currentAlbumArtist.isBlank() || mainAudioFile.mAlbumArtist == "<unknown>") {
                val performer = cueHeader?.performer
                if (performer != null && !performer.isBlank()) {
                    mainAudioFile.mAlbumArtist = performer
                    Timber.tag(TAG).i("Обновлен mAlbumArtist для основного файла '${mainAudioFile.file_name}' из CUE на: '$performer'")
                    metadataChanged = true
                }
            }

            // The row is written only when a field changed; if the write fails, the error is
            // recorded but slicing still goes on using the changed values held in memory.
            if (metadataChanged) {
                try {
                    withContext(Dispatchers.IO) {
                        tracksDao?.update(mainAudioFile)
                    }
                } catch (e: Exception) {
                    Timber.tag(TAG).e(e, "Ошибка обновления метаданных основного файла '${mainAudioFile.file_name}' в БД: ${e.message}")
                    if (insertErrorMessage == null) {
                        insertErrorMessage = "Ошибка обновления осн. файла '${mainAudioFile.file_name}'"
                    }
                }
            }

            Timber.tag(TAG).d("Запускаем нарезку на треки для файла: ${mainAudioFile.file_name}")
            try {
                val headers = HashMap<String, String>()
                val mainFileCloudId = mainAudioFile.mCloudId
                // Runs the same credential checks for the audio file's own source; an exception
                // such as a missing token lands in the catch below and skips track insertion for
                // this FILE entry.
                if (mainFileCloudId != null) {
                    buildRequest(
                        mainFileCloudId.toInt(),
                        mainAudioFile.file_link ?: "",
                        mainAudioFile.drive_name,
                        mainAudioFile.driveId,
                        headers
                    )
                }
                // The returned value counts the tracks prepared for insertion; insertTracks throws
                // when the database insert fails, and the catch below records that error.
                val addedCountThisIteration = insertTracks(
                    mainAudioFile,
                    cueFileEntryInfo.tracks,
                    parsedCueTrackInfo.header,
                    cueNameFromLink,
                    tracksDao!!
                )
                insertedTracksCount += addedCountThisIteration
                Timber.tag(TAG).d("Добавлено $addedCountThisIteration треков из '$originalTrackFileName'.")
            } catch (e: Exception) {
                Timber.tag(TAG).e(e, "Ошибка при обработке треков для '$originalTrackFileName' из CUE '$displayCueFileName'")
                if (insertErrorMessage == null) {
                    insertErrorMessage = "Ошибка обработки треков '$originalTrackFileName': ${e.message}"
                }
            }
        }

        // --- Формирование итогового сообщения для WorkInfo Data ---
        val finalInsertedCount = insertedTracksCount
        val errorMessage = insertErrorMessage
        // joinToString uses ", " as its default separator.
        val formattedProcessedFilesString: String = if (processedMusicFilenames.isNotEmpty()) {
            processedMusicFilenames.joinToString()
        } else {
            "нет файлов"
        }

        // Branch order matters: for example, an error with 5 inserted tracks skips the first
        // branch and takes the second, while an error with 0 inserted takes the first.
        val resultMessage: String = when {
            errorMessage != null && finalInsertedCount == 0 -> {
                "Ошибка: $errorMessage. Файлы: $formattedProcessedFilesString."
            }

            errorMessage != null && finalInsertedCount > 0 -> {
                "Успешно добавлено $finalInsertedCount треков, но была ошибка: $errorMessage. Файлы: $formattedProcessedFilesString."
            }

            finalInsertedCount > 0 -> {
                "Успешно добавлено $finalInsertedCount треков. Файлы: $formattedProcessedFilesString."
            }

            // Reached with no error and zero inserts, for example when every file holds a single
            // track or no track had a usable index.
            processedMusicFilenames.isNotEmpty() -> { // CUE был обработан, но треки не вставлены (например, один файл)
                "CUE обработан, но треки не добавлены (возможно, 1 трек в файле или другие причины). Файлы: $formattedProcessedFilesString."
            }

            else -> {
                "CUE обработан, но не найдено ссылок на аудиофайлы или файлы не были обработаны."
            }
        }
        Timber.tag(TAG).i("Завершение обработки CUE '$displayCueFileName'. $resultMessage")

        // --- Подготовка и возврат результата Worker'а ---
        val outputData = workDataOf(
            "result_count" to insertedTracksCount,
            "result_processed_files" to processedMusicFilenames.toTypedArray(),
            "result_message" to resultMessage
        )

        // Success when there was no error, even with zero inserts, or when any track was inserted
        // despite an error; failure only when there was an error and nothing was inserted, and the
        // output data is returned in both cases.
        if (insertErrorMessage == null || insertedTracksCount > 0) {
            // Если ошибки не было или треки вставились, считаем успехом с сообщением
            if (showToastsOnCompletion) {
                withContext(Dispatchers.Main) {
                    Toast.makeText(appContext, "CUE обработан: $displayCueFileName", Toast.LENGTH_SHORT).show()
                }
            }
            return Result.success(outputData)
        } else { // Была ошибка и треки не вставились
            if (showToastsOnCompletion) {
                withContext(Dispatchers.Main) {
                    Toast.makeText(appContext, "Ошибка обработки CUE: $displayCueFileName", Toast.LENGTH_SHORT).show()
                }
            }
            return Result.failure(outputData)
        }
    }

    /**
     * Открывает CUE файл (из облака по запросу или локально) и парсит его.
     *
     * @return Результат парсинга или null, если поток не удалось открыть.
     */
    private suspend fun downloadCue(cloudId: Int, link: String, request: Request?): CueParseResult? {
        // Cloud sources stream the HTTP response body; the use block at the end closes that stream
        // after parsing.
        val stream: InputStream? = if (cloudId == CloudIds.CLOUD_DROPBOX || cloudId == CloudIds.CLOUD_GOOGLE || cloudId == CloudIds.CLOUD_WEBDAV) {
            if (request == null) {
                throw IllegalStateException("Request is null for cloud source $cloudId")
            }
            withContext(Dispatchers.IO) {
                // execute() blocks, which is why the call runs on the IO dispatcher.
                val response = httpClient.newCall(request).execute()
                if (!response.isSuccessful) {
                    val code = response.code
                    // The response is closed before throwing so its connection is released when
                    // there is no body stream to close.
                    response.close()
                    throw IllegalStateException("HTTP $code при загрузке CUE")
                }
                // A null body gives a null stream, which doWork reports as a CUE it could not
                // parse.
                response.body?.byteStream()
            }
        } else {
            // Any cloud id that is neither one of the three cloud sources nor CLOUD_DEVICE throws
            // here and fails the job.
            if (cloudId != CloudIds.CLOUD_DEVICE) {
                throw IllegalArgumentException("Неподдерживаемый cloudId ($cloudId) для загрузки CUE")
            }
            withContext(Dispatchers.IO) {
                if (link.startsWith("content://")) {
                    // Открываем поток через ContentResolver для URI
                    appContext.contentResolver.openInputStream(link.toUri())
                } else {
                    // Обработка как файловый путь ("file://..." или просто путь)
                    val file = File(link.removePrefix("file://"))
                    // A missing or unreadable file gives null instead of an exception.
                    if (file.exists() && file.canRead()) FileInputStream(file) else null
                }
            }
        }

        // use closes the stream even if parseCueStream throws; a null stream returns null without
        // parsing.
        return stream?.use { cueStream ->
            CueLoader.parseCueStream(cueStream)
        }
    }

    /**
     * Готовит HTTP-запрос к файлу в облаке и записывает заголовок авторизации в [headers].
     *
     * @return Запрос или null для локальных файлов и неподдерживаемых источников.
     */
    private suspend fun buildRequest(
        cloudId: Int,
        link: String,
        cloudName: String?,
        driveId: Int?,
        headers: HashMap<String, String>
    ): Request? {
        // Only the Dropbox branch assigns this; every other branch either returns or throws before
        // the code after the if chain runs.
        val response: Response<TemporaryLink>?
        if (cloudId == CloudIds.CLOUD_DROPBOX) {
            // The credential key is the plain concatenation of the name and the drive id, for
            // example "Dropbox" and 2 give "Dropbox2"; a null name becomes the text "null".
            val account = TokenManager.getOrLoadCredentials(appContext, cloudName + driveId)
            if (account == null || account.accessToken == null) {
                throw IllegalStateException("Dropbox токен null для $cloudName$driveId")
            }
            // The same concatenated key is passed as the first argument of getTemporaryLink.
            val accountKey = cloudName + driveId
            val api = dropboxApi
            // A null API gives a null response, which ends in the RuntimeException at the end of
            // this method.
            response = if (api == null) null else api.getTemporaryLink(accountKey, Link(link))
        } else if (cloudId == CloudIds.CLOUD_WEBDAV) {
            // Для WebDAV нужно получить креды из регистра
            val authKey = "WEBDAV$driveId"
            // The key is "WEBDAV" followed by the drive id, for example "WEBDAV3" for drive 3;
            // both the username and the password must be present.
            val username = TokenManager.getOrLoadCredentials(appContext, authKey)?.username
            val password = TokenManager.getOrLoadCredentials(appContext, authKey)?.password
            if (username == null || password == null) {
                throw IllegalStateException("WebDAV credentials null for $authKey")
            }
            val credentials = "$username:$password"
            // Basic auth is "Basic " plus Base64 of "username:password" in UTF-8; NO_WRAP keeps
            // line breaks out of the header value.
            val basicAuthHeaderValue = "Basic " + Base64.encodeToString(
                credentials.toByteArray(StandardCharsets.UTF_8),
                Base64.NO_WRAP
            )
            // The header is also written into the caller's map as well as onto the request.
            headers["Authorization"] = basicAuthHeaderValue
            return Request.Builder()
                .addHeader("Authorization", basicAuthHeaderValue)
                .url(link)
                .build()
        } else if (cloudId == CloudIds.CLOUD_GOOGLE) {
            // Для Google Drive нужно получить токен из регистра
            val driveToken = TokenManager.getOrLoadCredentials(appContext, cloudName + driveId)?.accessToken
            // A Google token gives a Bearer header on a request to the link itself; without a
            // token the method throws.
            if (driveToken != null) {
                val bearerAuthHeaderValue = "Bearer $driveToken"
                headers["Authorization"] = bearerAuthHeaderValue
                return Request.Builder()
                    .addHeader("Authorization", bearerAuthHeaderValue)
                    .url(link)
                    .build()
            }
            throw IllegalStateException("Google Drive токен null для $cloudName$driveId")
        } else if (cloudId == CloudIds.CLOUD_DEVICE) {
            // Device files are opened directly by downloadCue, so no request is built for them.
            return null // Для локальных файлов запрос не нужен
        } else {
            // Returning null here makes downloadCue throw later for the same cloud id.
            Timber.tag(TAG).w("Неподдерживаемый cloudId ($cloudId) для подготовки запроса.")
            return null
        }

        // Для Dropbox скачивание идет по временной ссылке
        val temporaryLink = response?.body()?.link
        // The request to the temporary link carries no Authorization header; only the link itself
        // is used.
        if (temporaryLink != null) {
            Timber.tag(TAG).d("Dropbox temp link received")
            return Request.Builder().url(temporaryLink).build()
        }
        // The error body is read into the exception message so the failure output shows Dropbox's
        // reply.
        val errorResponse = response?.errorBody()?.string()
        throw RuntimeException("Не удалось получить временную ссылку Dropbox для $link. Response: $errorResponse")
    }

    /**
     * Создает записи треков из CUE на основе основного аудиофайла, вставляет их в БД
     * и ставит в очередь обновление тегов для вставленных треков.
     *
     * @param mainFile Основной аудиофайл из БД.
     * @param tracks Треки из FILE блока CUE.
     * @param cueHeader Общие метаданные CUE (исполнитель, альбом).
     * @param cueName Имя CUE для пути трека.
     * @param dao DAO для вставки треков.
     * @return Количество подготовленных к вставке треков.
     */
    private suspend fun insertTracks(
        mainFile: FileViewModel,
        tracks: ArrayList<CueTrackEntry>?,
        cueHeader: CueTrackInfo?,
        cueName: String,
        dao: FileDao
    ): Int {
        // Returns how many track rows were built with a positive duration; it throws only when the
        // batch insert fails or returns no ids.
        val mainFileName = mainFile.file_name
        // A null or empty track list adds nothing, and doWork counts it as zero.
        if (tracks == null || tracks.isEmpty()) {
            Timber.tag(TAG).w("Нет треков в CUE для файла ${mainFile.file_name}")
            return 0
        }
        // A single-track FILE entry is left as the whole file, with no slicing and no rows added.
        if (tracks.size <= 1) {
            Timber.tag(TAG).i("Обнаружен один трек в CUE для '$mainFileName', нарезка не требуется.")
            return 0
        }

        // Битрейт по размеру и длительности основного файла
        val mainDurationMs = mainFile.mDurationMs
        // Bitrate comes from file size and duration, for example 50,000,000 bytes over 300,000 ms
        // gives 50e6×8/1024/300 ≈ 1302, stored as "1302 kb/s"; otherwise it falls back to the
        // row's own bitrate or "N/A".
        val bitrate: String = if (mainDurationMs != null && mainDurationMs > 0L && mainFile.size != null &&
            mainFile.size!! > 0L && mainDurationMs / 1000.0 > 0.0
        ) {
            val seconds = mainDurationMs / 1000.0
            "${(mainFile.size!! * 8.0 / 1024.0 / seconds).toInt()} kb/s"
        } else {
            mainFile.bitrate ?: "N/A"
        }

        val tracksToInsert = ArrayList<FileViewModel>()
        var preparedCount = 0
        for (trackIndex in 0 until tracks.size) {
            val track = tracks[trackIndex]
            // The start comes from the index entry fetched with get(1), which is logged as index
            // 01; tracks without it are skipped and get no row.
            val startIndex = track.indexes?.get(1)
            if (startIndex == null) {
                Timber.tag(TAG).w("Не найден индекс 01 для трека ${track.number ?: (trackIndex + 1)} в файле '$mainFileName'")
                continue
            }

            // Each track starts as a copy of the main row with fId cleared to 0 before insertion.
            val songModel = mainFile.copy()
            songModel.fId = 0
            // When the main artist or album is "<unknown>", the copy drops the thumbnail link;
            // mIsUpdated is set to false for every track further down anyway.
            if (mainFile.mArtist == "<unknown>" || mainFile.mAlbum == "<unknown>") {
                songModel.thumbnailimage_link = null
                songModel.mIsUpdated = false
            }
            // Without a TRACK number, the position in the list plus one is used, so numbers start
            // at 1.
            val trackNumber = track.number ?: (trackIndex + 1)
            // For example, track 3 from "album.cue" over "album.flac" gets the link
            // "3~album.cue/album.flac" and the file_id "3-" followed by the main file_id, while
            // main_link keeps the main file's link.
            songModel.file_link = "$trackNumber~$cueName/$mainFileName"
            songModel.main_link = mainFile.file_link
            songModel.file_id = "$trackNumber-${mainFile.file_id}"
            songModel.mTitle = track.title ?: "Track $trackNumber"
            songModel.file_mimeType = "RANGE"
            songModel.bitrate = bitrate
            songModel.mIsUpdated = false
            songModel.track_number = trackNumber

            // Artist precedence is the track performer, then the header performer, then the main
            // row's artist, then an empty string; album artist uses the same order but ends with
            // the main album artist and then the track artist.
            val trackArtist = track.performer ?: cueHeader?.performer ?: mainFile.mArtist ?: ""
            songModel.mArtist = trackArtist
            songModel.mAlbumArtist = track.performer ?: cueHeader?.performer ?: mainFile.mAlbumArtist ?: trackArtist
            songModel.mAlbum = cueHeader?.title ?: mainFile.mAlbum ?: ""
            songModel.mGenre = mainFile.mGenre
            songModel.mYear = mainFile.mYear
            songModel.mComposer = mainFile.mComposer

            // Позиция INDEX 01 в мс (кадр CUE = 1/75 с)
            songModel.start_position = (startIndex.seconds ?: 0) * 1000L +
                (startIndex.minutes ?: 0) * 60 * 1000L +
                ((startIndex.frames ?: 0) * (1000.0 / 75)).toLong()

            // Конец трека = начало следующего трека (0, если это последний трек)
            val nextIndex = tracks.getOrNull(trackIndex + 1)?.indexes?.get(1)
            // The end is the next track's index in ms, for example 06:50:00 gives 410,000; it is 0
            // for the last track or when the next track has no index.
            val endPosition: Long = if (nextIndex != null) {
                (nextIndex.seconds ?: 0) * 1000L +
                    (nextIndex.minutes ?: 0) * 60 * 1000L +
                    ((nextIndex.frames ?: 0) * (1000.0 / 75)).toLong()
            } else {
                0L
            }
            songModel.end_position = endPosition

            val startPosition = songModel.start_position
            // With a start of 205,400 (03:25:30, frames taken as 1/75 s) and an end of 410,000 the
            // duration is 204,600; for the last track with a main duration of 2,400,000 it is
            // 2,194,600.
            val trackDuration: Long = if (startPosition != null) {
                val end = songModel.end_position
                val mainDuration = mainFile.mDurationMs
                // The end is used only when it is greater than the start; an end at or before the
                // start falls through to the warning.
                if (endPosition > 0L && end!! > startPosition) {
                    end - startPosition
                } else if ((end == null || end == 0L) && mainDuration != null && mainDuration > startPosition) {
                    mainDuration - startPosition
                } else {
                    // Reached for example when the end is at or before the start, or when the last
                    // track has no main duration longer than its start.
                    Timber.tag(TAG).w("Некорректные start/end позиции для трека ${songModel.mTitle}: start=$startPosition, end=$end, main_duration=$mainDuration")
                    0L
                }
            } else {
                0L
            }
            songModel.mDurationMs = trackDuration
            // A positive duration is formatted by TimeUtils; zero becomes "00:00".
            songModel.mDurationString = if (trackDuration > 0L) {
                TimeUtils.formatDuration(songModel.mDurationMs!!)
            } else {
                "00:00"
            }

            val resultDuration = songModel.mDurationMs
            // Only tracks with a positive duration are queued and counted, so preparedCount always
            // equals the size of tracksToInsert.
            if (resultDuration != null && resultDuration > 0L) {
                tracksToInsert.add(songModel)
                preparedCount++
                continue
            }
            Timber.tag(TAG).w("Пропуск трека ${songModel.mTitle} с некорректной длительностью: ${songModel.mDurationMs} ms")
        }

        // Nothing to insert, so preparedCount is 0 here and no tag update is enqueued.
        if (tracksToInsert.isEmpty()) {
            return preparedCount
        }

        Timber.tag(TAG).d("Подготовлено ${tracksToInsert.size} треков для вставки из файла '$mainFileName'")
        // All tracks go in as one insertAll call; an exception is sent to CrashReporter and turned
        // into null, which the check below turns into a thrown error.
        val insertedIds: List<Long>? = try {
            withContext(Dispatchers.IO) {
                dao.insertAll(tracksToInsert)
            }
        } catch (e: Exception) {
            Timber.tag("CUE_WORKER").e(e, "Критическая ошибка вставки CUE треков в БД")
            CrashReporter.getInstance().recordException(e)
            null
        }

        // A null or empty id list throws, and doWork records that as the error for this FILE
        // entry.
        if (insertedIds == null || insertedIds.isEmpty()) {
            Timber.tag(TAG).e("Ошибка вставки треков в БД для '$mainFileName' или ID не были возвращены.")
            throw RuntimeException("Ошибка вставки треков в БД для '$mainFileName'")
        }
        Timber.tag(TAG).d("Вставлено ${insertedIds.size} треков в БД.")

        // ID, не помещающиеся в Int, отбрасываются
        val trackIds = insertedIds
            .mapNotNull { insertedId -> if (insertedId <= Int.MAX_VALUE) insertedId.toInt() else null }
            .toIntArray()

        if (trackIds.isEmpty()) {
            Timber.tag(TAG).w("Не удалось конвертировать ID треков в IntArray для $mainFileName.")
        } else {
            // fetchArt is also true when the CUE title differs from the main album; doWork may
            // already have copied the header title into mAlbum, which makes the two equal.
            val fetchArt = mainFile.thumbnailimage_link.isNullOrBlank() || mainFile.thumbnailimage_link == "n" ||
                cueHeader?.title != mainFile.mAlbum
            val mainFileId = mainFile.fId
            if (trackIds.isEmpty()) {
                Timber.tag(TAG).w("Нет ID треков для запуска TagUpdateWorker (mainFileId: $mainFileId)")
            } else {
                // The job is keyed on the new track ids, passed as an int array under
                // "tags_id_array".
                val tagData = Data.Builder()
                    .putBoolean("fetchArt", fetchArt)
                    .putInt("tags_fileid", 1)
                    .putIntArray("tags_id_array", trackIds)
                    .build()
                // Requires a connected network and has a 2 ms initial delay.
                val tagUpdateRequest = OneTimeWorkRequestBuilder<MetadataFetchWorker>()
                    .addTag("tagupdate_cue")
                    .setInputData(tagData)
                    .setConstraints(
                        Constraints.Builder()
                            .setRequiredNetworkType(NetworkType.CONNECTED)
                            .build()
                    )
                    .setInitialDelay(2, TimeUnit.MILLISECONDS)
                    .build()
                val firstTrackId = if (trackIds.isEmpty()) null else trackIds[0]
                // The unique name combines the main row's id with the first inserted track id;
                // REPLACE cancels any pending work with the same name.
                workManager.enqueueUniqueWork(
                    "tagupdate_cue_${mainFileId}_${firstTrackId ?: 0}",
                    ExistingWorkPolicy.REPLACE,
                    tagUpdateRequest
                )
                Timber.tag(TAG).d("Запущена задача tagupdate для ${trackIds.size} CUE-треков (mainFileId: $mainFileId).")
            }
        }
        // The prepared count is returned instead of the number of ids the insert returned.
        return preparedCount
    }

    companion object {

        private const val TAG = "CueParsingWorker"

        /**
         * Callers must put their input under these keys; the CUE link is read under the literal
         * "cue_file_link" in doWork and has no constant here.
         */
        private const val EXTRA_CLOUD_ID: String = "cloud_id"
        private const val EXTRA_CLOUD_NAME: String = "drive_name"
        private const val EXTRA_DRIVE_ID: String = "drive_id"
        private const val EXTRA_CUE_FILE_NAME: String = "cue_file_name"
        private const val EXTRA_PARENT_ID: String = "parent_id"
        private const val EXTRA_SHOW_MESSAGE: String = "show_message"
    }

}
