package unnamed

import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.selection.ItemDetailsLookup
import androidx.recyclerview.selection.ItemKeyProvider
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.beer.MainActivity
import app.beer.MyApplication
import app.beer.R
import app.beer.model.Cloud
import com.airbnb.lottie.LottieAnimationView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

fun ViewGroup.inflate(layout: Int, root: ViewGroup, attach: Boolean): View = LayoutInflater.from(context).inflate(layout, root, attach)

/** A section title row (title_layout). */
class TitleViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    lateinit var titleText: TextView
}

/** The albums strip row (rv_horizontal); its list becomes the adapter's recyclerView. */
class HorizontalViewHolder(adapter: ArtistPageAdapter, view: View) : RecyclerView.ViewHolder(view) {
    val layoutManager = LinearLayoutManager(view.context, RecyclerView.HORIZONTAL, false)

    init {
        adapter.recyclerView = view.findViewById(R.id.inner_album_scroll)
        adapter.recyclerView?.layoutManager = layoutManager
        adapter.recyclerView?.addItemDecoration(AlbumItemDecoration(2))
    }
}

/** A track row (album_track_item1); the whole row shows the selection. */
class ItemViewHolderB(val ownerAdapter: ArtistPageAdapter, view: View) : RecyclerView.ViewHolder(view) {
    val titleText = view.findViewById<TextView>(R.id.track_title1)!!
    val subtitleText = view.findViewById<TextView>(R.id.artist_name1)!!
    val durationText = view.findViewById<TextView>(R.id.album_name)!!
    val animView = view.findViewById<LottieAnimationView>(R.id.playing_anim)!!
    val selectionView: View? = view
}

/** Spacing between the inner album cards. */
typealias HorizontalItemDecoration = AlbumItemDecoration

/** The more-tracks button: opens the artist's Deezer top tracks as a chart playlist. */
class MoreTracksListener(private val fragment: AlbumArtistFragment2) : View.OnClickListener {
    override fun onClick(view: View) {
        val deezerId = fragment.getViewModel().deezerIdState.value ?: return
        (fragment.listener as MainActivity).openPlaylistEditor(
            fragment, deezerId.toLong(), 8, fragment.artistName, null, "ChartPlaylist", 200, null, null
        )
    }
}

/** Selection keys of the album-artist page's rows: each row's id. */
class ArtistPageKeyProvider(private val adapter: ArtistPageAdapter) : ItemKeyProvider<Long>(SCOPE_MAPPED) {
    override fun getKey(position: Int): Long = adapter.currentList[position].id.toLong()
    override fun getPosition(key: Long): Int = adapter.currentList.indexOfFirst { it.id.toLong() == key }
}

/** Finds the row under a touch for the selection tracker. */
class ArtistPageItemLookup(private val recyclerView: RecyclerView, private val kind: Int) : ItemDetailsLookup<Long>() {
    override fun getItemDetails(e: MotionEvent): ItemDetails<Long>? {
        val view = recyclerView.findChildViewUnder(e.x, e.y) ?: return null
        val position = recyclerView.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return null
        val key = ArtistPageKeyProvider(recyclerView.adapter as ArtistPageAdapter).getKey(position)
        return object : ItemDetails<Long>() {
            override fun getPosition() = position
            override fun getSelectionKey() = key
        }
    }
}

/** Only track rows (types 3 and 4) can be selected, several at a time. */
class AdapterSelectionPredicate(private val adapter: ArtistPageAdapter, private val kind: Int) :
    SelectionTracker.SelectionPredicate<Long>() {
    override fun canSetStateForKey(key: Long, nextState: Boolean): Boolean {
        val position = adapter.currentList.indexOfFirst { it.id.toLong() == key }
        return position >= 0 && canSetStateAtPosition(position, nextState)
    }
    override fun canSetStateAtPosition(position: Int, nextState: Boolean): Boolean =
        adapter.currentList[position].type == 3 || adapter.currentList[position].type == 4
    override fun canSelectMultiple() = true
}

/**
 * AlbumArtistFragment2's lazy values: 0 and 2 the activity's MenuActivityViewModel, 1 the list's
 * bottom spacing, 3 the player service.
 */
class AlbumArtistProviders(private val fragment: AlbumArtistFragment2, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0, 2 -> androidx.lifecycle.ViewModelProvider(fragment.requireActivity())[MenuActivityViewModel::class.java]
        1 -> BottomOffsetDecoration(fragment.resources.getDimension(R.dimen.bottom_offset_dp).toInt())
        else -> MyApplication.playerService
    }
}

/** The drives for the page's spinner: "All drives" (id -1) first, then every Clouds row. */
class ArtistPageDrivesLoader(private val kind: Int, private val fragment: AlbumArtistFragment2) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val clouds = arrayListOf(Cloud(fId = -1, description = "All drives"))
        withContext(Dispatchers.IO) {
            val db = MyApplication.database
            db.query("SELECT fId FROM Clouds", null).use { cursor ->
                while (cursor.moveToNext()) db.getAlbumDao().getCloudByCloudId(cursor.getInt(0))?.let { clouds.add(it) }
            }
        }
        fragment.pendingItems = clouds
    }
}

/** Fills the page from the view model: the drive spinner, the albums strip, then one row per track. */
class AlbumArtistCoroutine(private val fragment: AlbumArtistFragment2) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.getViewModel().combineState().collect { state ->
        val rows = arrayListOf(ListItem(8, null))
        val albums = state[0] as List<Any?>
        if (albums.isNotEmpty()) rows.add(ListItem(1, albums))
        (state[2] as List<Any?>).forEachIndexed { i, track ->
            rows.add(ListItem(3, null).apply { id = i; result = track as? app.beer.model.SearchResults })
        }
        fragment.adapter?.submitList(rows)
    }
}

/** The spinner row's drives, loaded when the row is created. */
suspend fun AlbumArtistFragment2.doOnStart(holder: SpinnerViewHolder) = DriveSpinnerLoader(this, holder).invoke(CoroutineScope(Dispatchers.Main))
