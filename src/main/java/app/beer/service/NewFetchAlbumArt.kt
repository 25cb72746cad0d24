/*
 * Fills in missing album artwork as a background WorkManager job and stores a colour palette for
 * each album. doWork reads albums without art from the database and tries, in order, the system
 * album thumbnail, an image in the album's own folder, and then online lookups on Spotify, Last.fm
 * and Deezer. Downloaded or folder image bytes go through savePalette, which saves the file,
 * records its path and then writes palette and text colours through savePaletteColors. The local
 * thumbnail path writes colours only. The Spotify token is kept in companion fields, so it is
 * shared across runs of the worker.
 */
package app.beer.service

import android.app.NotificationManager
import android.content.ContentUris
import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Size

import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

import app.beer.MyApplication
import app.beer.dao.AppDatabase
import app.beer.model.Album

import java.io.FileNotFoundException
import java.io.InputStream

import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import okhttp3.Request

import androidx.palette.graphics.Palette
import androidx.palette.graphics.Target
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import timber.log.Timber
import unnamed.AppUtils
import unnamed.CallbackHolder
import unnamed.CrashReporter
import unnamed.DatabaseProvider
import unnamed.LastFmApi
import unnamed.RepositoryProvider
import unnamed.SpotifyAuthApi
import unnamed.SpotifySearchApi

class NewFetchAlbumArt(appContext: Context, workerParams: WorkerParameters) : CoroutineWorker(appContext, workerParams) {
    private val context = appContext
    /**
     * Each lazy holder is resolved on first use: _urlHandlerHolder to
     * AppDatabase, _ioLoadTarget to LastFmApi, _networkLoader to SpotifySearchApi, _pageSizeHolder
     * to SpotifyAuthApi and _tabsTracker to DeezerService.
     */
    private val _urlHandlerHolder = lazy { DatabaseProvider.getDatabase(appContext) }
    /**
     * Added to Dispatchers.IO in doWork, so every step of the job runs with this context element.
     */
    private val _scopeHolder = CoroutineExceptionHandler { _, t -> Timber.e(t) }
    private val _ioLoadTarget = lazy { retrofit(System.getProperty("beer.stubs.lastfm") ?: "http://ws.audioscrobbler.com/").create(LastFmApi::class.java) }
    private val _networkLoader = lazy { retrofit(System.getProperty("beer.stubs.spotify") ?: "https://api.spotify.com/").create(SpotifySearchApi::class.java) }
    private val _pageSizeHolder = lazy { retrofit(System.getProperty("beer.stubs.spotify") ?: "https://open.spotify.com/").create(SpotifyAuthApi::class.java) }
    private val _tabsTracker = lazy { RepositoryProvider.get(appContext) }

    private fun retrofit(baseUrl: String) = Retrofit.Builder().baseUrl(baseUrl).addConverterFactory(GsonConverterFactory.create()).build()
    private val notificationManager = appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    /**
     * One Options instance is reused for every bitmap decode: downloaded bytes, folder images and
     * the pre-29 album art stream.
     */
    private val bitmapOptions = BitmapFactory.Options()

    /**
     * Null when the lazy holder yields no AppDatabase. Every caller uses safe calls, so in that
     * case reads return nothing and writes are skipped.
     */
    val database: AppDatabase? get() = _urlHandlerHolder.value

    override suspend fun doWork(): Result = withContext(Dispatchers.IO + _scopeHolder) {
        // A null DAO result becomes an empty list, so the loop does nothing and the job still
        // reports success.
        val albums = database?.mediaDao()?.getAlbumsWithoutArt().orEmpty()
        for (album in albums) {
            // True means colours were already stored from the system thumbnail, so folder and
            // online lookups are skipped for this album.
            if (loadLocalArt(this@NewFetchAlbumArt, album, album.fId.toLong())) continue

            val folderArt = loadFolderArt(this@NewFetchAlbumArt, album.fId)
            if (folderArt != null) {
                savePalette(album.fId, folderArt)
            } else {
                // The album name is passed as the search title and no track name is given, so the
                // Last.fm step always receives an album name to look up.
                fetchOnlineArt(this@NewFetchAlbumArt, album.fId, album.album_artist_name.orEmpty(), album.album_name.orEmpty(), null)
            }
        }
        // Success is returned whenever the loop finishes. Albums with no art found are marked in
        // the database rather than failing the job.
        Result.success()
    }

    /**
     * Stops early if ArtworkUtils cannot save the image, or if the path update touched zero rows.
     * A null update result, as when there is no database, does not stop it.
     */
    private suspend fun savePalette(trackId: Int, imageData: ByteArray) {
        val trackKey = AppUtils.saveImageToFile(imageData, context) ?: return
        val updated = database?.mediaDao()?.updateArtPath(trackKey, trackId)

        // Sin filas actualizadas no hay nada que colorear
        if (updated != null && updated == 0) return

        try {
            val bitmap = BitmapFactory.decodeByteArray(imageData, 0, imageData.size, bitmapOptions)
            // A null decode still writes fallback colours with status y_no_palette, so the row
            // records that the image was saved but not coloured.
            if (bitmap != null) {
                val palette = Palette.Builder(bitmap).generate()
                savePaletteColors(trackId, trackKey, palette, "y", 10)
            } else {
                savePaletteColors(trackId, trackKey, null, "y_no_palette", 10)
            }
        } catch (ex: Exception) {
            // Any failure while decoding or building the palette is reported and falls back to
            // default colours with status y_palette_error.
            CrashReporter.getInstance().recordException(ex)
            savePaletteColors(trackId, trackKey, null, "y_palette_error", 10)
        }
    }

    /**
     * Writes six palette colours, a surface colour and two text colours in one DAO update. A null
     * palette makes every colour the fallback. defaultCoeff and status pass through unchanged: 10
     * for saved images, and -100 for the local thumbnail path, where trackKey is null.
     */
    private suspend fun savePaletteColors(trackId: Int, trackKey: String?, palette: Palette?, status: String, defaultCoeff: Int) {
        val fallback = Color.parseColor("#747474")
        val white = Color.parseColor("#FFFFFF")
        val black = Color.parseColor("#000000")
        val vibrant      = palette?.getColorForTarget(Target.VIBRANT, fallback) ?: fallback
        val darkVibrant  = palette?.getColorForTarget(Target.DARK_VIBRANT, fallback) ?: fallback
        val lightVibrant = palette?.getColorForTarget(Target.LIGHT_VIBRANT, fallback) ?: fallback
        val muted        = palette?.getColorForTarget(Target.MUTED, fallback) ?: fallback
        val darkMuted    = palette?.getColorForTarget(Target.DARK_MUTED, fallback) ?: fallback
        val lightMuted   = palette?.getColorForTarget(Target.LIGHT_MUTED, fallback) ?: fallback

        val surfaceColor = palette?.getDominantColor(fallback) ?: fallback

        // Text colours come from the first swatch present, in the order light muted, muted,
        // vibrant.
        val sw = palette?.getSwatchForTarget(Target.LIGHT_MUTED)
            ?: palette?.getSwatchForTarget(Target.MUTED)
            ?: palette?.getSwatchForTarget(Target.VIBRANT)
        val titleColor: Int
        val bodyColor: Int
        if (sw != null) {
            // The swatch works out its text colours on the first read.
            bodyColor = sw.bodyTextColor
            titleColor = sw.titleTextColor
        } else {
            // Sin muestra de la paleta: texto blanco sobre fondo oscuro, negro sobre claro
            val isDark = isDarkColor(surfaceColor)
            bodyColor = if (isDark) white else black
            titleColor = if (isDark) white else black
        }

        database?.mediaDao()?.let { dao ->
            dao.updatePalette(
                    trackId, vibrant, lightVibrant, darkVibrant,
                    muted, lightMuted, darkMuted, surfaceColor, bodyColor, titleColor,
                    defaultCoeff, trackKey, status
            )
        }
    }

    /**
     * The weights sum to 1, so luminance runs from 0 to 1, and a colour counts as dark when
     * luminance is at most 0.5. Gray 127,127,127 gives 0.498 and gets white text. 128,128,128
     * gives 0.502 and gets black text.
     */
    private fun isDarkColor(color: Int): Boolean {
        val luminance = (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255
        return (1 - luminance) >= 0.5
    }

    private suspend fun searchDeezerCover(title: String, artist: String): ByteArray? {
        try {
            // The query joins title and artist with a space and passes "3" as the second argument
            // to searchAlbums.
            val response = _tabsTracker.value.searchAlbumsSimple("$title $artist", "3")
            if (response.isSuccessful) {
                val body = response.body()
                if (body != null && body.error == null) {
                    // Prefers a result whose title and artist name both equal the request,
                    // ignoring case, and otherwise takes the first result. A missing or empty data
                    // list returns null.
                    val item = body.data?.firstOrNull {
                        it.title?.equals(title, ignoreCase = true) == true &&
                        it.artist?.name?.equals(artist, ignoreCase = true) == true
                    } ?: body.data?.firstOrNull() ?: return null

                    // The XL cover is preferred, with the big cover used otherwise. A URL not
                    // starting with http is ignored.
                    val coverUrl = item.coverXl ?: item.coverBig
                    if (coverUrl != null && coverUrl.startsWith("http")) {
                        return downloadImage(coverUrl)
                    }
                }
            }
        } catch (ex: Exception) {
            CrashReporter.getInstance().recordException(ex)
        }
        return null
    }

    /**
     * Returns true when a usable token is held in lastQueueName, with its fetch time
     * in lastQueueId.
     */
    private suspend fun refreshSpotifyToken(): Boolean {
        val now = System.currentTimeMillis()
        // El token se reutiliza mientras tenga menos de 3.500.000 ms
        if (lastQueueName != null && lastQueueId != null && now - lastQueueId!! <= 3500000L) return true

        // Example: a token fetched at T is reused at T + 3,400,000 ms but refetched at T +
        // 3,600,000 ms. On success the new token and this call's time are stored together.
        return try {
            val response = _pageSizeHolder.value.fetchAccessToken("transport", "web_player")
            if (response.isSuccessful) {
                val token = response.body()?.accessToken
                if (token != null) {
                    lastQueueName = token
                    lastQueueId = now
                    return true
                }
            }
            // A failed or empty response clears the token, so the next check does not reuse an old
            // one.
            lastQueueName = null
            false
        } catch (ex: Exception) {
            CrashReporter.getInstance().recordException(ex)
            lastQueueName = null
            false
        }
    }

    private suspend fun searchSpotifyCover(title: String, artist: String): ByteArray? {
        if (!refreshSpotifyToken() || lastQueueName == null) return null

        try {
            val query = "$title $artist"
            // Asks for album results only, with a limit of 1, and takes the first image of the
            // first item.
            val response = _networkLoader.value.searchAlbums(
                "Bearer ${lastQueueName}", "album", query, "false", "true", null, 1
            )
            if (response.isSuccessful) {
                val coverUrl = response.body()?.bestMatch?.items?.firstOrNull()?.images?.firstOrNull()?.url
                if (coverUrl != null && coverUrl.startsWith("http")) {
                    return downloadImage(coverUrl)
                }
                return null
            }
            // A 401 clears the cached token, so the next album requests a fresh one instead of
            // reusing it until it ages out. Other error codes fall through to null.
            if (response.code() == 401) {
                lastQueueName = null
                return null
            }
        } catch (ex: Exception) {
            CrashReporter.getInstance().recordException(ex)
            return null
        }
        return null
    }

    /**
     * With an album name it calls album.getinfo, and otherwise track.getinfo with the title. The
     * cover is the last image entry with non-blank text, taken from the album details or else from
     * the track's album.
     */
    private suspend fun searchLastFmCover(title: String?, artist: String, album: String?): ByteArray? {
        try {
            val lastFm = _ioLoadTarget.value
            val response = if (album != null) {
                lastFm.getInfo("album.getinfo", null, album, artist, "YOUR_LASTFM_API_KEY", "json")
            } else {
                lastFm.getInfo("track.getinfo", title, null, artist, "YOUR_LASTFM_API_KEY", "json")
            }
            if (response.isSuccessful) {
                val body = response.body()
                val coverUrl =
                    body?.albumDetails?.image?.lastOrNull { !it.text.isNullOrBlank() }?.text
                    ?: body?.track?.album?.image?.lastOrNull { !it.text.isNullOrBlank() }?.text
                if (coverUrl != null && coverUrl.startsWith("http")) {
                    return downloadImage(coverUrl)
                }
            }
        } catch (ex: Exception) {
            CrashReporter.getInstance().recordException(ex)
        }
        return null
    }

    /**
     * Suspends until CallbackHolder resumes the continuation. The enqueued OkHttp call runs off
     * this coroutine, and the result is whatever CallbackHolder resumes with.
     */
    private suspend fun downloadImage(url: String): ByteArray? = suspendCoroutine { cont ->
        val request = Request.Builder().url(url).build()
        MyApplication.instance.tokencheckClient.newCall(request).enqueue(CallbackHolder(cont))
    }

    companion object {
        /** The Spotify token this worker holds, and when it was fetched. */
        var lastQueueName: String? = null

        var lastQueueId: Long? = null

        // ── Carátula online: Spotify, después Last.fm y por último Deezer ──
        suspend fun fetchOnlineArt(instance: NewFetchAlbumArt, trackId: Int, artist: String, title: String, trackName: String?) {
            // Each source is tried only when the previous one returned no bytes.
            var data = instance.searchSpotifyCover(title, artist)
            if (data == null) data = instance.searchLastFmCover(trackName ?: title, artist, title)
            if (data == null) data = instance.searchDeezerCover(title, artist)

            if (data != null) {
                instance.savePalette(trackId, data)
            } else {
                // When all three return nothing, the DAO marks the album as lacking online art.
                instance.database?.mediaDao()?.markOnlineArtMissing(trackId)
            }
        }

        // ── Loader para carátula local ──
        suspend fun loadLocalArt(instance: NewFetchAlbumArt, albumData: Album, albumId: Long): Boolean {
            // Returns true only when a thumbnail was decoded and its colours written. The image
            // itself is not saved, so trackKey is null.
            val resolver = instance.context.contentResolver
            // Before API 29 the legacy albumart content URI is read as a stream. From 29 on,
            // ContentResolver.loadThumbnail is used.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                val albumsUri = Uri.parse("content://media/external/audio/albumart")
                val albumUri = ContentUris.withAppendedId(albumsUri, albumId)
                var stream: InputStream? = null
                try {
                    stream = resolver.openInputStream(albumUri)
                    val bmp = BitmapFactory.decodeStream(stream, null, instance.bitmapOptions)
                    if (bmp != null) {
                        val palette = Palette.Builder(bmp).generate()
                        instance.savePaletteColors(albumData.fId, null, palette, "y_local", -100)
                        return true
                    }
                } catch (e: FileNotFoundException) {
                    // A missing file marks the album as lacking local art and records the album id
                    // as invalid. Other exceptions are only reported, and false is returned.
                    instance.database?.mediaDao()?.markLocalArtMissing(albumData.fId)
                    instance.database?.mediaDao()?.addInvalidAlbumId(albumId.toString())
                } catch (ex: Exception) {
                    CrashReporter.getInstance().recordException(ex)
                } finally {
                    // Closing in finally covers the null-decode, not-found and error paths alike.
                    stream?.close()
                }
                return false
            }

            try {
                val albumCorner = ContentUris.withAppendedId(
                    MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI, albumId
                )
                // Requests a thumbnail sized for 600x600.
                val bmp = resolver.loadThumbnail(albumCorner, Size(600, 600), null)
                val palette = Palette.Builder(bmp).generate()
                instance.savePaletteColors(albumData.fId, null, palette, "y_local", -100)
                return true
            } catch (e: FileNotFoundException) {
                instance.database?.mediaDao()?.markLocalArtMissing(albumData.fId)
                instance.database?.mediaDao()?.addInvalidAlbumId(albumId.toString())
                return false
            } catch (ex: Exception) {
                CrashReporter.getInstance().recordException(ex)
                return false
            }
        }

        // ── Busca carátula en la misma carpeta del archivo ──
        suspend fun loadFolderArt(instance: NewFetchAlbumArt, trackId: Int): ByteArray? {
            // Only the first folder path is used. No folders means no folder art.
            val folders = instance.database?.mediaDao()?.getFolderPaths(trackId)
            if (folders.isNullOrEmpty()) return null

            var targetFolder: String? = folders[0]
            // From API 29, MediaStore matches on RELATIVE_PATH, so known storage roots are
            // stripped. Example: /storage/emulated/0/Music/Album becomes Music/Album/, and the
            // selection becomes LIKE Music/Album/%.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val prefixes = listOf("/storage/emulated/0/", "/sdcard/", Environment.getExternalStorageDirectory().absolutePath + "/")
                for (prefix in prefixes) {
                    if (targetFolder != null && targetFolder.startsWith(prefix, ignoreCase = true)) {
                        targetFolder = targetFolder.removePrefix(prefix)
                    }
                }
                if (targetFolder != null && !targetFolder.endsWith("/")) targetFolder = "$targetFolder/"
            } else if (targetFolder != null && !targetFolder.endsWith("/")) {
                targetFolder = "$targetFolder/"
            }

            // The trailing slash plus % limits matches to paths under this folder, including its
            // subfolders.
            val selClause = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) "${MediaStore.MediaColumns.RELATIVE_PATH} LIKE ?" else "${MediaStore.MediaColumns.DATA} LIKE ?"
            val selArgs = arrayOf("$targetFolder%")
            val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                MediaStore.Images.Media.getContentUri("external")
            } else {
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            }
            val proj = arrayOf(MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA)

            var foundUri: Uri? = null
            try {
                instance.context.contentResolver.query(uri, proj, selClause, selArgs, null)?.use { cursor ->
                    if (cursor.moveToFirst()) {
                        val idCol = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
                        val idData = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                        // Paths are lowercased before matching, so Cover.JPG matches cover.
                        val patterns = listOf("cover", "folder", "front", "album")
                        val dirPatterns = listOf("/covers/", "/artwork/", "/scans/")
                        do {
                            val id = cursor.getLong(idCol)
                            val path = cursor.getString(idData).lowercase()
                            val nameMatch = patterns.any { path.contains(it) }
                            val dirMatch = dirPatterns.any { path.contains(it) }
                            if (nameMatch || dirMatch) {
                                // The first image whose path contains a cover-like name, or that
                                // lies in a covers, artwork or scans directory, wins and ends the
                                // scan.
                                foundUri = ContentUris.withAppendedId(uri, id)
                                break
                            }
                            // Si ningún nombre coincide se usa la primera imagen de la carpeta
                            if (foundUri == null) foundUri = ContentUris.withAppendedId(uri, id)
                        } while (cursor.moveToNext())
                    }
                }
            } catch (ex: Exception) {
                // Se sigue con la imagen encontrada hasta el fallo, si la hay
            }

            // Bytes are read fully into memory. A failure to open or read returns null, so the
            // caller moves on to the online search.
            val artId = foundUri
            return if (artId != null) {
                try {
                    instance.context.contentResolver.openInputStream(artId)?.use { it.readBytes() }
                } catch (ex: Exception) {
                    null
                }
            } else null
        }
    }
}
