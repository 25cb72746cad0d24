package unnamed

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.beer.MainActivity
import app.beer.MyApplication
import app.beer.R
import app.beer.dao.AppDatabase
import app.beer.model.AlbumArtist
import app.beer.model.Artist
import app.beer.model.FileViewModel
import app.beer.model.SearchResults
import java.util.ArrayList
import kotlinx.coroutines.launch
import timber.log.Timber

class AlbumArtistFragment2: mS(), Unsubscribable {

    var listener: ActivityCallbacks2? = null
    var driveId: Int? = null
    var artistId: Int = 0
    var artistName: String? = null
    var deezerId: Int? = null
    var artist: Artist? = null
    lateinit var mainView: View
    var database: AppDatabase? = null
    private lateinit var viewModel: AlbumSearchViewModel

    fun getViewModel() = viewModel

    var progressBar: ProgressBar? = null

    var recyclerView: RecyclerView? = null


    var fallbackId: Int? = null
    var pendingItems: ArrayList<FileViewModel>? = null
    var selectionActive = false
    var selectionTracker: mB? = null


    var isAlbumArtist = false
    var adapter: SearchResultsAdapter? = null


    /**
     * H overwrites this from the arguments. A missing key reads as false.
     */
    init {
        val contract = ContractHolder(2)
        d0(SwitchDelegate(1, this), contract)
        isAlbumArtist = true
    }

    override fun E(context: Context) {
        super.E(context)
        // The host must implement ActivityCallbacks2. Otherwise the cast error is rethrown with
        // the context in its message.
        listener = try {
            context as ActivityCallbacks2
        } catch (e: ClassCastException) {
            throw ClassCastException("$context must implement onSomeEventListener")
        }
    }

    override fun W(bundle: Bundle) {
    }

    override fun H(bundle: Bundle?) {
        super.H(bundle)
        Timber.tag("AlbumArtistInfo:")
        Timber.d("onCreate")
        database = n()?.applicationContext?.let {
            MyApplication.getDatabase(
                it
            )
        }

        // artistId stays 0 when the key is absent.
        if (f0().containsKey("artist_id")) artistId = y?.getInt("artist_id")!!

        artistName = f0().getString("artist_name")
        f0().getString("drive_name")
        isAlbumArtist = f0().getBoolean("is_album_artist")
        // These ids stay null when their keys are absent, where getInt would give 0.
        if(f0().containsKey("drive_id")) driveId = f0().getInt("drive_id")
        if(f0().containsKey("deezer_id")) deezerId = f0().getInt("deezer_id")
        if(f0().containsKey("artist")) artist = f0().getParcelable("artist")
        if(f0().containsKey("album_artist")) {
            val albumArtist: AlbumArtist? = f0().getParcelable("album_artist")
        }
        val arl = g0().let {
            ArtworkLoader.get(it)
        }
        val factory = AlbumSearchViewModelFactory(arl, deezerId?.toLong() ?: null)
        val provider = qY0(f(), factory, e())
        val modelClass = AlbumSearchViewModel::class
        // The key has the same form as ViewModelProvider's default key, so this returns the
        // instance a plain get would. qualifiedName is null only for local or anonymous classes.
        val canonicalName = modelClass.qualifiedName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        viewModel = provider.z(
            modelClass,
            "androidx.lifecycle.ViewModelProvider.DefaultKey:$canonicalName"
        ) as AlbumSearchViewModel
        adapter?.r(2)

    }

    override fun J(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mainView = inflater.inflate(R.layout.rv1, container, false)
        val textColor = TypedValue().run {
            g0().theme.resolveAttribute(R.attr.textColor, this, true)
            data
        }
        progressBar = mainView.findViewById(R.id.progressbar)

        primaryColor.k(textColor)

        secondaryColor.k(TypedValue().run {
            g0().theme.resolveAttribute(R.attr.subtextColor, this, true)
            data
        })
        recyclerView = mainView.findViewById(R.id.rv_view)
        getViewModel().selectedArtistId = artistId
        getViewModel().albumsChannel.k(driveId)
        getViewModel().loadingFirstPage = isAlbumArtist
        getViewModel().artistsChannel.k(artistName)
        // Artist colors replace the theme colors set above. A null artist sets both to null, which
        // triggers the fallback below.
        primaryColor.k(artist?.textColor)
        secondaryColor.k(artist?.subtextColor)

        // Darken the background when it matches the accent color
        val backgroundColor = if (artist?.backgroundColor == artist?.accentColor) artist?.backgroundColor?.run {
            val hsv = FloatArray(3)
            Color.colorToHSV(this, hsv)
            hsv[2] *= 0.8f
            Color.HSVToColor(hsv)
        } else artist?.backgroundColor
        if (backgroundColor != null) recyclerView?.setBackgroundColor(backgroundColor)

        // Fall back to the theme colors when none are set
        if (primaryColor.d() == null && secondaryColor.d() == null || primaryColor.d() == -1) {
            primaryColor.k(TypedValue().run {
                g0().theme.resolveAttribute(R.attr.textColor, this, true)
                data
            })
            secondaryColor.k(TypedValue().run {
                g0().theme.resolveAttribute(R.attr.subtextColor, this, true)
                data
            })
        }

        adapter =
            SearchResultsAdapter(this)
        val layoutManager = LinearLayoutManager(LinearLayout.VERTICAL)

        recyclerView?.run {
            this.layoutManager = layoutManager
        }

        recyclerView?.addItemDecoration(
            decorationLazy.value as AlbumArtistDecoration
        )
        return mainView
    }

    override fun V() {
        super.V()
        Timber.tag("AlbumArtist:")
        Timber.d("onResume")
    }

    override fun S() {
        super.S()
        Timber.tag("AlbumArtist:")
        Timber.d("onPause")

        // The outer list's state goes under "1" and the inner album list's under "5". The bundle
        // is stored in the view model's arguments, so it outlives this view.
        adapter?.scrollStates?.put("1", adapter?.recyclerView?.layoutManager?.k0())

        adapter?.scrollStates?.put("5", adapter?.innerAlbumRecycler?.layoutManager?.k0())

        val bundle = Bundle()
        adapter?.scrollStates?.forEach { (key, parcelable) ->
            bundle.putParcelable(key, parcelable)
        }
        getViewModel().arguments?.putBundle("scroll_state_bundle", bundle)
    }

    override fun Y() {
        super.Y()
        Timber.tag("AlbumArtist:")
        Timber.d("onStop")
    }

    /**
     * The activity's select view and buttons are cleared so they no longer act on this fragment
     * after its view is gone.
     */
    override fun M() {
        super.M()
        selectionActive = false
        selectionTracker?.e()
        (l() as MainActivity).showSelectView(null)
        (l() as? MainActivity)?.btnBack?.setOnClickListener(null)
        (l() as? MainActivity)?.lDeleteSelection?.setOnClickListener(null)

        selectionTracker = null
    }


    override fun Z(view: View, savedInstanceState: Bundle?) {
        Timber.tag("ArtistInfo:")
        Timber.d("onViewCreated")
        recyclerView?.adapter = adapter

        // adapter must already be set, or the !! throws. With no recyclerView the tracker stays
        // null.
        selectionTracker = recyclerView?.let { itb ->
            val builder = EP0(
                "myArtistSelection",
                itb,
                AlbumAdapterBinder(adapter!!),
                RecyclerConfig(recyclerView!!, 1),
                SettingsParserStub(10)
            )
            builder.f = AdapterSelectionPredicate(adapter!!, 1)
            builder.a()
        }
        selectionTracker?.a(ItemStateTask(1, this))
        getViewModel().loadAlbums()
        getViewModel().reloadAlbums()

        getViewModel().albumDao?.e(v(), AlbumListObserver(1, this))

        G41.A(this.v()).launch(scope, block = AlbumArtistCoroutine(
            this, null
        ))
        (colorViewModelLazy.value as MainViewModel).chartItemsEvent.e(
            v(), ObserverWrapper<Unit>(1, ChartObserver(1, this)))

    }

    /**
     * This returns true only when a selection was active and has now been cleared, so the caller
     * can treat the event as handled.
     */
    override fun isUnsubscribed(): Boolean {
        if (selectionActive) {
            if (selectionActive) {
                selectionActive = false
                (l() as MainActivity).showSelectView(AlbumArtistProviders(this, 4))
                selectionTracker?.e()
            }
            return true
        }
        return false
    }
    val optionsLazy = lazy(AlbumArtistProviders(this, 0))
    val decorationLazy = lazy(AlbumArtistProviders(this, 1))
    val primaryColor = Al0<Int?>(null)
    val secondaryColor = Al0<Int?>(null)
    val colorViewModelLazy = lazy(AlbumArtistProviders(this, 2))
    val playerLazy = lazy(AlbumArtistProviders(this, 3))

    /**
     * The arguments are positional and must follow FileViewModel's constructor order. Fields with
     * no SearchResults counterpart are null.
     */
    fun toFileViewModel(cueSettings: SearchResults): FileViewModel {
        return FileViewModel(
            cueSettings.a,
            null,
            cueSettings.i,
            cueSettings.h,
            cueSettings.j,
            null,
            null,
            cueSettings.s,
            cueSettings.y,
            null,
            null,
            cueSettings.u ?: cueSettings.A?.toString(),
            cueSettings.z,
            null,
            cueSettings.c,
            cueSettings.o,
            null,
            cueSettings.d,
            cueSettings.n,
            cueSettings.l,
            null,
            cueSettings.k,
            cueSettings.m,
            cueSettings.e,
            null,
            null,
            null,
            cueSettings.q,
            cueSettings.b,
            cueSettings.f,
            cueSettings.r,
            cueSettings.t,
            null, null,
            cueSettings.v,
            cueSettings.w,
            cueSettings.x,
            null,
            null,
            -942967922,
            -117867791,
        )
    }
    val scope = ExceptionHandler2(JX.w, 3)

}
