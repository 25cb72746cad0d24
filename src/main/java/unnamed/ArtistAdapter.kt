/*
 * Binds Artist items from a diffed list into either a square grid card or a linear row, with
 * getItemViewType choosing the layout from useSquareLayout. onCreateViewHolder inflates the matching
 * binding, wraps it in an ArtistGridViewHolder and attaches ArtistClickListener instances whose click
 * type tells which view was tapped. onBindViewHolder then fills the title, text size, selection
 * state, thumbnail and colours for each row. Selection state comes from an optional
 * SelectionTracker queried by artist fId, while getItemId returns the plain adapter position.
 * getPopupText feeds the first one or two name characters to a section-title scroller.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.ListAdapter
import me.zhanghai.android.fastscroll.PopupTextProvider

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.ColorUtils
import androidx.palette.graphics.Palette
import androidx.recyclerview.selection.SelectionTracker

import app.beer.MainActivity
import app.beer.R
import app.beer.dao.AppDatabase
import app.beer.model.Artist

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.material.card.MaterialCardView
import kotlinx.coroutines.CoroutineExceptionHandler
import timber.log.Timber

class ArtistAdapter(val activity: MainActivity?,
                    private val host: ActivityListener?,
                    deleteResultLauncher: ActivityResultLauncher<IntentSenderRequest>,
                    callback: OpenArtistCallback?
) : ListAdapter<Any, RecyclerView.ViewHolder>(ItemDiffCallback(20)),PopupTextProvider {

    var cachedColor: Int? = null
    var selection: SelectionTracker<Long>? = null
    var selectionEnabled = true
    var layoutConfig = 2

    val callback = callback
    /** The popup menu actions launch in it: a failed action is logged instead of crashing the app. */
    val launchContext = CoroutineExceptionHandler { _, e -> Timber.e(e) }
    private val database: AppDatabase = DatabaseProvider.getDatabase(activity!!)

    var useSquareLayout: Boolean = true
    private var showTitles = true

    /**
     * Resolved once at construction from the activity theme's holderColor attribute, so the
     * activity must be non-null here or the !! throws. It serves as the fallback background when
     * an artist lacks a titleTextColor or a thumbnail link.
     */
    private val holderColor: Int? = TypedValue().let { value ->
        activity!!.theme.resolveAttribute(R.attr.holderColor, value, true)
        value.data
    }
    /**
     * Title size selector: 3 gives 15sp, 2 gives 18sp, and any other value keeps the size set in
     * the layout.
     */
    var textSizeMode: Int = 2

    /**
     * Example: "Queen" gives "Qu", "Q" gives "Q", and an empty name gives "".
     */
    override fun getPopupText(view: View, position: Int): String {
        val fullname: String? = (getItem(position) as Artist).artist_name
        if (fullname.isNullOrEmpty()) {
            return ""
        } else if (fullname != null && fullname.length > 1) {
            return (getItem(position) as Artist).artist_name?.subSequence(0, 2).toString()
        }
        return (getItem(position) as Artist).artist_name?.subSequence(0, 1).toString()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        Timber.tag("onCreateViewHolder: ").d("ViewType: ${viewType.toString()}")
        // getItemViewType returns 1 when useSquareLayout is true; every other view type gets the linear
        // row layout.
        val view = if (viewType == 1) {
            LayoutInflater.from(parent.context).inflate(R.layout.artist_square_item2, parent, false)
        } else {
            LayoutInflater.from(parent.context).inflate(R.layout.artist_linear_item, parent, false)
        }

        // Every listener receives the adapter and this holder, and its click type tells card,
        // layout and options-button taps apart.
        return ArtistGridViewHolder(this, view).apply {
            if (viewType == 1) {
                mainLayout = itemView.findViewById(R.id.ArtistMainLayout)
                nameLayout = itemView.findViewById(R.id.ArtistNameLayout)
                itemView.findViewById<MaterialCardView?>(R.id.artist_card_layout)?.setOnClickListener(
                    ArtistClickListener(
                        ArtistClickType.CARD_AND_ANIMATION_SQUARE,
                        this@ArtistAdapter,
                        this@apply
                    )
                )
            } else {
                nameLayout = itemView.findViewById(R.id.text_back)
                // Linear rows register two listeners: one for the card animation tap and one for
                // the constraint layout, which is tied to selection.
                constraintLayout = itemView.findViewById<View>(R.id.ArtistCostraintLayout) as ConstraintLayout
                cardLayout?.setOnClickListener(
                    ArtistClickListener(
                        ArtistClickType.CARD_AND_ANIMATION,
                        this@ArtistAdapter,
                        this@apply
                    )
                )
                (constraintLayout as ConstraintLayout).setOnClickListener(
                    ArtistClickListener(
                        ArtistClickType.CONSTRAINT_AND_SELECTION,
                        this@ArtistAdapter,
                        this@apply
                    )
                )

            }
            // The options button listener is attached for both layouts.
            optionsButton.setOnClickListener(
                ArtistClickListener(
                    ArtistClickType.BUTTON_OPTIONS,
                    this@ArtistAdapter,
                    this@apply
                )
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This cast assumes every holder is an ArtistGridViewHolder, which holds because
        // onCreateViewHolder only creates those.
        val holder = (holder as ArtistGridViewHolder)
        val artist = getItem(position) as Artist?
        val artistName = artist?.artist_name ?: "NULL ARTIST"
        val artistImagePath = artist?.thumbnailimage_link
        val logTag = "AA_DEBUG_ADAPTER"

        // Логирование в самом начале
        Timber.tag(logTag)
            .d("--- onBindViewHolder для позиции $position: '$artistName' ---")

        // Проверка путей
        if (artistImagePath.isNullOrBlank()) { // Используем isNullOrBlank для проверки null или пустой строки

            // A blank path is only logged here; the Glide request below still runs and leaves the
            // ic_note10 drawable in place.
            Timber.tag(logTag).i("--> ПУТЬ К КАРТИНКЕ ПУСТОЙ (null или blank). Загрузка через Glide не будет выполнена.")
        } else {
            Timber.tag(logTag).d("--> Путь к картинке (thumbnailimage_link): '$artistImagePath'")

        }
        // The name is unique per artist, e.g. fId 7 gives "ArtistTransition7", so a shared-element
        // transition can match this image.
        val uniqueTransitionName = "ArtistTransition" + (getItem(position) as Artist?)?.fId
        holder.image.transitionName = uniqueTransitionName

        val artistName2 = (getItem(position) as Artist?)?.artist_name
        holder.title.text = artistName2

        when (textSizeMode) {
            3 -> holder.title.textSize = 15f
            2 -> holder.title.textSize = 18f
            else -> {} // Keep default
        }
        val listArtist = currentList[position] as Artist?
        selection?.let {
            selection!!.isSelected(position.toLong())
            // The tracker is queried by artist fId, not by position.
            val itemSelected = selection!!.isSelected(listArtist!!.fId.toLong())
            holder.itemView.isActivated = itemSelected
            val checkIcon = holder.checkIcon
            val gridContent = holder.itemView.findViewById<LinearLayout?>(R.id.ArtistMainLayout)
            // Selected items are dimmed to half alpha and show the check icon. Unselected ones
            // restore full alpha and hide the icon, because recycled holders keep the state from
            // their previous bind.
            if (itemSelected) {
                gridContent?.alpha = 0.5f
                (holder.constraintLayout)?.setBackgroundColor(Color.WHITE)
                (holder.constraintLayout)?.alpha = 0.5f
                checkIcon.visibility = View.VISIBLE
            } else {
                gridContent?.alpha = 1f
                (holder.constraintLayout)?.alpha = 1f
                checkIcon.visibility = View.GONE
            }
        }
        // The thumbnail is sized by override(100.dp) and cached on disk in both source and
        // transformed form. The placeholder and error drawable are the same icon.
        Glide.with(activity!!.baseContext).asDrawable()
            .error(R.drawable.ic_note10)
            .load((getItem(position) as Artist?)?.thumbnailimage_link)
            .placeholder(R.drawable.ic_note10).skipMemoryCache(false)
            .override((100 * activity.resources.displayMetrics.density).toInt())
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(holder.image)
        (getItem(position) as Artist?)?.darkMuted?.let { darkMuted ->
            holder.nameLayout?.setBackgroundColor(darkMuted.toInt())
            // Backgrounds take the stored darkMuted colour, with the name and main layouts drawn
            // at alpha 200 of 255.
            holder.nameLayout?.background?.alpha = 200
            holder.mainLayout?.setBackgroundColor(darkMuted.toInt())
            holder.mainLayout?.background?.alpha =200
            (holder.constraintLayout)?.setBackgroundColor(darkMuted.toInt())
        }
        (getItem(position) as Artist).titleTextColor?.let {
            // Without a titleTextColor, the title falls back to sub_white1 and the main layout to
            // holderColor.
            holder.title.setTextColor(it.toInt()) }?: run {
            holder.title.setTextColor(activity!!.resources.getColor(R.color.sub_white1, activity.theme))
            holderColor?.toInt()?.let{holder.mainLayout?.setBackgroundColor(holderColor.toInt())}
        }
        // On a picture's colour the name takes the body text colour of the strip as drawn (its layers over the card), made
        // opaque, as the mini player's title does.
        if ((getItem(position) as Artist?)?.darkMuted != null) {
            val strip = listOf(holder.constraintLayout, holder.mainLayout, holder.nameLayout).mapNotNull { (it?.background as? ColorDrawable)?.color }.fold(holder.cardLayout!!.cardBackgroundColor.defaultColor) { under, layer -> ColorUtils.compositeColors(layer, under) }
            holder.title.setTextColor(ColorUtils.setAlphaComponent(Palette.Swatch(strip, 1).bodyTextColor, 255))
        }
        (getItem(position) as Artist?)?.thumbnailimage_link?: run{
            // This step runs after the darkMuted step, so an artist with no thumbnail link always
            // ends up with holderColor on all three backgrounds.
            holderColor?.toInt()?.let{
                holder.mainLayout?.setBackgroundColor(holderColor.toInt())
                holder.nameLayout?.setBackgroundColor(holderColor.toInt())
                (holder.constraintLayout)?.setBackgroundColor(holderColor.toInt())
            }
            // The name takes the card's body text colour, made opaque: white on Dark's card, dark on Light's.
            holder.title.setTextColor(ColorUtils.setAlphaComponent(Palette.Swatch(holderColor!!, 1).bodyTextColor, 255))
        }
    }

    /**
     * Ids equal adapter positions; for example, the third row returns 2.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int{
        // 1 selects the square card and 0 selects the linear row in onCreateViewHolder.
        if (useSquareLayout) return 1 else return 0
    }
}
