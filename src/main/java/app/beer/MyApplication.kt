/*
 * Sets up process-wide services when the app starts. onCreate plants a debug logger and publishes
 * the application and its context through the companion. It then builds two OkHttp clients that
 * share one disk cache and a DNS-over-HTTPS resolver wrapped in FallbackDns, and opens the Room
 * database with its migration list. Other code reads these through lateinit fields, which throw
 * UninitializedPropertyAccessException if read before onCreate has assigned them. The companion
 * also offers IO coroutine contexts whose handlers print uncaught exceptions.
 */
package app.beer

import android.app.Application
import android.content.Context
import android.media.audiofx.Equalizer

import androidx.room.Room

import app.beer.dao.AppDatabase
import app.beer.service.PlayerService

import com.bumptech.glide.Glide

import java.io.File
import java.net.InetAddress
import java.util.HashMap
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers

import okhttp3.Cache
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.dnsoverhttps.DnsOverHttps
import okhttp3.logging.HttpLoggingInterceptor

import timber.log.Timber

import unnamed.ClientFactory
import unnamed.FallbackDns
import unnamed.SourceIdStripInterceptor
import unnamed.SourceTaggingInterceptor
import unnamed.TokenAuthenticator
import unnamed.TokenManager

class MyApplication : Application(), androidx.work.Configuration.Provider {
    /** WorkManager starts on first use with its default set-up (no library manifest is merged here). */
    override val workManagerConfiguration get() = androidx.work.Configuration.Builder().build()
    /**
     * Assigned only in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var tokencheckClient: OkHttpClient
    /**
     * Assigned only in onCreate. It has no interceptors or authenticator, unlike tokencheckClient.
     */
    lateinit var simpleclient: OkHttpClient
    private val lazyFirst = lazy {
        val dns by lazy {
            FallbackDns(
                DnsOverHttps.Builder()
                    .client(OkHttpClient.Builder()
                        .connectTimeout(5, TimeUnit.SECONDS)
                        .build()
                    )
                    .url("https://dns.google/dns-query".toHttpUrl())
                    .bootstrapDnsHosts(dnsHosts())
                    .build()
            )
        }

        OkHttpClient.Builder()
            .cache(Cache(File(cacheDir, "OkHttpCache"), 50L * 1024 * 1024))
            .dns(dns)
            .build()
    }
    private val lazyClientFactory = lazy {
        ClientFactory.instance
    }
    private val lazySecond = lazy {
        Glide.with(this)
    }

    /**
     * Order matters here: appContext must be set before the cache reads appContext.cacheDir, and
     * dns must exist before either client is built.
     */
    override fun onCreate() {
        super.onCreate()

        // Each planted DebugTree sends Timber calls to Logcat, tagged with the calling class name.
        Timber.plant(Timber.DebugTree())

        // Publishing these first lets later steps and other components reach the application
        // through the companion.
        instance = this
        appContext = applicationContext

        // One Cache of 50 MiB (50 × 1024 × 1024 = 52,428,800 bytes) in cacheDir/OkHttpCache. The
        // bootstrap client and both app clients share this single instance, so they use one store
        // on disk.
        val cache = Cache(File(appContext.cacheDir, "OkHttpCache"), 50L * 1024 * 1024)

        val logging = HttpLoggingInterceptor().apply {
            this.setLevel(HttpLoggingInterceptor.Level.BODY)
        }

        // Used only by the DoH resolver to reach dns.google. The 5 s connect timeout makes a slow
        // resolver fail fast.
        val bootstrapClient = OkHttpClient.Builder()
            .cache(cache)
            .connectTimeout(5, TimeUnit.SECONDS)
            .build()

        // DNS over HTTPS, bootstrapped with the resolver's fixed addresses
        val dns = FallbackDns(
            DnsOverHttps.Builder()
                .client(bootstrapClient)
                .url("https://dns.google/dns-query".toHttpUrl())
                .bootstrapDnsHosts(dnsHosts())
                .build()
        )

        val tokenManager = TokenManager

        // Preload the folder icon
        val fallbackDrawable = R.drawable.ic_folder__4_
        // preload() loads the drawable into Glide's caches at its original size, so later loads of
        // the same resource can be served from cache.
        val animator = Glide.with(applicationContext)
            .load(fallbackDrawable)
            .preload()

        val refresh = TokenAuthenticator(applicationContext)
        val tagIntercept = SourceTaggingInterceptor()
        val stripNowUrl  = SourceIdStripInterceptor()

        // Interceptors run in the order added: tagging first, then stripping. OkHttp asks the
        // authenticator for a retried request when a response is 401. Connect, read and write each
        // time out after 30 s.
        tokencheckClient = OkHttpClient.Builder()
            .addInterceptor(tagIntercept)
            .addInterceptor(stripNowUrl)
            .cache(cache)
            .dns(dns)
            .authenticator(refresh)
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .build()

        // Starts from a fresh default client's builder. It shares the cache and resolver but uses
        // a shorter 10 s write timeout.
        simpleclient = OkHttpClient().newBuilder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(10, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .cache(cache)
            .dns(dns)
            .build()

        // The database file is named "Tracks". Room chains registered migrations from the stored
        // version upward; a database at 38, for example, runs 38→39, 39→40 and 40→41 to reach 41.
        database = Room.databaseBuilder(applicationContext, AppDatabase::class.java, "Tracks")
            .addMigrations(AppDatabase.migration29To30, AppDatabase.migration30To31, AppDatabase.migration32To33A,
                AppDatabase.migration32To33B, AppDatabase.migration34To35, AppDatabase.migration35To36,
                AppDatabase.migration36To37, AppDatabase.migration37To38,
                AppDatabase.migration38To39, AppDatabase.migration39To40, AppDatabase.migration40To41
            )
            .build()
    }

    init {
        OkHttpClient().newBuilder()
            .followRedirects(false)
            .followSslRedirects(false)
            .build()
    }

    /**
     * playerService is never assigned in this class: MainActivity sets it (null until then).
     */
    companion object {
        /**
         * The resolver's fixed addresses; the system property beer.dns (e.g. 127.0.0.1) points a
         * run or test at this machine instead.
         */
        fun dnsHosts(): List<InetAddress> = System.getProperty("beer.dns")?.let { listOf(InetAddress.getByName(it)) }
            ?: listOf(InetAddress.getByName("8.8.8.8"), InetAddress.getByName("8.8.4.4"))

        /**
         * Starts null; nothing in this class assigns it.
         */
        var equalizer: Equalizer? = null
        /**
         * Nullable Boolean, so it has three states: null until assigned, then true or false.
         */
        var flag: Boolean? = null
        lateinit var database: AppDatabase
        /**
         * Ignores its context argument and returns the lateinit database, so it throws if called
         * before onCreate has built it.
         */
        fun getDatabase(context: Context) = database
        lateinit var instance: MyApplication
        @JvmField
        var playerService: PlayerService? = null
        /**
         * Set in onCreate from applicationContext, so it holds the application context rather than
         * any activity.
         */
        lateinit var appContext: Context

        /**
         * Each handler only prints the stack trace, so an uncaught exception in a root coroutine
         * launched with it does not reach the thread's default handler, which on Android would
         * crash the app.
         */
        val handler1 = CoroutineExceptionHandler { _, throwable -> throwable.printStackTrace() }
        val handler2 = CoroutineExceptionHandler { _, throwable -> throwable.printStackTrace() }
        val handler3 = CoroutineExceptionHandler { _, throwable -> throwable.printStackTrace() }
        val handler4 = CoroutineExceptionHandler { _, throwable -> throwable.printStackTrace() }
        val handler5 = CoroutineExceptionHandler { _, throwable -> throwable.printStackTrace() }
        val handler6 = CoroutineExceptionHandler { _, throwable -> throwable.printStackTrace() }
        val handler7 = CoroutineExceptionHandler { _, throwable -> throwable.printStackTrace() }
        val handler8 = CoroutineExceptionHandler { _, throwable -> throwable.printStackTrace() }
        val handler29 = CoroutineExceptionHandler { _, throwable -> throwable.printStackTrace() }
        val handler0 = CoroutineExceptionHandler { _, throwable -> throwable.printStackTrace() }
        val handlers = HashMap<Any, Any>()

        /** Where MainActivity runs its start-up and storage-permission jobs. */
        val startupContext = Dispatchers.IO + handler1
        /**
         * Same IO dispatcher as startupContext but paired with handler2, which behaves identically
         * to handler1.
         */
        val backgroundContext = Dispatchers.IO + handler2
    }
}
