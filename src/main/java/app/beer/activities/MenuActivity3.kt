/*
 * Hosts the main screen: a navigation drawer, one container where content fragments replace each
 * other, and a separate container that holds the player fragment. onCreate restores the saved play
 * queue from the database, connects billing, and binds PlayerService and GetMetadata; each
 * connected service gets the database and is handed to the view model. onStop writes the queue
 * back to the database. playTrack compares the requested track and list with what the player
 * already holds, then does nothing, seeks, or rebuilds the player source from the file tracks, and
 * opens or updates the player fragment. Binding flags, the current fragment tag, purchases, the
 * billing client and ad timing live in the companion object, so they are shared by every instance
 * in the process and outlive any one activity.
 */
package app.beer.activities

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.os.IBinder
import android.os.PersistableBundle
import android.os.RemoteException
import android.provider.MediaStore
import android.support.v4.media.session.MediaControllerCompat
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.view.animation.TranslateAnimation
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.beer.MyApplication
import app.beer.R
import app.beer.dao.AppDatabase
import app.beer.fragments.MainViewpager
import app.beer.service.GetMetadata
import app.beer.service.PlayerService
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.google.android.gms.ads.MobileAds
import com.google.android.material.button.MaterialButton
import com.skydoves.transformationlayout.TransformationLayout
import com.skydoves.transformationlayout.addTransformation
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AdManager
import unnamed.AlbumArtistInfoFragment
import unnamed.AlbumInfoFragment
import unnamed.ArtistInfoFragment
import unnamed.AuthApi
import unnamed.BackHandler
import unnamed.BuyClickListener
import unnamed.DriveApi
import unnamed.FileViewModel
import unnamed.FragmentNavigationListener
import unnamed.LoadingDialog
import unnamed.MainDrawerToggle
import unnamed.MainViewModel
import unnamed.MediaContentObserver
import unnamed.NavigationAdapter
import unnamed.NavigationClickListener
import unnamed.NavigationItem
import unnamed.OAuthToken
import unnamed.PlayerFrag
import unnamed.PlaylistTrack
import unnamed.PlaylistTracksFragment
import unnamed.RecyclerItemClickListener
import unnamed.RefreshTokenCallback
import unnamed.RetrofitClient
import unnamed.SearchViewModel
import unnamed.TokenCallback
import unnamed.TrackTagEditorFragment
import unnamed.an7
import unnamed.ck7
import unnamed.ks6
import unnamed.lb
import unnamed.ml7
import unnamed.ur7
import unnamed.z

/**
 * Implements FragmentNavigationListener so fragments can ask it to open screens, play tracks or
 * fade the container, and PurchasesUpdatedListener so the billing client built in onCreate reports
 * new purchases to onPurchasesUpdated.
 */
class MenuActivity3 : AppCompatActivity(), FragmentNavigationListener, PurchasesUpdatedListener {
    val logTag = "MenuActivity3: "

    var toolbar: Toolbar? = null
    /**
     * Set by onNewIntent whenever the new intent carries data; while it is true, onResume shows
     * the shared loading dialog and onPause dismisses it.
     */
    var hasDeepLink = false
    var viewModel: MainViewModel? = null
    var fragmentContainer: FrameLayout? = null
    /**
     * First set by this instance's player connection, then replaced from
     * MyApplication.playerService in onStart, onRestoreInstanceState and playTrack, so an instance
     * that never bound the service still reaches the one held by the application.
     */
    var playerService: PlayerService? = null
    var metadataService: GetMetadata? = null
    var database: AppDatabase? = null
    /**
     * Non-null only between this instance's onServiceConnected and onServiceDisconnected;
     * onDestroy reads it to decide whether this instance unbinds the player service.
     */
    var playerBinder: PlayerService.LocalBinder? = null
    /**
     * Built from the player session's token once the player service connects; it stays null before
     * that or after a RemoteException, so every caller uses ?. and playback commands are skipped
     * while it is missing.
     */
    var mediaController: MediaControllerCompat? = null
    /**
     * Assigned in onCreate before either bindService call, so it exists by the time
     * onServiceConnected registers it; onServiceDisconnected unregisters the same instance.
     */
    lateinit var mediaCallback: MediaControllerCompat.Callback
    var playerConnection: ServiceConnection? = null
    var metadataConnection: ServiceConnection? = null
    /**
     * Filled from the "code" and "error" query parameters of a redirect whose scheme is app.beer;
     * see onNewIntent.
     */
    var authCode: String? = null
    var authError: String? = null
    var navRecyclerView: RecyclerView? = null

    /**
     * Created on first access only, by RetrofitClient with the API base address and this activity
     * as context.
     */
    val apiService: DriveApi by lazy {
        RetrofitClient.createService(DriveApi::class.java, "https://www.googleapis.com/", this)
    }

    lateinit var drawerLayout: DrawerLayout
    lateinit var navAdapter: NavigationAdapter

    /**
     * Only prints the stack trace, so a failure in the queue load or save coroutines is logged and
     * does not crash the app.
     */
    val coroutineExceptionHandler = CoroutineExceptionHandler { _, throwable ->
        throwable.printStackTrace()
    }

    @SuppressLint("RestrictedApi")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this activity, so the same MainViewModel survives configuration changes and
        // receives the database and both services as they arrive.
        viewModel = ViewModelProviders.of(this).get(MainViewModel::class.java)
        database = MyApplication.getDatabase()
        MobileAds.initialize(this) { }

        // restore the saved playback queue
        CoroutineScope(an7.b).launch(coroutineExceptionHandler) {
            // A null from trackDao() or getQueue() makes this cast throw; the handler then logs it
            // and existingTracks keeps its old contents.
            val tracks = database!!.trackDao()?.getQueue() as ArrayList<FileViewModel>
            // The shared list is cleared and refilled on the main thread, the same thread where
            // playTrack, closePlayer and onStop's mapping read it.
            withContext(Dispatchers.Main) {
                PlayerService.existingTracks.clear()
                PlayerService.existingTracks.addAll(tracks)
            }
        }
        viewModel!!.database = database
        intent.data
        Log.d(logTag, "onCreate")

        // Getting SearchViewModel here creates the activity-scoped instance before any fragment
        // asks for it.
        ViewModelProviders.of(this).get(SearchViewModel::class.java)
        // Stored in the companion object, so queryPurchases and requireBillingClient use the
        // client built by the most recent onCreate; the Billing library requires
        // enablePendingPurchases before build.
        billingClient = BillingClient.newBuilder(this)
            .setListener(this)
            .enablePendingPurchases()
            .build()
        // The connection is asynchronous: onBillingSetupFinished may run after onCreate has
        // returned, so purchases and the first ad check come later than the rest of setup.
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                // Zero is the Billing library's OK response code; on any other code, purchases
                // keeps its previous value.
                if (billingResult.responseCode == 0) {
                    CoroutineScope(an7.b).launch(coroutineExceptionHandler) {
                        showAdIfDue()
                    }
                    // Replaces the shared purchases list with the in-app purchases cached by the
                    // client; it can be null, and both showAdIfDue and the loop below treat null
                    // as no purchases.
                    purchases = queryPurchases()
                    if (purchases != null) {
                        if (purchases?.size?.let { it > 0 } == true) {
                            // Each purchase's a() value is compared with premiumProductId, and a
                            // match is only logged here; its effect on ads is in showAdIfDue,
                            // which reads the same purchases list.
                            for (i in 0 until purchases!!.size) {
                                val product = purchases?.get(i)?.a()
                                if (premiumProductId == product) {
                                    Log.d("Billing: ", "paycomplete")
                                }
                            }
                        }
                    }
                }
            }

            override fun onBillingServiceDisconnected() {
            }
        })

        mediaCallback = object : MediaControllerCompat.Callback() {}

        // onServiceConnected casts the binder to PlayerService.LocalBinder, so this only works for
        // an in-process binding; it stores the service in this instance, the view model and
        // MyApplication, where later instances read it.
        playerConnection = object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName, service: IBinder) {
                playerBinder = service as PlayerService.LocalBinder
                playerService = playerBinder!!.service
                viewModel?.playerService = playerService
                Log.d("Service connected", ("onCreate"))
                playerService!!.database = database
                MyApplication.playerService = playerService

                try {
                    playerBinder!!
                    // The controller takes its token from the session kept in PlayerService's
                    // companion, so that session must exist by the time the service connects.
                    mediaController = MediaControllerCompat(
                        this@MenuActivity3,
                        PlayerService.mediaSession!!.sessionToken
                    )
                    mediaController!!.registerCallback(mediaCallback)
                    viewModel?.mediaController = mediaController
                } catch (e: RemoteException) {
                    // On failure the controller stays null, and every later use goes through ?.,
                    // so transport commands are silently skipped.
                    mediaController = null
                }
            }

            override fun onServiceDisconnected(name: ComponentName) {
                // With playerBinder cleared after a disconnect, onDestroy skips unbinding and
                // leaves isServiceBound as it is.
                playerBinder = null
                mediaController?.let { controller ->
                    controller.unregisterCallback(mediaCallback)
                    mediaController = null
                }
            }
        }

        // Mirrors the player connection for the metadata service: on connect the service gets the
        // same database and is handed to the view model.
        metadataConnection = object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName, service: IBinder) {
                metadataService = (service as GetMetadata.LocalBinder).service
                viewModel?.metadataService = metadataService
                metadataService!!
                Log.d(
                    "MetadataService connect",
                    ("onCreate")
                )
                metadataService!!.database = database
            }

            // metadataService is not cleared on disconnect, so onDestroy still unbinds the
            // metadata connection afterwards.
            override fun onServiceDisconnected(name: ComponentName) {}
        }

        // These flags live in the companion object, so one instance binds until its onDestroy unbinds.
        // Later instances get the service from MyApplication in onStart.
        if (!isServiceBound) {
            Log.d("isServiceConnected: ", isServiceBound.toString())
            // The flag is set before bindService, so a second onCreate that runs before this
            // connection comes up does not bind again.
            isServiceBound = true
            val i = Intent(this@MenuActivity3, PlayerService::class.java)
            // BIND_AUTO_CREATE starts the service if it is not running, and the binding keeps it
            // alive until unbindService in onDestroy.
            bindService(
                i,
                playerConnection!!,
                BIND_AUTO_CREATE
            )
        }

        if (!isMetadataBound) {
            Log.d("metadataServ connect: ", isMetadataBound.toString())

            isMetadataBound = true
            val i = Intent(this@MenuActivity3, GetMetadata::class.java)
            bindService(
                i,
                metadataConnection!!,
                BIND_AUTO_CREATE
            )
        }

        // The layout must be set before the findViewById calls below, or they return null.
        setContentView(R.layout.activity_main3)
        toolbar = findViewById(R.id.search_toolbar)
        fragmentContainer = findViewById(R.id.albumFragcontainer)
        // Making the toolbar the action bar before the drawer toggle is built lets the toggle show
        // its icon in it.
        setSupportActionBar(toolbar)
        val handlerThread =
            HandlerThread("MyHandlerThread")
        handlerThread.start()
        // notifyForDescendants is true, so a change to any single track URI under external audio
        // also notifies; Handler() binds to the main looper because onCreate runs on the main
        // thread, and the change callback is an empty lambda.
        application.contentResolver.registerContentObserver(
            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
            true,
            MediaContentObserver(
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                { },
                Handler()
            )
        )

        drawerLayout = findViewById(R.id.drawer_layout)
        navRecyclerView = findViewById<View>(R.id.navigation_rv) as RecyclerView
        // A linear layout manager with fixed size: the drawer list has a fixed set of entries that
        // never change the list's own size.
        navRecyclerView!!.layoutManager = LinearLayoutManager(this)
        navRecyclerView!!.setHasFixedSize(true)

        // First access to the lazy navItems happens here, after the activity exists, which
        // getString needs; the cast holds because navItems is built with arrayListOf.
        navAdapter =
            NavigationAdapter(navItems as ArrayList<NavigationItem>, 0)
        navRecyclerView!!.adapter = navAdapter

        // Row taps reach a NavigationClickListener that holds this activity, wrapped in
        // RecyclerItemClickListener.
        navRecyclerView!!.h(
            RecyclerItemClickListener(this,
                NavigationClickListener(this)))

        val drawerToggle: z = MainDrawerToggle(this, drawerLayout, toolbar)
        drawerLayout.a(drawerToggle)
        drawerToggle.f()

        // Only the first instance in the process builds the main pager; a recreated instance, for
        // example after rotation, relies on the fragment manager's restored fragments and only
        // looks up the saved tag again.
        if (isFirstLaunch) {
            showMainViewpager("Mainviewpager")
            isFirstLaunch = false

        } else {
            val sFr: String? = currentFragmentTag
            // If no fragment carries the saved tag, or the tag is null, currentFragment becomes
            // null.
            val fragment = supportFragmentManager.findFragmentByTag(sFr)

            currentFragmentTag = sFr
            currentFragment = fragment

        }

    }

    /**
     * Builds a second drawer toggle for the given toolbar whose c and d overrides both hide the
     * soft keyboard; the c override uses currentFocus!!, so with no focused view it throws into
     * the catch, while d passes a possibly null token.
     */
    fun setupDrawerToggle(toolbar1: Toolbar) {
        val toggle: z =
            object :
                z(this, drawerLayout, toolbar1, R.string.navigation_drawer_open,
                    R.string.navigation_drawer_close) {
                override fun c(drawerView: View) {
                    super.c(drawerView)
                    try {
                        val inputManager =
                            getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                        inputManager.hideSoftInputFromWindow(currentFocus!!.windowToken, 0)
                    } catch (e: Exception) {
                        e.stackTrace
                    }

                }

                override fun d(drawerView: View) {
                    super.d(drawerView)

                    try {
                        val inputManager = getSystemService(
                            INPUT_METHOD_SERVICE) as InputMethodManager
                        inputManager.hideSoftInputFromWindow(currentFocus?.windowToken, 0)
                    } catch (e: Exception) {
                        e.stackTrace
                    }

                }
            }
        // Registers the toggle on the drawer layout and calls its f(); nothing else changes, and
        // MainDrawerToggle from onCreate stays registered.
        drawerLayout.a(toggle)
        toggle.f()

    }

    /**
     * The cast throws when no fragment with the Mainviewpager tag is attached, so callers need the
     * pager to be present.
     */
    val mainViewpager: MainViewpager
        get() = supportFragmentManager.findFragmentByTag("Mainviewpager") as MainViewpager

    /**
     * replace removes whatever the content container held, and with no addToBackStack the pager
     * becomes the root that back navigation cannot pop.
     */
    fun showMainViewpager(tag: String) {
        val fragment: Fragment = MainViewpager()
        fragment.arguments = Bundle()
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction.replace(R.id.albumFragcontainer, fragment, tag)
        fragmentTransaction.f()
        // The tag is kept in the companion object, so a recreated instance's onCreate can find
        // this fragment again.
        currentFragmentTag = tag
        currentFragment = fragment
    }

    /**
     * Stops playback, clears the shared source and both track lists, removes the player fragment
     * if it is attached, and restores the content container to full opacity.
     */
    fun closePlayer() {
        val fragment = supportFragmentManager.findFragmentByTag("PlayerFrag")
        // Skipped entirely when the player service has not connected; the fragment removal and
        // resets below still run.
        playerService?.let {
            it.player!!.stop(true)
            PlayerService.concatenatingMediaSource?.A()
            PlayerService.existingTracks.clear()
            PlayerService.track_list.clear()
        }
        // Back to zero, onBackPressed and onKeyDown no longer send back presses to the player's
        // bottom sheet.
        mPlayPosition = 0
        if (fragment != null) {
            val fragmentTransaction = supportFragmentManager.beginTransaction()
            fragmentTransaction.h(fragment)
            fragmentTransaction.d()
        }
        // Clearing the static reference makes the next openPlayerSlide create and add a new
        // PlayerFrag rather than reuse the removed one.
        playerFragment = null
        supportFragmentManager.fragments.last()
        permissionHelper.c(-1)
        setContainerAlpha(1.0f)
    }

    /**
     * The framework calls this two-argument overload only for activities set to persist across
     * reboots; setTheme comes before super.onCreate so the theme applies before views inflate,
     * with themeMode 1 picking AppTheme_NoActionBar and any other value AppTheme_NoActionBar1.
     */
    public override fun onCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
        val theme = if (themeMode == 1) R.style.AppTheme_NoActionBar else R.style.AppTheme_NoActionBar1
        setTheme(theme)
        super.onCreate(savedInstanceState, persistentState)
        postponeEnterTransition()
        Log.d(logTag, "onCreate")
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        // active points at the most recently created or started instance, held statically.
        active = this
    }

    /**
     * Handles the sign-in flow for a new intent with data: a redirect with the app.beer scheme
     * exchanges the code or reports the error, an intent with no scheme checks stored tokens, and
     * any other scheme does nothing but set hasDeepLink.
     */
    public override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        Log.d(logTag, "onNewIntent")
        // setIntent is not called here, so onResume's intent.data still reads the intent that
        // launched the activity, not this one.
        val parameters: Uri? = intent.data

        parameters?.let {
            hasDeepLink = true

            if (!parameters.scheme.isNullOrEmpty()) {
                if (parameters.getScheme() == "app.beer") {
                    authCode = parameters.getQueryParameter("code")
                    authError = parameters.getQueryParameter("error")

                    Log.e(logTag, "authCheck: handle result of authorization with code")
                    // requestToken can return null, hence ?.let; enqueue runs the exchange
                    // asynchronously and TokenCallback receives the response together with ck7().
                    if (!TextUtils.isEmpty(authCode)) {
                        AuthApi.create(this)
                            .requestToken(
                                authCode,
                                "YOUR_CLIENT_ID.apps.googleusercontent.com",
                                "app.beer:/oauth2redirect",
                                "authorization_code")?.let {
                                try {
                                    it.enqueue(TokenCallback(this, ck7()))
                                } catch (e: Exception) {
                                    e.message?.let { message ->
                                        Log.d("GlobalScope: ", message)
                                        Toast
                                            .makeText(this,
                                                "Exception: " + e.message, Toast.LENGTH_LONG)
                                            .show()
                                    }
                                }
                            }
                    }
                    // Independent of the code branch above, so a redirect carrying both code and
                    // error starts the exchange and also restarts the activity with the
                    // google_error extra, finishing this instance.
                    if (!TextUtils.isEmpty(authError)) {
                        Toast
                            .makeText(this,
                                R.string.loginactivity_grantsfails_quit, Toast.LENGTH_LONG).show()

                        Log.e(logTag, "onCreate: handle result of authorization with error :$authError")
                        val intent = Intent(this@MenuActivity3, MenuActivity3::class.java)
                        intent.putExtra("google_error", "err")
                        startActivity(intent)
                        finish()
                    }
                }
            } else {

                // Chooses one step from the stored token: an access token means nothing more is
                // done, a refresh token alone is exchanged through RefreshTokenCallback, and with
                // neither the browser authorization flow is started.
                val tokenDao = OAuthToken.load("GOOGLE")

                if (tokenDao?.accessToken() != null) {
                    Log.e(logTag, "onCreate: Token available, just launch MainActivity")
                } else if (tokenDao?.refreshToken() != null) {
                    Log.e(logTag, "onCreate: refreshing the token")
                    AuthApi.create(this)
                        .refreshToken(
                            tokenDao.refreshToken(),
                            "YOUR_CLIENT_ID.apps.googleusercontent.com",
                            "refresh_token")?.enqueue(RefreshTokenCallback(this))

                } else {
                    Log.e(logTag, "onCreate: Launching authorization (first step)")
                    var url: ur7? = null

                    // A parse failure is swallowed and leaves url null; every later builder step
                    // then goes through ?..
                    try {
                        url = ur7.a()
                            .e(null, "https://accounts.google.com/o/oauth2/v2/auth")
                            .b()
                    } catch (e: IllegalArgumentException) {
                    }

                    // Adds client_id, scope, redirect_uri and response_type=code in turn to the
                    // authorization endpoint to form the request opened in the browser.
                    val urlBuilt: ur7.a? = url?.f()?.a("client_id",
                        "YOUR_CLIENT_ID.apps.googleusercontent.com")

                    urlBuilt?.a("scope", "https://www.googleapis.com/auth/drive")
                    urlBuilt?.a("redirect_uri", "app.beer:/oauth2redirect")

                    val urlNext = urlBuilt?.a("response_type", "code")?.b()
                    val intent = Intent(Intent.ACTION_VIEW)

                    Log.e(logTag, "the url is : ${urlNext?.j()}")
                    intent.setData(Uri.parse(urlNext?.j().toString()))
                    intent.flags = Intent.FLAG_ACTIVITY_NO_HISTORY
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    startActivity(intent)
                    // This instance finishes right after launching the browser.
                    this.finish()
                }

            }
        }

    }

    /**
     * The service object cannot be saved in the bundle, so it is taken back from MyApplication,
     * where onSaveInstanceState put it.
     */
    public override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        Log.d(logTag, "onRestoreInstanceState")

        playerService = MyApplication.playerService

    }

    public override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        Log.d(logTag, "onSaveInstanceState")
        // Pairs with onRestoreInstanceState: the application object carries the service reference
        // across recreation.
        MyApplication.playerService = playerService
    }

    public override fun onStart() {
        super.onStart()
        // Marks the player service as bound for the whole process, so a later onCreate skips
        // bindService; the shared reference may still be null if the first connection has not come
        // up yet.
        isServiceBound = true
        playerService = MyApplication.playerService
        active = this
        Log.d(logTag, "onStart")

    }

    public override fun onPause() {
        super.onPause()
        // Pairs with onResume, which shows the same shared dialog while hasDeepLink is true.
        if (hasDeepLink)
            loadingDialog.getDialog().dismiss()
        Log.d(logTag, "onPause")

    }

    public override fun onPostResume() {
        super.onPostResume()
        Log.d(logTag, "onPostResume")
    }

    public override fun onRestart() {
        super.onRestart()
        Log.d(logTag, "onRestart")
    }

    public override fun onResume() {
        super.onResume()
        Log.d(logTag, "onResume -- $this")
        val parameters: Uri? = intent.data
        // Only logs the data of the launching intent; nothing here acts on it.
        parameters?.let {
            if (!parameters.scheme.isNullOrEmpty())
                Log.d(logTag, parameters.toString())
        }
        if (hasDeepLink)
            loadingDialog.show(this, "Please Wait...")
    }

    public override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        Log.d(logTag, "onSaveInstanceState")
        super.onSaveInstanceState(outState, outPersistentState)
    }

    /**
     * Runs on every stop, not only on exit, so the saved queue follows existingTracks each time
     * the activity leaves the screen.
     */
    public override fun onStop() {
        super.onStop()
        Log.d(logTag, "onStop")

        // persist the current playback queue
        CoroutineScope(an7.b).launch(coroutineExceptionHandler) {
            // Deleting first means the table then holds only the entries built from the current
            // existingTracks; all three steps run in the background coroutine, and a failure is
            // only logged by the handler.
            database!!.trackDao()?.deleteQueue()
            // Each queued track becomes a PlaylistTrack holding its fId, so only ids are stored
            // and reloaded.
            val queue = PlayerService.existingTracks.map { PlaylistTrack(0, it.fId) }
            database!!.trackDao()?.insertQueue(queue)
        }
    }

    /**
     * Makes the view visible, then moves it from one view height below its place up to its place
     * in 500 ms; for a view 200 px tall it starts 200 px lower, and fillAfter keeps the end
     * position.
     */
    fun slideUp(view: View?) {
        view!!.visibility = View.VISIBLE
        val animate = TranslateAnimation(0f, 0f, view.height.toFloat(), 0f)
        animate.duration = 500
        animate.fillAfter = true
        view.startAnimation(animate)
    }

    // slide the view from its current position to below itself
    fun slideDown(view: View?) {
        // Visibility is not changed; with fillAfter the view stays drawn one height below its
        // layout place, for example 200 px for a 200 px view, while still counting as visible.
        val animate = TranslateAnimation(0f, 0f, 0f, view!!.height.toFloat())
        animate.duration = 500
        animate.fillAfter = true
        view.startAnimation(animate)
    }

    /**
     * Does nothing when the container is null, which is the case before setContentView has run.
     */
    override fun fadeOutContainer() {
        val animation = AnimationUtils.loadAnimation(this, R.anim.fade_out)
        fragmentContainer?.let {
            it.startAnimation(animation)
        }
    }

    override fun fadeInContainer() {
        val animation = AnimationUtils.loadAnimation(this, R.anim.fade_in)
        fragmentContainer?.let {
            it.startAnimation(animation)
        }
    }

    /**
     * The value is used directly as alpha: 0 hides the container and 1 shows it fully, which
     * closePlayer restores.
     */
    override fun setContainerAlpha(slideOffset: Float) {

        fragmentContainer?.run {
            alpha = slideOffset
        }
    }


    /**
     * Eight entries whose order here fixes each one's position in the drawer list; built on first
     * access because getString needs a created activity.
     */
    val navItems: List<NavigationItem> by lazy {
        arrayListOf(
            NavigationItem(R.drawable.ic__home,
                getString(R.string.n_home)),
            NavigationItem(R.drawable.equalizer,
                getString(R.string.n_equa)),
            NavigationItem(R.drawable.playlist__1_,
                getString(R.string.m_queue)),
            NavigationItem(R.drawable.ic_search_white,
                getString(R.string.m_search)),
            NavigationItem(R.drawable.shopping_bag,
                getString(R.string.m_purchase)),
            NavigationItem(R.drawable.donate,
                getString(R.string.m_support)),
            NavigationItem(R.drawable.info,
                getString(R.string.m_about)),
            NavigationItem(R.drawable.question,
                getString(R.string.m_help))
        )
    }

    /**
     * For example, if the list equals the player's list and only the track differs, it seeks; a
     * different list rebuilds the whole source. With track_list [FILE a, other b, FILE c] and
     * position 2, take(2) holds one FILE entry, so the seek index is 1, which is c among the file
     * tracks [a, c].
     */
    override fun playTrack(position: Int, track: FileViewModel, track_list: ArrayList<FileViewModel>) {
        // Reads the service again from the application, because this instance may never have bound
        // it itself.
        playerService = MyApplication.playerService

        val suggestTrackfId = track.fId

        val playerTrackfId = playerService?.currentTrack?.fId
        // Tracks are matched by fId only, so two FileViewModel objects with the same id count as
        // the same track.
        val isEqual = suggestTrackfId == playerTrackfId
        println(if (isEqual) "Tracks are equal" else "Tracks are not equal")

        val playerTrackList = if (playerService != null) PlayerService.track_list else null
        // List equality compares elements in order, so a different list object with equal items
        // counts as the list already playing; with no service the right side is null and the lists
        // never match.
        val areEqual = track_list == playerTrackList
        println(if (areEqual) "Tracklists are equal" else "Tracklists are not equal")

        if (areEqual && isEqual) {
            return
        } else if (areEqual && !isEqual) {
            playerService!!.currentTrack = track
            // The player holds only the file tracks (see the loop below), so the seek index counts
            // the file tracks before position.
            playerService!!.playPosition = track_list.take(position).count { ml7.f(it.sourceType(), "FILE", false, 2) }
            playerService!!.player!!.seekTo(playerService!!.playPosition, 0L)
            mediaController?.b()?.e()
            mediaController?.b()?.b()
            openPlayerSlide(track, track_list)
            return
        } else {
            // This branch also runs when playerService is null, and the !! below then throws, so
            // the player service must have connected before a new list is played.
            openPlayerSlide(track, track_list)
            playerService!!.currentTrack = track
            PlayerService.track_list = track_list
            playerService!!.playPosition = position
            playerService!!
            PlayerService.track_list = PlayerService.track_list

            PlayerService.concatenatingMediaSource?.A()
            // existingTracks is rebuilt below from the file tracks only, so it always matches the
            // sources handed to the player.
            PlayerService.existingTracks.clear()
            Log.d("Exoplayer: ", "prepareConcatenatingMediaSource")
            // only file tracks go to the player
            for (i in PlayerService.track_list.indices) {
                if (ml7.f(PlayerService.track_list[i].sourceType(), "FILE", false, 2)) {
                    val mediaSource = PlayerService.buildMediaSource(
                            PlayerService.track_list[i])
                    mediaSource?.let {
                        PlayerService.concatenatingMediaSource!!.x(it)
                    }
                    // When the current track's source is appended, playPosition is re-derived from
                    // concatenatingMediaSource.F() instead of keeping the raw list position set
                    // above.
                    if (PlayerService.track_list[i].fId == playerService!!
                            .currentTrack!!
                            .fId) {
                        playerService!!.playPosition = PlayerService.concatenatingMediaSource!!
                            .F() -
                                1
                    }
                    PlayerService.existingTracks
                        .add(PlayerService.track_list[i])
                }
            }
            // The service is marked prepared before the rebuilt source is handed to the player
            // through s().
            playerService!!.isPrepared = true
            playerService!!.player!!.s(
                PlayerService.concatenatingMediaSource!!)
            Log.d("Playposition: ", "${playerService!!.playPosition} ${PlayerService.track_list[playerService!!.playPosition].title}")
            // Starts the chosen track at time zero; the same index is used in the seek-only branch
            // above.
            playerService!!.player!!.seekTo(playerService!!.playPosition, 0L)

            playerService!!.updateNowPlaying(playerService!!.currentTrack)
            mediaController?.b()?.e()
            mediaController?.b()?.b()

        }
    }

    /**
     * A player fragment kept from before is looked up again by its tag and updated with the new
     * track; otherwise a new PlayerFrag is created, wired to the controller, database and service,
     * and added to its own container.
     */
    fun openPlayerSlide(track: FileViewModel, track_list: ArrayList<FileViewModel>) {
        Log.d("MenuActivity: ", "OpenSlidePlayer")
        if (playerFragment != null) {
            // The cast throws when playerFragment is set but no fragment carries the PlayerFrag
            // tag, so the static reference must be cleared whenever that fragment goes away, as
            // closePlayer does.
            playerFragment = supportFragmentManager.findFragmentByTag(
                "PlayerFrag") as PlayerFrag
            playerService?.playerCallback = playerFragment
            viewModel!!.track = track
            PlayerFrag.currentTrack = track
            playerFragment!!.updateTrack(null)
            playerFragment!!.activity
            Log.d("Menuactivity: ", "player hidden")
        } else {
            val mediaController: MediaControllerCompat? = mediaController
            val musicTrackRoom = database

            val fragment = PlayerFrag()
            val bundle = Bundle()
            PlayerFrag.currentTrack = track
            fragment.mediaController = mediaController
            fragment.database = musicTrackRoom
            fragment.arguments = bundle
            playerFragment = fragment
            // Also needs a connected service: with playerService null the !! throws before the
            // fragment is added.
            playerService!!.playerCallback =
               (playerFragment)

            val t = supportFragmentManager.beginTransaction()


            // Animations are given in the order enter, exit, pop enter, pop exit.
            t.setCustomAnimations(
                R.anim.enter_from_left, R.anim.exit_to_right, R.anim.enter_from_right,
                R.anim.exit_to_left
            )

            // Added rather than replaced into a separate container, so content navigation in the
            // main container leaves the player in place; closePlayer and the back handlers find it
            // by this tag.
            t.add(
                R.id.player_frame_container, playerFragment!!, "PlayerFrag")
            t.e()
            playerFragment!!.playerService = playerService
            viewModel!!.track = track
            PlayerFrag.currentTrack = track
        }
    }


    /**
     * One file passes its own fields; several files pass, per field, how many distinct values
     * there are (case ignored) and the first one. With genres Rock, rock and Jazz, genre_amount is
     * 2 and genre is Rock.
     */
    override fun openTagEditor(file: ArrayList<FileViewModel>) {
        val fragment: Fragment = TrackTagEditorFragment()

        val bundle = Bundle()
        if (file.size == 1) {
            bundle.putInt("fId", file[0].fId)
            bundle.putString("title", file[0].title)
            bundle.putString("album", file[0].album)
            bundle.putString("artist", file[0].artist)
            bundle.putString("album_artist", file[0].albumArtist)
            bundle.putString("year", file[0].year.toString())
            bundle.putString("genre", file[0].genre)
        } else {
            // Genre is lowercased without ?., so each genre must be non-null, while artist, album
            // and album artist may be null and count as one distinct value.
            val genreArr = file.map { it.genre }.distinctBy { it.toLowerCase() }
            val artistArr = file.map { it.artist }.distinctBy { it?.toLowerCase() }
            val albumArr = file.map { it.album }.distinctBy { it?.toLowerCase() }
            val albumArtistArr = file.map { it.albumArtist }.distinctBy { it?.toLowerCase() }
            val ids = file.map { it.fId }.distinct()

            bundle.putInt("genre_amount", genreArr.size)
            bundle.putInt("artist_amount", artistArr.size)
            bundle.putInt("album_amount", albumArr.size)
            bundle.putInt("album_artist_amount", albumArtistArr.size)

            if (genreArr.isNotEmpty()) {
                bundle.putString("genre", genreArr[0])
            }
            if (artistArr.isNotEmpty()) {
                bundle.putString("artist", artistArr[0])
            }
            if (albumArr.isNotEmpty()) {
                bundle.putString("album", albumArr[0])
            }
            if (albumArtistArr.isNotEmpty()) {
                bundle.putString("album_artist", albumArtistArr[0])
            }
            // The ids are passed as a list so the editor can apply one edit to all the selected
            // files.
            bundle.putIntegerArrayList("fIdarray",
                ids as ArrayList<Int>)

        }

        fragment.arguments = bundle

        val fragmentTransaction = supportFragmentManager.beginTransaction()

        fragmentTransaction.replace(R.id.albumFragcontainer,
            fragment,
            "TrackTagEditor")
        // Added to the back stack under its own tag, so back returns to the screen it replaced.
        fragmentTransaction.addToBackStack("TrackTagEditor")
        fragmentTransaction.d()
        currentFragmentTag = "TrackTagEditor"
        currentFragment = fragment
    }

    /**
     * Opens the playlist's track list in the content container with fade animations and a back
     * stack entry under the caller's tag.
     */
    override fun openPlaylistTracks(playlistId: Int, playlistType: Int, playlist_name: String, tag: String) {
        val fragment: Fragment = PlaylistTracksFragment()

        val bundle = Bundle()

        bundle.putInt("playlist_id", playlistId)
        bundle.putInt("playlist_type", playlistType)
        bundle.putString("playlist_name", playlist_name)

        fragment.arguments = bundle

        val fragmentTransaction = supportFragmentManager.beginTransaction()

        fragmentTransaction.setCustomAnimations(
            R.anim.fade_in,
            R.anim.fade_out,
            R.anim.fade_in,
            R.anim.fade_out
        )

        fragmentTransaction.replace(R.id.albumFragcontainer,
            fragment,
            tag)
        fragmentTransaction.addToBackStack(tag)
        fragmentTransaction.d()
        currentFragmentTag = tag
        currentFragment = fragment
    }

    /**
     * Opens album details in the content container; the shared view only supplies a transition
     * name in the arguments, and the transaction itself always uses fades.
     */
    override fun openAlbumInfo(
        fId: Int,
        tag: String,
        sharedView: ImageView?,
        fromFrag: Fragment,
        albumName: String?,
        artist: String?,
        image_link: String?, drive_name: String?, drive_id: Int?, genre: String?
    ) {
        Log.d(logTag,
            supportFragmentManager.backStackEntryCount.toString())

        // Each album opening counts as a chance for an interstitial, limited by showAdIfDue's
        // one-minute spacing.
        showAdIfDue()

        val transitionName: String? = if (sharedView != null) sharedView.transitionName else null

        val fragment: Fragment = AlbumInfoFragment()

        val bundle = Bundle()

        bundle.putInt("album", fId)
        bundle.putString("transition_name", transitionName)
        bundle.putString("drive_name", drive_name)
        // drive_id and genre are put only when non-null, so the fragment finds those keys absent
        // rather than set to a default.
        drive_id?.let { bundle.putInt("drive_id", it) }
        genre?.let { bundle.putString("genre", genre) }
        bundle.putString("album_name", albumName)
        bundle.putString("artist_name", artist)
        bundle.putString("image_link", image_link)

        fragment.arguments = bundle

        // drop everything above the third back stack entry
        if (supportFragmentManager.backStackEntryCount > 2) {
            val backEntry = supportFragmentManager.getBackStackEntryAt(2)
            supportFragmentManager.j(backEntry.name, 0)
        }

        // done runs right after the transaction calls, so the tag and fragment bookkeeping is
        // updated within the same call.
        fun transitionFragment(
            fromFragTpose: Int,
            toFragTpose: Int,
            backPopFragToClose: Int,
            activityPopFragToOpen: Int,
            done: () -> Unit
        ) {
            val fragmentTransaction = supportFragmentManager.beginTransaction()
            fragmentTransaction.setCustomAnimations(fromFragTpose, toFragTpose,
                backPopFragToClose, activityPopFragToOpen)
            fragmentTransaction.replace(R.id.albumFragcontainer,
                fragment,
                tag)

            fragmentTransaction.addToBackStack(tag)
            fragmentTransaction.d()
            done.invoke()
        }

        transitionFragment(
            R.anim.fade_in,
            R.anim.fade_out,
            R.anim.fade_in,
            R.anim.fade_out
        ) {
            currentFragmentTag = tag
            currentFragment = fragment
        }

    }

    /**
     * Opens artist details: with a shared view the arguments include the TransformationLayout
     * params and the transaction morphs from that view, and without one it fades like the other
     * detail screens.
     */
    override fun openArtistInfo(
        id: Int,
        tag: String,
        sharedView: TransformationLayout?,
        fromFrag: Fragment,
        artist: String?,
        image_link: String?,
        drive_name: String?,
        drive_id: Int?
    ) {
        showAdIfDue()

        Log.d(logTag,
            supportFragmentManager.backStackEntryCount.toString())
        supportFragmentManager.findFragmentByTag(tag)

        val fragment =
            ArtistInfoFragment()

        sharedView?.let {

            fragment.sharedTransitionName = it.transitionName
            val transitionName: String? = it.transitionName
            if (transitionName != null)
                it.transitionName = transitionName

            val bundle = Bundle()
            // getParams carries the source layout's transformation settings, so the fragment can
            // run the matching side of the morph.
            bundle.putParcelable("TransformationParams", it.getParams())

            bundle.putInt("artist_id", id)
            bundle.putString("artist_name", artist)
            bundle.putString("image_link", image_link)
            bundle.putString("drive_name", drive_name)
            drive_id?.let { bundle.putInt("drive_id", it) }

            fragment.arguments = bundle
        }

        // The same arguments without transformation params, for callers that have no view to morph
        // from.
        if (sharedView == null) {
            val bundle = Bundle()

            bundle.putInt("artist_id", id)
            bundle.putString("artist_name", artist)
            bundle.putString("image_link", image_link)
            bundle.putString("drive_name", drive_name)
            drive_id?.let { bundle.putInt("drive_id", it) }

            fragment.arguments = bundle
        }

        // Same back stack trimming as openAlbumInfo, so the detail screens do not pile up without
        // limit.
        if (supportFragmentManager.backStackEntryCount > 2) {
            val backEntry = supportFragmentManager.getBackStackEntryAt(2)
            supportFragmentManager.j(backEntry.name, 0)
        }

        fun transitionFragment() {
            if (sharedView != null) {
                val fragmentTransaction = supportFragmentManager.beginTransaction()
                // addTransformation links the transaction to the shared TransformationLayout,
                // which takes the place of the fade animations used in the other branch.
                fragmentTransaction.addTransformation(sharedView)
                fragmentTransaction.replace(R.id.albumFragcontainer, fragment, tag)
                fragmentTransaction.addToBackStack(tag)
                fragmentTransaction.d()
            } else {
                val fragmentTransaction = supportFragmentManager.beginTransaction()

                fragmentTransaction.setCustomAnimations(
                    R.anim.fade_in,
                    R.anim.fade_out,
                    R.anim.fade_in,
                    R.anim.fade_out
                )
                fragmentTransaction.replace(R.id.albumFragcontainer,
                    fragment,
                    tag)

                fragmentTransaction.addToBackStack(tag)
                fragmentTransaction.d()
            }
        }

        transitionFragment()
        currentFragmentTag = tag
        currentFragment = fragment
    }

    override fun onQueueItemMoved(oldPos: Int, newPos: Int) {
    }

    /**
     * On success the full in-app list is queried again instead of using the received list, so
     * purchases holds every owned item rather than only the new ones.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, list: List<Purchase>?) {
        if (billingResult.responseCode == 0 && list != null) {
            Log.d("Billing: ", "paycomplete")
            purchases = billingClient.queryPurchases(BillingClient.SkuType.INAPP).purchasesList
        }
    }

    override fun onFragmentClosed() {

    }

    /**
     * Lets fragments start activities through the navigation listener with this activity as the
     * context.
     */
    override fun launchIntent(intent: Intent) {
        startActivity(intent)
    }

    /**
     * Static state shared by every instance in the process: it keeps binding flags, navigation
     * tags, the player fragment and billing data across recreation.
     */
    companion object {
        var isServiceBound = false
        var active: MenuActivity3? = null

        var isMetadataBound = false

        /**
         * Held statically so the same player fragment is reused across openPlayerSlide calls and
         * instances until closePlayer clears it.
         */
        var playerFragment: PlayerFrag? = null
        var purchases: List<Purchase>? = null

        /**
         * Throws UninitializedPropertyAccessException if requireBillingClient or queryPurchases
         * runs before the first onCreate assigns it.
         */
        lateinit var billingClient: BillingClient

        var mPlayPosition = 0

        fun requireBillingClient(): BillingClient {
            return billingClient
        }

        /**
         * Returns the purchases the client has cached, synchronously; the list can be null, which
         * callers treat as no purchases.
         */
        fun queryPurchases(): List<Purchase>? {
            val purchasesResult = requireBillingClient().queryPurchases(BillingClient.SkuType.INAPP)
            return purchasesResult.purchasesList
        }

        val SCREEN_MAIN = 1
        val NO_SELECTION = -1

        @JvmStatic var lastSelectedId: Int? = null

        @JvmStatic var currentTitle: String? = null

        var topFragment: Fragment? = null
        var currentFragmentTag: String? = null
        var currentFragment: Fragment? = null

        var wasResumed = false
        var wasPaused = false

        /**
         * Starting at 0 makes the first check pass at once, because 0 plus 60000 ms is long past.
         */
        var lastAdTime: Long? = 0
        val skuDetailsCache = HashMap<String, SkuDetails>()
        val loadingDialog = LoadingDialog()
        /**
         * Compared with each purchase's a() value in onCreate's billing callback and in
         * showAdIfDue.
         */
        val premiumProductId = "xcloud"
        var themeMode = 1

        var permissionHelper = lb()

        /**
         * Only the first onCreate in the process builds the main pager; it stays false for later
         * instances.
         */
        var isFirstLaunch = true

        init {
            CoroutineExceptionHandler { _, throwable ->
                throwable.printStackTrace()
                throw Exception(throwable.message)
            }
        }

        // shows an interstitial at most once a minute
        fun showAdIfDue() {

            // With at least one purchase and a known last time, the interval is checked and this
            // branch returns, never reaching the plain check below; a purchase whose a() equals
            // premiumProductId never triggers an ad here.
            if (purchases != null && purchases!!.size > 0) {
                if (lastAdTime != null) {
                    // Example: lastAdTime 100000 and now 150000 gives 160000 < 150000, false, so
                    // no ad; at 170000 the test passes and lastAdTime becomes 170000.
                    if (lastAdTime!! + 60000 < System.currentTimeMillis()) {
                        for (i in 0 until purchases!!.size) {
                            val product = purchases!![i].a()
                            if (premiumProductId != product) {
                                Log.d("show_adv last time: -- ",
                                    SimpleDateFormat("hh:mm:ss").format(Date(lastAdTime!!)))
                                lastAdTime = System.currentTimeMillis()
                                AdManager.showInterstitial()
                            }
                        }
                    }
                    return
                }
            }
            // Reached when there are no purchases or lastAdTime is null; here only the one-minute
            // spacing decides.
            Log.d("show_adv last time: -- ",
                ("${SimpleDateFormat("hh:mm:ss").format(Date(lastAdTime!!))}${"curent time: ${SimpleDateFormat("hh:mm:ss").format(Date(System.currentTimeMillis()))}"}"))
            if (lastAdTime!! + 60000 < System.currentTimeMillis()) {
                lastAdTime = System.currentTimeMillis()
                AdManager.showInterstitial()
            }
        }

        /**
         * Dialog offering the unlock: it inflates the unlock layout, and its Buy button hands the
         * click to a BuyClickListener holding this dialog.
         */
        class UnlockDialogFragment : DialogFragment() {
            var listener: UnlockListener? = null

            interface UnlockListener {

            }

            override fun S(savedInstanceState: Bundle?) {
                super.S(savedInstanceState)
            }

            override fun h0() {
                super.h0()
            }


            override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

                // The dialog needs an attached activity for the builder and the inflater; without
                // one it throws IllegalStateException instead of returning a dialog.
                return activity?.let {
                    val builder = ks6(it, R.style.MyRounded_MaterialComponents_MaterialAlertDialog)
                    val view = activity!!.layoutInflater.inflate(R.layout.unlock, null)
                    view.findViewById<MaterialButton>(R.id.Buy).setOnClickListener(BuyClickListener(this))
                    val params = builder.a
                    params.o = view
                    params.k = true
                    builder.a()
                } ?: throw IllegalStateException("Activity cannot be null")
            }

            override fun X(savedInstanceState: Bundle?) {
                super.X(savedInstanceState)

                try {
                    // N() must implement UnlockListener; a mismatch is rethrown as a
                    // ClassCastException with its own message.
                    listener = N() as UnlockListener?
                } catch (e: ClassCastException) {
                    throw ClassCastException(
                        "Calling Fragment must implement launchBillingResult")
                }
            }
        }
    }

    /**
     * While the player is expanded, the press goes to its bottom sheet; otherwise the pager
     * handles its own back, and a top PlayerFrag is skipped in favour of the fragment below it.
     * Example: with [Mainviewpager, AlbumInfo, PlayerFrag] the decision is made for AlbumInfo.
     */
    override fun onBackPressed() {
        Log.d(logTag, "onBackPressed: $currentTitle")
        // fragments.last() throws NoSuchElementException when no fragment is attached.
        var fragmentFromSuppman = supportFragmentManager.fragments.last()
        Log.d(logTag, "onBackPressed: ${supportFragmentManager.fragments}")
        Log.d(logTag,
            "currentFragment: ${fragmentFromSuppman.tag} amount: ${supportFragmentManager.fragments.size}")

        // The player sheet is checked before any fragment, so back first calls N(4) on the
        // player's bottom sheet and nothing else.
        if (mPlayPosition == 1) {
            playerFragment?.bottomSheetBehavior?.N(4)
            return
        }

        if (fragmentFromSuppman.tag == "Mainviewpager") {
            Log.d("onBackpressed: ",
                ("currentFragment:--${topFragment!!.tag}fragment from supportman: --${fragmentFromSuppman.tag}"))
            (fragmentFromSuppman as MainViewpager).handleBack()
            return
        }
        if (fragmentFromSuppman.tag == "PlayerFrag") {
            Log.d("onBackpressed: ",
                ("currentFragment:--${topFragment!!.tag}fragment from supportman: --${fragmentFromSuppman.tag}"))
            // Indexing size - 2 needs a fragment under PlayerFrag, which holds while the pager
            // stays in the content container.
            fragmentFromSuppman = supportFragmentManager.fragments[supportFragmentManager
                .fragments.size - 2]
            Log.d("currentFrag(-2) ", fragmentFromSuppman.tag!!)
        }

        // TrackTagEditor is not listed here, so it reaches the default call at the end, while
        // onKeyDown sends it to its BackHandler.
        when (fragmentFromSuppman.tag) {
            "AlbumInfo", "ArtistInfo", "AlbumArtistInfo", "PlayerFrag", "PlayListTracks" -> {
                supportFragmentManager.h()
                return
            }
            "Mainviewpager" -> {
                Log.d("onBackpressed: ", (topFragment!!.tag.toString()))
                (fragmentFromSuppman as MainViewpager).handleBack()
                return
            }
        }

        supportFragmentManager.h()
    }

    /**
     * Only logs; every key event goes on to the normal dispatch.
     */
    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        Log.d(logTag, "dispatchKeyEvent $event")

        return super.dispatchKeyEvent(event)
    }

    /**
     * Handles the back key before onBackPressed: detail fragments get the press through
     * BackHandler.onBack, and the key counts as consumed.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        Log.d(logTag, "Keydawn:$keyCode")

        // While the player is expanded, any key, not only back, is consumed and goes to the player
        // sheet.
        if (mPlayPosition == 1) {
            playerFragment?.bottomSheetBehavior?.N(4)
            return true
        }

        when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                Log.d(logTag, "KEYCODE_BACK:$keyCode")
                var fragmentFromSuppman = supportFragmentManager.fragments.last()

                Log.d("onKeyDown: ",
                    ("currentFragment:--${topFragment!!.tag}fragment from supportman: --${fragmentFromSuppman.tag}"))

                if (fragmentFromSuppman.tag == "Mainviewpager") {
                    (fragmentFromSuppman as MainViewpager).handleBack()
                    // Returns false, so the key counts as not handled even though the pager's
                    // handleBack has already run.
                    return false
                } else if (fragmentFromSuppman.tag == "PlayerFrag") {
                    fragmentFromSuppman = supportFragmentManager.fragments[supportFragmentManager
                        .fragments.size - 2]
                    Log.d("currentFrag(-2) ", fragmentFromSuppman.tag!!)
                }

                when (fragmentFromSuppman.tag) {
                    "AlbumInfo", "ArtistInfo", "TrackTagEditor", "AlbumArtistInfo",
                    "PlayerFrag", "PlayListTracks" -> {
                        (fragmentFromSuppman as BackHandler).onBack()
                        return true
                    }
                    "Mainviewpager" -> {
                        Log.d("onBackpressed: ", (topFragment!!.tag.toString()))
                        (fragmentFromSuppman as MainViewpager).handleBack()
                        return true
                    }
                }

                supportFragmentManager.h()
                return true
            }
        }


        // Every key except back, with the player not expanded, goes to the default handling.
        return super.onKeyDown(keyCode, event)
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        Log.d(logTag, "onKeyUp")
        return super.onKeyUp(keyCode, event)
    }

    /**
     * Only logs the request and result codes; no result is used here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.d(logTag, "OnActivityResult: $requestCode $resultCode")
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.d(logTag, "onDestroy")
        // The instance whose connections came up holds the bindings: it releases them and the
        // flags, so the next instance binds again.
        if (playerBinder != null) { unbindService(playerConnection!!); isServiceBound = false }
        if (metadataService != null) { unbindService(metadataConnection!!); isMetadataBound = false }
    }

    /**
     * Opens the album artist screen with fade animations plus the standard open transition, added
     * to the back stack under the caller's tag.
     */
    override fun openAlbumArtistInfo(artistId: Int, tag: String, artist: String?, image_link: String?, drive_name: String?, drive_id: Int?) {
        showAdIfDue()

        val fragment: Fragment = AlbumArtistInfoFragment()

        val bundle = Bundle()

        bundle.putInt("artist_id", artistId)
        bundle.putString("artist_name", artist)
        bundle.putString("image_link", image_link)
        bundle.putString("drive_name", null)
        drive_id?.let { bundle.putInt("drive_id", it) }

        fragment.arguments = bundle

        val fragmentTransaction = supportFragmentManager.beginTransaction()

        val startTransaction = fragmentTransaction.setCustomAnimations(
            R.anim.fade_in,
            R.anim.fade_out,
            R.anim.fade_in,
            R.anim.fade_out
        )
        // The standard open transition is added on top of the fade animations set just before it.
        startTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)

        startTransaction.replace(R.id.albumFragcontainer, fragment, tag)
        startTransaction.addToBackStack(tag)
        startTransaction.e()
        currentFragmentTag = tag
        currentFragment = fragment
    }

}
