/*
 * Hosts the app's screens. It applies the saved theme, copies preferences into the companion
 * object's settings, binds PlayerService and builds the drawer navigation. It then swaps screens
 * inside albumFragcontainer while the player stays in player_frame_container. Most screens are
 * added over the current one, often hiding it, and pushed onto the back stack under their tag,
 * which onBackPressed later reads to decide how to go back. Deletions and device scans go to
 * WorkManager as unique work, and their progress comes back through LiveData observed on this
 * activity. The theme and the view model must be set before super.onCreate, and the layout must be
 * checked before any findViewById call.
 */
package app.beer

import android.annotation.SuppressLint
import android.app.DownloadManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.ServiceConnection
import android.content.SharedPreferences
import android.graphics.Color
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.PersistableBundle
import android.provider.MediaStore
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewStub
import android.view.Window
import android.view.WindowManager
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.animation.AnimationUtils
import android.view.animation.TranslateAnimation
import android.view.inputmethod.InputMethodManager
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.view.WindowCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.google.android.material.transition.MaterialArcMotion
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.transition.MaterialContainerTransform
import com.google.android.material.transition.MaterialElevationScale
import app.beer.dao.AppDatabase
import app.beer.fragments.MainViewpager
import app.beer.model.Album
import app.beer.model.Artist
import app.beer.model.Cloud
import app.beer.model.EquaSet
import app.beer.model.FileViewModel
import app.beer.model.OAuthToken
import app.beer.model.PlayList
import app.beer.service.DeletionWorker
import app.beer.service.DeviceScanWorker
import app.beer.service.LocalMetadataEnricherWorker
import app.beer.service.PlayerService
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import unnamed.AboutFragment
import unnamed.LibraryWorkProgressObserver
import unnamed.LibraryAlbumFragment
import unnamed.AlbumInfoFragment
import unnamed.AllFilesAccessTask
import unnamed.ApiCallback
import unnamed.RetrofitClients
import unnamed.ArtistFragmentFactory
import unnamed.ArtistInfoFragment
import unnamed.ArtistLoadTask
import unnamed.BackNavigationTarget
import unnamed.BackPressHandler
import unnamed.CallbackHolder
import unnamed.CloudIds
import unnamed.DatabaseProvider
import unnamed.DonationFragment
import unnamed.DrawerToggle
import unnamed.DriveResult
import unnamed.DropboxTokenExchange
import unnamed.EqualizerFragment
import unnamed.FileDao
import unnamed.MusicDatabaseQuery
import unnamed.NavigationItemsProvider
import unnamed.LoadPrefsTask
import unnamed.PlaylistTypeChecker
import unnamed.MenuActivityViewModel
import unnamed.NavigationAdapter
import unnamed.OnItemClickCallback
import unnamed.QueueBottomSheetFragment
import unnamed.UnlockDialog
import unnamed.checkPermissionsTask
import unnamed.MainActivityStartupJob
import unnamed.ObserverAdapter
import app.beer.activities.PlaybackStateCallback
import unnamed.PlayerFragment
import unnamed.PlayerBinder
import unnamed.RestorePlaybackCoroutine
import android.support.v4.media.session.MediaControllerCompat
import unnamed.PlayerStateListener
import unnamed.PlayListTracksFragment
import unnamed.ProgressDialogHolder
import unnamed.RecyclerTouchHandler
import unnamed.SavePositionTask
import unnamed.SearchFragment
import unnamed.SearchPagerFragment
import unnamed.ServiceConnectionImpl
import unnamed.SettingsFragment
import unnamed.MenuActivityViewModel.SortOrder
import unnamed.SaveCurrentQueueTask
import unnamed.ThemeColors
import unnamed.TrackTagEditorFragment
import unnamed.ActivityMain3Binding
import unnamed.ActivityListener
import unnamed.ShowDownloadView
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.jvm.internal.Ref
import androidx.room.util.appendPlaceholders
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.viewbinding.ViewBindings
import androidx.work.Data
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import timber.log.Timber

/**
 * showDownload and showAlbumInfoLastFm are the overrides required by the two listener interfaces
 * it implements; the other public methods are called directly on the instance held in the
 * companion's instance field.
 */
class MainActivity : AppCompatActivity(), ActivityListener, ShowDownloadView {

    /**
     * Assigned only inside onCreate's view-check block, once every required view is found; reading
     * it earlier throws UninitializedPropertyAccessException. delayedHideTask, adjustVolume and
     * the deletion observer all read its containers.
     */
    lateinit var binding: ActivityMain3Binding
    var albumFragmentContainer: FragmentContainerView? = null
    /**
     * Refreshed from MyApplication.playerService in onStart and onRestoreInstanceState, and
     * written back there in onSaveInstanceState. While it is null, adjustVolume returns at once
     * and stopPlayback skips the player and queue cleanup.
     */
    @JvmField
    var playerService: PlayerService? = null
    /**
     * Configured in onCreate to the range 0..100, starting at 50; adjustVolume writes 100 × the
     * player volume into it, so 0.54 shows as 54.
     */
    var volumeSeekBar: SeekBar? = null
    /**
     * Shows deletion progress as a percentage computed in enqueueDeletion's work observer.
     */
    var deleteProgressBar: SeekBar? = null

    /**
     * Set right after super.onCreate. Most database helpers use ?. and quietly do nothing while it
     * is null, but insertDefaultDevice uses !! and throws.
     */
    var appDatabase: AppDatabase? = null

    /**
     * The PlayerFragment last created or found by openPlayerSlide or onBackPressed; stopPlayback
     * clears it after removing the fragment.
     */
    var playerFragment: PlayerFragment? = null
    var playerListener: PlayerStateListener? = null
    var playerCallback: ApiCallback? = null

    /** Set by ServiceConnectionImpl while the player service is bound. */
    var unusedHolder: PlayerBinder? = null
    var mediaHelper: MediaControllerCompat? = null
    val coroutineScope = MyApplication.handler3

    /** Links the player screen and the service and restores the saved playback, on the main thread (the player's). */
    suspend fun onPlayerConnected(playerFrag: Fragment?) = kotlinx.coroutines.withContext(Dispatchers.Main.immediate) { RestorePlaybackCoroutine(this@MainActivity, playerFrag, ArrayList(PlayerService.playQueue), null).invokeSuspend(Unit) }

    /**
     * The touch listener on the drawer list. onCreate removes any earlier one before adding a new
     * one, so re-running that branch does not stack two handlers firing the same click.
     */
    var scrollListener: RecyclerTouchHandler? = null
    /**
     * Read from the "code" query parameter of an "app.beer" redirect in onNewIntent; a non-empty
     * value starts the token request.
     */
    var authorizationCode: String? = null
    /**
     * Read from the "error" parameter of the same redirect; a non-empty value shows a toast and
     * finishes the activity one second later.
     */
    var authorizationError: String? = null
    var navigationRecyclerView: RecyclerView? = null
    /**
     * Set from R.id.drawer_layout in onCreate; getDrawerLayout returns it, so calling that before
     * onCreate throws.
     */
    private lateinit var drawerLayout: DrawerLayout
    /**
     * Assigned only when onCreate takes the navigationViewList branch; the playlistViewList branch
     * gives the list its own NavigationAdapter without storing it here.
     */
    internal lateinit var adapter: NavigationAdapter

    /**
     * Null until showDownload inflates its ViewStub for the first time.
     */
    var downloadView: LinearLayout? = null
    /**
     * Null until showSelectionBar inflates viewStubSelection; the selection buttons below are
     * cached from the same inflation.
     */
    var selectView: LinearLayout? = null
    var checkAllBox: CheckBox? = null
    var backButton: ImageButton? = null
    var deleteSelectionButton: ImageButton? = null
    var deleteSelectionLayout: LinearLayout? = null
    var addSelectionButton: ImageButton? = null
    var editSelectionTagsButton: ImageButton? = null

    var selectTextView: TextView? = null
    var deleteFromPlaylistButton: ImageButton? = null
    var removeFromPlaylistLayout: LinearLayout? = null
    var editSelectionTagsLayout: LinearLayout? = null
    var playLayout: LinearLayout? = null
    var addSelectionLayout: LinearLayout? = null
    var playNextLayout: LinearLayout? = null
    var deleteView: ConstraintLayout? = null
    var deletingText: TextView? = null
    var audioManager: AudioManager? = null

    /**
     * Written by showDeleteConfirmation even when the list is empty. activityLauncher reads it
     * once the user has allowed the system delete request.
     */
    var selectedIds: List<Int>? = null
    /**
     * Registered in onCreate. When the user grants at least one of the requested permissions,
     * checkPermissionsTask runs on MyApplication.backgroundContext.
     */
    var storagePermissionLauncher: ActivityResultLauncher<Array<String>>? = null
    /**
     * On Android 11 and later it re-checks all-files access once the settings screen returns, and
     * runs checkPermissionsTask if access is now granted.
     */
    var settingsLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * Set to true by onNewIntent whenever the intent carries data; onPause resets it one second
     * later. Callers also reach it under the name hasNewIntent.
     */
    var hasIntentUri: Boolean = false
    var viewModel: MenuActivityViewModel? = null
    /**
     * A ViewStub can be inflated only once, because inflate removes it from its parent. These two
     * flags stop a second inflate call, which would throw.
     */
    var downloadViewInflated = false
    var selectViewInflated = false

    /**
     * Bound to the main looper, so the volume panel's hide task runs on the UI thread whatever
     * thread adjustVolume is called from.
     */
    val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Kept as one Runnable instance so adjustVolume can cancel the pending hide before posting a
     * new one.
     */
    val delayedHideTask = Runnable { binding.volumeContainer.visibility = View.GONE }
    val logTag = "MenuActivity3: "
    /**
     * Logs any uncaught exception from the IO coroutines launched with it, instead of letting it
     * reach the thread's default handler.
     */
    val errorHandler = CoroutineExceptionHandler { _, e -> Timber.e(e) }
    /**
     * Both lists are built on the first .value access, which happens in onCreate's branch; the
     * integer chooses which item set NavigationItemsProvider produces.
     */
    val navigationViewList = lazy(NavigationItemsProvider(this, 1))
    val playlistViewList = lazy(NavigationItemsProvider(this, 2))
    /**
     * Registered as a property initializer, which runs during construction, before the activity is
     * started, as registerForActivityResult requires.
     */
    val activityLauncher: ActivityResultLauncher<IntentSenderRequest> = registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
        // The user allowed the delete request: the files are gone, so only the library rows remain to remove
        val ids = selectedIds
        // Only the database rows are cleaned here (dbCleanupOnly true, no cloud delete, no
        // playlist). A cancelled request, or an empty selectedIds, does nothing.
        if (result.resultCode == RESULT_OK && ids != null) enqueueDeletion(ids, false, null, true)
    }

    /** The drawer rows' clicks (rows from NavigationItemsProvider); the drawer closes 200 ms after each. */
    val navigationClickHandler = OnItemClickCallback { view, position ->
        val activity = this@MainActivity
        // Positions are the drawer's row indices. 0 and 1 both end in initMainFragment, 2 and 5
        // show dialogs, and the others open a screen; any other position only closes the drawer.
        // Timber's tag call names only the log call that follows it.
        when (position) {
            0 -> {
                // Position 0 removes the "Mainviewpager" fragment, if present, before showing
                // home.
                val fragment = activity.supportFragmentManager.findFragmentByTag("Mainviewpager")
                // Removes the tagged pager in an ordinary commit, which runs later on the main
                // thread, before showHome builds a fresh pager with commitNow.
                val manager = activity.supportFragmentManager
                val transaction = manager.beginTransaction()
                if (fragment != null) {
                    transaction.remove(fragment)
                }
                transaction.commit()
                activity.showHome()
                val log = Timber.Forest
                log.tag("Navigation: ")
                log.d(position.toString())
            }
            1 -> {
                val log = Timber.Forest
                log.tag("Navigation: ")
                log.d(position.toString())
                activity.openLibrary()
            }
            2 -> {
                val log = Timber.Forest
                log.tag("Navigation: ")
                log.d(position.toString())
                // DialogFragment.show commits its own transaction; the tag "queueDialog" lets the
                // fragment manager find it later.
                val dialog: DialogFragment = QueueBottomSheetFragment()
                val manager = activity.supportFragmentManager
                dialog.show(manager, "queueDialog")
            }
            3 -> {
                val log = Timber.Forest
                log.tag("Open search ")
                log.d(position.toString())
                activity.openSearch()
            }
            4 -> {
                val log = Timber.Forest
                log.tag("Navigation: ")
                log.d(position.toString())
                activity.openSettings()
            }
            5 -> {
                val log = Timber.Forest
                log.tag("Navigation: ")
                log.d(position.toString())
                // Shown under the tag "unlock_dialog"; the activity itself keeps no reference to
                // it.
                val dialog: DialogFragment = UnlockDialog()
                val manager = activity.supportFragmentManager
                dialog.show(manager, "unlock_dialog")
            }
            6 -> {
                val log = Timber.Forest
                log.tag("Navigation: ")
                log.d(position.toString())
                activity.openEqualizer()
            }
            7 -> {
                val log = Timber.Forest
                log.tag("Navigation: ")
                log.d(position.toString())
                activity.openFavorites()
            }
            8 -> {
                val log = Timber.Forest
                log.tag("Navigation: ")
                log.d(position.toString())
                activity.openDownloads()
            }
            else -> {}
        }
        // This runs for every position, including unknown ones. The no-argument Handler binds to
        // the calling thread's Looper, so this must be called on a thread that has one.
        Handler().postDelayed({ activity.getDrawerLayout().closeDrawers() }, 200L)
    }

    /**
     * The order matters: theme, splash screen and view model come before super.onCreate, which
     * restores saved fragments; the launchers are registered while still in onCreate; then the
     * service is bound and the layout is inflated and checked before any view is looked up. The
     * pager is built only on a fresh start, because on recreation the fragment manager restores
     * the fragments itself.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Fills the companion's preferences field, which the rest of the app reads through
        // MainActivity.preferences or prefs; it stays null until the first onCreate.
        preferences = getSharedPreferences("OAuthPrefs", Context.MODE_PRIVATE)

        // The stored theme number is a string. For example, "4" selects Red; a missing key reads
        // as "2" and selects Dark, and any unknown value also falls back to Dark. setTheme must
        // run before the layout is inflated for the styles to apply.
        when (preferences?.getString("choosed_theme", "2")) {
            "2" -> this.setTheme(R.style.Dark)
            "1" -> this.setTheme(R.style.Light)
            "5" -> this.setTheme(R.style.Grey)
            "4" -> this.setTheme(R.style.Red)
            "3" -> this.setTheme(R.style.Green)
            "7" -> this.setTheme(R.style.Purple)
            "8" -> this.setTheme(R.style.Blue)
            "6" -> this.setTheme(R.style.Yellow)
            else -> this.setTheme(R.style.Dark)
        }
        // Parses the same string a second time. "7" gives 7, while a missing key or a non-number
        // gives 2; themeColors is looked up with this number.
        defaultThemeId = preferences?.getString("choosed_theme", "2")?.toIntOrNull() ?: 2
        installSplashScreen()
        // Draws the layout behind the system bars: Android 11 and later use WindowCompat, and
        // older versions use the layout-stable and layout-fullscreen flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowCompat.setDecorFitsSystemWindows(window, false)
        } else {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }
        // While this activity is in front, the hardware volume keys adjust the music stream unless
        // onKeyDown consumes them.
        volumeControlStream = AudioManager.STREAM_MUSIC

        // Obtains the view model through the activity's store and default factory
        // (before super.onCreate, which restores fragments that read it after a theme change)
        val store = viewModelStore
        val factory = defaultViewModelProviderFactory
        val extras = defaultViewModelCreationExtras
        val provider = ViewModelProvider(store, factory, extras)
        val modelClass = MenuActivityViewModel::class
        val qualifiedName = modelClass.qualifiedName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        // The key is the provider's default key prefix plus the class name, so any lookup of
        // MenuActivityViewModel in this activity's store without a key returns this same instance.
        viewModel = provider.get(
            "androidx.lifecycle.ViewModelProvider.DefaultKey:" + qualifiedName,
            modelClass
        )
        // Called only after the view model exists, so fragments restored here can already read it.
        super.onCreate(savedInstanceState)

        appDatabase = DatabaseProvider.getDatabase(this)

        // Both settings are true unless the stored string is exactly "false". use_internal_volume
        // reads the other way: any stored value other than "false" turns it on, and its default is
        // off.
        showOnline = preferences?.getString("show_online", "true") != "false"
        showOnlyMusicDirs = preferences?.getString("show_only_music_dirs", "true") != "false"
        useInternalVolume = preferences?.getString("use_internal_volume", "false") != "false"
        preferences?.getString("scanSmallFiles", "true") == "false"

        // getBoolean throws ClassCastException when the key holds another type, for example a
        // string; the setting then falls back to true.
        try {
            showDirImage = preferences?.getBoolean("show_dir_image", true) ?: true
        } catch (e: ClassCastException) {
            showDirImage = true
        }

        // These string settings turn on only for the exact value "true", so "TRUE" or a missing
        // key leave them off (groupbyalbumnames defaults to "true").
        rememberPosition = preferences?.getString("rememberposition", "false") == "true"
        // getInt returns 0 for a missing key. The result is null only when preferences is null,
        // and then rememberMinutes keeps its current value.
        val savedRememberMinutes = preferences?.getInt("rememberminutes", 0)
        if (savedRememberMinutes != null) {
            rememberMinutes = savedRememberMinutes
        }
        showFilenames = preferences?.getString("show_filenames", "false") == "true"
        groupByAlbumNames = preferences?.getString("groupbyalbumnames", "true") == "true"
        showPlaylist = preferences?.getString("show_playlist", "false") == "true"

        // Stored values 1 to 4 map to the four sort orders. 0, any other number, or null
        // preferences leave the view model's current sortOrder unchanged.
        when (
            preferences?.getInt(
                "sorting",
                0
            )
        ) {
            1 -> viewModel?.sortOrder = SortOrder.asc
            2 -> viewModel?.sortOrder = SortOrder.desc
            3 -> viewModel?.sortOrder = SortOrder.date_asc
            4 -> viewModel?.sortOrder = SortOrder.date_desc
        }

        // The saved queue is reloaded only when both an id other than -1 and a name were stored.
        val lastQueueId = preferences?.getLong("last_queue_id", -1L)
        val lastQueueName = preferences?.getString("last_queue_name", null)

        if (lastQueueId != null && lastQueueId != -1L && lastQueueName != null) {
            viewModel?.loadQueue(lastQueueName, lastQueueId)
        }

        // Registered in onCreate, before the activity starts. The callback receives a map of
        // permission to granted, and a single grant is enough to continue.
        storagePermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { granted ->
            if (granted.values.any { it }) GlobalScope.launch(MyApplication.backgroundContext) { checkPermissionsTask(this@MainActivity) }
        }

        // The result code is ignored; only the current all-files-access state decides whether the
        // check runs.
        settingsLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && Environment.isExternalStorageManager()) GlobalScope.launch(MyApplication.backgroundContext) { checkPermissionsTask(this@MainActivity) }
        }

        // Runs the startup job on MyApplication.startupContext. Going by prepareStartup and
        // completeStartup's own comments, it loads the saved preferences and playlists and then
        // requests storage access for the scan.
        GlobalScope.launch(MyApplication.startupContext) { MainActivityStartupJob(this@MainActivity) }
        // Throws if the database provider returned null, since the cast and the !! do not accept
        // null.
        viewModel!!.database = appDatabase as AppDatabase

        Timber.tag(logTag)
        Timber.d("onCreate with savedInstanceState")

        // Replaces PlayerService's shared playback callback on each onCreate, so the service
        // reports to a callback created by the newest activity.
        PlayerService.playbackCallbacks = PlaybackStateCallback()

        // Stored in the companion so the same connection object stays reachable after this
        // activity is gone.
        serviceConnection = ServiceConnectionImpl(this)

        val serviceIntent = Intent(this, PlayerService::class.java)
        // BIND_AUTO_CREATE starts PlayerService if it is not already running;
        // ServiceConnectionImpl receives the binder once it connects.
        bindService(serviceIntent, serviceConnection!!, Context.BIND_AUTO_CREATE)

        // Inflated without a parent; the checks below confirm every view the binding needs before
        // anything is shown.
        val rootView = layoutInflater.inflate(R.layout.activity_main3, null, false)
        // Checks every required view of the layout; yields the id of the first missing one, or 0
        val missingId = run bind@{
            if (ViewBindings.findChildViewById<FragmentContainerView>(rootView, R.id.albumFragcontainer) == null) {
                return@bind R.id.albumFragcontainer
            }
            val deleteContainer = ViewBindings.findChildViewById<RelativeLayout>(rootView, R.id.delete_container)
                ?: return@bind R.id.delete_container
            if (ViewBindings.findChildViewById<AppCompatSeekBar>(rootView, R.id.delete_progress) == null) {
                return@bind R.id.delete_progress
            }
            if (ViewBindings.findChildViewById<ConstraintLayout>(rootView, R.id.delete_view) == null) {
                return@bind R.id.delete_view
            }
            if (ViewBindings.findChildViewById<TextView>(rootView, R.id.deleting_text) == null) {
                return@bind R.id.deleting_text
            }
            // The root view is cast to DrawerLayout; a layout with another root type throws
            // ClassCastException here.
            val drawerRoot = rootView as DrawerLayout
            if (ViewBindings.findChildViewById<ImageView>(rootView, R.id.navigation_header_img) == null) {
                return@bind R.id.navigation_header_img
            }
            if (ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.navigation_layout) == null) {
                return@bind R.id.navigation_layout
            }
            if (ViewBindings.findChildViewById<RecyclerView>(rootView, R.id.navigation_rv) == null) {
                return@bind R.id.navigation_rv
            }
            if (ViewBindings.findChildViewById<FragmentContainerView>(rootView, R.id.player_frame_container) == null) {
                return@bind R.id.player_frame_container
            }
            if (ViewBindings.findChildViewById<ViewStub>(rootView, R.id.viewStub) == null) {
                return@bind R.id.viewStub
            }
            if (ViewBindings.findChildViewById<ViewStub>(rootView, R.id.viewStubSelection) == null) {
                return@bind R.id.viewStubSelection
            }
            val volumeContainer = ViewBindings.findChildViewById<RelativeLayout>(rootView, R.id.volume_container)
                ?: return@bind R.id.volume_container
            if (ViewBindings.findChildViewById<AppCompatSeekBar>(rootView, R.id.volume_control) == null) {
                return@bind R.id.volume_control
            }
            // The binding holds the root and the two containers used later: the delete container
            // and the volume container.
            binding = ActivityMain3Binding(drawerRoot, deleteContainer, volumeContainer, 6)
            // Set as content only after every check has passed, so no partly valid layout is ever
            // shown.
            setContentView(drawerRoot)
            0
        }
        // Any missing view aborts onCreate with an exception that names its resource; for example,
        // a layout without volume_control fails with that id's full resource name.
        if (missingId != 0) {
            val resourceName = rootView.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }

        // These lookups depend on setContentView above, since findViewById searches the window's
        // content.
        albumFragmentContainer = findViewById(R.id.albumFragcontainer)
        val menuNavLayout = findViewById<LinearLayout>(R.id.navigation_layout)
        volumeSeekBar = findViewById(R.id.volume_control)
        deleteProgressBar = findViewById(R.id.delete_progress)
        volumeSeekBar?.isActivated = true
        volumeSeekBar?.min = 0
        volumeSeekBar?.max = 100
        volumeSeekBar?.progress = 50
        volumeSeekBar?.isEnabled = true
        // With the thumb fully transparent, both bars serve only as level indicators.
        volumeSeekBar?.thumb?.alpha = 0
        deleteProgressBar?.thumb?.alpha = 0
        val volumeLayout = findViewById<RelativeLayout>(R.id.volume_container)
        deleteView = findViewById(R.id.delete_view)
        deletingText = findViewById(R.id.deleting_text)

        // Uses the !! operator, so a layout without drawer_layout fails here rather than at the
        // first drawer call.
        this.drawerLayout = findViewById(R.id.drawer_layout)!!

        navigationRecyclerView = findViewById<View>(R.id.navigation_rv) as RecyclerView
        navigationRecyclerView!!.setLayoutManager(LinearLayoutManager(this))
        navigationRecyclerView!!.setHasFixedSize(true)
        // cloudScheme is compared with allowedSchemes to choose between the playlistViewList items
        // and the navigationViewList items; both branches install the same click handler.
        if (allowedSchemes.contains(cloudScheme)) {
            navigationRecyclerView?.setAdapter(NavigationAdapter(playlistViewList.value))
            // In onCreate scrollListener is still null, so this removal matters only if this code
            // runs again on the same instance.
            scrollListener?.let { navigationRecyclerView?.removeOnItemTouchListener(it) }
            val touchHandler = RecyclerTouchHandler(
                this,
                navigationClickHandler
            )
            scrollListener = touchHandler
            navigationRecyclerView?.addOnItemTouchListener(touchHandler)

        } else {
            adapter = NavigationAdapter(navigationViewList.value)
            navigationRecyclerView!!.setAdapter(adapter)
            scrollListener = RecyclerTouchHandler(
                this,
                navigationClickHandler
            )
            navigationRecyclerView!!.addOnItemTouchListener(scrollListener!!)
        }
        // DrawerToggle listens to the drawer's events; syncState aligns its indicator with whether
        // the drawer is currently open.
        val toggle =
            DrawerToggle(this, getDrawerLayout())
        getDrawerLayout().addDrawerListener(toggle)
        toggle.syncState()

        // Only a fresh start builds the pager; after recreation, initMainFragment here would
        // replace the restored screen.
        if (savedInstanceState == null) {
            initMainFragment()
        }

        audioManager = getSystemService(AUDIO_SERVICE) as AudioManager

        // The observer stops when this activity's lifecycle ends. The wrapped
        // LibraryWorkProgressObserver receives each library update while the activity is at least
        // started.
        viewModel?.libraryUpdates?.observe(
            this,
            ObserverAdapter(LibraryWorkProgressObserver(this, 1), 8)
        )
    }

    /**
     * The platform calls this overload only for activities that persist across reboots. It hides
     * the soft keyboard at start and sets instance, which onStart also sets.
     */
    override fun onCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
        super.onCreate(savedInstanceState, persistentState)
        Timber.tag(logTag)
        Timber.d("onCreate")
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        instance = this
    }

    /**
     * Skipped once the activity is finishing or destroyed. Any exception from dismiss is logged
     * and swallowed, so a dialog that is already gone does not crash the caller.
     */
    fun dismissProgressDialog() {
        if (!isFinishing && !isDestroyed) {
            try {
                progressDialogHolder.dialog?.dismiss()
            } catch (e: Exception) {
                Timber.tag(logTag)
                Timber.d("progressDialog dissmiss error")
            }
        }
    }

    /**
     * The duration is set to 150 ms, replacing the one defined in the fade_in resource.
     */
    fun fadeInAlbumContainer() {
        val fadeIn = AnimationUtils.loadAnimation(this, R.anim.fade_in)
        fadeIn.duration = 150
        albumFragmentContainer?.startAnimation(fadeIn)
    }

    /** The album container's fade-in, under the name the player sheet and popup menus call. */
    fun fadeInFragment() = fadeInAlbumContainer()

    fun getDrawerLayout(): DrawerLayout {
        return drawerLayout
    }

    fun getMainViewPager(): MainViewpager? {
        return supportFragmentManager.findFragmentByTag("Mainviewpager") as MainViewpager?
    }

    /** Hands a screen's search text to the shared view model, which its lists follow. */
    fun onQuery(queryText: String) {
        viewModel?.search?.value = queryText
    }

    /**
     * Fades the bar out, then sets it to GONE and runs the callback. The listener stays on this
     * view's animator until it is replaced, which is why showSelectionBar clears it before fading
     * back in.
     */
    fun hideSelectionView(t: (() -> Unit)?) {
        selectView?.visibility = View.VISIBLE
        selectView?.let { view ->
            val height = view.height
            // translationY returns to 0 here, while showSelectionBar moves the bar to 50; the
            // height read above is not used.
            view.animate()?.translationY(0f)?.alpha(0f)?.setListener(
                object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        view.visibility = View.GONE
                        t?.invoke()
                    }
                }
            )
        }
    }

    /**
     * Schedules DeletionWorker with the ids and flags, shows the delete container, and turns the
     * worker's progress into the bar's percentage. If the worker ends with uris it could not
     * delete, it asks the user through the system delete request; approval comes back in
     * activityLauncher.
     */
    fun enqueueDeletion(ids: List<Int>, deleteFromCloud: Boolean, playlistId: Long?, dbCleanupOnly: Boolean) {
        val workManager = WorkManager.getInstance(applicationContext)
        // A null playlistId is sent as -1L, because work input data cannot hold null values.
        val inputPairs = arrayOf<Pair<String, Any?>>(
            Pair("ids_to_delete", ids.toIntArray()),
            Pair("delete_from_cloud", deleteFromCloud),
            Pair("playlist_id", playlistId ?: -1L),
            Pair("db_cleanup_only", dbCleanupOnly)
        )
        val dataBuilder = Data.Builder()
        for (pair in inputPairs) {
            dataBuilder.put(pair.first, pair.second)
        }
        val inputData = dataBuilder.build()

        val requestBuilder = OneTimeWorkRequest.Builder(DeletionWorker::class.java)
        requestBuilder.setInputData(inputData)
        requestBuilder.addTag("deletion_task")
        val deletionWorkRequest = requestBuilder.build()

        // REPLACE cancels a deletion still pending or running under the same unique name. Two
        // quick deletions therefore leave only the second one running.
        workManager.enqueueUniqueWork(
            "unique_deletion_operation",
            ExistingWorkPolicy.REPLACE,
            deletionWorkRequest
        )

        // Observes the state of the enqueued deletion request
        val workInfoLiveData = workManager.getWorkInfoByIdLiveData(deletionWorkRequest.id)
        // Observes the one request by id; the observation is tied to this activity and ends when
        // the activity is destroyed.
        workInfoLiveData.observe(this) { info ->
            // The worker reports "progress" of "total"; a refused local delete ends with the uris the user must allow
            val total = info?.progress?.getInt("total", 0) ?: 0
            // The multiplication comes first so integer division keeps precision: 3 of 12 gives
            // 25, and 1 of 3 gives 33 rather than 0. A missing or zero total leaves the bar
            // unchanged.
            if (total > 0) deleteProgressBar?.progress = 100 * info!!.progress.getInt("progress", 0) / total
            // isFinished covers success, failure and cancellation, so the container hides in all
            // three cases.
            if (info != null && info.state.isFinished) {
                binding.deleteContainer.visibility = View.GONE
                val uris = info.outputData.getStringArray("uris_require_permission")
                // MediaStore.createDeleteRequest exists only from Android 11, so on older versions
                // the uris are left unhandled.
                if (uris != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    val request = MediaStore.createDeleteRequest(contentResolver, uris.map { Uri.parse(it) })
                    activityLauncher.launch(IntentSenderRequest.Builder(request.intentSender).build())
                }
            }
        }

        // The container is shown at once and slides by the delete view's height. Before the first
        // layout that height is 0, so the container only fades in.
        binding.deleteContainer.visibility = View.VISIBLE
        val h = deleteView?.height?.toFloat()
        h?.let {
            binding.deleteContainer.animate()?.translationY(it)?.alpha(1f)?.setListener(null)
        }
    }

    /** Home and Library both show the library pager. */
    fun showHome() {
        initMainFragment()
    }

    fun openLibrary() {
        initMainFragment()
    }

    /** Opens the Liked playlist (fixed playlist 2, see initPlaylists) in the colour the Playlists tab gives it, which tints its chips. */
    fun openFavorites() {
        // Does nothing when albumFragcontainer is empty, because openPlaylistEditor needs a
        // fragment to start from.
        val fromFrag = supportFragmentManager.findFragmentById(R.id.albumFragcontainer) ?: return
        // Passes "PlayListTracks" as the tag and back-stack name, which onBackPressed sends to
        // navigateBack. The colour is the last entry of the androidcolors array.
        openPlaylistEditor(fromFrag, 2L, 2, getString(R.string.playlist_l), null, "PlayListTracks", null, null, resources.getIntArray(R.array.androidcolors).last())
    }

    /** Shows the system's list of downloads, where DownloadFileWorker's DownloadManager downloads appear. */
    fun openDownloads() {
        // Opens the system's own downloads screen; nothing comes back to this activity.
        startActivity(Intent(DownloadManager.ACTION_VIEW_DOWNLOADS))
    }

    /**
     * Same pattern as openAbout and openSupportDevelopment: the fragment is added over the current
     * one without hiding it and pushed under its own tag.
     */
    fun openEqualizer() {
        val currFragment = supportFragmentManager.findFragmentById(R.id.albumFragcontainer)
        // The tag check keeps a second equalizer from stacking on top of one already showing.
        if (currFragment?.tag != "Equa") {
            val equaFragment = EqualizerFragment()
            val extras = Bundle()
            val transaction = supportFragmentManager.beginTransaction()
            transaction.setCustomAnimations(
                R.anim.fade_in,
                R.anim.fade_out,
                R.anim.fade_in,
                R.anim.fade_out
            )
            transaction.add(R.id.albumFragcontainer, equaFragment, "Equa")
            transaction.addToBackStack("Equa")
            transaction.commit()
        }
    }

    /**
     * Adds the about screen under the tag "About" unless that screen is already on top.
     */
    fun openAbout() {
        val currFragment = supportFragmentManager.findFragmentById(R.id.albumFragcontainer)
        if (currFragment?.tag != "About") {
            val aboutFragment = AboutFragment()
            val extras = Bundle()
            val transaction = supportFragmentManager.beginTransaction()
            transaction.setCustomAnimations(
                R.anim.fade_in,
                R.anim.fade_out,
                R.anim.fade_in,
                R.anim.fade_out
            )
            transaction.add(R.id.albumFragcontainer, aboutFragment, "About")
            transaction.addToBackStack("About")
            transaction.commit()
        }
    }

    /**
     * Chooses one of three paths. A title with a transition name gets a shared-element container
     * transform. A title without one, or no title, gets the fade animations. When
     * albumFragcontainer holds no fragment, nothing is shown at all. The arguments carry the
     * album, the transition name, the optional drive and the genre.
     */
    fun openAlbumInfo(
        album: Album,
        tag: String,
        title: View?,
        fromFrag: Fragment,
        driveId: Int?,
        driveName: String?,
        genre: String?,
        artist: View?
    ) {
        Timber.tag(logTag)
        Timber.d(supportFragmentManager.backStackEntryCount.toString())

        Timber.tag("Load AlbumInfo")
        Timber.d("transition name - " + title?.transitionName)

        val currFragment = supportFragmentManager.findFragmentById(R.id.albumFragcontainer)
        val isHomeFragment = currFragment is MainViewpager
        var tn1: String? = null
        val tn = title?.transitionName
        if (artist != null) {
            tn1 = artist.transitionName
        }
        val albumFragment = LibraryAlbumFragment()
        val extras = Bundle()
        extras.putParcelable("album", album)
        extras.putString("transition_name", tn)
        extras.putString("drive_name", driveName)
        if (driveId != null) {
            extras.putInt("drive_id", driveId)
        }
        if (tn1 != null) {
            extras.putString("transition_name2", tn1)
        }
        if (genre != null) {
            extras.putString("genre", genre)
        }
        albumFragment.arguments = extras

        // The container transform is built only when a title view exists; when that view has no
        // transition name, the transform is set on the fragment but only the fade path runs.
        if (title != null) {
            val changeImageTransform = MaterialContainerTransform(
                this, true
            )
            changeImageTransform.fadeMode = MaterialContainerTransform.FADE_MODE_CROSS
            changeImageTransform.scrimColor = Color.TRANSPARENT
            changeImageTransform.setPathMotion(MaterialArcMotion())
            changeImageTransform.duration = 350L
            albumFragment.sharedElementEnterTransition = changeImageTransform
            val transitionName = title.transitionName
            // A shared element needs a name that both screens agree on; the new fragment receives
            // it under "transition_name".
            if (transitionName != null) {

                if (currFragment != null) {

                    val transaction = supportFragmentManager.beginTransaction()
                    // Reordering lets the fragment manager optimise the hide and add, which the
                    // shared-element transition relies on.
                    transaction.setReorderingAllowed(true)
                    // Maps the tapped view to the same transition name in the album fragment, so
                    // the transform animates from it.
                    transaction.addSharedElement(title, transitionName)
                    transaction.hide(currFragment)
                    transaction.add(
                        R.id.albumFragcontainer,
                        albumFragment,
                        tag)
                    transaction.addToBackStack(tag)
                    transaction.commit()

                }
            } else {

                if (currFragment != null) {
                    val transaction = supportFragmentManager.beginTransaction()
                    transaction.setCustomAnimations(
                        R.anim.fade_in,
                        R.anim.fade_out,
                        R.anim.fade_in,
                        R.anim.fade_out
                    )
                    transaction.setReorderingAllowed(true)
                    transaction.hide(currFragment)

                    transaction.add(
                        R.id.albumFragcontainer,
                        albumFragment,
                        tag)
                    transaction.addToBackStack(tag)
                    transaction.commit()
                }
            }
        } else if (currFragment != null) {
            // Without a title, the hidden screen fades out and the album fragment fades in under
            // the given tag.
            val transaction = supportFragmentManager.beginTransaction()
            transaction.setCustomAnimations(
                R.anim.fade_in,
                R.anim.fade_out,
                R.anim.fade_in,
                R.anim.fade_out
            )
            transaction.setReorderingAllowed(true)
            transaction.hide(currFragment)

            transaction.add(R.id.albumFragcontainer, albumFragment, tag)
            transaction.addToBackStack(tag)
            transaction.commit()
            // Runs the commit at once, so the album fragment is already added when this method
            // returns.
            supportFragmentManager.executePendingTransactions()
        }

    }

    /**
     * Delegates to openAlbumInfoLastFm with the same arguments.
     */
    override fun showAlbumInfoLastFm(fromFrag: Fragment, title: View?, albumName: String?, artistName: String?, imageLink: String?, deezerAlbumId: Int?) = openAlbumInfoLastFm(fromFrag, title, albumName, artistName, imageLink, deezerAlbumId)

    /**
     * Opens an AlbumInfoFragment with fade animations under "AlbumInfoLastFM", a tag onBackPressed
     * routes to navigateBack. Nothing happens when the container is empty.
     */
    fun openAlbumInfoLastFm(
        fromFrag: Fragment,
        title: View?,
        albumName: String?,
        artistName: String?,
        imageLink: String?,
        deezerAlbumId: Int?
    ) {
        Timber.tag(logTag)
        Timber.d(supportFragmentManager.backStackEntryCount.toString())
        val tn = title?.transitionName
        val albumInfoFragment = AlbumInfoFragment()
        val extras = Bundle()
        extras.putString("drive_name", null)
        // Written only when present, so the fragment can tell a missing id from any real value.
        if (deezerAlbumId != null) {
            extras.putInt("deezer_id", deezerAlbumId)
        }
        extras.putString("transition_name", tn)
        extras.putString("album_name", albumName)
        extras.putString("artist_name", artistName)
        extras.putString("image_link", imageLink)
        albumInfoFragment.arguments = extras

        val currFragment = supportFragmentManager.findFragmentById(R.id.albumFragcontainer)
        val transaction = supportFragmentManager.beginTransaction()
        if (currFragment != null) {
            transaction.setCustomAnimations(
                R.anim.fade_in,
                R.anim.fade_out,
                R.anim.fade_in,
                R.anim.fade_out
            )
            transaction.setReorderingAllowed(true)
            transaction.hide(currFragment)
            transaction.add(
                R.id.albumFragcontainer,
                albumInfoFragment,
                "AlbumInfoLastFM")
            transaction.addToBackStack("AlbumInfoLastFM")
            transaction.commit()
        }

    }

    /**
     * With an Artist object, builds the fragment at once. Without one but with a driveId,
     * ArtistLoadTask runs on the IO dispatcher. With neither, nothing happens.
     */
    fun openArtistInfo(
        artistId: Int?,
        driveId: Int?,
        artist: Artist?,
        isList: Boolean,
        tag: String,
        title: View?,
        fromFrag: Fragment,
        driveName: String?,
        drivePath: String?,
        imageLink: String?,
        deezerId: Int?
    ) {
        Timber.tag(logTag)
        Timber.d(supportFragmentManager.backStackEntryCount.toString())

        val currFragment = supportFragmentManager.findFragmentById(R.id.albumFragcontainer)
        // ArtistFragmentFactory receives every identifier, so the artist screen can load from the
        // drive, the stored link or the online id.
        if (artist != null) {
            val artistFragment = ArtistFragmentFactory.newInstance(
                artist,
                isList,
                driveId,
                driveName,
                drivePath,
                imageLink,
                deezerId,
                artistId,
                title?.transitionName
            )
            // Requires the title to have a transition name and the container to hold a fragment,
            // since both are read with !!.
            if (title != null) {
                val changeImageTransform = MaterialContainerTransform(
                    this, true
                )
                changeImageTransform.scrimColor = Color.TRANSPARENT
                changeImageTransform.setPathMotion(MaterialArcMotion())
                changeImageTransform.duration = 300L

                artistFragment.sharedElementEnterTransition = changeImageTransform
                val transaction = supportFragmentManager.beginTransaction()
                transaction.setReorderingAllowed(true)
                val transitionName = title.transitionName!!
                transaction.addSharedElement(title, transitionName)
                transaction.hide(currFragment!!)
                transaction.add(
                    R.id.albumFragcontainer,
                    artistFragment,
                    tag)
                transaction.addToBackStack(tag)
                transaction.commit()
                supportFragmentManager.executePendingTransactions()
            } else {
                // Clears transitions set earlier, for example by openPlaylistEditor or openSearch,
                // so only the fade animations play on this hide.
                currFragment?.setExitTransition(null)
                currFragment?.setReenterTransition(null)
                currFragment?.setEnterTransition(null)
                val transaction = supportFragmentManager.beginTransaction()
                transaction.setCustomAnimations(
                    R.anim.fade_in,
                    R.anim.fade_out,
                    R.anim.fade_in,
                    R.anim.fade_out
                )
                transaction.hide(currFragment!!)
                transaction.add(
                    R.id.albumFragcontainer,
                    artistFragment,
                    tag)
                transaction.addToBackStack(tag)
                transaction.commit()
                supportFragmentManager.executePendingTransactions()
            }
        } else if (driveId != null) {
            // An empty box that ArtistLoadTask receives together with all the navigation
            // arguments.
            val artistRef = Ref.ObjectRef<Any?>()
            CoroutineScope(Dispatchers.IO).launch(
                errorHandler,
                block = ArtistLoadTask(
                    currFragment,
                    artistRef,
                    title,
                    this,
                    driveId,
                    deezerId,
                    artistId,
                    driveName,
                    drivePath,
                    imageLink,
                    tag,
                    isList
                )
            )
        }
    }

    /**
     * Opens ArtistInfoFragment under the tag "ArtistInfo" with fade animations, clearing the
     * current screen's transitions first, as openArtistInfo's fade path does.
     */
    fun openAlbumArtistInfo(
        driveId: Int?,
        fromFrag: Fragment,
        artistName: String?,
        imageLink: String?
    ) {
        Timber.tag(logTag)
        Timber.d(supportFragmentManager.backStackEntryCount.toString())
        val albumInfoFragment = ArtistInfoFragment()
        val extras = Bundle()
        extras.putString("transition_name", null)
        extras.putString("artist_name", artistName)
        extras.putString("image_link", imageLink)
        extras.putString("drive_name", null)
        extras.putBoolean("is_album_artist", false)
        if (driveId != null) {
            // The driveId argument travels to the fragment under the "deezer_id" key; when it is
            // null, the key is absent.
            extras.putInt("deezer_id", driveId)
        }
        albumInfoFragment.arguments = extras

        val currFragment = supportFragmentManager.findFragmentById(R.id.albumFragcontainer)
        currFragment?.setExitTransition(null)
        currFragment?.setReenterTransition(null)
        currFragment?.setEnterTransition(null)

        if (currFragment != null) {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.setCustomAnimations(
                R.anim.fade_in,
                R.anim.fade_out,
                R.anim.fade_in,
                R.anim.fade_out
            )
            transaction.hide(currFragment)
            transaction.add(
                R.id.albumFragcontainer,
                albumInfoFragment,
                "ArtistInfo")
            transaction.addToBackStack("ArtistInfo")
            transaction.commit()
        }

    }

    /**
     * Starts the device scan as soon as access is available; otherwise it asks for it. On Android
     * 11 and later, all-files access or a granted audio or storage read permission is enough.
     * Older versions check only external storage read. The permission launcher's callback runs
     * checkPermissionsTask once any permission is granted.
     */
    suspend fun requestStoragePermission(checkNullLinks: Boolean, manualScan: Boolean) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // All-files access skips the per-permission checks entirely.
            if (Environment.isExternalStorageManager()) {
                enqueueDeviceScan(this, this, checkNullLinks, manualScan)
                return
            }
            val sharedPreferences: SharedPreferences? = getSharedPreferences("OAuthPrefs", Context.MODE_PRIVATE)
            val wasAllFilesRequested: Boolean? =
                if ("google".equals("google", ignoreCase = false)) {
                    true
                } else {
                    sharedPreferences?.getBoolean("was_all_files_request", false)
                }
            if (wasAllFilesRequested == false) {
                val editor = sharedPreferences?.edit()
                editor?.putBoolean("was_all_files_request", true)
                editor?.apply()

                runBlocking(Dispatchers.Main, AllFilesAccessTask(this, null) as suspend CoroutineScope.() -> Unit)
            } else if (ContextCompat.checkSelfPermission(
                    this,
                    "android.permission.READ_MEDIA_AUDIO"
                ) == 0 || ContextCompat.checkSelfPermission(
                    this,
                    "android.permission.READ_EXTERNAL_STORAGE"
                ) == 0
            ) {
                // checkSelfPermission returns 0 for PERMISSION_GRANTED, so either granted
                // permission starts the scan.
                enqueueDeviceScan(this, this, checkNullLinks, manualScan)
            } else {
                // Both names are requested together; each platform version acts only on the names
                // it knows.
                val permissionArray = arrayOf(
                    "android.permission.READ_MEDIA_AUDIO",
                    "android.permission.READ_EXTERNAL_STORAGE"
                )
                storagePermissionLauncher?.launch(permissionArray)
            }
        } else if (ContextCompat.checkSelfPermission(
                this,
                "android.permission.READ_EXTERNAL_STORAGE"
            ) == 0
        ) {
            // Below Android 11, read access to external storage alone is enough.
            enqueueDeviceScan(this, this, checkNullLinks, manualScan)
        } else {
            // The write and manage permissions are requested together with read access.
            val permissionArray = arrayOf(
                "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.MANAGE_EXTERNAL_STORAGE"
            )
            storagePermissionLauncher?.launch(permissionArray)
        }
    }

    /** Startup, first step (MainActivityStartupJob): the saved equalizer and drive credentials, then the fixed playlists and the device drive. */
    suspend fun prepareStartup() {
        LoadPrefsTask(this).invokeSuspend()
        PlaylistTypeChecker(this).run()
    }

    /** Startup, second step: with storage access granted, scans the device's music. */
    suspend fun completeStartup() {
        requestStoragePermission(false, false)
    }

    /**
     * Removes only the fragments in albumFragcontainer, so the player and any open dialogs stay.
     * Then it puts a new pager in place with commitNow, which runs synchronously and so takes no
     * back-stack entry. The removal commit is queued, while the replace runs before this method
     * returns.
     */
    fun initMainFragment() {
        val fragments = supportFragmentManager.fragments
        // An empty fragment list skips the removal transaction.
        if (fragments.isNotEmpty()) {
            val transaction = supportFragmentManager.beginTransaction()
            for (fragment in fragments) {
                // Only the pages give way: the player and open dialogs stay.
                if (fragment.id == R.id.albumFragcontainer) transaction.remove(fragment)
            }
            transaction.commit()
        }
        // The pager starts with an empty Bundle of arguments.
        val mainViewPager = MainViewpager()
        mainViewPager.arguments = Bundle()
        val transaction = supportFragmentManager.beginTransaction()
        transaction.setReorderingAllowed(true)
        // replace also removes whatever is still in the container, for example fragments that the
        // queued removal has not reached yet.
        transaction.replace(R.id.albumFragcontainer, mainViewPager, "Mainviewpager")
        // Commits the transaction immediately
        transaction.commitNow()
    }

    /**
     * Hides the keyboard, sets elevation-scale transitions of 300 ms, and adds
     * PlayListTracksFragment over the current screen, which is not hidden. anchorId is both the
     * tag and the back-stack name, for example "PlayListTracks" from openFavorites. Optional
     * arguments are written only when they are non-null.
     */
    fun openPlaylistEditor(
        fromFrag: Fragment,
        playlistId: Long,
        type: Int,
        tag: String?,
        imageLink: String?,
        anchorId: String?,
        limit: Int?,
        title: View?,
        colorId: Int?
    ) {
        var colorid: Int? = colorId
        val tn = title?.transitionName

        val playlistEditor = PlayListTracksFragment()

        val extras = Bundle()
        extras.putLong("playlist_id", playlistId)
        extras.putInt("playlist_type", type)
        extras.putString("playlist_name", tag)
        if (imageLink != null) {
            extras.putString("playlist_image", imageLink)
        }
        if (limit != null) {
            extras.putInt("playlist_limit", limit)
        }
        if (tn != null) {
            extras.putString("transition_name", tn)
        }
        if (colorid != null) {
            extras.putInt("playlist_color", colorid)
        }
        playlistEditor.arguments = extras
        // Any failure to hide the keyboard is printed and ignored, so the navigation still
        // proceeds.
        try {
            val inputManager = this
                .getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            val currentFocusedView = this.currentFocus
            if (currentFocusedView != null) {
                inputManager.hideSoftInputFromWindow(
                    currentFocusedView.windowToken,
                    InputMethodManager.HIDE_NOT_ALWAYS
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val isInputManager = getSystemService(INPUT_METHOD_SERVICE) is InputMethodManager
        val window: Window? = this.window
        if (window != null) {
            // ALWAYS_HIDDEN keeps the keyboard from reopening when the new screen takes focus.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        }
        // The entering screen scales in and scales back out when it returns.
        val changeImageTransform: MaterialElevationScale? = MaterialElevationScale(true)
        changeImageTransform!!.duration = 300
        playlistEditor.setEnterTransition(changeImageTransform)
        val changeImageTransform1: MaterialElevationScale? = MaterialElevationScale(false)
        changeImageTransform1!!.duration = 300
        playlistEditor.returnTransition = changeImageTransform1
        // The pager keeps its own transitions; any other source screen shrinks on exit and again
        // on reenter.
        if (fromFrag !is MainViewpager) {
            val changeImageTransform3: MaterialElevationScale? = MaterialElevationScale(false)
            changeImageTransform3!!.duration = 300
            fromFrag.setExitTransition(changeImageTransform3)
            val changeImageTransform2: MaterialElevationScale? = MaterialElevationScale(false)
            changeImageTransform2!!.duration = 300
            fromFrag.setReenterTransition(changeImageTransform2)
        }
        val transaction = supportFragmentManager.beginTransaction()
        transaction.setReorderingAllowed(true)
        // Added without hiding the current fragment, so the new screen draws over it until it is
        // popped.
        transaction.add(R.id.albumFragcontainer, playlistEditor, anchorId)
        transaction.addToBackStack(anchorId)
        transaction.commit()
    }

    /**
     * Opens the search pager under the tag "SearchActivity" unless it is already on top. The
     * screen it leaves is hidden, and elevation-scale transitions timed by
     * reply_motion_duration_large play on both screens.
     */
    fun openSearch() {
        val fragmentManager = supportFragmentManager
        val currentFragment = fragmentManager.findFragmentById(R.id.albumFragcontainer)
        if (currentFragment?.tag != "SearchActivity") {
            val searchFragment = SearchPagerFragment()
            if (currentFragment != null) {
                // The outgoing screen scales back in on reenter and scales out on exit; both
                // durations come from its own resources.
                val changeImageTransform = MaterialElevationScale(true)

                changeImageTransform.duration = (currentFragment.resources
                    .getInteger(R.integer.reply_motion_duration_large).toLong())
                currentFragment.setReenterTransition(changeImageTransform)
                val changeImageTransform2 = MaterialElevationScale(false)
                changeImageTransform2.duration = (currentFragment.resources
                    .getInteger(R.integer.reply_motion_duration_large).toLong())
                currentFragment.setExitTransition(changeImageTransform2)
            }
            val changeImageTransform = MaterialElevationScale(true)

            changeImageTransform.duration = (resources
                .getInteger(R.integer.reply_motion_duration_large).toLong())
            searchFragment.setEnterTransition(changeImageTransform)
            val changeImageTransform2 = MaterialElevationScale(false)

            changeImageTransform2.duration = (resources
                .getInteger(R.integer.reply_motion_duration_large).toLong())
            searchFragment.returnTransition = changeImageTransform2

            val transaction = fragmentManager.beginTransaction()
            transaction.setReorderingAllowed(true)
            // With an empty container, the search screen is simply added.
            if (currentFragment != null) {
                transaction.hide(currentFragment)
            }
            transaction.add(R.id.albumFragcontainer, searchFragment, "SearchActivity")
            transaction.addToBackStack("SearchActivity")
            transaction.commit()
        }

    }

    /**
     * Unlike the equalizer and about screens, settings opens only when the container already holds
     * a fragment, which it then hides.
     */
    fun openSettings() {
        val currFragment = supportFragmentManager.findFragmentById(R.id.albumFragcontainer)
        if (currFragment?.tag != "Settings") {
            val cr = SettingsFragment()
            val extras: Bundle? = Bundle()
            // With no current fragment nothing is added, so the call has no effect.
            if (currFragment != null) {
                val transaction = supportFragmentManager.beginTransaction()
                transaction.setCustomAnimations(
                    R.anim.fade_in,
                    R.anim.fade_out,
                    R.anim.fade_in,
                    R.anim.fade_out
                )
                transaction.setReorderingAllowed(true)
                transaction.hide(currFragment)
                transaction.add(R.id.albumFragcontainer, cr, "Settings")
                transaction.addToBackStack("Settings")
                transaction.commit()
            }
        }
    }

    /**
     * Adds the donation screen over the current one without hiding it.
     */
    fun openSupportDevelopment() {
        val currFragment = supportFragmentManager.findFragmentById(R.id.albumFragcontainer)
        if (currFragment?.tag != "SupportDevelopment") {
            val supportDevelopmentFragment = DonationFragment()
            val extras = Bundle()
            val transaction = supportFragmentManager.beginTransaction()
            transaction.setCustomAnimations(
                R.anim.fade_in,
                R.anim.fade_out,
                R.anim.fade_in,
                R.anim.fade_out
            )
            transaction.add(
                R.id.albumFragcontainer,
                supportDevelopmentFragment,
                "SupportDevelopment")
            transaction.addToBackStack("SupportDevelopment")
            transaction.commit()
        }

    }

    /**
     * One file passes its own tags. Several files pass how many distinct values each tag has,
     * ignoring case, along with the first value and every file id. For ["Rock", "rock", "Jazz"],
     * genre_amount is 2 and genre is "Rock". An empty list takes the several-files path with
     * counts of 0 and no ids.
     */
    fun openTrackTagEditor(file: ArrayList<FileViewModel>) {

        val currFragment = supportFragmentManager.findFragmentById(R.id.albumFragcontainer)
        if (currFragment?.tag != "TrackTagEditor") {
            val trackTagFragment = TrackTagEditorFragment()
            val extras = Bundle()
            // Only the single-file path sends the cloud id, thumbnail link and play url.
            if (file.size == 1) {
                extras.putInt("fId", file[0].fId)
                extras.putString("title", file[0].mTitle)
                extras.putString("album", file[0].mAlbum)
                extras.putString("artist", file[0].mArtist)
                extras.putString("album_artist", file[0].mAlbumArtist)
                extras.putString("year", file[0].mYear.toString())
                extras.putString("genre", file[0].mGenre)
                file[0].mCloudId?.toInt()?.let { extras.putInt("mCloudId", it) }
                extras.putString("thumbnailimage_link", file[0].thumbnailimage_link)
                extras.putString("play_url", file[0].play_url)
            } else {
                // distinctBy keeps the first value of each lowercase group, so the original case
                // of that first value is preserved; null values form one group of their own.
                val genreAmount =
                    file.map { it.mGenre }.distinctBy { it?.lowercase(Locale.getDefault()) }
                val artistAmount =
                    file.map { it.mArtist }.distinctBy { it?.lowercase(Locale.getDefault()) }
                val albumAmount =
                    file.map { it.mAlbum }.distinctBy { it?.lowercase(Locale.getDefault()) }
                val albumArtistAmount =
                    file.map { it.mAlbumArtist }.distinctBy { it?.lowercase(Locale.getDefault()) }
                // These ids travel under "fIdarray" so the editor can apply its changes to every
                // selected file.
                val fIdArray = file.map { it.fId }.toMutableList()

                extras.putInt("genre_amount", genreAmount.size)
                extras.putInt("artist_amount", artistAmount.size)
                extras.putInt("album_amount", albumAmount.size)
                extras.putInt("album_artist_amount", albumArtistAmount.size)

                if (genreAmount.isNotEmpty()) {
                    extras.putString("genre", genreAmount[0])
                }
                if (artistAmount.isNotEmpty()) {
                    extras.putString("artist", artistAmount[0])
                }
                if (albumAmount.isNotEmpty()) {
                    extras.putString("album", albumAmount[0])
                }
                if (albumArtistAmount.isNotEmpty()) {
                    extras.putString("album_artist", albumArtistAmount[0])
                }

                extras.putIntegerArrayList("fIdarray", fIdArray as ArrayList<Int>)
            }
            trackTagFragment.arguments = extras

            val transaction = supportFragmentManager.beginTransaction()
            transaction.add(R.id.albumFragcontainer, trackTagFragment, "TrackTagEditor")
            transaction.addToBackStack("TrackTagEditor")
            transaction.commit()
        }


    }

    /**
     * Saves ids for the later system delete request, and returns without a dialog when the list is
     * empty. The neutral button deletes from the library only, the positive button also deletes
     * from the cloud, and "No" cancels. All three run the callback afterwards.
     */
    fun showDeleteConfirmation(ids: List<Int>, playlistId: Long?, originalHolder: (() -> Unit)?) {
        // Stored before the empty check, so an empty call still replaces the previous selection.
        selectedIds = ids
        if (ids.isEmpty()) return

        // Theme 0 makes the builder use the activity theme's alert dialog style.
        val dialogBuilder = AlertDialog.Builder(this, 0)
        dialogBuilder.setTitle(R.string.delete_file)
        dialogBuilder.setMessage(R.string.file_delete_warning)

        // deleteFromCloud is false for the library button and true for the cloud button; both keep
        // the playlist id and leave dbCleanupOnly off.
        val libraryListener = DialogInterface.OnClickListener { _, _ -> enqueueDeletion(ids, false, playlistId, false); originalHolder?.invoke() }
        dialogBuilder.setNeutralButton(R.string.files_delete_library, libraryListener)
        val cloudListener = DialogInterface.OnClickListener { _, _ -> enqueueDeletion(ids, true, playlistId, false); originalHolder?.invoke() }
        dialogBuilder.setPositiveButton(R.string.files_delete_cloud, cloudListener)
        dialogBuilder.setNegativeButton(
            "No"
        ) { _, _ -> originalHolder?.invoke() }

        val dialog = dialogBuilder.create()
        dialog.show()
    }

    /**
     * Inflates the selection bar on first use and caches its buttons, then fades it in, moving it
     * 50 pixels down.
     */
    fun showSelectionBar() {
        // The flag prevents a second inflate, which would throw once the stub has been replaced.
        if (!selectViewInflated) {

            val selectViewStub: ViewStub = findViewById(R.id.viewStubSelection)!!
            // Inflating replaces the stub with select_view_container, which the lookups below
            // search.
            selectViewStub.inflate()

            val frameLayout = findViewById<FrameLayout>(R.id.select_view_container)!!
            selectView = frameLayout.findViewById(R.id.select_view)
            selectViewInflated = true

            checkAllBox = frameLayout.findViewById(R.id.check_all1)
            editSelectionTagsButton = frameLayout.findViewById(R.id.edit_selection_tags1)
            backButton = frameLayout.findViewById(R.id.btnBack)
            selectTextView = frameLayout.findViewById(R.id.select_textview)
            deleteSelectionButton = frameLayout.findViewById(R.id.delete_selection1)
            addSelectionButton = frameLayout.findViewById(R.id.add_selection1)
            deleteFromPlaylistButton = frameLayout.findViewById(R.id.delete_from_playlist1)
            removeFromPlaylistLayout = frameLayout.findViewById(R.id.l_remove_from_playlist1)
            deleteSelectionLayout = frameLayout.findViewById(R.id.l_delete_selection)
            editSelectionTagsLayout = frameLayout.findViewById(R.id.l_edit_selection_tags1)
            playLayout = frameLayout.findViewById(R.id.l_play)
            addSelectionLayout = frameLayout.findViewById(R.id.l_add_selection1)
            playNextLayout = frameLayout.findViewById(R.id.l_playnext)
        }

        // The bar starts transparent and visible, so the fade is seen even if it was GONE.
        selectView?.alpha = 0f
        selectView?.visibility = View.VISIBLE
        selectView?.let { view ->
            val height = view.height
            // The null listener removes any end action left by hideSelectionView, which would
            // otherwise hide the bar again when this animation ends.
            view.animate()
                ?.translationY(50f)
                ?.alpha(1f)
                ?.setListener(null)
        }
    }

    /**
     * Inflates the download banner once, fades it in, and hides it after 3 seconds. Each call
     * posts its own 3-second hide, and pending hides from earlier calls are not removed.
     */
    override fun showDownload(title: String?) {
        if (!downloadViewInflated) {
            val downloadViewStub: ViewStub = findViewById(R.id.viewStub)!!
            downloadViewStub.inflate()

            val frameLayout = findViewById<FrameLayout>(R.id.download_v)!!
            downloadView = frameLayout.findViewById(R.id.download_view)
            downloadViewInflated = true
        }

        downloadView?.visibility = View.VISIBLE
        downloadView?.alpha = 0f
        val h = downloadView?.height?.toFloat()
        h?.let {
            downloadView?.animate()?.translationY(it)?.alpha(1f)?.setListener(null)
        }
        val handler = Handler(Looper.getMainLooper())
        // Sets GONE directly without fading; the translation and alpha stay as the fade left them.
        handler.postDelayed({ downloadView?.visibility = View.GONE }, 3000)

    }

    /**
     * Request code 888 re-runs checkPermissionsTask once all-files access is granted on Android 11
     * or later.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 888 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && Environment.isExternalStorageManager()) {
            GlobalScope.launch(MyApplication.backgroundContext) { checkPermissionsTask(this@MainActivity) }
        }
    }

    /**
     * Back goes first to the player: an expanded player (playerState 1) is collapsed. Otherwise,
     * on the pager, it calls the pager's handleBack. A screen tagged as a detail or playlist view
     * calls its own navigateBack. Anything else pops the back stack. When the player is the last
     * fragment, the one before it decides, so at least one other fragment must exist.
     */
    override fun onBackPressed() {
        Timber.tag(logTag)
        Timber.d("onBackPressed: " + authCode)

        val fragments = supportFragmentManager.fragments
        var currentFragment = fragments.lastOrNull()

        Timber.tag(logTag)
        Timber.d("onBackPressed: " + supportFragmentManager.fragments)
        if (currentFragment != null) {
            Timber.tag(logTag)
            Timber.d("currentFragment: " + currentFragment.tag + " amount: " + supportFragmentManager.fragments.size)

            val model = viewModel
            // Collapsing the sheet consumes the press, whatever screen sits underneath.
            if (model != null && model.playerState == 1) {
                val playerFragment =
                    supportFragmentManager.findFragmentByTag("PlayerFrag") as PlayerFragment?
                this.playerFragment = playerFragment
                playerFragment?.bottomSheet?.setState(BottomSheetBehavior.STATE_COLLAPSED)
                return
            }
            // The pager handles back itself, for example to leave an inner page.
            if (currentFragment.tag == "Mainviewpager") {
                (currentFragment as MainViewpager).handleBack()
                return
            }
            // The player sits in its own container, so the screen under it is the one that
            // decides; with fragments [Mainviewpager, PlayerFrag], index size − 2 gives the pager.
            if (currentFragment.tag == "PlayerFrag") {
                currentFragment = supportFragmentManager.fragments[supportFragmentManager.fragments.size - 2] as Fragment
                Timber.tag("currentFrag(-2) ")
                Timber.d(currentFragment.tag!!)
            }
            // These tags belong to fragments that implement BackNavigationTarget; the cast throws
            // if a fragment with one of these tags does not.
            when (currentFragment.tag) {
                "AlbumInfo", "AlbumInfoLastFM", "ArtistInfo", "AlbumArtistInfo", "PlayerFrag", "PlayListTracks" -> {
                    (currentFragment as BackNavigationTarget).navigateBack()
                    return
                }
                "Mainviewpager" -> {
                    (currentFragment as MainViewpager).handleBack()
                    return
                }
            }
        }
        // Reached with no fragments or an unknown tag; popping an empty back stack does nothing.
        supportFragmentManager.popBackStack()
    }

    /**
     * When rememberPosition is on, saves the playback position of a long track before teardown,
     * then releases the shared equalizer after super.onDestroy.
     */
    override fun onDestroy() {
        val previousPosition = Ref.ObjectRef<Any?>()
        previousPosition.element = playerService?.player?.currentPosition

        val lastMediaPosition: Long? = playerService?.player?.duration
        // Both the duration and the position come from the bound service's player, so without a
        // service nothing is saved.
        if (lastMediaPosition != null && previousPosition.element != null && rememberPosition) {
            val minute = 60000L
            // Minutes use integer division: a 10-minute track with rememberMinutes 5 qualifies,
            // and so does 5:59 when rememberMinutes is 4, but not when it is 5. At least 5 seconds
            // must also remain; at 2:00 of 10:00, 480000 ms remain, so the position is saved.
            if (lastMediaPosition / minute > rememberMinutes &&
                lastMediaPosition - (previousPosition.element as Number).toLong() > 5000L
            ) {
                Timber.tag("onPositionDiscontinuity update time for: ")
                Timber.d(
                    " -- " + PlayerService.currentFile?.mTitle + " --previous_current_pos: " + previousPosition.element +
                        " previous_track_duration min: " + lastMediaPosition / minute +
                        "  diff Dur:" + (lastMediaPosition - (previousPosition.element as Number).toLong())
                )
                if (lastMediaPosition - (previousPosition.element as Number).toLong() < 5000L) {
                    previousPosition.element = 0L
                }
                // The position is written into the current file's mLastModifiedDate field, and
                // SavePositionTask persists it.
                PlayerService.currentFile?.mLastModifiedDate = previousPosition.element as Long?
                val fileId = PlayerService.currentFile?.fId
                // Runs on the IO dispatcher, so it can outlive this activity.
                CoroutineScope(Dispatchers.IO).launch(
                    errorHandler,
                    block = SavePositionTask(fileId, this, previousPosition)
                )
            }
        }
        Timber.tag(logTag)
        Timber.d("onDestroy")
        super.onDestroy()
        // Releasing and clearing the shared equalizer lets the next setup create a fresh one.
        MyApplication.equalizer?.release()
        MyApplication.equalizer = null
    }

    /**
     * With internal volume on, the volume keys change the player's own volume by 0.04 a press
     * (0.50 becomes 0.54) and are consumed. Every other key, or internal volume off, goes to the
     * default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (!useInternalVolume) {
            return super.onKeyDown(keyCode, event)
        }
        if (keyCode != KeyEvent.KEYCODE_VOLUME_UP) {
            if (keyCode != KeyEvent.KEYCODE_VOLUME_DOWN) {
                return super.onKeyDown(keyCode, event)
            }
            adjustVolume(-0.04f)
        } else {
            adjustVolume(0.04f)
        }
        return true
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        Timber.tag(logTag)
        Timber.d("onKeyUp")
        return super.onKeyUp(keyCode, event)
    }

    /**
     * Handles redirects by URI scheme. "app.beer" exchanges a Google authorization code for
     * tokens, or quits on an error. "myapp" passes a Dropbox code to DropboxTokenExchange. A URI
     * without a scheme checks for a stored Google token and, when none exists, opens the browser
     * for authorization and finishes.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        Timber.tag(logTag)
        Timber.d("onNewIntent")

        // An intent without data is ignored, and hasIntentUri is left unchanged.
        val intentUri = intent.data ?: return
        hasIntentUri = true
        if (!TextUtils.isEmpty(intentUri.scheme)) {
            when (intentUri.scheme) {
                "app.beer" -> {
                    // Both parameters are read fresh on each redirect, so an earlier value is
                    // replaced, possibly by null.
                    authorizationCode = intentUri.getQueryParameter("code")
                    authorizationError = intentUri.getQueryParameter("error")
                    Timber.tag(logTag)
                    Timber.e("authCheck: handle result of authorization")
                    if (!TextUtils.isEmpty(authorizationCode)) {
                        val code = authorizationCode
                        if (code != null) {
                            val model = viewModel
                            if (model != null) {
                                // Requests the token through the Drive API client with the
                                // authorization_code grant and the same redirect URI the
                                // authorization URL sends.
                                val call =
                                    RetrofitClients.googleDriveApi(model.getAppContext()).requestOAuthToken(
                                        code,
                                        "YOUR_CLIENT_ID.apps.googleusercontent.com",
                                        "app.beer:/oauth2redirect", "authorization_code"
                                    )
                                val trackLiveData = MutableLiveData<Any?>()
                                if (call != null) {
                                    try {
                                        // The answer arrives asynchronously in ApiCallback, which
                                        // receives the view model to publish the result.
                                        call.enqueue(
                                            ApiCallback(
                                                model
                                            )
                                        )
                                    } catch (e: Exception) {
                                        val message = e.message
                                        if (message != null) {
                                            Timber.tag("Exception: ")
                                            Timber.d(message)
                                        }
                                        // A failure to enqueue is reported as a DriveResult with
                                        // status "Error" through the view model, so the screens
                                        // waiting for the login still receive an answer.
                                        val errorResult = DriveResult()
                                        errorResult.file = null
                                        errorResult.status = "Error"
                                        model.driveResult?.postValue(errorResult)
                                    }
                                }
                            }
                        }
                    }
                    // Shows the toast right away and finishes one second later, so the message is
                    // visible before the activity closes.
                    if (!TextUtils.isEmpty(authorizationError)) {
                        val handler = Handler()
                        handler.postDelayed({ finish() }, 1000)
                        Toast.makeText(
                            this,
                            R.string.loginactivity_grantsfails_quit,
                            Toast.LENGTH_LONG
                        ).show()
                        Timber.tag(logTag)
                        Timber.e("onCreate: handle result of authorization with error :" + authorizationError)
                    }
                }

                "myapp" -> {
                    val callbackuri = intentUri.toString()
                    val dropboxCode =
                        Uri.parse(callbackuri.replace("#", "?")).getQueryParameter("code")
                    Timber.tag(logTag)
                    Timber.e("authCheck: handle dropbox authorization")
                    if (!TextUtils.isEmpty(dropboxCode)) {
                        // The exchange runs on the IO dispatcher with errorHandler; both values
                        // are non-null here because of the emptiness check.
                        CoroutineScope(Dispatchers.IO).launch(
                            errorHandler,
                            block = DropboxTokenExchange(viewModel!!, dropboxCode!!)
                        )
                    }
                    if (!TextUtils.isEmpty(authorizationError)) {
                        val handler = Handler()
                        handler.postDelayed({ finish() }, 1000)
                        Toast.makeText(
                            this,
                            R.string.loginactivity_grantsfails_quit,
                            Toast.LENGTH_LONG
                        ).show()
                        Timber.tag(logTag)
                        Timber.e("onCreate: handle result of authorization with error :" + authorizationError)
                        return
                    }
                }
            }
        } else {
            // Builds a token object for Google; an access token or a refresh token is enough to
            // leave the flow without opening the browser.
            val oAuthToken =
                OAuthToken.Factory.createToken("GOOGLE")
            if (oAuthToken != null && oAuthToken.accessToken != null) {
                Timber.tag(logTag)
                Timber.e("onCreate: Token available, just launch MainActivity")
                return
            }
            if (oAuthToken != null && oAuthToken.refreshToken != null) {
                Timber.tag(logTag)
                Timber.e("onCreate: refreshing the token")
                return
            }
            Timber.tag(logTag)
            Timber.e("onCreate: Launching authorization (first step)")

            val url: HttpUrl? =
                "https://accounts.google.com/o/oauth2/v2/auth".toHttpUrlOrNull()

            // HttpUrl's builder percent-encodes each query value, so the scope and the redirect
            // URI can be passed as plain strings.
            val url2: HttpUrl? = url?.newBuilder()
                ?.addQueryParameter("client_id", "YOUR_CLIENT_ID.apps.googleusercontent.com")
                ?.addQueryParameter(
                    "scope",
                    "https://www.googleapis.com/auth/drive"
                )
                ?.addQueryParameter("redirect_uri", "app.beer:/oauth2redirect")
                ?.addQueryParameter("response_type", "code")
                ?.build()

            val browserIntent = Intent(Intent.ACTION_VIEW)

            browserIntent.setData(Uri.parse((url2?.toUrl()).toString()))
            browserIntent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
            browserIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(browserIntent)

            // Finishing leaves the login to the browser; the app returns through its redirect
            // scheme.
            finish()
        }
    }

    override fun onPause() {
        Timber.tag(logTag)
        Timber.d("onPause")
        super.onPause()

        // The one-second delay keeps the flag set across the short pause that the redirect causes.
        if (hasIntentUri) {
            val handler = Handler()
            handler.postDelayed({ hasIntentUri = false }, 1000)
        }
        Timber.tag(logTag)
        Timber.d("onPause")
    }

    override fun onPostResume() {
        super.onPostResume()
        Timber.tag(logTag)
        Timber.d("onPostResume")
    }

    override fun onRestart() {
        super.onRestart()
        Timber.tag(logTag)
        Timber.d("onRestart")
    }

    /**
     * Reads back the player_state that onSaveInstanceState stored; getInt returns 0 when the key
     * is missing.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        if (viewModel != null) {
            viewModel?.playerState = savedInstanceState.getInt("player_state")
        }
        Timber.tag(logTag)
        Timber.d("onRestoreInstanceState")
        Timber.tag(logTag)
        Timber.d("player_state = " + viewModel?.playerState.toString())
        // Picks up the service reference that onSaveInstanceState parked in MyApplication.
        playerService = MyApplication.playerService
    }

    // The one-argument form is the one a recreation calls; onRestoreInstanceState reads player_state back.
    override fun onSaveInstanceState(outState: Bundle) {
        Timber.tag(logTag)
        Timber.d("onSaveInstanceState")
        super.onSaveInstanceState(outState)
        // Saves 0 when there is no view model, matching the default that onRestoreInstanceState
        // reads.
        outState.putInt("player_state", viewModel?.playerState ?: 0)
        // Parks the service reference in MyApplication so the recreated activity picks it up in
        // onStart or onRestoreInstanceState.
        MyApplication.playerService = playerService

    }

    /**
     * Both playerService and instance are refreshed on every start, so they point at the activity
     * currently on screen.
     */
    override fun onStart() {
        super.onStart()
        playerService = MyApplication.playerService
        instance = this
        Timber.tag(logTag)
        Timber.d("onStart")

    }

    override fun onStop() {
        Timber.tag(logTag)
        Timber.d("onStop")

        super.onStop()

        // Saves the current queue each time the activity leaves the screen; the task runs on the
        // IO dispatcher.
        CoroutineScope(Dispatchers.IO).launch(
            errorHandler,
            block = SaveCurrentQueueTask(this)
        )
    }

    /**
     * Moves the drawing by the view's height (a 120-pixel view moves 120 pixels down) over 500 ms.
     * The view stays VISIBLE and its layout position is unchanged.
     */
    fun slideDown(view: View) {
        val animationDuration = 500 // Animation duration in ms

        val animate: TranslateAnimation = TranslateAnimation(
            0f,  // fromXDelta
            0f,  // toXDelta
            0f,  // fromYDelta
            view.height.toFloat()
        ) // toYDelta
        animate.duration = animationDuration.toLong()
        // fillAfter keeps the view drawn at the end position after the animation finishes.
        animate.fillAfter = true
        view.startAnimation(animate)
    }

    /**
     * Makes the view visible, then slides its drawing up from one view height below into place
     * over 500 ms.
     */
    fun slideUp(v: View) {

        v.visibility = View.VISIBLE
        val animationDuration = 500 // Animation duration in ms

        val animate: TranslateAnimation = TranslateAnimation(
            0f,  // fromXDelta
            0f,  // toXDelta
            v.height.toFloat(),  // fromYDelta
            0f
        ) // toYDelta
        animate.duration = animationDuration.toLong()
        animate.fillAfter = true
        v.startAnimation(animate)
    }

    /**
     * Stops the player and empties both queues when a service is bound. It then resets
     * playerState, removes the player fragment, deselects the track with −1 and makes the album
     * container fully opaque again.
     */
    fun stopPlayback() {
        val fragment = supportFragmentManager.findFragmentByTag("PlayerFrag")
        val service = playerService
        if (service != null) {
            service.player?.stop()
            service.player?.clearMediaItems()

            // The media session is released through PlayerService's shared field.
            PlayerService.mediaSession?.release()
            PlayerService.playQueue.clear()
            PlayerService.originalQueue.clear()
        }
        // State 0 keeps onBackPressed from trying to collapse a player that is gone.
        viewModel?.playerState = 0
        if (fragment != null) {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.remove(fragment)

            transaction.commit()
        }
        playerFragment = null

        // −1 clears the highlighted row in the lists that follow the view model.
        viewModel?.selectTrack(-1)

        albumFragmentContainer?.alpha = 1f
    }

    /**
     * For each file that is neither a folder entry ("DIR") nor a "RANGE" row, runs its database
     * statements. Then, for its album, artist and album artist, it runs a further statement once
     * no files remain. The checks run after the file's own statements, so an album with two listed
     * tracks qualifies only on the second one.
     */
    suspend fun updateFileIds(files: ArrayList<FileViewModel>) {
        val lastIndex = files.size - 1
        // An empty list returns at once.
        if (lastIndex < 0) return
        for (index in 0..lastIndex) {
            val file = files[index]
            // Folder entries and "RANGE" rows are skipped; a file's own "RANGE" rows are removed
            // through its link below.
            if (file.file_kind != "DIR" && file.file_mimeType != "RANGE") {
                // performBlocking runs the query as a write inside a transaction; the number
                // chooses which statement MusicDatabaseQuery executes.
                appDatabase?.fileDao()?.let { dao ->
                    performBlocking(dao.database, false, true, MusicDatabaseQuery(file.fId, 13))
                }
                val fileLink = file.file_link
                if (fileLink != null) {
                    // Removes the "RANGE" rows whose main_link matches this file's link, binding
                    // the link as a parameter.
                    appDatabase?.fileDao()?.let { dao ->
                        performBlocking(dao.database, false, true) { c -> c.prepare("DELETE FROM Files WHERE Files.main_link = ? and Files.file_mimeType='RANGE'").use { it.bindText(1, fileLink); it.step() } }
                    }
                }
                // An album that no longer has any files gets statement 10 with its id.
                if (file.mAlbumID != null) {
                    val albumFiles = file.mAlbumID?.let { albumId ->
                        appDatabase?.fileDao()?.getFilesByAlbumId(albumId.toInt())
                    }
                    if (albumFiles != null && albumFiles.size == 0) {
                        file.mAlbumID?.let { albumId ->
                            appDatabase?.fileDao()?.let { dao ->
                                performBlocking(dao.database, false, true, MusicDatabaseQuery(albumId.toInt(), 10))
                            }
                        }
                    }
                }
                // The artist check reads without a transaction (read-only, no transaction) and
                // treats an empty list as "no files left".
                if (file.mArtistID != null) {
                    val dao = appDatabase?.fileDao()
                    val artistFiles = if (dao != null) {
                        // The cast accepts null; any other result type throws ClassCastException.
                        performSuspending(dao.database, true, false, { FileDao.getFirstFileByArtistId(file.mArtistID, dao, it) }) as List<*>?
                    } else {
                        null
                    }
                    if (artistFiles != null && artistFiles.size == 0) {
                        file.mArtistID?.let { artistId ->
                            appDatabase?.fileDao()?.let { artistDao ->
                                performBlocking(artistDao.database, false, true, MusicDatabaseQuery(artistId.toInt(), 12))
                            }
                        }
                    }
                }
                if (file.mAlbumArtistID != null) {
                    val albumArtistId = file.mAlbumArtistID
                    val dao = appDatabase?.fileDao()
                    val albumArtistFiles = if (albumArtistId != null && dao != null) {
                        performSuspending(
                            dao.database,
                            true,
                            false,
                            { FileDao.loadFilesByAlbumArtistId(albumArtistId.toInt(), dao, it) }
                        ) as List<*>?
                    } else {
                        null
                    }
                    if (albumArtistFiles != null && albumArtistFiles.size == 0) {
                        file.mAlbumArtistID?.let { id ->
                            appDatabase?.fileDao()?.let { albumArtistDao ->
                                performBlocking(albumArtistDao.database, false, true, MusicDatabaseQuery(id.toInt(), 15))
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Clears every table, then inserts the DEVICE cloud row and the root "Device" entry linked to
     * the new cloud id. clearAllTables cannot run on the main thread.
     */
    fun insertDefaultDevice() {
        val array = arrayOf(FileViewModel())
        val models = ArrayList<FileViewModel>()
        // Clearing first makes the device drive the only cloud and entry left.
        appDatabase!!.clearAllTables()
        val files = appDatabase!!.fileDao()
        // insertCloud returns the new row id, which becomes the entry's driveId; a null DAO makes
        // the !! below throw.
        val driveId = files?.insertCloud(
            Cloud(0, "DEVICE", "DEVICE", null, null, CloudIds.DEVICE)
        )
        array[0] = FileViewModel()
        array[0].parent_id = "rootdrive"
        array[0].mIsFolder = false
        array[0].file_name = "Device"
        array[0].is_directory = "DIR"
        array[0].drive_name = "DEVICE"
        array[0].drive_display_name = "DEVICE"
        array[0].file_kind = "SYSTEM"
        array[0].file_mimeType = "DEVICE"
        array[0].file_id = "root_DEVICE"
        array[0].mCloudId = CloudIds.DEVICE
        // Ties the root entry to the drive row just inserted.
        array[0].driveId = driveId!!.toInt()
        array[0].color_id = -7829368
        models.add(array[0])
        array[0] = FileViewModel()
        array[0].parent_id = "root_DEVICE"
        array[0].mIsFolder = true
        array[0].file_name = "back"
        array[0].is_directory = "DIR"
        array[0].drive_name = "DEVICE"
        array[0].file_kind = "DIR"
        array[0].file_mimeType = "BACK"
        array[0].mCloudId = CloudIds.PARENT
        array[0].file_id = "rootdrive"
        array[0].driveId = driveId.toInt()
        appDatabase!!.fileDao()?.insertFiles(models)

    }

    /**
     * Inserts the four fixed playlists with ids 1 to 4 and localized names; openFavorites relies
     * on id 2 being the Liked list.
     */
    fun initPlaylists() {

        appDatabase?.fileDao()?.let {
            (
                it.insertPlayList(
                    PlayList(1L, getString(R.string.playlist_n), 1)
                )
            )
        }
        appDatabase?.fileDao()?.let {
            (
                it.insertPlayList(
                    PlayList(2L, getString(R.string.playlist_l), 2)
                )
            )
        }
        appDatabase?.fileDao()?.let {
            (
                it.insertPlayList(
                    PlayList(3L, getString(R.string.playlist_h), 3)
                )
            )
        }
        // The row id of the fourth playlist is only logged.
        val dislikeRowId = appDatabase?.fileDao()?.let {
            it.insertPlayList(
                PlayList(4L, getString(R.string.dislike), 4)
            )
        }
        Timber.tag("init playlist")
        Timber.d(dislikeRowId.toString())
    }

    /**
     * Reuses a player fragment that already exists, pointing the service and the current track at
     * it. Otherwise it creates one, hands it the database and service, and adds it to
     * player_frame_container.
     */
    fun openPlayerSlide(v: FileViewModel?, playlist: ArrayList<FileViewModel>?) {
        Timber.tag("MenuActivity: ")
        Timber.d("OpenSlidePlayer")
        val existingFragment = supportFragmentManager.findFragmentByTag("PlayerFrag") as PlayerFragment?
        this.playerFragment = existingFragment
        // The existing fragment only needs the new track; a sheet swiped fully away is brought
        // back collapsed.
        if (existingFragment != null) {
            playerService?.playerFragment = existingFragment
            PlayerFragment.currentTrack = v
            // A sheet swiped away comes back as the mini player for the new track.
            if (existingFragment.bottomSheet?.state == BottomSheetBehavior.STATE_HIDDEN) existingFragment.bottomSheet?.state = BottomSheetBehavior.STATE_COLLAPSED
            Timber.tag("Menuactivity: ")
            Timber.d("player hidden")
            return
        }

        val callback = playerCallback
        val files = appDatabase
        // A new fragment gets the database directly and an empty arguments Bundle; the track goes
        // through PlayerFragment's shared currentTrack.
        val fragment = PlayerFragment()
        val args = Bundle()
        PlayerFragment.currentTrack = v
        fragment.appDatabase = files
        fragment.arguments = args
        this.playerFragment = fragment
        playerService?.playerFragment = fragment
        val transaction = supportFragmentManager.beginTransaction()
        transaction.setCustomAnimations(
            R.anim.enter_from_left,
            R.anim.exit_to_right,
            R.anim.enter_from_right,
            R.anim.exit_to_left
        )
        transaction.add(R.id.player_frame_container, fragment, "PlayerFrag")
        // Allows the commit after the state has been saved instead of throwing; such a transaction
        // is lost if the activity is later restored.
        transaction.commitAllowingStateLoss()
        val currentPlayerFragment = this.playerFragment
        // The service is set only after the transaction is committed, since commits run later on
        // the main thread.
        if (currentPlayerFragment != null) {
            currentPlayerFragment.playerService = playerService
        }
        PlayerFragment.currentTrack = v

    }

    /**
     * Changes the player's own volume by delta, shows the volume panel and the system volume
     * indicator, and saves the value. With no service or player it does nothing.
     */
    fun adjustVolume(delta: Float) {
        val service = playerService ?: return
        val player = service.player ?: return
        // Kept within 0..1: 0.98 + 0.04 gives 1.0, and 0.02 − 0.04 gives 0.
        val setVolume = (player.volume + delta).coerceIn(0f, 1f)
        playerService?.player?.volume = setVolume
        binding.volumeContainer.visibility = View.VISIBLE
        volumeSeekBar?.progress = (100 * setVolume).toInt()
        // Saved under "internal_volume" on the IO dispatcher so the key press does not wait for
        // it.
        CoroutineScope(Dispatchers.IO).launch {
            preferences?.edit()?.putFloat("internal_volume", setVolume)?.apply()
        }

        // ADJUST_SAME leaves the system stream volume unchanged; the flags only show the system
        // volume UI and play the feedback sound.
        audioManager?.adjustStreamVolume(
            AudioManager.STREAM_MUSIC,
            AudioManager.ADJUST_SAME,
            AudioManager.FLAG_SHOW_UI or AudioManager.FLAG_PLAY_SOUND
        )
        // Cancels any earlier hide, so the panel disappears 2 seconds after the last key press.
        mainHandler.removeCallbacks(delayedHideTask)
        mainHandler.postDelayed(delayedHideTask, 2000)
    }

    // Other names that callers use for the members above
    // The screens write the count before they show the bar: the first read inflates it.
    var selectText: TextView? get() = selectTextView ?: run { showSelectionBar(); selectTextView }; set(v) { selectTextView = v }
    /**
     * The properties below only forward to the fields above; reading or writing either name gives
     * the same value.
     */
    var checkAll: CheckBox? get() = checkAllBox; set(v) { checkAllBox = v }
    var btnBack: ImageButton? get() = backButton; set(v) { backButton = v }
    var lDeleteSelection: LinearLayout? get() = deleteSelectionLayout; set(v) { deleteSelectionLayout = v }
    var editTagsLayout: LinearLayout? get() = editSelectionTagsLayout; set(v) { editSelectionTagsLayout = v }
    var lRemoveFromPlaylist: LinearLayout? get() = removeFromPlaylistLayout; set(v) { removeFromPlaylistLayout = v }
    /**
     * Shared with onNewIntent and onPause, which set and reset the flag.
     */
    var hasNewIntent: Boolean get() = hasIntentUri; set(v) { hasIntentUri = v }
    val mainViewpager: MainViewpager? get() = getMainViewPager()
    /**
     * Runs hideSelectionView, so the bar fades out and then the callback runs.
     */
    fun showSelectView(t: (() -> Unit)?) = hideSelectionView(t)
    /**
     * Runs showSelectionBar, inflating the bar on first use.
     */
    fun updateToolbar() = showSelectionBar()
    fun showDeleteDialog(ids: List<Int>, playlistId: Long?, originalHolder: (() -> Unit)?) = showDeleteConfirmation(ids, playlistId, originalHolder)
    fun showTagEditor(file: ArrayList<FileViewModel>) = openTrackTagEditor(file)
    /**
     * Forwards to updateFileIds with the same list.
     */
    suspend fun removeFilesFromDb(nodeList: ArrayList<FileViewModel>) = updateFileIds(nodeList)
    suspend fun checkPermissionsAndScan(checkNullLinks: Boolean, manualScan: Boolean) = requestStoragePermission(checkNullLinks, manualScan)

    /**
     * Process-wide state: these values outlive any single activity and are read by code that has
     * no reference to the current instance. Most settings are reloaded from preferences in each
     * onCreate.
     */
    companion object {
        /** The streams the mp3-site searches found, per online track id (DownloadLinksDialog lists them). */
        @JvmField
        val para = unnamed.StreamLinks()
        /** TaskRunner kind 3's name for para. */
        @JvmField val pageCache = para
        // Both names return the same object as para and pageCache.
        val downloadLinks get() = para
        val streamSources get() = para

        // Read from the boolean "show_dir_image" in onCreate; true when that key holds another
        // type.
        @JvmField
        var showDirImage: Boolean = true

        /** The settings' dir_highlight switch (SettingsToggleListener mode 1). */
        @JvmField
        var highlightDirs: Boolean = true

        @JvmStatic
        var currentTag: String? = null

        @JvmStatic
        var currentId: Long? = null

        // Keyed by the same theme numbers as defaultThemeId: for example, 4 gives darkred2 and
        // lightred3. A number outside 1 to 8 finds no entry.
        @JvmStatic
        val themeColors: Map<Int, ThemeColors> = mapOf(
            1 to ThemeColors(R.color.white, R.color.white),
            2 to ThemeColors(R.color.dark1, R.color.dark3),
            3 to ThemeColors(R.color.darkgreen, R.color.darkgreen3),
            4 to ThemeColors(R.color.darkred2, R.color.lightred3),
            5 to ThemeColors(
                R.color.dark_bluergrey,
                R.color.dark_bluergrey3
            ),
            6 to ThemeColors(R.color.darkorange2, R.color.darkorange3),
            7 to ThemeColors(R.color.purple1, R.color.purple3),
            8 to ThemeColors(R.color.blue1, R.color.blue3)
        )

        /** The chosen theme's number (1 to 8, as stored under "choosed_theme"), set in onCreate. */
        @JvmStatic
        var defaultThemeId: Int = 2

        // Reloaded in onCreate: true unless "show_online" holds exactly "false".
        @JvmStatic
        var showOnline: Boolean = true

        @JvmStatic
        var showOnlyMusicDirs: Boolean = true

        @JvmField
        var showFilenames: Boolean = true

        // Chooses whether onKeyDown handles the volume keys itself; set from
        // "use_internal_volume".
        @JvmStatic
        var useInternalVolume: Boolean = false

        // Together with rememberMinutes, decides whether onDestroy saves the playback position.
        @JvmStatic
        var rememberPosition: Boolean = false

        // Minimum track length, in whole minutes, for saving the position; a track must be
        // strictly longer.
        @JvmStatic
        var rememberMinutes: Int = 0

        @JvmField
        var groupByAlbumNames: Boolean = false

        @JvmField
        var playerReady: Boolean = true

        @JvmStatic
        var showPlaylist: Boolean = false

        @JvmStatic
        var sortingMode: Int = 1

        @JvmStatic
        var currentEquaSet: EquaSet? = EquaSet()

        @JvmStatic
        val defaultPalette: CallbackHolder = CallbackHolder()

        // Points at the "OAuthPrefs" file from the first onCreate on; null before that.
        @JvmField
        var preferences: SharedPreferences? = null

        /** The artist grid's layout: 0 list, 1 and 2 grids (stored as "artists_layout"). */
        @JvmStatic
        var sortModeDefault: Int = 1

        val prefs: SharedPreferences? get() = preferences

        @JvmStatic
        var defaultColorId: Int = -1000000

        // Set in onStart and in the two-argument onCreate; keeps pointing at this activity after
        // it stops.
        @JvmStatic
        var instance: MainActivity? = null

        // Created in onCreate and used for bindService.
        @JvmStatic
        var serviceConnection: ServiceConnection? = null

        @JvmStatic
        val progressDialogHolder: ProgressDialogHolder = ProgressDialogHolder()

        // Compared against allowedSchemes in onCreate to pick the drawer's item list.
        @JvmField
        val cloudScheme: String = "xcloud"

        @JvmField
        val allowedSchemes: ArrayList<String> = arrayListOf("xcloud", "flac")

        @JvmStatic
        val pendingList: ArrayList<Any> = ArrayList()

        @JvmStatic
        var authCode: String? = null

        @JvmStatic
        val defaultViewType: Int = 1

        @JvmStatic
        val noValue: Int = -1

        @JvmStatic
        var wasAllFilesRequested: Boolean = false

        @JvmField
        var allProducts: ArrayList<Any?> = ArrayList()

        @JvmField
        var unlockEntries: ArrayList<String> = ArrayList()

        const val unlockCode = "xcloud"

        const val sortAscending = 0

        const val sortDescending = 1

        // Same value as sortDescending (1), just as defaultAlpha equals sortAscending (0).
        const val noIndex = sortDescending

        const val defaultAlpha = sortAscending

        /** The Spotify token NewFetchAlbumArt holds, and when it was fetched. */
        var lastQueueName: String? = null

        var lastQueueId: Long? = null

        /** Set while the search screen is open over the pager (SearchFragment sets it). */
        @JvmStatic
        var backSearchViewVisible: Boolean = false

        // Chains DeviceScanWorker and then LocalMetadataEnricherWorker for the device drive. The
        // enricher starts only after the scan succeeds, and a failed or cancelled scan stops it
        // too. activity supplies the database and context the WorkManager. Without a device row,
        // nothing is enqueued.
        @JvmStatic
        fun enqueueDeviceScan(
            activity: MainActivity,
            context: MainActivity,
            checkNullLinks: Boolean,
            manualScan: Boolean
        ) {
            Timber.tag("MainActivity")
            Timber.d("Enqueueing DeviceScanWorker: checkNullLinks=$checkNullLinks, manualscan=$manualScan")

            val workManager = WorkManager.getInstance(context)

            val inputMap = LinkedHashMap<String, Any?>()
            inputMap["checkNullLinks"] = checkNullLinks
            inputMap["manualScan"] = manualScan
            // putAll copies the two flags; the map keys become the worker's input keys.
            val inputData = Data.Builder().putAll(inputMap).build()
            Data.toByteArrayInternalV1(inputData)

            // The device row is inserted by insertDefaultDevice; before that, the null check below
            // aborts the scan.
            val deviceFile = activity.appDatabase?.fileDao()?.getDeviceFile()
            val scanTag = (deviceFile?.driveId).toString()
            if (deviceFile == null) {
                Timber.tag("MainActivity")
                Timber.e("Cannot start scan chain, device drive ID is null. Aborting.")
                return
            }

            // Tagged with the device drive id, so work for that drive can be found by tag.
            val scanBuilder = OneTimeWorkRequest.Builder(DeviceScanWorker::class.java)
            scanBuilder.setInputData(inputData)
            scanBuilder.addTag(scanTag)
            val scanWork = scanBuilder.build()

            // The enricher receives the same drive id under "driveId".
            val metadataMap = LinkedHashMap<String, Any?>()
            metadataMap["driveId"] = deviceFile.driveId!!
            val metadataInput = Data.Builder().putAll(metadataMap).build()
            Data.toByteArrayInternalV1(metadataInput)

            val metadataBuilder = OneTimeWorkRequest.Builder(LocalMetadataEnricherWorker::class.java)
            metadataBuilder.setInputData(metadataInput)
            val metadataWork = metadataBuilder.build()

            // REPLACE cancels an unfinished chain with the same unique name, which is built from
            // the device row, before the new scan starts.
            workManager
                .beginUniqueWork(
                    "DEVICE_LOCAL_PROCESSING_$deviceFile",
                    ExistingWorkPolicy.REPLACE,
                    scanWork
                )
                .then(metadataWork)
                .enqueue()
        }

        // Formats a millisecond timestamp as day/month/year with a 24-hour time in the default
        // time zone and locale; 0 gives 01/01/1970 00:00:00 in UTC.
        @SuppressLint("SimpleDateFormat")
        @JvmStatic
        fun formatDate(moddate: Long): String {
            // A new formatter is built on each call, since SimpleDateFormat is not safe to share
            // across threads.
            val simpleDateFormat = SimpleDateFormat("dd/MM/yyyy HH:mm:ss")
            return simpleDateFormat.format(Date(moddate))
        }

    }
}
