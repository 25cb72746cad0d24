/*
 * Drives a multi-type list for AlbumArtistFragment2. Each ListItem's type picks the row layout in
 * onCreateViewHolder and the binding branch in onBindViewHolder. The rows are title rows, a
 * spinner row, an empty row, two horizontal album strips, track rows and a more-tracks button.
 * Scroll positions saved in the fragment view model's state bundle are copied into scrollStates
 * once, at construction, and are restored when rows of type 1 and 5 bind. Track rows read colors,
 * the playing track id and the selection tracker from the fragment on every bind, so changes to
 * these show only after the rows are rebound.
 */
package unnamed

import androidx.recyclerview.widget.ListAdapter

import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.beer.MainActivity
import app.beer.R
import app.beer.model.SearchResults
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.HashMap
import timber.log.Timber

/**
 * The diff callback is cast to ItemCallback<ListItem>. Every override reads currentList, which is
 * the list last given to ListAdapter.submitList.
 */
class ArtistPageAdapter(val fragment: AlbumArtistFragment2) :
    ListAdapter<ListItem, RecyclerView.ViewHolder>(ItemDiffCallback(10) as DiffUtil.ItemCallback<ListItem>), View.OnClickListener {
    /**
     * Saved layout-manager states keyed by strings. init copies the saved bundle's keys as they
     * are, but binding only looks up "1" and "5", the view types whose strips it restores.
     */
    val scrollStates = HashMap<String?, Parcelable?>()
    /**
     * Created once in init and attached to every type-5 recycler that onCreateViewHolder builds,
     * so all such strips share one adapter.
     */
    var innerAlbumAdapter: OnlineItemAdapter<Any>? = null
    /**
     * Replaced by a new SquareAlbumsAdapter on each bind of a type-1 row whose items are
     * non-empty.
     */
    var innerAdapter: SquareAlbumsAdapter? = null
    /**
     * Not assigned in this class. While it is null, the safe call in onBindViewHolder skips
     * attaching innerAdapter.
     */
    var recyclerView: RecyclerView? = null
    /**
     * Holds the type-5 recycler created most recently. Each type-5 creation overwrites it, so the
     * restore during binding acts on the latest strip.
     */
    var innerAlbumRecycler: RecyclerView? = null

    /**
     * Copies every non-null Parcelable under the nested "scroll_state_bundle" into scrollStates. A
     * missing state bundle or nested bundle leaves the map empty.
     */
    init {
        val bundle = fragment.getViewModel().stateBundle
        val nestedBundle = bundle?.getBundle("scroll_state_bundle")
        if (nestedBundle != null) {
            for (key in nestedBundle.keySet()) {
                val state = nestedBundle.getParcelable<Parcelable?>(key)
                if (state != null) {
                    scrollStates[key] = state
                }
            }
        }
        this.innerAlbumAdapter = OnlineItemAdapter(fragment)
    }

    override fun getItemCount(): Int {
        return currentList.size
    }

    override fun getItemViewType(position: Int): Int {
        // The !! throws if the submitted list holds null at this position.
        return currentList.get(position)!!.type
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val list = currentList
        val frag: AlbumArtistFragment2 = this.fragment
        val data = list.get(position)!!
        // A type-1 row gets a fresh SquareAlbumsAdapter on every bind. Null or empty items leave
        // the previous innerAdapter in place and skip the scroll restore.
        if (data.type == 1) {
            val innerAlbums: List<*>? = data.items
            if (innerAlbums != null && !innerAlbums.isEmpty()) {
                // The cast is unchecked, so the element types are not verified here.
                innerAdapter = SquareAlbumsAdapter(frag, innerAlbums as List<SearchResults>)

                Timber.d("onBindViewHolder: ")

                Timber.i("SearchAlbumListAdapter created " + data.title)

                recyclerView?.adapter = innerAdapter
                // The holder must be a HorizontalViewHolder, which is what onCreateViewHolder
                // returns for type 1.
                val state =
                    scrollStates[1.toString()]
                if (state != null) {
                    (holder as HorizontalViewHolder).layoutManager
                        .onRestoreInstanceState(state)
                }
            }
        }
        if (getItemViewType(position) == 5) {
            val outerState =
                scrollStates[5.toString()]
            // This acts on innerAlbumRecycler rather than on the bound holder. The looked-up state
            // is passed even when it is null.
            innerAlbumRecycler?.layoutManager?.onRestoreInstanceState(outerState)
        } // restore for inner albums
        // Track rows of type 3 and type 4 share ItemViewHolderB and the same binding.
        if (this.getItemViewType(position) == 3 || this.getItemViewType(position) == 4) {
            val onlineTracksViewHolder = holder as ItemViewHolderB?
            var nameText: String? = ""

            nameText = data.result?.title

            onlineTracksViewHolder!!.titleText.text = nameText

            // The subtitle falls back to the album. For example, artist null and album "X" shows
            // "X". If both are null, the text is cleared.
            if (data.result?.artist != null) {
                onlineTracksViewHolder.subtitleText.text = data.result?.artist
            } else {
                onlineTracksViewHolder.subtitleText.text = data.result?.album
            }
            onlineTracksViewHolder.durationText.text = data.result?.duration

            // Colors are reapplied on every bind: primary for the subtitle, secondary for the
            // title and duration. A null color source or null value keeps the color the view
            // already has.
            val colorPA = fragment.colorPrimary?.value
            colorPA?.run { onlineTracksViewHolder.subtitleText.setTextColor(this)  }
            val color = fragment.colorSecondary?.value
            color?.run { onlineTracksViewHolder.titleText.setTextColor(this) }
            color?.run { onlineTracksViewHolder.durationText.setTextColor(this) }

            // define animation visibility for current playing item

            val oTrackId = data.result?.fId

            // The animation starts only when the visibility actually changes, so rebinding the
            // playing row does not restart it. A null fId never matches, so its row is hidden and
            // its animation cancelled once.
            if (oTrackId != null && oTrackId == onlineTracksViewHolder.ownerAdapter.fragment.playingTrackId) {
                if (onlineTracksViewHolder.animView.visibility != View.VISIBLE) {
                    onlineTracksViewHolder.animView.visibility = View.VISIBLE
                    onlineTracksViewHolder.animView.playAnimation()
                }
            } else if (onlineTracksViewHolder.animView.visibility != View.GONE) {
                onlineTracksViewHolder.animView.visibility = View.GONE
                onlineTracksViewHolder.animView.cancelAnimation()
            }

            // color the selected

            if (fragment.selectionTracker != null) {
                val currentItem = data
                fragment.selectionTracker!!.getSelection().contains(position.toLong())
                // Selection is keyed by the item's id as a Long, not by its position. For example,
                // an item with id 42 is activated and colored with the accent when the selection
                // contains 42L.
                val cPath = currentItem.id.toLong()
                val itemSelected: Boolean =
                    fragment.selectionTracker!!.getSelection().contains(cPath)
                holder.itemView.isActivated = itemSelected
                if (itemSelected) onlineTracksViewHolder.selectionView?.setBackgroundColor(
                    fragment.resources.getColor(R.color.colorAccent)
                )
                else
                    onlineTracksViewHolder.selectionView?.setBackgroundColor(
                        fragment.resources.getColor(R.color.transparent)
                    )
            }
        }

        // Title rows show data.title. Titles longer than 50 characters get a fixed width of 700
        // pixels, and a null title skips the width check.
        if (this.getItemViewType(position) == 0) {
            val titleViewHolder = holder as TitleViewHolder?

            if (holder != null) {
                var headTextString: String? = ""

                headTextString = data.title

                titleViewHolder!!.titleText.text = headTextString
                if(data.title?.length != null){
                    if(data.title!!.length > 50){
                        titleViewHolder.titleText.setWidth(700)
                    }
                }
            }
        }
    }

    /**
     * Every branch returns its own holder except types 3 and 4. Those branches only inflate and
     * color albumView, then fall through to the final return.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val frag: AlbumArtistFragment2 = this.fragment

        if (viewType == 0) {
            val titleView = parent.inflate(R.layout.title_layout, parent, false)
            val holder = TitleViewHolder(titleView)
            holder.titleText = titleView.requireViewById(R.id.title_string)
            holder.titleText.isSelected = true
            // The !! throws if colorSecondary is null, whereas onBindViewHolder tolerates a null
            // there.
            val colorSEC = fragment.colorSecondary!!.value
            colorSEC?.run { holder.titleText.setTextColor(this) }
            return holder
        }
        var albumView: View? = null
        if (viewType == 8) {
            val drivesButtonView = parent.inflate(R.layout.spinner_title_layout, parent, false)
            val holder = SpinnerViewHolder(drivesButtonView)
            holder.spinner = drivesButtonView.findViewById(R.id.choose_drive)
            holder.spinner.isSelected = true

            if (frag.activity != null) {
                // The theme ids 1 to 8 map to spinner popup drawables, using the same numbers
                // ThemeOrScanClickListener stores under "choosed_theme". Any other id keeps the
                // white default. This runs only while the fragment has an activity.
                val currentTheme: Int = MainActivity.defaultThemeId
                var drawable = R.drawable.sp_white

                if (currentTheme == 1) {
                    drawable = R.drawable.sp_white
                }
                if (currentTheme == 2) {
                    drawable = R.drawable.sp_black
                }
                if (currentTheme == 5) {
                    drawable = R.drawable.sp_greyblue
                }
                if (currentTheme == 6) {
                    drawable = R.drawable.sp_yellow
                }
                if (currentTheme == 4) {
                    drawable = R.drawable.sp_red
                }
                if (currentTheme == 3) {
                    drawable = R.drawable.sp_green
                }
                if (currentTheme == 8) {
                    drawable = R.drawable.sp_blue
                }
                if (currentTheme == 7) {
                    drawable = R.drawable.sp_purple
                }

                @Suppress("DEPRECATION")
                val spinnerBackground =
                    frag.activity?.resources?.getDrawable(drawable, fragment.requireActivity().theme)
                holder.spinner.setPopupBackgroundDrawable(spinnerBackground)
            }

            // doOnStart runs in a fresh IO-dispatcher scope, and its exceptions go to the
            // fragment's exceptionHandler. The holder is returned without waiting for it.
            CoroutineScope(Dispatchers.IO).launch(frag.exceptionHandler) {
                frag.doOnStart(holder)
            }

            Timber.d("adapterposition")

            // The holder is not bound yet, so the logged position is RecyclerView.NO_POSITION
            // (-1).
            Timber.i(holder.getBindingAdapterPosition().toString() + "  " + holder.getItemViewType())
            return holder
        }

        if (viewType == -1) {
            val loadingView = parent.inflate(R.layout.empty_view, parent, false)

            val holder: RecyclerView.ViewHolder?

            holder = EmptyViewHolder(loadingView)

            Timber.d("adapterposition")

            Timber.i(holder.getBindingAdapterPosition().toString() + "  " + holder.getItemViewType())
            return holder
        }
        // The horizontal row receives this adapter. Its scroll state is restored under key "1"
        // when it binds.
        if (viewType == 1) {
            val horizontalView = parent.inflate(R.layout.rv_horizontal, parent, false)
            return HorizontalViewHolder(this, horizontalView)
        }
        // Type 5 inflates the same layout as type 1 but wraps it in an EmptyViewHolder. All its
        // setup happens here: fixed size, a horizontal LinearLayoutManager, one decoration, and
        // the shared innerAlbumAdapter.
        if (viewType == 5) {
            val innerAlbumsView = parent.inflate(R.layout.rv_horizontal, parent, false)
            // view for inner albums

            val holder = EmptyViewHolder(innerAlbumsView)
            innerAlbumRecycler = innerAlbumsView.findViewById(R.id.inner_album_scroll)
            innerAlbumRecycler?.setHasFixedSize(true)

            // horizontal linear layout manager

            val layoutManager = LinearLayoutManager(frag.context, RecyclerView.HORIZONTAL, false)

            innerAlbumRecycler?.adapter = innerAlbumAdapter
            innerAlbumRecycler?.layoutManager = layoutManager
            innerAlbumRecycler?.addItemDecoration(HorizontalItemDecoration(1))

            return holder
        }

        // This branch does not return. The holder built below is used only to color the views, and
        // control skips the type-7 check and reaches the final return.
        if (viewType == 3 ||
            viewType == 4
        ) {
            albumView = parent.inflate(R.layout.album_track_item1, parent, false)

            val onlineTracksViewHolder: ItemViewHolderB = ItemViewHolderB(this, albumView)
            val colorPR =
                fragment.colorPrimary!!.value
            colorPR?.let {
                onlineTracksViewHolder.subtitleText?.setTextColor(
                    it
                )
            }
            val color = fragment.colorSecondary!!.value
            color?.let {
                onlineTracksViewHolder.titleText.setTextColor(
                    it
                )
            }
            color?.let {
                onlineTracksViewHolder.durationText.setTextColor(
                    it
                )
            }
        }

        // The button row has no bound data. Its holder is an EmptyViewHolder, and the click
        // listener is set once, at creation.
        if (viewType == 7) {
            val buttonView = parent.inflate(R.layout.more_tracks_button, parent, false)
            val holder = EmptyViewHolder(buttonView)

            val b: TextView = buttonView.requireViewById(R.id.artist_more_tracks)

            // The button's clicks go to MoreTracksListener, which opens the artist's top tracks. The
            // adapter's own onClick only logs.
            b.setOnClickListener(MoreTracksListener(this.fragment))
            return holder
        }

        // a fresh holder over the already colored track views; unknown view types have no view here
        return ItemViewHolderB(this, albumView!!)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
    }

    /**
     * The adapter is declared as a View.OnClickListener, but its own handler only writes two log
     * lines.
     */
    override fun onClick(v: View) {
        Timber.d("onClick: ")
        Timber.i("onClick: $v")
    }
}
