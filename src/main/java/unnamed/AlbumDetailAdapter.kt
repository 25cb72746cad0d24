/*
 * Renders an artist or album-artist page as one vertical list whose rows are chosen by each
 * ListItem's type: titles, horizontal album strips, a drive spinner, track rows, a more-tracks
 * button and empty rows. The host fragment passed to the constructor fixes mode, and every create
 * and bind step branches on mode first and then casts host to that fragment. Saved layout-manager
 * states are copied out of the host view model's bundle at construction and pushed back into the
 * horizontal strips as they bind, keyed "1" and "5". Track rows style themselves from the host's
 * colour LiveData values and the player's current track, and in mode 0 also from the host's
 * selection tracker.
 */
package unnamed

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.fragment.app.Fragment

import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.beer.MainActivity
import app.beer.R
import app.beer.deezer.AlbumPackage.AlbumDatum
import app.beer.model.SearchResults
import com.airbnb.lottie.LottieAnimationView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Items come from ListAdapter's currentList, so rows appear only after a list is handed in through
 * submitList. The positions passed to bind and getItemViewType index that list directly.
 */
class AlbumDetailAdapter: ListAdapter<ListItem, RecyclerView.ViewHolder>, View.OnClickListener{

    /**
     * Points at the horizontal RecyclerView inside the most recently created type-5 row, since
     * each such creation overwrites it. Binding a type-5 row restores the state saved under key
     * "5" into this view's layout manager.
     */
    var innerRecyclerView: RecyclerView? = null
    /**
     * Receives a new SquareAlbumsAdapter whenever a type-1 row with items binds. While it is null,
     * that adapter is dropped, but the state saved under key "1" is still restored into the
     * holder.
     */
    @JvmField
    var topRecyclerView: RecyclerView? = null

    /**
     * Either an AlbumArtistFragment or an ArtistInfoFragment; mode records which one, and every
     * cast of host relies on that pairing.
     */
    val host: Fragment
    /**
     * Holds layout-manager states keyed by strings. Binding reads "1" for the type-1 strip and "5"
     * for the type-5 strip, and a missing key means no restore for that strip.
     */
    val scrollStates = HashMap<String, Parcelable>()
    /**
     * Set to 1 for an AlbumArtistFragment and 0 for an ArtistInfoFragment, and only the
     * constructors set it, so the else branches in getItemCount and getItemViewType are not
     * reached.
     */
    val mode: Int
    /**
     * One instance, built with the host, is attached to every type-5 inner RecyclerView this
     * adapter creates.
     */
    @JvmField
    val innerAdapter: OnlineItemAdapter<AlbumDatum>

    /**
     * The album-artist constructor sets mode 1 and hands ListAdapter an ItemDiffCallback built
     * with 12, cast to the ListItem callback type.
     */
    constructor(m: AlbumArtistFragment): super(ItemDiffCallback(12) as DiffUtil.ItemCallback<ListItem>){
        this.mode=1
        this.host=m

        // Copies each Parcelable entry of the "scroll_state_bundle" sub-bundle into scrollStates
        // under the same key. Entries that getParcelable returns as null are skipped, and a null
        // state bundle or a missing sub-bundle leaves the map empty.
        m.viewModel.stateBundle?.getBundle("scroll_state_bundle")?.let { bundle ->
            bundle.keySet().forEach { key ->
                bundle.getParcelable<Parcelable>(key)?.let {parcel ->
                    scrollStates[key] = parcel
                }
            }
        }

        this.innerAdapter = OnlineItemAdapter(m)
    }

    /**
     * The artist-info constructor sets mode 0, uses an ItemDiffCallback built with 10, and
     * performs the same scroll-state copy as the mode-1 constructor.
     */
    constructor(b: ArtistInfoFragment): super(ItemDiffCallback(10) as DiffUtil.ItemCallback<ListItem>){
        this.mode=0
        this.host=b
        b.viewModel.stateBundle?.getBundle("scroll_state_bundle")?.let { bundle ->
            bundle.keySet().forEach { key ->
                bundle.getParcelable<Parcelable>(key)?.let {parcel ->
                    scrollStates[key] = parcel
                }
            }
        }
        this.innerAdapter = OnlineItemAdapter(b)
    }


    /**
     * Builds a holder for view type i under the current mode. Both modes map types the same way: 0
     * title, 1 album strip, 8 drive spinner, -1 empty row, 5 inner album strip, 7 more-tracks
     * button, and 3 or 4 track row. The modes differ in holder classes, colour sources, decoration
     * argument, coroutine context and click handling.
     */
    override fun onCreateViewHolder(group: ViewGroup, i: Int): RecyclerView.ViewHolder {
        // Every branch below assigns holder, and mode is only ever 0 or 1, so the lateinit read at
        // the return always finds it set.
        lateinit var holder: RecyclerView.ViewHolder

        when(mode){

            1 -> {
                val m = host as AlbumArtistFragment

                if (i == 0) {
                    val view = LayoutInflater.from(group.context).inflate(R.layout.title_layout, group, false)
                    holder = TextViewHolder(view).apply {
                        this.textView = view.findViewById(R.id.title_string)
                        // A TextView only runs a marquee while selected, so this matters if
                        // title_layout uses marquee ellipsizing.
                        this.textView.isSelected = true
                        Timber.tag("adapterposition")
                        // The holder is not bound yet, so both logged positions are
                        // RecyclerView.NO_POSITION (-1) here.
                        Timber.d(this.bindingAdapterPosition.toString() + "  " + this.layoutPosition)
                    }
                } else if (i == 1) {
                    // HorizontalViewHolderAlt is the typealias of InnerAlbumViewHolder, so both
                    // modes build the same holder class for type 1, and each receives this adapter
                    // as its first argument.
                    holder = HorizontalViewHolderAlt(this,LayoutInflater.from(group.context).inflate(R.layout.rv_horizontal, group, false))


                } else if (i == 8){

                   val view = LayoutInflater.from(group.context).inflate(R.layout.spinner_title_layout, group, false)
                   holder = SpinnerViewHolder(view).apply {
                       this.spinner = view.findViewById(R.id.choose_drive)
                       this.spinner.isSelected = true

                       if (m.context != null) {
                           var popupDrawable: Int
                           // Maps MainActivity.defaultThemeId values 1 to 8 onto a popup
                           // background. Any other id, such as 0 or 9, falls back to sp_white, the
                           // same drawable as id 1.
                           when (MainActivity.defaultThemeId) {
                               1 -> popupDrawable = R.drawable.sp_white
                               2 -> popupDrawable = R.drawable.sp_black
                               3 -> popupDrawable = R.drawable.sp_green
                               4 -> popupDrawable = R.drawable.sp_red
                               5 -> popupDrawable = R.drawable.sp_greyblue
                               6 -> popupDrawable = R.drawable.sp_yellow
                               7 -> popupDrawable = R.drawable.sp_purple
                               8 -> popupDrawable = R.drawable.sp_blue
                               else -> popupDrawable = R.drawable.sp_white
                           }
                           val context = m.context
                           val resources = context?.resources
                           // With no resources, the popup background is set to null.
                           // requireActivity throws IllegalStateException if the fragment has no
                           // activity at this moment.
                           val drawable = if (resources != null) {
                               val theme = m.requireActivity().theme
                               resources.getDrawable(popupDrawable, theme)
                           } else {
                               null
                           }
                           this.spinner.setPopupBackgroundDrawable(drawable)
                       }
                       // m.coroutineScope is passed as launch's context argument and merged with
                       // Dispatchers.Main. DriveSpinnerLoader, built from the host and this
                       // holder, is the coroutine body.
                       CoroutineScope(Dispatchers.Main).launch(
                           m.coroutineScope,
                           block = DriveSpinnerLoader(m, this)
                       )
                       Timber.tag("adapterposition")
                       Timber.d(this.bindingAdapterPosition.toString() + "  " + this.layoutPosition)
                   }
               } else if (i == -1) {
                   // Type -1 gets a plain empty_view row that binding never touches.
                   holder = EmptyViewHolder(LayoutInflater.from(group.context).inflate(R.layout.empty_view, group, false)).apply {
                       Timber.tag("adapterposition")
                       Timber.d(this.bindingAdapterPosition.toString() + "  " + this.layoutPosition)
                   }

               } else if (i == 5) {
                   // Type 5 reuses the rv_horizontal layout with a generic EmptyViewHolder. The
                   // inner RecyclerView is kept on the adapter rather than the holder, so binding
                   // reaches it only through innerRecyclerView.
                   val view = LayoutInflater.from(group.context).inflate(R.layout.rv_horizontal, group, false)
                   holder = EmptyViewHolder(view).apply {
                       // If the layout has no inner_album_scroll view, innerRecyclerView becomes
                       // null and the null-safe calls that follow do nothing.
                       this@AlbumDetailAdapter.innerRecyclerView = view.findViewById<RecyclerView>(R.id.inner_album_scroll)?.apply {
                           this.setHasFixedSize(true)
                           this.adapter = innerAdapter
                       }
                       val layoutManager = LinearLayoutManager(m.context, LinearLayoutManager.HORIZONTAL, false)
                       this@AlbumDetailAdapter.innerRecyclerView?.layoutManager = layoutManager
                       // The decoration argument is 2 here and 0 in mode 0. It is added once per
                       // created holder, so a reused holder keeps a single decoration.
                       this@AlbumDetailAdapter.innerRecyclerView?.addItemDecoration(AlbumItemDecoration(2))
                   }

               } else {
                   // Track rows are inflated first so their colours can be applied before the final holder is built
                   var view: View? = null
                   // Only types 3 and 4 give view a value. Any type that reaches this branch and
                   // is not 7 must therefore be 3 or 4 for the view!! below to succeed.
                   if (i == 3 || i == 4) {
                       view = LayoutInflater.from(group.context).inflate(R.layout.album_track_item1, group, false)
                       // This holder is built only to colour the inflated view and is then
                       // discarded; the holder built below wraps the same coloured view. Each
                       // colour is applied only when its LiveData currently holds a value.
                       TrackViewHolderAlt(this, view).apply {
                           val textt = m.textColorLive.value as Int?
                           if (textt != null) {
                               this.titleText?.setTextColor(textt)
                           }

                           val subtextColor = m.subtextColorLive.value as Int?
                           if (subtextColor != null) {
                               this.subtitleText.setTextColor(subtextColor)
                               this.detailText.setTextColor(subtextColor)
                           }
                       }
                   }
                   if (i == 7) {
                       val moreView = LayoutInflater.from(group.context).inflate(R.layout.more_tracks_button, group, false)
                       holder = EmptyViewHolder(moreView)
                       // The !! throws if more_tracks_button has no artist_more_tracks view. The
                       // click does nothing while deezerIdState holds null; otherwise its value is
                       // converted to Long for openPlaylistEditor.
                       val click: TextView = moreView.findViewById<TextView>(R.id.artist_more_tracks)!!
                       // In mode 1 the more-tracks button opens the artist's top tracks, as
                       // ArtistInfoActionListener 3 does in mode 0.
                       click.setOnClickListener { m.viewModel.deezerIdState.value?.let { (m.activity as MainActivity).openPlaylistEditor(m, it.toLong(), 8, m.viewModel.artistNameInput.value, null, "ChartPlaylist", 200, null, null) } }
                   } else {
                       // Types 3 and 4 end here, wrapping the view that was already coloured
                       // above.
                       holder = TrackViewHolderAlt(this, view!!)
                   }
               }

           }

            // Mode 0 mirrors mode 1 type for type. It uses InnerAlbumViewHolder and
            // AlbumDetailTrackHolder, takes colours from textColor and subtextColor, launches with
            // b.exceptionHandler, and passes decoration argument 0.
            0 -> {
                val b = host as ArtistInfoFragment
                if (i == 0) {
                    val view = LayoutInflater.from(group.context).inflate(R.layout.title_layout, group, false)
                    holder = TextViewHolder(view).apply {
                        this.textView = view.findViewById(R.id.title_string)
                        this.textView.isSelected = true
                        Timber.tag("adapterposition")
                        Timber.d(this.bindingAdapterPosition.toString() + "  " + this.layoutPosition)
                    }
                } else if (i == 1) {
                   holder = InnerAlbumViewHolder(this,LayoutInflater.from(group.context).inflate(R.layout.rv_horizontal, group, false))

                } else if (i == 8) {
                    val view = LayoutInflater.from(group.context).inflate(R.layout.spinner_title_layout, group, false)
                    holder = SpinnerViewHolder(view).apply {
                        this.spinner = view.findViewById(R.id.choose_drive)
                        this.spinner.isSelected = true
                        if (b.context != null) {
                            var popupDrawable: Int
                            when (MainActivity.defaultThemeId) {
                                1 -> popupDrawable = R.drawable.sp_white
                                2 -> popupDrawable = R.drawable.sp_black
                                3 -> popupDrawable = R.drawable.sp_green
                                4 -> popupDrawable = R.drawable.sp_red
                                5 -> popupDrawable = R.drawable.sp_greyblue
                                6 -> popupDrawable = R.drawable.sp_yellow
                                7 -> popupDrawable = R.drawable.sp_purple
                                8 -> popupDrawable = R.drawable.sp_blue
                                else -> popupDrawable = R.drawable.sp_white
                            }
                            val context = b.context
                            val resources = context?.resources
                            val drawable = if (resources != null) {
                                val theme = b.requireActivity().theme
                                resources.getDrawable(popupDrawable, theme)
                            } else {
                                null
                            }
                            this.spinner.setPopupBackgroundDrawable(drawable)
                        }
                        // b.exceptionHandler is merged with Dispatchers.Main as this coroutine's
                        // context.
                        CoroutineScope(Dispatchers.Main).launch(
                            b.exceptionHandler,
                            block = DriveSpinnerLoader(b, this)
                        )
                        Timber.tag("adapterposition")
                        Timber.d(this.bindingAdapterPosition.toString() + "  " + this.layoutPosition)
                    }
                } else if (i == -1) {
                    holder = EmptyViewHolder(LayoutInflater.from(group.context).inflate(R.layout.empty_view, group, false)).apply {
                        Timber.tag("adapterposition")
                        Timber.d(this.bindingAdapterPosition.toString() + "  " + this.layoutPosition)
                    }
                } else if (i == 5) {
                    val view = LayoutInflater.from(group.context).inflate(R.layout.rv_horizontal, group, false)
                    holder = EmptyViewHolder(view).apply {
                        this@AlbumDetailAdapter.innerRecyclerView = view.findViewById<RecyclerView>(R.id.inner_album_scroll)?.apply {
                            this.setHasFixedSize(true)
                            this.adapter = innerAdapter
                        }
                        val layoutManager = LinearLayoutManager(b.context, LinearLayoutManager.HORIZONTAL, false)
                        this@AlbumDetailAdapter.innerRecyclerView?.layoutManager = layoutManager
                        this@AlbumDetailAdapter.innerRecyclerView?.addItemDecoration(AlbumItemDecoration(0))
                    }

                } else {
                    // Track rows are inflated first so their colours can be applied before the final holder is built
                    var view: View? = null
                    if (i == 3 || i == 4) {
                        view = LayoutInflater.from(group.context).inflate(R.layout.album_track_item1, group, false)
                        // As in mode 1, this holder only colours the inflated view before the
                        // final holder wraps it.
                        AlbumDetailTrackHolder(this, view).apply {
                            val textt = b.textColor.value as Int?
                            if (textt != null) {
                                this.titleText?.setTextColor(textt)
                            }

                            val subtextColor = b.subtextColor.value as Int?
                            if (subtextColor != null) {
                                this.subtitleText.setTextColor(subtextColor)
                                this.detailText.setTextColor(subtextColor)
                            }
                        }
                    }
                    if (i == 7) {
                        val moreView = LayoutInflater.from(group.context).inflate(R.layout.more_tracks_button, group, false)
                        holder = EmptyViewHolder(moreView)
                        val click: TextView = moreView.findViewById<TextView>(R.id.artist_more_tracks)!!
                        // In mode 0 the more-tracks button uses ArtistInfoActionListener with argument
                        // 3.
                        click.setOnClickListener(ArtistInfoActionListener(b, 3))
                    } else {
                        holder = AlbumDetailTrackHolder(this, view!!)
                    }
                }


            }
        }
    return holder
    }

    /**
     * Binds currentList[i]. The holder is cast to the class onCreateViewHolder made for that
     * item's type, so a holder made for a different type would throw ClassCastException. Text
     * fields are rewritten on every bind because holders are reused across positions.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {

        when(mode){

            1 -> {
                val item = currentList[i]
                val m = host as AlbumArtistFragment


                // binding the recycler view
                if (item.type == 1 && item.items != null && item.items!!.size > 0) {
                    // A fresh SquareAlbumsAdapter is built on every bind of a non-empty type-1 row
                    // and set on topRecyclerView. items is cast unchecked to List<SearchResults>.
                    val recyclerView: SquareAlbumsAdapter = SquareAlbumsAdapter(
                        m,
                        item.items as List<SearchResults>
                    )
                    topRecyclerView?.adapter = recyclerView
                    // Restores the type-1 strip's scroll through the holder's own layoutManager,
                    // and does nothing when no state was saved under "1".
                    val layoutManagerState: Parcelable? = this.scrollStates[1.toString()]
                    layoutManagerState?.let {
                        (holder as HorizontalViewHolderAlt).layoutManager.onRestoreInstanceState(layoutManagerState)
                    }
                }
                val itemType = getItemViewType(i)
                // For type 5, the state under "5" goes to innerRecyclerView, which is the strip of
                // the latest created type-5 holder; null is passed when nothing was saved.
                if (itemType == 5) {
                    val layoutManagerState: Parcelable? = scrollStates[5.toString()]
                    innerRecyclerView?.layoutManager?.onRestoreInstanceState(layoutManagerState)
                }

                if (itemType == 3 || itemType == 4) {
                    val b = holder as TrackViewHolderAlt
                    // The artist becomes the subtitle and the album the detail, and the title
                    // falls back to file_name when title is null. For example, title null and
                    // file_name "a.mp3" shows "a.mp3".
                    val secondaryHost = item.result?.artist
                    b.subtitleText.text = secondaryHost
                    if (item.result?.title != null) {
                        b.titleText.text = item.result?.title
                    } else {
                        b.titleText.text = item.result?.file_name
                    }

                    val pathText = item.result?.album
                    b.detailText.text = pathText

                    // Colours are reapplied only when the LiveData holds a value, so with a null
                    // value the row keeps whatever colour it last had.
                    val textColor = m.textColorLive?.value as Int?
                    if (textColor != null) {
                        b.titleText.setTextColor(textColor)
                    }
                    val subTextColor = m.subtextColorLive?.value as Int?
                    if (subTextColor != null) {
                        b.subtitleText.setTextColor(subTextColor)
                    }

                    if (subTextColor != null) {
                        b.detailText.setTextColor(subTextColor)
                    }

                    val startId = item.result?.fId
                    // deezer_id is converted with toInt so it can be compared with the playing
                    // track's fId.
                    val endId = item.result?.deezer_id?.toInt()

                    val animView: LottieAnimationView = b.animView
                    val owner = b.outerInstance.host as AlbumArtistFragment
                    // && binds tighter than ||, so this reads (startId matches) or (endId
                    // matches), and each side requires its own id to be non-null. For example, fId
                    // 7 with deezer_id 42 and a current fId of 42 shows the animation. A null
                    // current track never matches.
                    if (startId != null && startId == PlayerFragment.currentTrack?.fId || endId != null && endId == PlayerFragment.currentTrack?.fId) {
                        // Visibility is checked first, so rebinding a playing row does not restart
                        // the animation and a hidden row is not cancelled again.
                        if (animView.visibility != View.VISIBLE) {
                            animView.visibility = View.VISIBLE
                            animView.playAnimation()
                        }
                    } else {
                        if (animView.visibility != View.GONE) {
                            animView.visibility = View.GONE
                            animView.cancelAnimation()
                        }
                    }
                }
                // Title rows longer than 50 characters get a TextView width of 700 pixels. For
                // example, 51 characters sets 700, while 50 or fewer leave the width unchanged.
                if (getItemViewType(i) == 0) {
                    val s = holder as TextViewHolder
                    val title = item.title
                    s.textView.text = title
                    if (item.title != null && item.title!!.length > 50) {
                        s.textView.width = 700
                    }
                }
            }
            // Mode 0 binds the same types with ArtistInfoFragment colours, InnerAlbumViewHolder
            // for type 1 and AlbumDetailTrackHolder for tracks, and adds selection highlighting.
            0 -> {
                val item = currentList[i]
                val b = host as ArtistInfoFragment


                // binding the recycler view
                if (item.type == 1 && item.items != null && item.items!!.size > 0) {
                    val recyclerView: SquareAlbumsAdapter = SquareAlbumsAdapter(
                        b,
                        item.items as List<SearchResults>
                    )
                    topRecyclerView?.adapter = recyclerView
                    val layoutManagerState: Parcelable? = this.scrollStates[1.toString()]
                    layoutManagerState?.let {
                        (holder as InnerAlbumViewHolder).layoutManager.onRestoreInstanceState(layoutManagerState)
                    }
                }
                val itemType = getItemViewType(i)
                if (itemType == 5) {
                    val layoutManagerState: Parcelable? = scrollStates[5.toString()]
                    innerRecyclerView?.layoutManager?.onRestoreInstanceState(layoutManagerState)
                }

                if (getItemViewType(i) == 3 || getItemViewType(i) == 4) {
                    val xt = holder as AlbumDetailTrackHolder
                    val secondaryText = item.result?.artist
                    xt.subtitleText.text = secondaryText
                    if (item.result?.title != null) {
                        xt.titleText.text = item.result?.title
                    } else {
                        xt.titleText.text = item.result?.file_name
                    }
                    val pathText = item.result?.album
                    xt.detailText.text = pathText

                    val colorfirst = b.textColor?.value as Int?
                    if (colorfirst != null) {
                        xt.titleText.setTextColor(colorfirst)
                    }
                    val colorsec = b.subtextColor?.value as Int?
                    if (colorsec != null) {
                        xt.subtitleText.setTextColor(colorsec)
                    }

                    if (colorsec != null) {
                        xt.detailText.setTextColor(colorsec)
                    }


                    val startId = item.result?.fId
                    // deezer_id is kept as is here and converted to Int only at comparison time.
                    val endId = item.result?.deezer_id

                    val animView: LottieAnimationView = xt.animView
                    // Shows the playing animation when either id matches the playing track, but only
                    // if `id` is non-null.
                    if (startId != null && (startId == PlayerFragment.currentTrack?.fId || endId?.toInt() == PlayerFragment.currentTrack?.fId)) {
                        if (animView.visibility != View.VISIBLE) {
                            animView.visibility = View.VISIBLE
                            animView.playAnimation()
                        }
                    } else {
                        if (animView.visibility != View.GONE) {
                            animView.visibility = View.GONE
                            animView.cancelAnimation()
                        }
                    }
                    // this shows selected color
                    if (b.selectionTracker != null) {
                        b.selectionTracker!!.selection.contains(i.toLong())
                        // Selection is looked up by item.id as a Long key, not by position. A
                        // selected row is marked activated and gets colorAccent, and any other row
                        // gets transparent, so a reused holder loses an earlier highlight. With no
                        // tracker, neither activation nor background is touched.
                        val isItemSelected = b.selectionTracker!!.selection.contains(item.id.toLong())
                        xt.itemView.isActivated = isItemSelected

                        if (isItemSelected) {
                            xt.backgroundView.setBackgroundColor((xt.outerInstance.host as ArtistInfoFragment).resources.getColor(R.color.colorAccent))
                        } else {
                            xt.backgroundView.setBackgroundColor((xt.outerInstance.host as ArtistInfoFragment).resources.getColor(R.color.transparent))
                        }
                    }
                }
                if (getItemViewType(i) == 0) {
                    val s = holder as TextViewHolder
                    val title = item.title
                    s.textView.text = title
                    if (item.title != null && item.title!!.length > 50) {
                        s.textView.width = 700
                    }
                }
            }

        }

    }

    /**
     * Both modes return currentList.size. -1 would come only from a mode other than 0 or 1, which
     * the constructors never set.
     */
    override fun getItemCount(): Int {
        when(mode){
            1 -> return currentList.size
            0 -> return currentList.size
            else -> return -1
        }
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        // Nothing to do for either mode
    }

    /**
     * Returns the ListItem's own type, which chooses the branch in onCreateViewHolder and the
     * steps in onBindViewHolder. A position outside currentList throws.
     */
    override fun getItemViewType(position: Int): Int {
        when(mode){
            1 -> return currentList[position].type
            0 -> return currentList[position].type
            else -> return -1
        }
    }

    /**
     * Only logs the view. The click listeners this adapter sets on more-tracks buttons are
     * separate objects, so they do not route through here.
     */
    override fun onClick(view: View) {
        Timber.d("onClick: $view")
    }

    /**
     * Recycling does nothing extra. The next bind resets text, animation visibility and, in mode
     * 0, the selection background, while colours stay as last set whenever their LiveData holds no
     * value.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        // Nothing to do for either mode
    }
}

/** The album-artist page's name for the inner album strip's holder. */
typealias HorizontalViewHolderAlt = InnerAlbumViewHolder
