package app.beer

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.PersistableBundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewStub
import android.view.Window
import android.view.WindowManager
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
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentContainerView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.work.impl.model.WorkSpec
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
import unnamed.Action
import unnamed.ActivityObserver
import unnamed.ActivityResultHandler
import unnamed.AlbumArtistFilesQuery
import unnamed.AlbumFragment2
import unnamed.AlbumInfoFragment
import unnamed.AllFilesAccessTask
import unnamed.AnimationEndListener
import unnamed.ApiCallback
import unnamed.ApiClient
import unnamed.ArtistFilesQuery
import unnamed.ArtistFragmentFactory
import unnamed.ArtistInfoFragment
import unnamed.ArtistLoadTask
import unnamed.BackNavigationTarget
import unnamed.BackPressHandler
import unnamed.Be0
import unnamed.CallbackHolder
import unnamed.CancelClickListener
import unnamed.CloudIds
import unnamed.CoroutineScopeHolder
import unnamed.DatabaseProvider
import unnamed.De0
import unnamed.DelayedAction
import unnamed.DelayedHideTask
import unnamed.DeleteClickListener
import unnamed.DonationFragment
import unnamed.DrawerToggle
import unnamed.DriveResult
import unnamed.DropboxAuthTask
import unnamed.EqualizerFragment
import unnamed.ExceptionHandlerElement
import unnamed.FileDaoStatement
import unnamed.FileLinkStatement
import unnamed.HomeFragment
import unnamed.Jy
import unnamed.Kw
import unnamed.Ky
import unnamed.LY0
import unnamed.Ld
import unnamed.ListProvider
import unnamed.MenuActivityViewModel
import unnamed.NavigationAdapter
import unnamed.OH0
import unnamed.ObserverAdapter
import unnamed.PlaybackCallbacks
import unnamed.PlayerFragment
import unnamed.PlayerStateListener
import unnamed.PlaylistTracksFragment
import unnamed.ProgressDialogHolder
import unnamed.QG0
import unnamed.Qy
import unnamed.RH0
import unnamed.RecyclerTouchHandler
import unnamed.SavePositionTask
import unnamed.SearchFragment
import unnamed.SelectionAnimatorListener
import unnamed.ServiceConnectionHolder
import unnamed.SettingsFragment
import unnamed.SortOrder
import unnamed.StartupTask
import unnamed.StopTask
import unnamed.StorageGrantedTask
import unnamed.ThemeColors
import unnamed.TrackTagEditorFragment
import unnamed.UJ
import unnamed.ViewBinder
import unnamed.VolumeSaveTask
import unnamed.X41
import unnamed.X9
import unnamed.Yd0
import unnamed.ae0
import unnamed.aj0
import unnamed.ca
import unnamed.dH
import unnamed.da
import unnamed.ea
import unnamed.fS
import unnamed.g2
import unnamed.hV0
import unnamed.lV0
import unnamed.mq0
import unnamed.mw0
import unnamed.sA0
import unnamed.u8
import unnamed.uF
import unnamed.vd0
import unnamed.w3
import unnamed.xW
import unnamed.xd1
import unnamed.y51
import unnamed.z3
import unnamed.zd1
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Date
import java.util.Locale
import androidx.room.util.appendPlaceholders
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.viewbinding.ViewBindings
import androidx.work.Data
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import timber.log.Timber

class MainActivity : ea(), X9, sA0, uF {

    init {
        // Registers AppCompat's saved state provider and context listener
        (u.s as mq0).n1("androidx:appcompat", ca(this))
        j(da(this))
    }

    lateinit var binding: ViewBinder
    var albumFragmentContainer: FragmentContainerView? = null
    var playerService: PlayerService? = null
    var volumeSeekBar: SeekBar? = null
    var deleteProgressBar: SeekBar? = null

    var appDatabase: AppDatabase? = null

    var playerFragment: PlayerFragment? = null
    var playerListener: PlayerStateListener? = null
    var playerCallback: ApiCallback? = null

    var scrollListener: RecyclerTouchHandler? = null
    var authorizationCode: String? = null
    var authorizationError: String? = null
    var navigationRecyclerView: RecyclerView? = null
    private lateinit var drawerLayout: DrawerLayout
    lateinit var adapter: NavigationAdapter

    var downloadView: LinearLayout? = null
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

    var selectedIds: List<Int>? = null
    var storagePermissionLauncher: z3? = null
    var settingsLauncher: z3? = null
    var hasIntentUri: Boolean = false
    var viewModel: MenuActivityViewModel? = null
    var downloadViewInflated = false
    var selectViewInflated = false

    val mainHandler = Handler(Looper.getMainLooper())

    val delayedHideTask = DelayedHideTask(this, 0)
    val logTag = "MenuActivity3: "
    val errorHandler = ExceptionHandlerElement(dH.u, 26)
    val navigationViewList = LY0(ListProvider(this, 1))
    val playlistViewList = LY0(ListProvider(this, 2))
    val activityLauncher: z3 = o(ActivityResultHandler(this, 0), w3(2)) as z3

    override fun onCreate(savedInstanceState: Bundle?) {
        (if (Build.VERSION.SDK_INT >= 31) hV0(this) else aj0(this)).h()
        preferences = getSharedPreferences("OAuthPrefs", Context.MODE_PRIVATE)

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
        if (Build.VERSION.SDK_INT >= 30) {
            g2.w(window)
            Kw.S(window, false)
        } else {
            window.decorView.systemUiVisibility = 1280
        }
        super.onCreate(savedInstanceState)
        volumeControlStream = AudioManager.STREAM_MUSIC

        // Obtains the view model through the activity's store and default factory
        val store = f()
        val factory = d()
        val extras = e()
        val provider = X41(store, factory, extras)
        val modelClass = y51.w(MenuActivityViewModel::class.java)
        val qualifiedName = modelClass.a()
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        viewModel = provider.a(
            modelClass,
            "androidx.lifecycle.ViewModelProvider.DefaultKey:" + qualifiedName
        ) as MenuActivityViewModel

        appDatabase = DatabaseProvider.getDatabase(this)

        showOnline = preferences?.getString("show_online", "true") != "false"
        showOnlyMusicDirs = preferences?.getString("show_only_music_dirs", "true") != "false"
        useInternalVolume = preferences?.getString("use_internal_volume", "false") != "false"
        preferences?.getString("scanSmallFiles", "true") == "false"

        try {
            showDirImage = preferences?.getBoolean("show_dir_image", true) ?: true
        } catch (e: ClassCastException) {
            showDirImage = true
        }

        rememberPosition = preferences?.getString("rememberposition", "false") == "true"
        val savedRememberMinutes = preferences?.getInt("rememberminutes", 0)
        if (savedRememberMinutes != null) {
            rememberMinutes = savedRememberMinutes
        }
        showFilenames = preferences?.getString("show_filenames", "false") == "true"
        groupByAlbumNames = preferences?.getString("groupbyalbumnames", "true") == "true"
        showPlaylist = preferences?.getString("show_playlist", "false") == "true"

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

        val lastQueueId = preferences?.getLong("last_queue_id", -1L)
        val lastQueueName = preferences?.getString("last_queue_name", null)

        if (lastQueueId != null && lastQueueId != -1L && lastQueueName != null) {
            viewModel?.loadQueue(lastQueueName, lastQueueId)
        }

        storagePermissionLauncher = o(ActivityResultHandler(this, 1), w3(0)) as z3

        settingsLauncher = o(ActivityResultHandler(this, 2), w3(1)) as z3

        xW.n.launch(MyApplication.startupContext, block = StartupTask(savedInstanceState, this, null))
        viewModel!!.database = appDatabase as AppDatabase

        Timber.tag(logTag)
        Timber.d("onCreate with savedInstanceState")

        PlayerService.playbackCallbacks = PlaybackCallbacks()

        serviceConnection = ServiceConnectionHolder(0, this)

        val serviceIntent = Intent(this, PlayerService::class.java)
        bindService(serviceIntent, serviceConnection!!, Context.BIND_AUTO_CREATE)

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
            binding = ViewBinder(drawerRoot, deleteContainer, volumeContainer, 6)
            setContentView(drawerRoot)
            0
        }
        if (missingId != 0) {
            val resourceName = rootView.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }

        albumFragmentContainer = findViewById(R.id.albumFragcontainer)
        val menuNavLayout = findViewById<LinearLayout>(R.id.navigation_layout)
        volumeSeekBar = findViewById(R.id.volume_control)
        deleteProgressBar = findViewById(R.id.delete_progress)
        volumeSeekBar?.isActivated = true
        volumeSeekBar?.min = 0
        volumeSeekBar?.max = 100
        volumeSeekBar?.progress = 50
        volumeSeekBar?.isEnabled = true
        volumeSeekBar?.thumb?.alpha = 0
        deleteProgressBar?.thumb?.alpha = 0
        val volumeLayout = findViewById<RelativeLayout>(R.id.volume_container)
        deleteView = findViewById(R.id.delete_view)
        deletingText = findViewById(R.id.deleting_text)

        this.drawerLayout = findViewById(R.id.drawer_layout)

        navigationRecyclerView = findViewById<View>(R.id.navigation_rv) as RecyclerView
        navigationRecyclerView!!.setLayoutManager(LinearLayoutManager(1))
        navigationRecyclerView!!.setHasFixedSize(true)
        if (allowedSchemes.contains(cloudScheme)) {
            navigationRecyclerView?.setAdapter(NavigationAdapter(playlistViewList.value as ArrayList<*>))
            scrollListener?.let { navigationRecyclerView?.l0(it) }
            val touchHandler = RecyclerTouchHandler(
                this,
                BackPressHandler(22, this)
            )
            scrollListener = touchHandler
            navigationRecyclerView?.j(touchHandler)

        } else {
            adapter = NavigationAdapter(navigationViewList.value as ArrayList<*>)
            navigationRecyclerView!!.setAdapter(adapter)
            scrollListener = RecyclerTouchHandler(
                this,
                CoroutineScopeHolder(
                    21,
                    this
                )
            )
            navigationRecyclerView!!.j(scrollListener!!)
        }
        val toggle =
            DrawerToggle(this, getDrawerLayout())
        getDrawerLayout().a(toggle)
        toggle.d()

        if (savedInstanceState == null) {
            initMainFragment()
        }

        audioManager = getSystemService(AUDIO_SERVICE) as AudioManager

        viewModel?.libraryUpdates?.e(
            this,
            ObserverAdapter(ActivityObserver(this, 1), 8)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
        super.onCreate(savedInstanceState, persistentState)
        Timber.tag(logTag)
        Timber.d("onCreate")
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        instance = this
    }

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

    fun fadeInAlbumContainer() {
        val fadeIn = AnimationUtils.loadAnimation(this, R.anim.fade_in)
        fadeIn.duration = 150
        albumFragmentContainer?.startAnimation(fadeIn)
    }

    fun getDrawerLayout(): DrawerLayout {
        return drawerLayout
    }

    fun getMainViewPager(): MainViewpager? {
        return p().G("Mainviewpager") as MainViewpager?
    }

    fun hideSelectionView(t: Action?) {
        selectView?.visibility = View.VISIBLE
        selectView?.let { view ->
            val height = view.height
            view.animate()?.translationY(0f)?.alpha(0f)?.setListener(
                SelectionAnimatorListener(this, 0, t)
            )
        }
    }

    fun enqueueDeletion(ids: List<Int>, deleteFromCloud: Boolean, playlistId: Long?, dbCleanupOnly: Boolean) {
        val applicationContext = applicationContext
        val workManager = xd1.g(applicationContext)
        val inputPairs = arrayOf<Pair<String, Any?>>(
            Pair("ids_to_delete", ids.toIntArray()),
            Pair("delete_from_cloud", deleteFromCloud),
            Pair("playlist_id", playlistId ?: -1L),
            Pair("db_cleanup_only", dbCleanupOnly)
        )
        val dataBuilder = Jy(0)
        for (pair in inputPairs) {
            dataBuilder.b(pair.second, pair.first)
        }
        val inputData = dataBuilder.a()

        val requestBuilder = Ld(DeletionWorker::class.java)
        (requestBuilder.s as WorkSpec).input = inputData
        requestBuilder.b("deletion_task")
        val deletionWorkRequest = requestBuilder.c()

        workManager.d(
            "unique_deletion_operation",
            UJ.REPLACE,
            deletionWorkRequest
        )

        // Observes the state of the enqueued deletion request
        val finalApplicationContext = applicationContext
        val workManagerImpl = xd1.g(finalApplicationContext)
        val workSpecDao = workManagerImpl.c.A()
        val requestIds = Collections.singletonList(deletionWorkRequest.a.toString())
        val queryBuilder = StringBuilder()
        queryBuilder.append("SELECT id, state, output, run_attempt_count, generation, required_network_type, required_network_request, requires_charging, requires_device_idle, requires_battery_not_low, requires_storage_not_low, trigger_content_update_delay, trigger_max_content_delay, content_uri_triggers, initial_delay, interval_duration, flex_duration, backoff_policy, backoff_delay_duration, last_enqueue_time, period_count, next_schedule_time_override, stop_reason FROM workspec WHERE id IN (")
        appendPlaceholders(queryBuilder, requestIds.size)
        val query = queryBuilder.append(")").toString()
        val workInfoLiveData = mw0.l(
            workSpecDao.a.i().b(
                arrayOf("WorkTag", "WorkProgress", "workspec"),
                true,
                QG0(query, requestIds, workSpecDao, 3)
            ),
            lV0(13),
            workManagerImpl.d
        )
        workInfoLiveData.e(this, ObserverAdapter(ActivityObserver(
            this,
            0
        ), 8
        ))

        binding.deleteContainer.visibility = View.VISIBLE
        val h = deleteView?.height?.toFloat()
        h?.let {
            binding.deleteContainer.animate()?.translationY(it)?.alpha(1f)?.setListener(AnimationEndListener(this,
                0
            ))
        }
    }

    fun openEqualizer() {
        val currFragment = p().F(R.id.albumFragcontainer)
        if (currFragment?.P != "Equa") {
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

    fun openAbout() {
        val currFragment = p().F(R.id.albumFragcontainer)
        if (currFragment?.P != "About") {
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

    fun openAlbumInfo(
        album: Album,
        tag: String,
        title: View?,
        fromFrag: fS,
        driveId: Int?,
        driveName: String?,
        genre: String?,
        artist: View?
    ) {
        Timber.tag(logTag)
        Timber.d(p().J().toString())

        Timber.tag("Load AlbumInfo")
        Timber.d("transition name - " + title?.transitionName)

        val currFragment = p().F(R.id.albumFragcontainer)
        val isHomeFragment = currFragment is HomeFragment
        var tn1: String? = null
        val tn = title?.transitionName
        if (artist != null) {
            tn1 = artist.transitionName
        }
        val albumFragment = AlbumFragment2()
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
        albumFragment.j0(extras)

        if (title != null) {
            val changeImageTransform = Be0(
                this
            )
            changeImageTransform.c0 = 2
            changeImageTransform.b0 = 0
            changeImageTransform.J(ae0())
            changeImageTransform.s = 350L
            albumFragment.k().m = changeImageTransform
            val transitionName = title.transitionName
            if (transitionName != null) {

                if (currFragment != null) {

                    val transaction = supportFragmentManager.beginTransaction()
                    transaction.setReorderingAllowed(true)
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
            p().E()
        }

    }

    fun openAlbumInfoLastFm(
        fromFrag: fS,
        title: View?,
        albumName: String?,
        artistName: String?,
        imageLink: String?,
        deezerAlbumId: Int?
    ) {
        Timber.tag(logTag)
        Timber.d(p().J().toString())
        val tn = title?.transitionName
        val albumInfoFragment = AlbumInfoFragment()
        val extras = Bundle()
        extras.putString("drive_name", null)
        if (deezerAlbumId != null) {
            extras.putInt("deezer_id", deezerAlbumId)
        }
        extras.putString("transition_name", tn)
        extras.putString("album_name", albumName)
        extras.putString("artist_name", artistName)
        extras.putString("image_link", imageLink)
        albumInfoFragment.j0(extras)

        val currFragment = p().F(R.id.albumFragcontainer)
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

    fun openArtistInfo(
        artistId: Int?,
        driveId: Int?,
        artist: Artist?,
        isList: Boolean,
        tag: String,
        title: View?,
        fromFrag: fS,
        driveName: String?,
        drivePath: String?,
        imageLink: String?,
        deezerId: Int?
    ) {
        Timber.tag(logTag)
        Timber.d(p().J().toString())

        val currFragment = p().F(R.id.albumFragcontainer)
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
            if (title != null) {
                val changeImageTransform = Be0(
                    this
                )
                changeImageTransform.b0 = 0
                changeImageTransform.J(ae0())
                changeImageTransform.s = 300L

                artistFragment.k().m = changeImageTransform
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
                p().E()
            } else {
                currFragment?.o0(null)
                currFragment?.l0(null)
                currFragment?.k0(null)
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
                p().E()
            }
        } else if (driveId != null) {
            val artistRef = RH0(0)
            mw0.d(Dispatchers.IO).launch(
                errorHandler,
                block = ArtistLoadTask(
                    null,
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

    fun openAlbumArtistInfo(
        driveId: Int?,
        fromFrag: fS,
        artistName: String?,
        imageLink: String?
    ) {
        Timber.tag(logTag)
        Timber.d(p().J().toString())
        val albumInfoFragment = ArtistInfoFragment()
        val extras = Bundle()
        extras.putString("transition_name", null)
        extras.putString("artist_name", artistName)
        extras.putString("image_link", imageLink)
        extras.putString("drive_name", null)
        extras.putBoolean("is_album_artist", false)
        if (driveId != null) {
            extras.putInt("deezer_id", driveId)
        }
        albumInfoFragment.j0(extras)

        val currFragment = p().F(R.id.albumFragcontainer)
        currFragment?.o0(null)
        currFragment?.l0(null)
        currFragment?.k0(null)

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

    suspend fun requestStoragePermission(checkNullLinks: Boolean, manualScan: Boolean) {
        if (Build.VERSION.SDK_INT >= 30) {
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

                runBlocking(vd0.a, AllFilesAccessTask(this, null))
            } else if (Qy.g(
                    this,
                    "android.permission.READ_MEDIA_AUDIO"
                ) == 0 || Qy.g(
                    this,
                    "android.permission.READ_EXTERNAL_STORAGE"
                ) == 0
            ) {
                enqueueDeviceScan(this, this, checkNullLinks, manualScan)
            } else {
                val permissionArray = arrayOf(
                    "android.permission.READ_MEDIA_AUDIO",
                    "android.permission.WRITE_EXTERNAL_STORAGE"
                )
                storagePermissionLauncher?.a(permissionArray)
            }
        } else if (Qy.g(
                this,
                "android.permission.READ_EXTERNAL_STORAGE"
            ) == 0
        ) {
            enqueueDeviceScan(this, this, checkNullLinks, manualScan)
        } else {
            val permissionArray = arrayOf(
                "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.MANAGE_EXTERNAL_STORAGE"
            )
            storagePermissionLauncher?.a(permissionArray)
        }
    }

    fun initMainFragment() {
        val fragments = p().c.I()
        if (fragments.isNotEmpty()) {
            val transaction = supportFragmentManager.beginTransaction()
            for (fragment in fragments) {
                transaction.remove(fragment)
            }
            transaction.commit()
        }
        val mainViewPager = MainViewpager()
        mainViewPager.j0(Bundle())
        val transaction = supportFragmentManager.beginTransaction()
        transaction.setReorderingAllowed(true)
        transaction.n(R.id.albumFragcontainer, mainViewPager, "Mainviewpager")
        // Commits the transaction immediately
        if (transaction.g) {
            throw IllegalStateException("This transaction is already being added to the back stack")
        }
        transaction.h = false
        transaction.r.C(transaction, false)
    }

    fun openPlaylistEditor(
        fromFrag: fS,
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

        val playlistEditor = PlaylistTracksFragment()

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
        playlistEditor.j0(extras)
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
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        }
        val changeImageTransform: De0? = De0(true)
        changeImageTransform!!.s = 300
        playlistEditor.k0(changeImageTransform)
        val changeImageTransform1: De0? = De0(false)
        changeImageTransform1!!.s = 300
        playlistEditor.k().j = changeImageTransform1
        if (fromFrag !is HomeFragment) {
            val changeImageTransform3: De0? = De0(false)
            changeImageTransform3!!.s = 300
            fromFrag.o0(changeImageTransform3)
            val changeImageTransform2: De0? = De0(false)
            changeImageTransform2!!.s = 300
            fromFrag.l0(changeImageTransform2)
        }
        val transaction = supportFragmentManager.beginTransaction()
        transaction.setReorderingAllowed(true)
        transaction.add(R.id.albumFragcontainer, playlistEditor, anchorId)
        transaction.addToBackStack(anchorId)
        transaction.commit()
    }

    fun openSearch() {
        val fragmentManager = p()
        val currentFragment = fragmentManager.F(R.id.albumFragcontainer)
        if (currentFragment?.P != "SearchActivity") {
            val searchFragment = SearchFragment()
            if (currentFragment != null) {
                val changeImageTransform = De0(true)

                changeImageTransform.s = (currentFragment.s()
                    .getInteger(R.integer.reply_motion_duration_large).toLong())
                currentFragment.l0(changeImageTransform)
                val changeImageTransform2 = De0(false)
                changeImageTransform2.s = (currentFragment.s()
                    .getInteger(R.integer.reply_motion_duration_large).toLong())
                currentFragment.o0(changeImageTransform2)
            }
            val changeImageTransform = De0(true)

            changeImageTransform.s = (resources
                .getInteger(R.integer.reply_motion_duration_large).toLong())
            searchFragment.k0(changeImageTransform)
            val changeImageTransform2 = De0(false)

            changeImageTransform2.s = (resources
                .getInteger(R.integer.reply_motion_duration_large).toLong())
            searchFragment.k().j = changeImageTransform2

            val transaction = fragmentManager.beginTransaction()
            transaction.setReorderingAllowed(true)
            if (currentFragment != null) {
                transaction.hide(currentFragment)
            }
            transaction.add(R.id.albumFragcontainer, searchFragment, "SearchActivity")
            transaction.addToBackStack("SearchActivity")
            transaction.commit()
        }

    }

    fun openSettings() {
        val currFragment = p().F(R.id.albumFragcontainer)
        if (currFragment?.P != "Settings") {
            val cr = SettingsFragment()
            val extras: Bundle? = Bundle()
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

    fun openSupportDevelopment() {
        val currFragment = p().F(R.id.albumFragcontainer)
        if (currFragment?.P != "SupportDevelopment") {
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

    fun openTrackTagEditor(file: ArrayList<FileViewModel>) {

        val currFragment = p().F(R.id.albumFragcontainer)
        if (currFragment?.P != "TrackTagEditor") {
            val trackTagFragment = TrackTagEditorFragment()
            val extras = Bundle()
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
                val genreAmount =
                    file.map { it.mGenre }.distinctBy { it?.lowercase(Locale.getDefault()) }
                val artistAmount =
                    file.map { it.mArtist }.distinctBy { it?.lowercase(Locale.getDefault()) }
                val albumAmount =
                    file.map { it.mAlbum }.distinctBy { it?.lowercase(Locale.getDefault()) }
                val albumArtistAmount =
                    file.map { it.mAlbumArtist }.distinctBy { it?.lowercase(Locale.getDefault()) }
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
            trackTagFragment.j0(extras)

            val transaction = supportFragmentManager.beginTransaction()
            transaction.add(R.id.albumFragcontainer, trackTagFragment, "TrackTagEditor")
            transaction.addToBackStack("TrackTagEditor")
            transaction.commit()
        }


    }

    fun showDeleteConfirmation(ids: List<Int>, playlistId: Long?, originalHolder: Action?) {
        selectedIds = ids
        if (ids.isEmpty()) return

        val dialogBuilder = Yd0(this, 0)
        val params = dialogBuilder.s as u8
        params.d = params.a.getText(R.string.delete_file)
        params.f = params.a.getText(R.string.file_delete_warning)

        val libraryListener = DeleteClickListener(this, ids, playlistId, originalHolder, 0)
        params.k = params.a.getText(R.string.files_delete_library)
        params.l = libraryListener
        val cloudListener = DeleteClickListener(this, ids, playlistId, originalHolder, 1)
        params.g = params.a.getText(R.string.files_delete_cloud)
        params.h = cloudListener
        dialogBuilder.l(
            "No",
            CancelClickListener(originalHolder, 1, this)
        )

        val dialog = dialogBuilder.d()
        dialog.show()
    }

    fun showSelectionBar() {
        if (!selectViewInflated) {

            val selectViewStub: ViewStub = findViewById(R.id.viewStubSelection)
            selectViewStub.inflate()

            val frameLayout = findViewById<FrameLayout>(R.id.select_view_container)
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

        selectView?.alpha = 0f
        selectView?.visibility = View.VISIBLE
        selectView?.let { view ->
            val height = view.height
            view.animate()
                ?.translationY(50f)
                ?.alpha(1f)
                ?.setListener(null)
        }
    }

    override fun c(title: String?) {
        if (!downloadViewInflated) {
            val downloadViewStub: ViewStub = findViewById(R.id.viewStub)
            downloadViewStub.inflate()

            val frameLayout = findViewById<FrameLayout>(R.id.download_v)
            downloadView = frameLayout.findViewById(R.id.download_view)
            downloadViewInflated = true
        }

        downloadView?.visibility = View.VISIBLE
        downloadView?.alpha = 0f
        val h = downloadView?.height?.toFloat()
        h?.let {
            downloadView?.animate()?.translationY(it)?.alpha(1f)?.setListener(AnimationEndListener(this,
                1
            ))
        }
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed(DelayedAction(this, 4), 3000)

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 888 && Build.VERSION.SDK_INT >= 30 && Environment.isExternalStorageManager()) {
            xW.n.launch(MyApplication.backgroundContext, block = StorageGrantedTask(this, null))
        }
    }

    override fun onBackPressed() {
        Timber.tag(logTag)
        Timber.d("onBackPressed: " + authCode)

        val fragments = p().c.I()
        var currentFragment = fragments.lastOrNull() as fS?

        Timber.tag(logTag)
        Timber.d("onBackPressed: " + p().c.I())
        if (currentFragment != null) {
            Timber.tag(logTag)
            Timber.d("currentFragment: " + currentFragment.P + " amount: " + p().c.I().size)

            val model = viewModel
            if (model != null && model.playerState == 1) {
                val playerFragment =
                    p().G("PlayerFrag") as PlayerFragment?
                this.playerFragment = playerFragment
                playerFragment?.bottomSheetBehavior?.J(4)
                return
            }
            if (currentFragment.P == "Mainviewpager") {
                (currentFragment as MainViewpager).handleBackPress()
                return
            }
            if (currentFragment.P == "PlayerFrag") {
                currentFragment = p().c.I()[p().c.I().size - 2] as fS
                Timber.tag("currentFrag(-2) ")
                Timber.d(currentFragment.P!!)
            }
            when (currentFragment.P) {
                "AlbumInfo", "AlbumInfoLastFM", "ArtistInfo", "AlbumArtistInfo", "PlayerFrag", "PlayListTracks" -> {
                    (currentFragment as BackNavigationTarget).navigateBack()
                    return
                }
                "Mainviewpager" -> {
                    (currentFragment as MainViewpager).handleBackPress()
                    return
                }
            }
        }
        p().V()
    }

    override fun onDestroy() {
        val previousPosition = RH0(0)
        previousPosition.n = playerService?.player?.G1()

        val lastMediaPosition: Long? = playerService?.player?.K1()
        if (lastMediaPosition != null && previousPosition.n != null && rememberPosition) {
            val minute = 60000L
            if (lastMediaPosition / minute > rememberMinutes &&
                lastMediaPosition - (previousPosition.n as Number).toLong() > 5000L
            ) {
                Timber.tag("onPositionDiscontinuity update time for: ")
                Timber.d(
                    " -- " + PlayerService.currentFile?.mTitle + " --previous_current_pos: " + previousPosition.n +
                        " previous_track_duration min: " + lastMediaPosition / minute +
                        "  diff Dur:" + (lastMediaPosition - (previousPosition.n as Number).toLong())
                )
                if (lastMediaPosition - (previousPosition.n as Number).toLong() < 5000L) {
                    previousPosition.n = 0L
                }
                PlayerService.currentFile?.mLastModifiedDate = previousPosition.n as Long?
                val fileId = PlayerService.currentFile?.fId
                mw0.d(Dispatchers.IO).launch(
                    errorHandler,
                    block = SavePositionTask(fileId, this, previousPosition, null)
                )
            }
        }
        Timber.tag(logTag)
        Timber.d("onDestroy")
        super.onDestroy()
        MyApplication.audioEffect?.release()
    }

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

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        Timber.tag(logTag)
        Timber.d("onNewIntent")

        val intentUri = intent.data ?: return
        hasIntentUri = true
        if (!TextUtils.isEmpty(intentUri.scheme)) {
            when (intentUri.scheme) {
                "app.beer" -> {
                    authorizationCode = intentUri.getQueryParameter("code")
                    authorizationError = intentUri.getQueryParameter("error")
                    Timber.tag(logTag)
                    Timber.e("authCheck: handle result of authorization")
                    if (!TextUtils.isEmpty(authorizationCode)) {
                        val code = authorizationCode
                        if (code != null) {
                            val model = viewModel
                            if (model != null) {
                                val call =
                                    ApiClient.create(model.getAppContext()).exchangeCode(
                                        code,
                                        "YOUR_CLIENT_ID.apps.googleusercontent.com",
                                        "app.beer:/oauth2redirect", "authorization_code"
                                    )
                                val trackLiveData = OH0()
                                if (call != null) {
                                    try {
                                        call.enqueue(
                                            ApiCallback(
                                                model,
                                                15,
                                                trackLiveData
                                            )
                                        )
                                    } catch (e: Exception) {
                                        val message = e.message
                                        if (message != null) {
                                            Timber.tag("Exception: ")
                                            Timber.d(message)
                                        }
                                        val errorResult = DriveResult()
                                        errorResult.folders = null
                                        errorResult.state = "Error"
                                        model.driveResult?.k(errorResult)
                                    }
                                }
                            }
                        }
                    }
                    if (!TextUtils.isEmpty(authorizationError)) {
                        val handler = Handler()
                        handler.postDelayed(DelayedAction(this, 0), 1000)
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
                        mw0.d(Dispatchers.IO).launch(
                            errorHandler,
                            block = DropboxAuthTask(dropboxCode, this, null)
                        )
                    }
                    if (!TextUtils.isEmpty(authorizationError)) {
                        val handler = Handler()
                        handler.postDelayed(DelayedAction(this, 1), 1000)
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

            finish()
        }
    }

    override fun onPause() {
        Timber.tag(logTag)
        Timber.d("onPause")
        super.onPause()

        if (hasIntentUri) {
            val handler = Handler()
            handler.postDelayed(DelayedAction(this, 3), 1000)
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

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        if (viewModel != null) {
            viewModel?.playerState = savedInstanceState.getInt("player_state")
        }
        Timber.tag(logTag)
        Timber.d("onRestoreInstanceState")
        Timber.tag(logTag)
        Timber.d("player_state = " + viewModel?.playerState.toString())
        playerService = MyApplication.playerService
    }

    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        Timber.tag(logTag)
        Timber.d("onSaveInstanceState")
        super.onSaveInstanceState(outState, outPersistentState)
        MyApplication.playerService = playerService

    }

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

        mw0.d(Dispatchers.IO).launch(
            errorHandler,
            block = StopTask(this, null)
        )
    }

    fun slideDown(view: View) {
        val animationDuration = 500 // Animation duration in ms

        val animate: TranslateAnimation = TranslateAnimation(
            0f,  // fromXDelta
            0f,  // toXDelta
            0f,  // fromYDelta
            view.height.toFloat()
        ) // toYDelta
        animate.duration = animationDuration.toLong()
        animate.fillAfter = true
        view.startAnimation(animate)
    }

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

    fun stopPlayback() {
        val fragment = p().G("PlayerFrag")
        val service = playerService
        if (service != null) {
            service.player?.a2()
            service.player?.Q0()

            service.mediaSession?.C()
            PlayerService.playQueue.clear()
            PlayerService.originalQueue.clear()
        }
        viewModel?.playerState = 0
        if (fragment != null) {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.remove(fragment)

            transaction.commit()
        }
        playerFragment = null

        viewModel?.selectTrack(-1)

        albumFragmentContainer?.alpha = 1f
    }

    suspend fun updateFileIds(files: ArrayList<FileViewModel>) {
        val lastIndex = files.size - 1
        if (lastIndex < 0) return
        for (index in 0..lastIndex) {
            val file = files[index]
            if (file.file_kind != "DIR" && file.file_mimeType != "RANGE") {
                appDatabase?.fileDao()?.let { dao ->
                    performBlocking(dao.database, false, true, FileDaoStatement(file.fId, 13))
                }
                val fileLink = file.file_link
                if (fileLink != null) {
                    appDatabase?.fileDao()?.let { dao ->
                        performBlocking(dao.database, false, true, FileLinkStatement(fileLink, 11))
                    }
                }
                if (file.mAlbumID != null) {
                    val albumFiles = file.mAlbumID?.let { albumId ->
                        appDatabase?.fileDao()?.getFilesByAlbumId(albumId.toInt())
                    }
                    if (albumFiles != null && albumFiles.size == 0) {
                        file.mAlbumID?.let { albumId ->
                            appDatabase?.fileDao()?.let { dao ->
                                performBlocking(dao.database, false, true, FileDaoStatement(albumId.toInt(), 10))
                            }
                        }
                    }
                }
                if (file.mArtistID != null) {
                    val dao = appDatabase?.fileDao()
                    val artistFiles = if (dao != null) {
                        performSuspending(dao.database, true, false, ArtistFilesQuery(file.mArtistID, dao, 1)) as List<*>?
                    } else {
                        null
                    }
                    if (artistFiles != null && artistFiles.size == 0) {
                        file.mArtistID?.let { artistId ->
                            appDatabase?.fileDao()?.let { artistDao ->
                                performBlocking(artistDao.database, false, true, FileDaoStatement(artistId.toInt(), 12))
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
                            AlbumArtistFilesQuery(albumArtistId.toInt(), dao, 10)
                        ) as List<*>?
                    } else {
                        null
                    }
                    if (albumArtistFiles != null && albumArtistFiles.size == 0) {
                        file.mAlbumArtistID?.let { id ->
                            appDatabase?.fileDao()?.let { albumArtistDao ->
                                performBlocking(albumArtistDao.database, false, true, FileDaoStatement(id.toInt(), 15))
                            }
                        }
                    }
                }
            }
        }
    }

    fun insertDefaultDevice() {
        val array = arrayOf(FileViewModel())
        val models = ArrayList<FileViewModel>()
        appDatabase!!.d()
        val files = appDatabase!!.fileDao()
        val driveId = files?.insertCloud(
            Cloud(0, "DEVICE", "DEVICE", null, null, CloudIds.DEVICE)
        )
        array[0] = FileViewModel()
        array[0].parent_id = "rootdrive"
        array[0].mIsFolder = false
        array[0].file_name = "Device"
        array[0]._directory = "DIR"
        array[0].drive_name = "DEVICE"
        array[0].drive_display_name = "DEVICE"
        array[0].file_kind = "SYSTEM"
        array[0].file_mimeType = "DEVICE"
        array[0].file_id = "root_DEVICE"
        array[0].mCloudId = CloudIds.DEVICE
        array[0].driveId = driveId!!.toInt()
        array[0].color_id = -7829368
        models.add(array[0])
        array[0] = FileViewModel()
        array[0].parent_id = "root_DEVICE"
        array[0].mIsFolder = true
        array[0].file_name = "back"
        array[0]._directory = "DIR"
        array[0].drive_name = "DEVICE"
        array[0].file_kind = "DIR"
        array[0].file_mimeType = "BACK"
        array[0].mCloudId = CloudIds.PARENT
        array[0].file_id = "rootdrive"
        array[0].driveId = driveId.toInt()
        appDatabase!!.fileDao()?.insertFiles(models)

    }

    fun initPlaylists() {

        appDatabase?.fileDao()?.let {
            zd1.l(
                it.insertPlaylist(
                    PlayList(1L, getString(R.string.playlist_n), 1)
                )
            )
        }
        appDatabase?.fileDao()?.let {
            zd1.l(
                it.insertPlaylist(
                    PlayList(2L, getString(R.string.playlist_l), 2)
                )
            )
        }
        appDatabase?.fileDao()?.let {
            zd1.l(
                it.insertPlaylist(
                    PlayList(3L, getString(R.string.playlist_h), 3)
                )
            )
        }
        val l2 = appDatabase?.fileDao()?.let {
            it.insertPlaylist(
                PlayList(4L, getString(R.string.dislike), 4)
            )
        }
        Timber.tag("init playlist")
        Timber.d(l2.toString())
    }

    fun openPlayerSlide(v: FileViewModel?, playlist: ArrayList<FileViewModel>?) {
        Timber.tag("MenuActivity: ")
        Timber.d("OpenSlidePlayer")
        val existingFragment = p().G("PlayerFrag") as PlayerFragment?
        this.playerFragment = existingFragment
        if (existingFragment != null) {
            playerService?.playerFragment = existingFragment
            PlayerFragment.currentFile = v
            Timber.tag("Menuactivity: ")
            Timber.d("player hidden")
            return
        }

        val callback = playerCallback
        val files = appDatabase
        val fragment = PlayerFragment()
        val args = Bundle()
        PlayerFragment.currentFile = v
        fragment.callback = callback
        fragment.database = files
        fragment.j0(args)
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
        transaction.h(true, true)
        val currentPlayerFragment = this.playerFragment
        if (currentPlayerFragment != null) {
            currentPlayerFragment.playerService = playerService
        }
        PlayerFragment.currentFile = v
        currentPlayerFragment?.G0()

    }

    fun adjustVolume(delta: Float) {
        val service = playerService ?: return
        val player = service.player ?: return
        player.g2()
        val setVolume = zd1.r(player.n0 + delta)
        playerService?.player?.Z1(setVolume)
        binding.volumeContainer.visibility = View.VISIBLE
        volumeSeekBar?.progress = (100 * setVolume).toInt()
        mw0.d(Dispatchers.IO).launch(
            block = VolumeSaveTask(
                setVolume,
                null
            )
        )

        audioManager?.adjustStreamVolume(
            AudioManager.STREAM_MUSIC,
            AudioManager.ADJUST_SAME,
            AudioManager.FLAG_SHOW_UI or AudioManager.FLAG_PLAY_SOUND
        )
        mainHandler.removeCallbacks(delayedHideTask)
        mainHandler.postDelayed(delayedHideTask, 2000)
    }

    companion object {
        @JvmStatic
        var showDirImage: Boolean = true

        @JvmStatic
        var currentTag: String? = null

        @JvmStatic
        var currentId: Long? = null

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

        @JvmStatic
        val themeColorCount: Int = 1

        @JvmStatic
        var showOnline: Boolean = true

        @JvmStatic
        var showOnlyMusicDirs: Boolean = true

        @JvmStatic
        var showFilenames: Boolean = true

        @JvmStatic
        var useInternalVolume: Boolean = false

        @JvmStatic
        var rememberPosition: Boolean = false

        @JvmStatic
        var rememberMinutes: Int = 0

        @JvmStatic
        var groupByAlbumNames: Boolean = false

        @JvmStatic
        var playerReady: Boolean = true

        @JvmStatic
        var showPlaylist: Boolean = false

        @JvmStatic
        var sortingMode: Int = 1

        @JvmStatic
        var currentEquaSet: EquaSet? = EquaSet()

        @JvmStatic
        val defaultPalette: CallbackHolder = CallbackHolder()

        @JvmStatic
        var preferences: SharedPreferences? = null

        @JvmStatic
        var defaultColorId: Int = -1000000

        @JvmStatic
        var instance: MainActivity? = null

        @JvmStatic
        var serviceConnection: ServiceConnectionHolder? = null

        @JvmStatic
        val progressDialogHolder: ProgressDialogHolder = ProgressDialogHolder()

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

        @JvmStatic
        fun enqueueDeviceScan(
            activity: MainActivity,
            context: MainActivity,
            checkNullLinks: Boolean,
            manualScan: Boolean
        ) {
            Timber.tag("MainActivity")
            Timber.d("Enqueueing DeviceScanWorker: checkNullLinks=$checkNullLinks, manualscan=$manualScan")

            val workManager = xd1.g(context)

            val inputMap = LinkedHashMap<String, Any?>()
            inputMap["checkNullLinks"] = checkNullLinks
            inputMap["manualScan"] = manualScan
            val inputData = Ky(inputMap)
            Data.toByteArrayInternalV1(inputData)

            val deviceFile = activity.appDatabase?.fileDao()?.getDeviceFile()
            val scanTag = (deviceFile?.driveId).toString()
            if (deviceFile == null) {
                Timber.tag("MainActivity")
                Timber.e("Cannot start scan chain, device drive ID is null. Aborting.")
                return
            }

            val scanBuilder = Ld(DeviceScanWorker::class.java)
            (scanBuilder.s as WorkSpec).input = inputData
            scanBuilder.b(scanTag)
            val scanWork = scanBuilder.c()

            val metadataMap = LinkedHashMap<String, Any?>()
            metadataMap["driveId"] = deviceFile.driveId!!
            val metadataInput = Ky(metadataMap)
            Data.toByteArrayInternalV1(metadataInput)

            val metadataBuilder = Ld(LocalMetadataEnricherWorker::class.java)
            (metadataBuilder.s as WorkSpec).input = metadataInput
            val metadataWork = metadataBuilder.c()

            workManager
                .a(
                    "DEVICE_LOCAL_PROCESSING_$deviceFile",
                    UJ.REPLACE,
                    scanWork
                )
                .t(metadataWork)
                .y()
        }

        @SuppressLint("SimpleDateFormat")
        @JvmStatic
        fun formatDate(moddate: Long): String {
            val simpleDateFormat = SimpleDateFormat("dd/MM/yyyy HH:mm:ss")
            return simpleDateFormat.format(Date(moddate))
        }

    }
}
