/*
 * Fetches artist images in the background and writes each image's local path and extracted colour
 * palette into the artist tables. doWork first reads a snapshot of album-artist rows, then walks
 * artist rows one at a time through the DAO. For each name it either stores a bundled placeholder,
 * records an error, or calls fetchArtistImage. That method tries Discogs, then Deezer, then a
 * scraped Last.fm page, and downloads the first usable URL. The bytes go to storeImageAndPalette,
 * or on failure to storeMarkedProcessed and logDbError. The discogsEnabled flag is shared by every
 * step of one run, so a Discogs failure turns Discogs off for all later artists in both passes.
 */
package app.beer.service

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.beer.MyApplication
import app.beer.R
import app.beer.dao.AppDatabase
import app.beer.model.AlbumArtist
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.URLEncoder
import javax.net.ssl.SSLHandshakeException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import unnamed.CrashReporter
import org.jsoup.HttpStatusException
import org.jsoup.Jsoup
import unnamed.AppUtils
import unnamed.ArtistPalette
import unnamed.DatabaseProvider
import unnamed.DeezerService
import unnamed.DiscogsApi
import unnamed.FetchResult
import androidx.palette.graphics.Palette
import androidx.palette.graphics.Target
import timber.log.Timber

/**
 * One worker instance holds the Discogs switch, the lazily built API clients and the cached
 * placeholder for a whole run. All of its lookups and downloads therefore share that state.
 */
class NewDiscogsFetchWork(
    private val appContext: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(appContext, workerParams) {
    /**
     * Starts true for each worker instance. Four things set it to false: a Discogs 403 or 429 from
     * the API, a 403 on a Discogs image download, or an SSL, connect or timeout exception on
     * either. Nothing in this class sets it back to true, so Discogs stays skipped until the run
     * ends.
     */
    private var discogsEnabled = true
    /**
     * May be null. Every DAO call below goes through safe calls, so with no database the album
     * pass finds an empty list, the artist pass stops at once, and no updates are written.
     */
    private val database: AppDatabase? = DatabaseProvider.getDatabase(appContext)
    /**
     * One default options object is reused for every decode in this worker: the placeholder, and
     * each downloaded image before palette generation.
     */
    private val decodeOptions = BitmapFactory.Options()

    /**
     * Added to doWork's coroutine context; it only logs whatever throwable it receives, under the
     * worker's tag.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        Timber.tag(TAG); Timber.e(throwable, "Unhandled error in image fetch work")
    }

    /**
     * Built on first Discogs lookup. The base URL comes from the "beer.stubs.discogs" system
     * property when set, otherwise the public Discogs API.
     */
    private val discogsApi: DiscogsApi by lazy {
        Retrofit.Builder()
            .baseUrl(System.getProperty("beer.stubs.discogs") ?: "https://api.discogs.com/")
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(DiscogsApi::class.java)
    }

    /**
     * Built on first Deezer lookup. The public base URL is set first, and a second baseUrl call
     * replaces it when "beer.stubs.deezer" is set, because the last call wins.
     */
    private val deezerApiService: DeezerService by lazy {
        val retrofit = Retrofit.Builder()
            .baseUrl("https://api.deezer.com/")
            .apply { System.getProperty("beer.stubs.deezer")?.let { baseUrl(it) } }
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        retrofit.create(DeezerService::class.java)
    }

    // Image stored for "various artists" entries
    private val placeholderImage: ByteArray? by lazy {
        // Decoded and compressed once per worker as JPEG at quality 85, then reused by both
        // passes. The value is null when the resource cannot be decoded or decoding throws, and
        // callers treat that as a placeholder error.
        try {
            BitmapFactory.decodeResource(appContext.resources, R.drawable.img_artist_placeholder, decodeOptions)?.let { bitmap ->
                ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.JPEG, 85, it) }.toByteArray()
            }
        } catch (e: Exception) {
            // The exception is swallowed here, so a bad resource leaves the value null instead of
            // failing the lazy access each time.
            Timber.tag("Placeholder"); Timber.e(e, "Failed to decode placeholder image")
            null
        }
    }

    companion object {
        /**
         * Converts a generated Palette into the ArtistPalette stored in the database. Each of the
         * six target colours and the dominant colour falls back to the same default fill when the
         * palette has no swatch for it. Title and body text colours are taken from the first
         * swatch found in the chain DARK_MUTED, MUTED, DARK_VIBRANT, VIBRANT, LIGHT_MUTED,
         * LIGHT_VIBRANT.
         */
        private fun paletteFromSwatches(palette: Palette): ArtistPalette {
            val defFill = Color.parseColor("#747474")
            var bodyTxt = Color.parseColor("#FFFFFF")
            var titleTxt = Color.parseColor("#000000")
            // Example: an image with only a VIBRANT swatch skips the three missing targets, so its
            // title text colour comes from that VIBRANT swatch.
            val titleSwatch = palette.getSwatchForTarget(Target.DARK_MUTED) ?: palette.getSwatchForTarget(Target.MUTED) ?: palette.getSwatchForTarget(Target.DARK_VIBRANT) ?: palette.getSwatchForTarget(Target.VIBRANT) ?: palette.getSwatchForTarget(Target.LIGHT_MUTED) ?: palette.getSwatchForTarget(Target.LIGHT_VIBRANT)
            // If no swatch exists at all, titleTxt keeps its initial value.
            if (titleSwatch != null) { titleSwatch.titleTextColor; titleTxt = titleSwatch.titleTextColor }
            // Walks the same chain as titleSwatch, so both text colours come from one swatch. The
            // body colour is that swatch's body text colour.
            val bodySwatch = palette.getSwatchForTarget(Target.DARK_MUTED) ?: palette.getSwatchForTarget(Target.MUTED) ?: palette.getSwatchForTarget(Target.DARK_VIBRANT) ?: palette.getSwatchForTarget(Target.VIBRANT) ?: palette.getSwatchForTarget(Target.LIGHT_MUTED) ?: palette.getSwatchForTarget(Target.LIGHT_VIBRANT)
            if (bodySwatch != null) { bodySwatch.titleTextColor; bodyTxt = bodySwatch.bodyTextColor }
            return ArtistPalette(
                palette.getColorForTarget(Target.VIBRANT, defFill), palette.getColorForTarget(Target.LIGHT_VIBRANT, defFill), palette.getColorForTarget(Target.DARK_VIBRANT, defFill),
                palette.getColorForTarget(Target.MUTED, defFill), palette.getColorForTarget(Target.LIGHT_MUTED, defFill), palette.getColorForTarget(Target.DARK_MUTED, defFill),
                palette.getDominantColor(defFill), titleTxt, bodyTxt
            )
        }
        /**
         * Palette used when no image exists or an image cannot be decoded. All seven fill slots
         * get one colour, the constant named txt goes to the title text slot and the constant
         * named dark to the body text slot.
         */
        private fun defPalette(): ArtistPalette {
            val c = Color.parseColor("#747474"); val dark = Color.parseColor("#000000"); val txt = Color.parseColor("#FFFFFF")
            return ArtistPalette(c, c, c, c, c, c, c, txt, dark)
        }
        /**
         * Logs a network failure with its exception type and message. IOException and every
         * subclass of it, including the three listed before it, are logged only as warnings. Any
         * other exception is logged as an error and also sent to the crash reporter.
         */
        private fun logNetworkError(tag: String, ctx: String, e: Exception) {
            val msg = "Network error for $ctx: ${e.javaClass.simpleName} - ${e.message}"
            when (e) {
                is SSLHandshakeException, is SocketTimeoutException, is ConnectException, is IOException -> {
                    Timber.tag(tag); Timber.w(msg)
                }
                else -> { Timber.tag(tag); Timber.e(e, msg); CrashReporter.getInstance().recordException(e) }
            }
        }
    }

    /**
     * Runs the album-artist pass to completion before the artist pass, both on the IO dispatcher.
     * It returns success once both loops end, whether they finish, stop on cancellation, or had no
     * rows.
     */
    override suspend fun doWork(): Result = withContext(Dispatchers.IO + exceptionHandler) {
        // The order matters for the stored data. The artist pass can also rewrite album-artist
        // rows for the same drive id through updateAlbumArtistsForArtist, so those writes land
        // after the album pass.
        processAlbumArtists(); processArtists()
        Result.success()
    }

    /** The album artists' pass and the artists' pass, under the names the silent-mode run calls (DiscogsFetchCoroutine). */
    internal suspend fun fetchAlbumsFromDatabase() = processAlbumArtists()
    /**
     * Both entry points run the same private passes as doWork. They therefore share this
     * instance's discogsEnabled flag and placeholder cache.
     */
    internal suspend fun fetchArtistsFromDatabase() = processArtists()

    /**
     * Loads every album-artist row whose id_in_fileviewmodel is not 10 into a list, then processes
     * the list in order. Updates written during the loop do not change this snapshot. A new
     * album-artist row added mid-pass is not seen until the next run.
     */
    private suspend fun processAlbumArtists() {
        val dao = database?.artistDao()
        val list: List<AlbumArtist> = if (dao != null) {
            // Hand-written Room query with zero bind arguments. Its pooled statement object must
            // be released after use, which the finally block does.
            val query = RoomSQLiteQuery.acquire("SELECT * FROM  AlbumArtists WHERE id_in_fileviewmodel<>10", 0)
            val db = dao.database
            // Room throws here if the caller is inside a suspending transaction, since this read
            // runs as a plain blocking cursor.
            db.assertNotSuspendingTransaction()
            // The false argument means no cancellation signal is passed, so once the query starts
            // it reads to completion.
            val cursor = query(db, query, false, null)
            try {
                // Each column index is resolved once by name before iterating. A missing column
                // throws and aborts the pass before any row is read.
                val fIdIndex = getColumnIndexOrThrow(cursor, "fId")
                val nameIndex = getColumnIndexOrThrow(cursor, "album_artist_name")
                val idInFileviewmodelIndex = getColumnIndexOrThrow(cursor, "id_in_fileviewmodel")
                val cloudIdIndex = getColumnIndexOrThrow(cursor, "cloud_id")
                val driveIdIndex = getColumnIndexOrThrow(cursor, "drive_id")
                val thumbnailLinkIndex = getColumnIndexOrThrow(cursor, "thumbnailimage_link")
                val discogsResultIndex = getColumnIndexOrThrow(cursor, "discogs_result")
                val discogsResIndex = getColumnIndexOrThrow(cursor, "discogs_res")
                val vibrantIndex = getColumnIndexOrThrow(cursor, "vibrant")
                val darkVibrantIndex = getColumnIndexOrThrow(cursor, "darkVibrant")
                val lightVibrantIndex = getColumnIndexOrThrow(cursor, "lightVibrant")
                val mutedIndex = getColumnIndexOrThrow(cursor, "muted")
                val darkMutedIndex = getColumnIndexOrThrow(cursor, "darkMuted")
                val lightMutedIndex = getColumnIndexOrThrow(cursor, "lightMuted")
                val dominantIndex = getColumnIndexOrThrow(cursor, "dominant")
                val titleTextColorIndex = getColumnIndexOrThrow(cursor, "titleTextColor")
                val bodyTextColorIndex = getColumnIndexOrThrow(cursor, "bodyTextColor")
                val artistDeezerIdIndex = getColumnIndexOrThrow(cursor, "artist_deezer_id")
                // Sized from the cursor's row count so the list does not grow while filling.
                val albumArtists = ArrayList<AlbumArtist>(cursor.count)
                while (cursor.moveToNext()) {
                    // Each nullable column is checked with isNull first. A SQL NULL therefore
                    // reaches AlbumArtist as null instead of whatever default the cursor would
                    // return for getInt or getString.
                    albumArtists.add(
                        AlbumArtist(
                            cursor.getInt(fIdIndex),
                            if (cursor.isNull(nameIndex)) null else cursor.getString(nameIndex),
                            cursor.getInt(idInFileviewmodelIndex),
                            if (cursor.isNull(cloudIdIndex)) null else cursor.getInt(cloudIdIndex),
                            if (cursor.isNull(driveIdIndex)) null else cursor.getInt(driveIdIndex),
                            if (cursor.isNull(thumbnailLinkIndex)) null else cursor.getString(thumbnailLinkIndex),
                            if (cursor.isNull(discogsResultIndex)) null else cursor.getString(discogsResultIndex),
                            if (cursor.isNull(discogsResIndex)) null else cursor.getInt(discogsResIndex),
                            if (cursor.isNull(vibrantIndex)) null else cursor.getInt(vibrantIndex),
                            if (cursor.isNull(darkVibrantIndex)) null else cursor.getInt(darkVibrantIndex),
                            if (cursor.isNull(lightVibrantIndex)) null else cursor.getInt(lightVibrantIndex),
                            if (cursor.isNull(mutedIndex)) null else cursor.getInt(mutedIndex),
                            if (cursor.isNull(darkMutedIndex)) null else cursor.getInt(darkMutedIndex),
                            if (cursor.isNull(lightMutedIndex)) null else cursor.getInt(lightMutedIndex),
                            if (cursor.isNull(dominantIndex)) null else cursor.getInt(dominantIndex),
                            if (cursor.isNull(titleTextColorIndex)) null else cursor.getInt(titleTextColorIndex),
                            if (cursor.isNull(bodyTextColorIndex)) null else cursor.getInt(bodyTextColorIndex),
                            if (cursor.isNull(artistDeezerIdIndex)) null else cursor.getInt(artistDeezerIdIndex)
                        )
                    )
                }
                albumArtists
            } finally {
                // Runs even if a column lookup or row read throws, so the cursor and the pooled
                // query are never leaked.
                cursor.close()
                query.release()
            }
        } else emptyList()
        Timber.tag(TAG); Timber.d("Found ${list.size} album artists to process.")
        var count = 0
        for (alb in list) {
            // Checks for cancellation before each row, so a stopped worker leaves the remaining
            // rows untouched for a later run.
            if (!coroutineContext.isActive) break
            Timber.tag(TAG); Timber.d("Processing AlbumArtist: ${alb.album_artist_name}")
            val id = alb.fId; val name = alb.album_artist_name
            // The query already filters these rows out. This check also skips any that reach the
            // list another way.
            if (alb.id_in_fileviewmodel == 10) { Timber.tag(TAG); Timber.d("Skipping AlbumArtist $name (id_in_fileviewmodel == 10)"); continue }
            when {
                // A null or blank name gets only an error written. No image or palette is stored,
                // and the row still counts toward the processed total.
                name.isNullOrBlank() -> {
                    Timber.tag(TAG); Timber.w("Album artist name is blank for fID: $id")
                    database?.artistDao()?.updateAlbumArtistError(id, "Album artist name is blank")
                    continue
                }
                // Matching ignores case, so "VA", "Various" and "Various Artists" all get the
                // bundled placeholder and skip the network entirely.
                name.lowercase() in arrayOf("va", "various", "various artists") -> {
                    val pb = placeholderImage
                    // The placeholder bytes are written to a file first. storeImageAndPalette is
                    // called only when saveImageToFile returns a path; a null path leads to the
                    // store-error update instead.
                    val stored = if (pb != null) {
                        AppUtils.saveImageToFile(pb, appContext)?.let { storeImageAndPalette(alb.fId, alb.drive_id, name, pb, it, true) }
                            ?: database?.artistDao()?.updateAlbumArtistError(id, "Various placeholder store error")
                    } else null
                    if (stored == null) database?.artistDao()?.updateAlbumArtistError(id, "Various placeholder image error")
                }
                else -> fetchArtistImage(name, id, alb.drive_id, true)
            }
            // Counts every row that reached this point, whether it got an image, a placeholder or
            // an error.
            count++
            Timber.tag(TAG); Timber.d("AlbumArtist ${alb.album_artist_name} processed. Total: $count")
            // A second cancellation check, placed after the row's work, avoids sleeping when the
            // worker has already been stopped.
            if (!coroutineContext.isActive) break
            // Spaces out consecutive rows by half a second, which paces the calls made to Discogs,
            // Deezer and Last.fm.
            delay(500)
        }
        Timber.tag(TAG); Timber.d("Finished processing Album Artists. Total processed: $count")
    }

    /**
     * Walks artist rows by asking the DAO for one artist at a time, rather than using a snapshot.
     * Every branch below writes to the current row before asking again. Progress therefore depends
     * on those writes changing which row getArtist returns next; if it keeps returning the same
     * row, this loop repeats it until cancelled.
     */
    private suspend fun processArtists() {
        var nextArtist = database?.artistDao()?.getArtist()
        var cnt = 0
        while (true) {
            val current = nextArtist
            // Stops when the DAO has no more rows or the coroutine is no longer active.
            if (current == null || !coroutineContext.isActive) break
            Timber.tag(TAG); Timber.d("Processing Artist: ${current.artist_name}")
            // Skipped rows are not counted and wait only 50 ms, not the 500 ms used after a
            // processed artist.
            if (current.id_in_fileviewmodel == 10) {
                Timber.tag(TAG); Timber.d("Skipping artist ${current.artist_name} (id_in_fileviewmodel == 10)")
                nextArtist = database?.artistDao()?.getArtist()
                delay(50)
                continue
            }
            val id = current.fId; val name = current.artist_name; val artistId = current.drive_id
            when {
                // Unlike the album pass, a blank artist name also stores a null image with the
                // default palette. When drive_id is set, that store spreads to matching
                // album-artist rows before the error is written.
                name.isNullOrBlank() -> {
                    Timber.tag(TAG); Timber.w("Artist name is blank for ID: $id")
                    storeMarkedProcessed(id, artistId, current.artist_name ?: "<unknown>", defPalette(), false)
                    database?.artistDao()?.updateArtistError(id, "Artist name is blank")
                    nextArtist = database?.artistDao()?.getArtist()
                    delay(50)
                    continue
                }
                // Same case-insensitive placeholder rule as the album pass. Here
                // storeImageAndPalette runs with isAlbumArtist false, so the placeholder also
                // spreads to album-artist rows that share the drive id.
                name.lowercase() in arrayOf("va", "various", "various artists") -> {
                    val pb = placeholderImage
                    val stored = if (pb != null) {
                        AppUtils.saveImageToFile(pb, appContext)?.let { storeImageAndPalette(id, artistId, name, pb, it, false) }
                            ?: database?.artistDao()?.updateArtistError(id, "Various placeholder store error")
                    } else null
                    if (stored == null) database?.artistDao()?.updateArtistError(id, "Various placeholder image error")
                }
                else -> fetchArtistImage(name, id, artistId, false)
            }
            // Counts every artist that reached this point, whether it got an image, a placeholder
            // or an error.
            cnt++
            Timber.tag(TAG); Timber.d("Artist ${current.artist_name} processed. Total: $cnt")
            // Checked after the row's work so a stopped worker neither sleeps nor fetches another
            // row.
            if (!coroutineContext.isActive) break
            delay(500)
            // The next row is read only after the delay, so it reflects all updates just made for
            // the current artist.
            nextArtist = database?.artistDao()?.getArtist()
        }
        Timber.tag(TAG); Timber.d("Finished processing Artists. Total processed: $cnt")
    }

    /**
     * Downloads the whole response body into memory. It returns null for a non-success status, an
     * empty or missing body, or any exception. Each call builds a fresh OkHttpClient, and the
     * blocking execute runs on the IO dispatcher.
     */
    private suspend fun downloadImage(url: String, artistName: String, source: String): ByteArray? {
        Timber.tag("ImageDownload"); Timber.d("Downloading $source image for $artistName from $url")
        return try {
            val request = Request.Builder().url(url).build()
            // execute blocks until headers arrive, which is why it is wrapped in the IO context.
            val response = withContext(Dispatchers.IO) { OkHttpClient().newCall(request).execute() }
            if (response.isSuccessful) {
                // bytes() reads the entire body into memory. The explicit close afterwards
                // releases the connection.
                val bytes = response.body?.bytes()
                response.body?.close()
                if (bytes != null && bytes.isNotEmpty()) {
                    Timber.tag("ImageDownload"); Timber.d("$source Image for $artistName downloaded successfully (${bytes.size} bytes).")
                    bytes
                } else {
                    Timber.tag("ImageDownload"); Timber.w("$source Image for $artistName is empty. URL: $url")
                    null
                }
            } else {
                Timber.tag("ImageDownload"); Timber.e("Failed to download $source image for $artistName. Code: ${response.code}, Message: ${response.message}, URL: $url")
                // The failed response is closed here because its body is never read on this path.
                response.close()
                // A 403 while fetching a Discogs image turns Discogs off for the rest of the run.
                // The same status from Deezer or Last.fm has no such effect.
                if (response.code == 403 && source == "Discogs") {
                    Timber.tag("ImageDownload"); Timber.w("Discogs image download forbidden (403). Disabling Discogs for this run.")
                    discogsEnabled = false
                }
                null
            }
        } catch (e: Exception) {
            val errorDescription = "$artistName ($source image from $url)"
            logNetworkError("ImageDownload", errorDescription, e)
            // Only these three exception types disable Discogs, and only for Discogs downloads.
            // Other IOExceptions, for example from a broken stream mid-read, return null and leave
            // Discogs enabled.
            if ((e is SSLHandshakeException || e is ConnectException || e is SocketTimeoutException) && source == "Discogs") discogsEnabled = false
            null
        }
    }

    /**
     * Decodes the image bytes and builds a palette from them, then writes the local path and nine
     * colour values to the entry. A decode or palette failure still stores the path, paired with
     * the default palette. For an artist entry with a non-null deezerArtistId (callers pass
     * drive_id), the same path and colours are also written to album-artist rows through
     * updateAlbumArtistsForArtist.
     */
    private fun storeImageAndPalette(
        dbEntryId: Int, deezerArtistId: Int?, artistOriginalName: String,
        imgBytes: ByteArray, localPath: String, isAlbumArtist: Boolean
    ) {
        val tag = "DBUpdate"; Timber.tag(tag); Timber.d("Image for $artistOriginalName stored at $localPath. Generating palette.")
        // Decoding uses the shared options object and may return null for bytes that are not a
        // supported image.
        val bitmap = BitmapFactory.decodeByteArray(imgBytes, 0, imgBytes.size, decodeOptions)
        var palette = defPalette()
        if (bitmap != null) {
            // Palette generation errors are caught and logged, so one bad image never stops the
            // pass. The default palette then stays in place.
            try { palette = paletteFromSwatches(Palette.Builder(bitmap).generate()) } catch (e: Exception) { Timber.tag("Palette"); Timber.e(e, "Error generating palette for $artistOriginalName: ${e.message}") }
        } else { Timber.tag(tag); Timber.w("Bitmap could not be decoded for $artistOriginalName to generate palette.") }

        // isAlbumArtist picks which table is written. Only the artist branch goes on to update
        // album-artist rows as well.
        if (isAlbumArtist) {
            database?.artistDao()?.updateAlbumArtistImage(dbEntryId, localPath, palette.vibrant, palette.darkVibrant, palette.lightVibrant, palette.muted, palette.darkMuted, palette.lightMuted, palette.dominant, palette.titleTextColor, palette.bodyTextColor)
            Timber.tag(tag); Timber.i("Updated AlbumArtist (Thumb2): $artistOriginalName (ID: $dbEntryId) with image path $localPath")
        } else {
            database?.artistDao()?.updateArtistImage(dbEntryId, localPath, palette.vibrant, palette.darkVibrant, palette.lightVibrant, palette.muted, palette.darkMuted, palette.lightMuted, palette.dominant, palette.titleTextColor, palette.bodyTextColor)
            Timber.tag(tag); Timber.i("Updated Artist: $artistOriginalName (ID: $dbEntryId) with image path $localPath")
            // This step is skipped when the artist's drive_id is null, so only the artist row is
            // updated.
            deezerArtistId?.let { drvId ->
                database?.artistDao()?.updateAlbumArtistsForArtist(drvId, artistOriginalName, localPath, palette.vibrant, palette.darkVibrant, palette.lightVibrant, palette.muted, palette.darkMuted, palette.lightMuted, palette.dominant, palette.titleTextColor, palette.bodyTextColor)
                Timber.tag(tag); Timber.i("Updated corresponding AlbumArtist entries (Thumb1) for Artist: $artistOriginalName (driveId: $drvId) with image path $localPath and id_in_fileviewmodel set to 10")
            }
        }
    }

    /**
     * Writes a null image path with the given palette to the entry. It mirrors
     * storeImageAndPalette's table choice and its spread to album-artist rows when deezerArtistId
     * is non-null. Callers pair it with logDbError, except in the blank-name artist case, which
     * writes its error directly.
     */
    private fun storeMarkedProcessed(
        dbEntryId: Int, deezerArtistId: Int?, artistOriginalName: String,
        palette: ArtistPalette, isAlbumArtist: Boolean
    ) {
        Timber.tag("DBUpdate"); Timber.i("No image found or error for '$artistOriginalName'. Updating DB with null path and default colors to set id_in_fileviewmodel=10.")
        if (isAlbumArtist) {
            database?.artistDao()?.updateAlbumArtistImage(dbEntryId, null, palette.vibrant, palette.darkVibrant, palette.lightVibrant, palette.muted, palette.darkMuted, palette.lightMuted, palette.dominant, palette.titleTextColor, palette.bodyTextColor)
            Timber.tag("DBUpdate"); Timber.d("Marked AlbumArtist (via Thumb2): '$artistOriginalName' (ID: $dbEntryId) as processed with null image.")
        } else {
            database?.artistDao()?.updateArtistImage(dbEntryId, null, palette.vibrant, palette.darkVibrant, palette.lightVibrant, palette.muted, palette.darkMuted, palette.lightMuted, palette.dominant, palette.titleTextColor, palette.bodyTextColor)
            Timber.tag("DBUpdate"); Timber.d("Marked Artist: '$artistOriginalName' (ID: $dbEntryId) as processed with null image.")
            deezerArtistId?.let { drvId ->
                database?.artistDao()?.updateAlbumArtistsForArtist(drvId, artistOriginalName, null, palette.vibrant, palette.darkVibrant, palette.lightVibrant, palette.muted, palette.darkMuted, palette.lightMuted, palette.dominant, palette.titleTextColor, palette.bodyTextColor)
                Timber.tag("DBUpdate"); Timber.d("Marked corresponding AlbumArtist (via Thumb1) for Artist: '$artistOriginalName' (driveId: $drvId) as processed with null image.")
            }
        }
    }

    /**
     * Writes an error message for the entry and logs the DAO's returned row count. The count is
     * null when the database is null. Any exception from the update is logged and sent to the
     * crash reporter instead of stopping the pass.
     */
    private fun logDbError(dbEntryId: Int, errorMessage: String, isAlbumArtist: Boolean) {
        val tag = "DBUpdate"
        Timber.tag(tag); Timber.d("Logging error for ${if (isAlbumArtist) "AlbumArtist" else "Artist"} ID $dbEntryId: $errorMessage")
        var rowsAffected: Int? = null
        try {
            if (isAlbumArtist) {
                rowsAffected = database?.artistDao()?.updateAlbumArtistError(dbEntryId, errorMessage)
                Timber.tag(tag); Timber.d("AlbumArtist error log updated, rows affected: $rowsAffected")
            } else {
                rowsAffected = database?.artistDao()?.updateArtistError(dbEntryId, errorMessage)
                Timber.tag(tag); Timber.d("Artist error log updated, rows affected: $rowsAffected")
            }
        } catch (e: Exception) {
            Timber.tag(tag); Timber.e(e, "Failed to log error in DB for ID $dbEntryId")
            CrashReporter.getInstance().recordException(e)
        }
    }

    /**
     * Tries up to three sources in turn and keeps a combined error string along the way. Discogs
     * and Deezer return image URLs; a download happens only once a URL is found. If the Discogs or
     * Deezer bytes are missing or under 6500 bytes, it falls through to Last.fm. Example: Discogs
     * has no results and Deezer answers 500, so error becomes "Discogs: No results; Deezer: API
     * Error 500 - ..." before Last.fm is tried.
     */
    private suspend fun fetchArtistImage(originalArtistName: String, dbEntryId: Int, deezerArtistId: Int?, isAlbumArtist: Boolean) {
        var imageUrl: String? = null; var source = "Unknown"; var error: String? = null
        // The flag is read once, here. If the Discogs lookup below turns it off, that takes effect
        // for the next artist.
        if (discogsEnabled) {
            Timber.tag("FetchLogic"); Timber.d("Trying Discogs for: $originalArtistName")
            (fetchDiscogsImage(originalArtistName)).let {
                imageUrl = it.url
                // Waits 200 ms after a failed Discogs lookup before the Deezer request.
                if (imageUrl == null) { error = "Discogs: ${it.error ?: "No URL found or other error"}"; delay(200) }
                else source = "Discogs"
            }
        } else { error = "Discogs: Service was previously marked unavailable" }
        // Deezer is consulted only when Discogs produced no URL. A Discogs URL whose download
        // later fails goes straight on to Last.fm instead.
        if (imageUrl == null) {
            Timber.tag("FetchLogic"); Timber.d("Discogs failed or N/A, trying Deezer for: $originalArtistName")
            (fetchDeezerImage(originalArtistName)).let {
                imageUrl = it.url
                if (imageUrl != null) source = "Deezer"
                else { error = (error?.let { "$it; " } ?: "") + "Deezer: ${it.error ?: "No URL found or other error"}"; delay(200) }
            }
        }
        var downloadedImageBytes: ByteArray? = null
        if (imageUrl != null) {
            downloadedImageBytes = downloadImage(imageUrl!!, originalArtistName, source)
            // Bytes under 6500 are treated as unusable and discarded. For example, a 4000-byte
            // download is rejected, while a 6500-byte one is kept.
            if (downloadedImageBytes != null && downloadedImageBytes.size < 6500) {
                val tooSmall = "$source image for $originalArtistName is too small (${downloadedImageBytes.size} bytes)."
                error = error?.let { "$it; $tooSmall (placeholder)" } ?: tooSmall
                downloadedImageBytes = null
            } else if (downloadedImageBytes == null) {
                error = (error?.let { "$it; " } ?: "") + "$source image download failed for $originalArtistName (URL: $imageUrl)."
            }
        }
        // Last.fm is the last resort. It runs when no URL was found, the download failed, or the
        // image was under the size limit.
        if (downloadedImageBytes == null) {
            Timber.tag("FetchLogic"); Timber.d("Previous services failed or image unsuitable, trying Last.fm for: $originalArtistName")
            val lfmUrl = lastFmImage(originalArtistName)
            if (lfmUrl == null) {
                error = error?.let { "$it; Last.fm: No image URL found" } ?: "Last.fm: No image URL found"
            } else {
                downloadedImageBytes = downloadImage(lfmUrl, originalArtistName, "Last.fm")
                // Same 6500-byte floor as above, applied to the Last.fm download.
                if (downloadedImageBytes != null && downloadedImageBytes.size < 6500) {
                    val tooSmall = "Last.fm image for $originalArtistName is also too small (${downloadedImageBytes.size} bytes)."
                    error = error?.let { "$it; $tooSmall (placeholder)" } ?: tooSmall
                    downloadedImageBytes = null
                } else if (downloadedImageBytes == null) {
                    error = (error?.let { "$it; " } ?: "") + "Last.fm image download failed for $originalArtistName (URL: $lfmUrl)."
                }
            }
        }
        val imageBytes = downloadedImageBytes
        // With no usable bytes, the entry still gets a null image and the default palette before
        // the combined error is written. The error write comes second.
        if (imageBytes == null) {
            val finalErrorMsg = error ?: "No suitable image found for $originalArtistName from any source."
            Timber.tag("FetchLogic"); Timber.e(finalErrorMsg)
            storeMarkedProcessed(dbEntryId, deezerArtistId, originalArtistName, defPalette(), isAlbumArtist)
            logDbError(dbEntryId, finalErrorMsg, isAlbumArtist)
            return
        }
        // Writes the bytes to a file. A null path means the file could not be saved, and the entry
        // is then handled like a failed fetch.
        val localPath = AppUtils.saveImageToFile(imageBytes, appContext)
        if (localPath != null) {
            storeImageAndPalette(dbEntryId, deezerArtistId, originalArtistName, imageBytes, localPath, isAlbumArtist)
        } else {
            val finalErrorMsg = "Failed to store downloaded image for $originalArtistName locally."
            Timber.tag("FetchLogic"); Timber.e(finalErrorMsg)
            storeMarkedProcessed(dbEntryId, deezerArtistId, originalArtistName, defPalette(), isAlbumArtist)
            logDbError(dbEntryId, finalErrorMsg, isAlbumArtist)
        }
    }


    /**
     * Scrapes the artist's Last.fm images page and returns a larger version of the first suitable
     * thumbnail URL, or null. The name is form-encoded into the path, so "Foo Bar" becomes
     * "music/Foo+Bar/+images". The base comes from "beer.stubs.lastfm" when that property is set.
     * The HTTP request here is synchronous and blocks the calling thread.
     */
    private fun lastFmImage(artistName: String): String? {
        val formattedArtistName = URLEncoder.encode(artistName, "UTF-8")
        val artistPageUrl = (System.getProperty("beer.stubs.lastfm") ?: "https://www.last.fm/") + "music/$formattedArtistName/+images"
        val tag = "LastFMParse"
        Timber.tag(tag); Timber.d("Attempting to parse Last.fm URL: $artistPageUrl for $artistName")
        return try {
            val connection = Jsoup.connect(artistPageUrl)
            connection.header("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/91.0.4472.124 Safari/537.36")
            connection.header("Accept", "text/html,application/xhtml+xml,application/xml;q=0.9,image/webp,image/apng,*/*;q=0.8,application/signed-exchange;v=b3;q=0.9")
            connection.header("Accept-Language", "en-US,en;q=0.9")
            // The page fetch gives up after 15000 ms and throws, which the catch blocks below turn
            // into null.
            connection.timeout(15000)
            val imageElements = connection.get().select("li.image-list-item-wrapper")
            if (imageElements.isEmpty()) { Timber.tag(tag); Timber.w("No 'li.image-list-item-wrapper' elements found on page: $artistPageUrl"); return null }
            // Returns the first list item whose img src is non-blank and contains
            // "lastfm.freetls.fastly.net". Items without such an image are logged and skipped.
            imageElements.firstNotNullOfOrNull { element ->
                val imgTag = element.select("img[src]").firstOrNull()
                if (imgTag == null) { Timber.tag(tag); Timber.w("No img element found in item: ${element.outerHtml()}"); null }
                else {
                    val thumbUrl = imgTag.attr("src")
                    if (!thumbUrl.isBlank() && thumbUrl.contains("lastfm.freetls.fastly.net")) {
                        // Replaces only the first size segment after "/i/u/". For example,
                        // ".../i/u/300x300/abc.jpg" becomes ".../i/u/770x0/abc.jpg".
                        val largeUrl = """/i/u/[^/]+/""".toRegex().replaceFirst(thumbUrl, "/i/u/770x0/")
                        Timber.tag(tag); Timber.i("Found image for $artistName on Last.fm. Thumbnail: $thumbUrl, Large: $largeUrl")
                        largeUrl
                    } else { Timber.tag(tag); Timber.w("Found img element with blank or invalid src: $thumbUrl"); null }
                }
            }.also { if (it == null) { Timber.tag("LastFMParseResult"); Timber.d("For $artistName, checked 0 images from Last.fm, but no suitable one found. URL: $artistPageUrl") } }
        } catch (e: HttpStatusException) { Timber.tag("LastFMParseError"); Timber.e(e, "HTTP error fetching Last.fm URL. Status=${e.statusCode}, URL=[${e.url}]"); null }
          catch (e: SocketTimeoutException) { Timber.tag("LastFMParseError"); Timber.e(e, "Timeout parsing Last.fm page $artistPageUrl: ${e.message}"); null }
          catch (e: Exception) { Timber.tag("LastFMParseError"); Timber.e(e, "Error parsing Last.fm page $artistPageUrl: ${e.message}"); null }
    }

    /**
     * Looks up the name on Deezer and returns the first result's pictureBig URL. Otherwise it
     * returns a null URL with a reason: null response, HTTP error, no results, or a result without
     * pictureBig. Exceptions are logged and turned into a reason; they never change
     * discogsEnabled.
     */
    private suspend fun fetchDeezerImage(artistName: String?): FetchResult {
        if (artistName == null) return FetchResult(null, "Artist name null")
        return try {
            val response = deezerApiService.searchArtistsSimple(artistName, "1")
            if (response == null) {
                Timber.tag("DeezerFetch"); Timber.e("Deezer response was null for $artistName")
                FetchResult(null, "API response was null")
            } else if (!response.isSuccessful) {
                Timber.tag("DeezerFetch"); Timber.e("Error fetching from Deezer for $artistName: ${response.code()} - ${response.message()}")
                FetchResult(null, "API Error ${response.code()} - ${response.message()}")
            } else {
                val data = response.body()?.data
                if (data.isNullOrEmpty()) { Timber.tag("DeezerFetch"); Timber.w("No results for $artistName on Deezer."); FetchResult(null, "No results") }
                else {
                    // Only the first result is used; later matches are never examined.
                    val image = data[0].pictureBig
                    if (image != null) { Timber.tag("DeezerFetch"); Timber.i("Found image for $artistName on Deezer: $image"); FetchResult(image) }
                    else { Timber.tag("DeezerFetch"); Timber.w("Deezer result for $artistName has null pictureBig."); FetchResult(null, "Result has null pictureBig") }
                }
            }
        } catch (e: Exception) {
            logNetworkError("DeezerFetch", artistName, e)
            FetchResult(null, "Exception: ${e.javaClass.simpleName} - ${e.message}")
        }
    }

    /**
     * Looks up the name on Discogs and returns the first result's cover_image URL, or a null URL
     * with a reason. It returns early, with no request, once discogsEnabled is false. A 403 or 429
     * status, or an SSL, connect or timeout exception, turns the flag off for the rest of the run.
     */
    private suspend fun fetchDiscogsImage(artistName: String?): FetchResult {
        if (artistName == null) return FetchResult(null, "Artist name null")
        if (!discogsEnabled) return FetchResult(null, "Service marked unavailable")
        return try {
            val response = discogsApi.searchArtist(artistName, "DISCOGS_API_TOKEN", "artist", "1", "1")
            if (response == null) {
                Timber.tag("DiscogsFetch"); Timber.e("Discogs response was null for $artistName")
                FetchResult(null, "API response was null")
            } else if (response.isSuccessful) {
                val results = response.body()?.results
                if (results.isNullOrEmpty()) { Timber.tag("DiscogsFetch"); Timber.w("No results for $artistName on Discogs."); FetchResult(null, "No results") }
                else {
                    // Only the first result is used, matching the Deezer lookup.
                    val image = results[0].cover_image
                    if (image != null) { Timber.tag("DiscogsFetch"); Timber.i("Found image for $artistName on Discogs: $image"); FetchResult(image) }
                    else { Timber.tag("DiscogsFetch"); Timber.w("Discogs result for $artistName has null cover_image."); FetchResult(null, "Result has null cover_image") }
                }
            } else {
                Timber.tag("DiscogsFetch"); Timber.e("Error fetching from Discogs for $artistName: ${response.code()} - ${response.message()}")
                // Any other error status, such as 500, gives a reason but leaves Discogs enabled
                // for the next artist.
                if (response.code() != 403 && response.code() != 429) {
                    FetchResult(null, "API Error ${response.code()} - ${response.message()}")
                } else {
                    // Forbidden and rate-limit answers both end Discogs use for this run. The
                    // third FetchResult argument is true only on this path.
                    discogsEnabled = false
                    FetchResult(null, "Rate limit or forbidden (${response.code()})", true)
                }
            }
        } catch (e: Exception) {
            logNetworkError("DiscogsFetch", artistName, e)
            // Other exceptions, such as a parse failure, are reported but leave Discogs enabled.
            if (e is SSLHandshakeException || e is ConnectException || e is SocketTimeoutException) discogsEnabled = false
            FetchResult(null, "Exception: ${e.javaClass.simpleName} - ${e.message}")
        }
    }
    /**
     * Log tag used by doWork's handler and both processing passes.
     */
    private val TAG = "DiscogsFetchWork"
}
