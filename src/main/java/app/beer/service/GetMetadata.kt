/*
 * A bound service that records a track's album and artist rows in AppDatabase, links the track to
 * them, and fills newly created entries with a cover image and colours taken from a Discogs artist
 * search. updateTagMetadata is the entry point. It inserts AlbumInfo, AlbumEntry and ArtistEntry
 * rows and treats an insert result of -1 as a row that already exists, looking up that row's id
 * instead. Only new album and artist entries trigger the network step. That step downloads the
 * first result's coverImage through the shared httpClient, squares it, derives seven colours plus
 * title and body colours, and writes them back. The database field must be set before either
 * suspend method runs.
 */
package app.beer.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.os.Binder
import android.os.Build
import android.os.IBinder
import android.os.PowerManager
import android.util.Log
import app.beer.R
import app.beer.dao.AppDatabase
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import unnamed.AlbumEntry
import unnamed.AlbumInfo
import unnamed.AppGlobals
import unnamed.ArtistEntry
import unnamed.DiscogsService
import unnamed.ImageShot
import unnamed.LastFmService
import unnamed.ServiceFactory
import unnamed.Track
import unnamed.as7
import unnamed.dt7
import unnamed.le
import unnamed.yr7

/**
 * Holds the shared clients and the database reference used by both fetch methods; the wake lock
 * acquired in onCreate stays held until onDestroy.
 */
class GetMetadata : Service() {

    /**
     * Logs the message and stack trace, then throws a new Exception carrying only the original
     * message, so the failure propagates from the handler instead of being absorbed.
     */
    private class ExceptionLogger(context: CoroutineContext.Key<CoroutineExceptionHandler>) :
        AbstractCoroutineContextElement(context), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.message?.let { Log.e("Exception Handler: ", it) }
            exception.printStackTrace()
            throw Exception(exception.message)
        }
    }

    /**
     * Declares no members of its own, so binding clients get no handle on this service through it.
     */
    inner class LocalBinder : Binder()

    /**
     * Both suspend methods dereference this with !!, so a call made before it is assigned throws
     * NullPointerException.
     */
    var database: AppDatabase? = null

    /**
     * The id of the channel created in onCreate.
     */
    private val channelId = "metadata_channel"

    private val notificationManager: NotificationManager by lazy {
        getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    private val lastFmClient by lazy {
        ServiceFactory.createLastFmService(LastFmService::class.java, "http://ws.audioscrobbler.com/")
    }

    /**
     * Created on the first search and then shared by fetchArtistImage and updateTagMetadata.
     */
    val discogsClient: DiscogsService by lazy {
        ServiceFactory.createDiscogsService(DiscogsService::class.java, "https://api.discogs.com/")
    }

    /**
     * Assigned once in init and used to download cover bytes in both fetch methods.
     */
    private val httpClient: yr7


    /**
     * Builds the client once per service instance: 30 seconds for the a and b settings and 10
     * seconds for c.
     */
    init {
        val timeOut: Long = 30
        httpClient = yr7(
            yr7.a()
                .a(timeOut, TimeUnit.SECONDS)
                .c(10, TimeUnit.SECONDS)
                .b(timeOut, TimeUnit.SECONDS)
        )
    }

    /**
     * The channel and wake lock are created only on API 26 and above, so below that wakeLock stays
     * null.
     */
    override fun onCreate() {
        super.onCreate()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                channelId,
                getString(R.string.notification_channel_name),
                NotificationManager.IMPORTANCE_LOW
            )
            // Passing null clears the channel sound so its notifications are silent.
            channel.setSound(null, null)
            (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(channel)
            wakeLock = (getSystemService(Context.POWER_SERVICE) as PowerManager).newWakeLock(
                PowerManager.PARTIAL_WAKE_LOCK, GetMetadata::class.java.canonicalName
            ).apply { acquire() }
        }


    }

    /**
     * Only fetchArtistImage passes these options; updateTagMetadata decodes without them.
     */
    private val bitmapOptions = BitmapFactory.Options()

    private var wakeLock: PowerManager.WakeLock? = null

    /**
     * The isHeld check avoids releasing a lock that was never acquired or is already released.
     */
    override fun onDestroy() {
        wakeLock?.let { if (it.isHeld) it.release() }
        super.onDestroy()
    }

    /**
     * Each bind returns a fresh LocalBinder.
     */
    override fun onBind(intent: Intent): IBinder {
        return LocalBinder()
    }

    /**
     * These lifecycle overrides only delegate to Service and add no behaviour.
     */
    override fun onRebind(intent: Intent?) {
        super.onRebind(intent)
    }

    override fun onStart(intent: Intent?, startId: Int) {
        super.onStart(intent, startId)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onUnbind(intent: Intent?): Boolean {
        return super.onUnbind(intent)
    }

    companion object {
        private val events = mutableListOf<String>()
        private val exceptionHandler = ExceptionLogger(CoroutineExceptionHandler)
    }

    /**
     * Callers receive the same instance, so they share its timeouts.
     */
    fun getHttpClient(): yr7 {
        return httpClient
    }


    /**
     * Searches Discogs for the artist, downloads the first result's coverImage and stores the
     * squared image and colours on the artist row world_id. An empty result list and a "quickly"
     * error body are recorded as image errors. The specific network exceptions are caught before
     * IOException because both are subclasses of it. Exceptions of any other type propagate to the
     * caller.
     */
    suspend fun fetchArtistImage(artist: String, world_id: Long) {
        // Starts empty, so a failed download leaves it empty and the isNotEmpty guard below skips
        // the row update.
        var imageByteArr = ByteArray(size = 0)
        try {
            // b() executes the call; on the response a() is the body and b() the error body
            val responseFetch = discogsClient.search(
                artist,
                "YOUR_DISCOGS_TOKEN",
                "artist",
                "1",
                "10"
            )?.b()

            // This is null when the body or its itemsList is null, which routes control to the
            // error-body branch.
            val artistSubqueryItems = responseFetch?.a()?.itemsList?.size

            if (artistSubqueryItems != null) {
                if (artistSubqueryItems > 0) {
                    var urlPath = responseFetch?.a()?.itemsList?.get(0)?.coverImage

                    // A first result without a coverImage ends the method without writing
                    // anything.
                    if(urlPath == null) return
                    val request = as7.a().g(urlPath).a()

                    try {
                        val okhttpResponse = (httpClient.a(request)) as dt7
                        imageByteArr = okhttpResponse.b().u!!.a()
                    }catch (e: IOException){
                        Log.e("Download image error: ", "Artist: $artist URL: $urlPath")
                        e.printStackTrace()
                        // Clears the stored image uri, then continues with the empty array;
                        // nothing else is written for this artist.
                        database!!.dao()?.setImageUri(world_id.toInt(), null)
                    }

                    // This runs even on an empty array; its result is stored only by the guarded
                    // update below.
                    val squaredImage =  ImageShot.imageSquare(imageByteArr, AppGlobals.context())

                    Log.d("RecieveMeta: ", "Artist: $artist")
                    // These are the fallbacks kept whenever the bytes do not decode: gray for all
                    // seven slots, white for the title and black for the body.
                    val gray = resources?.getColor(R.color.colorGray)!!
                    var titleCol = resources?.getColor(R.color.white)!!
                    var bodyCol  = resources?.getColor(R.color.black)!!
                    var dm  = gray
                    var lm  = gray
                    var lv  = gray
                    var ld  = gray
                    var mv  = gray
                    var dv  = gray
                    var vb  = gray
                    // decodeByteArray returns null for empty or undecodable bytes, which leaves
                    // every default in place.
                    val cover = BitmapFactory.decodeByteArray(imageByteArr, 0, imageByteArr.size, bitmapOptions)
                    if(cover != null){
                        // Each of the seven getters receives gray as its fallback. Title and body
                        // come from c() and fall back to white and black when c() is null.
                        val palette = le.b(cover).a()!!
                        dm = palette.k(gray)
                        lm = palette.g(gray)
                        lv = palette.d(gray)
                        ld = palette.f(gray)
                        mv = palette.b(gray)
                        dv = palette.e(gray)
                        vb = palette.h(gray)
                        titleCol = palette.c()?.b() ?: titleCol
                        bodyCol  = palette.c()?.d() ?: bodyCol
                    }

                   if (imageByteArr.isNotEmpty()) {
                   // The colours are passed as dm, lv, lm, vb, mv, ld, dv, the same sequence
                   // updateAlbumEntryImage receives below.
                   database!!.dao()?.updateArtistEntryImage(world_id.toInt(), squaredImage,
                       dm, lv, lm, vb, mv, ld, dv, titleCol, bodyCol)
                   }

                } else if(responseFetch?.a()?.itemsList?.size == 0) {
                    // An empty search result is recorded on the artist row as an error text.
                    database!!.dao()?.setImageError(world_id.toInt(),"Results size=0")
                    Log.e("Discogs error:", "Results size=0")
                }
            } else {
                // If the error body is null, toString yields "null", so nothing is recorded. Error
                // text without "quickly" is also not recorded.
                if(responseFetch?.b()?.string().toString().contains("quickly")){
                    database!!.dao()?.setImageError(world_id.toInt(),"Request two quickly")
                    Log.e("Discogs error:", "Request two quickly")
                }
            }
        }catch (e: IllegalArgumentException){
            e.printStackTrace()
        } catch (e: UnknownHostException) {
            Log.e("Retrofit error: ", "Unable to resolve host api.discogs.com: no Internect Connection?")
        } catch (e: ConnectException) {
            Log.e("Connection error: ", "Artist: $artist")
            e.printStackTrace()
        } catch (e: IOException) {
            Log.e("Connection error: ", "Artist: $artist")
            e.printStackTrace()
        }


    }


    /**
     * Creates or reuses the three rows for the track and links the track to each. It then fetches
     * artwork only for album and artist entries created by this call. A null globalIdx throws
     * before any database write.
     */
    suspend fun updateTagMetadata(track: Track) {

        val startTime = System.currentTimeMillis()

        val realID = track.realId
        // A null realId is only logged; processing continues.
        if(realID == null) Log.d("Indices error: ", "!!!!")
        val world_id = track.globalIdx!!



        val metaData = MediaMetadataRetriever()
        metaData.release()

        // Missing tags default to "Unknown", and a missing album falls back to the artist name.
        // For example, album null with artist "X" gives trackAlbum "X".
        val artist = track.artist ?: "Unknown"
        val albumArtist = track.albumArtist ?: "Unknown"
        val albumPath =  track.albumPath.toString()
        val trackAlbum = track.album ?: artist
        val imageURI  = track.imageUri

        val gray = resources?.getColor(R.color.colorGray)!!
        var titleCol = resources?.getColor(R.color.white)!!
        var bodyCol  = resources?.getColor(R.color.black)!!


        // The row is written with all seven colour slots gray and the default title and body
        // colours; this method never updates them.
        val row_id = database!!.dao()?.insertAlbumInfo(AlbumInfo(
            0,
            artist,
            albumArtist,
            trackAlbum,
            track.id,
            track.number,
            track.globalIdx,
            imageURI,
            gray,
            gray,
            gray,
            gray,
            gray,
            gray,
            gray,
            titleCol,
            bodyCol
        ))

        // The album entry is keyed on artist, while the artist entry below is keyed on trackAlbum;
        // the later lookups and fetchArtistImage use the same pairing.
        val into_albums_id = database!!.dao()?.insertAlbumEntry(AlbumEntry(
            0,
            artist,
            track.id,
            track.number,
            track.globalIdx,
            imageURI
        ))


        val into_artist_id = database!!.dao()?.insertArtistEntry(ArtistEntry(
            0,
            trackAlbum,
            track.id,
            track.number,
            track.globalIdx,
            imageURI
        ))

        // -1 means the insert added no row. For example, a second track of the same album gets -1,
        // and the existing id found by albumArtist, trackAlbum and globalIdx is linked instead.
        if (row_id == -1L) {
            val query = database!!.dao()!!.findAlbumInfoId(albumArtist, trackAlbum, track.globalIdx!!)
            // If the lookup finds nothing, null is passed as the link id.
            database!!.dao()!!.linkAlbumInfo(track.id, query?.toInt())
        } else {
            database!!.dao()!!.linkAlbumInfo(track.id, row_id?.toInt())
        }
        if (into_albums_id == -1L) {
            val query = database!!.dao()!!.findAlbumEntryId(artist, track.globalIdx!!)
            database!!.dao()!!.linkAlbumEntry(track.id, query?.toInt())
        } else {
            database!!.dao()!!.linkAlbumEntry(track.id, into_albums_id?.toInt()!!)
        }
        // An album entry that was already present is not fetched again.
        if (into_albums_id != -1L) {
            try {
                val responseFetch = discogsClient.search(
                    artist,
                    "YOUR_DISCOGS_TOKEN",
                    "artist",
                    "1",
                    "10"
                )?.b()

                val artistSubqueryItems = responseFetch?.a()?.itemsList?.size

                if (artistSubqueryItems != null) {
                    if (artistSubqueryItems > 0) {
                        var urlPath = responseFetch?.a()?.itemsList?.get(0)?.coverImage

                        // A null coverImage skips the album artwork but still lets the artist
                        // steps below run.
                        if (urlPath != null) {

                            val request = as7.a().g(urlPath).a()
                            var imageByteArr = ByteArray(0)

                            try {
                                val okhttpResponse = (httpClient.a(request)) as dt7
                                imageByteArr = okhttpResponse.b().a()!!.a()
                            }catch (e: IOException){
                                Log.e("Download image error: ", "Artist: $artist URL: $urlPath")
                                e.printStackTrace()
                                // On a failed download the album entry's uri is reset to the
                                // track's own imageURI.
                                database!!.dao()?.setImageUri(into_albums_id!!.toInt(), imageURI)
                            }
                            val squaredImage =  ImageShot.imageSquare(imageByteArr, AppGlobals.context())

                            Log.d("RecieveMeta: ", "Artist: $artist")
                            Log.d("RecieveMeta bmp: ", "  ${imageByteArr.size} path:$urlPath")
                            val bmp   = BitmapFactory.decodeByteArray(imageByteArr , 0, imageByteArr .size)
                            var dm  = gray
                            var lm  = gray
                            var lv  = gray
                            var ld  = gray
                            var mv  = gray
                            var dv  = gray
                            var vb  = gray

                            if(bmp != null){
                                val palette = le.b(bmp).a()!!
                                dm = palette.k(gray)
                                lm = palette.g(gray)
                                lv = palette.d(gray)
                                ld = palette.f(gray)
                                mv = palette.b(gray)
                                dv = palette.e(gray)
                                vb = palette.h(gray)
                                titleCol = palette.c()?.b() ?: titleCol
                                bodyCol  = palette.c()?.d() ?: bodyCol
                            }

                            if (imageByteArr.isNotEmpty()) {
                                database!!.dao()?.updateAlbumEntryImage(into_albums_id!!.toInt(), squaredImage, dm, lv, lm, vb, mv, ld, dv, titleCol, bodyCol)
                            }
                        }
                    } else {
                        // The entry first keeps the track's imageURI with default colours. The uri
                        // is then overwritten with "Results size=0", and again if the error body
                        // object's toString contains "quickly".
                        database!!.dao()?.updateAlbumEntryImage(into_albums_id!!.toInt(), imageURI, gray, gray, gray, gray, gray, gray, gray, titleCol, bodyCol)
                        database!!.dao()?.setImageUri(into_albums_id!!.toInt(), "Results size=0")
                        if(responseFetch?.b().toString().contains("quickly")){
                            database!!.dao()?.setImageUri(into_albums_id!!.toInt(), "Request two quickly")
                            Log.e("Discogs error:", "Requests two quickly")
                        }
                        Log.e("Discogs error:", "Results size=0")
                       }
                } else {
                    // With no result list, the raw error body text becomes the entry's uri unless
                    // it contains "quickly", in which case a fixed message replaces it.
                    database!!.dao()?.updateAlbumEntryImage(into_albums_id!!.toInt(), imageURI, gray, gray, gray, gray, gray, gray, gray, titleCol, bodyCol)
                    val errorBody = responseFetch?.b()?.string()
                    database!!.dao()?.setImageUri(into_albums_id!!.toInt(), errorBody)
                    if(errorBody.toString().contains("quickly")){
                        database!!.dao()?.setImageUri(into_albums_id!!.toInt(), "Request two quickly")
                        Log.e("Discogs error:", "Request two quickly")
                    }
                }
            } catch (e: IllegalArgumentException){
                e.printStackTrace()
            } catch (e: UnknownHostException) {
                Log.e("Retrofit error: ", "Unable to resolve host api.discogs.com: no Internet Connection?")
            } catch (e: ConnectException) {
                Log.e("Connection error: ", "Artist: $artist")
                e.printStackTrace()
            } catch (e: SocketTimeoutException) {
                Log.e("SockTimeoutExc: ", "Artist: $artist")
                e.printStackTrace()
            }

        }

        // Linking follows the album pattern: -1 triggers a lookup by trackAlbum and globalIdx.
        if (into_artist_id == -1L) {
            val query = database!!.dao()!!.findArtistEntryId(trackAlbum, track.globalIdx!!)
            database!!.dao()!!.linkArtistEntry(track.id, query?.toInt())
        } else {
            database!!.dao()!!.linkArtistEntry(track.id, into_artist_id?.toInt()!!)
        }

        if(into_artist_id != -1L){
            // The new artist row id becomes world_id, and trackAlbum is the search term.
            fetchArtistImage(trackAlbum, into_artist_id!!)
        }

        val finishTime = System.currentTimeMillis()
        val offset = (finishTime - startTime)
    }
}
