package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.beer.R
import com.google.android.material.card.MaterialCardView

/** One row or card of the artist grid (artist_square_item2 or artist_linear_item). */
class ArtistGridViewHolder(val adapter: ArtistAdapter, view: View) : RecyclerView.ViewHolder(view) {
    var mainLayout: LinearLayout? = null
    var nameLayout: View? = null
    var constraintLayout: View? = null
    val cardLayout: MaterialCardView? = view.findViewById(R.id.artist_card_layout)
    val image: ImageView = view.requireViewById<ImageView>(R.id.image)
    val title: TextView = view.requireViewById<TextView>(R.id.title)
    val optionsButton: View = view.requireViewById<View>(R.id.textViewOptions)
    val checkIcon: View = view.requireViewById<View>(R.id.check_selected)
}

/** Which view of an artist item was tapped. */
enum class ArtistClickType { CARD_AND_ANIMATION_SQUARE, CARD_AND_ANIMATION, CONSTRAINT_AND_SELECTION, BUTTON_OPTIONS }

/**
 * Taps on an artist item open the artist's page through the adapter's callback, and its options
 * button the artist's menu. While a selection is active, taps on the row belong to the selection
 * tracker instead.
 */
class ArtistClickListener(val type: ArtistClickType, val adapter: ArtistAdapter, val holder: ArtistGridViewHolder) :
    View.OnClickListener {
    override fun onClick(view: View) {
        val position = holder.bindingAdapterPosition
        if (position == RecyclerView.NO_POSITION) return
        if (type == ArtistClickType.CONSTRAINT_AND_SELECTION && adapter.selection?.hasSelection() == true) return
        if (type == ArtistClickType.BUTTON_OPTIONS) {
            // The artist's options: the album menu's actions, handled by MenuItemClickHandler kind 1.
            val popupMenu = PopupMenu(view.context, holder.optionsButton)
            popupMenu.inflate(R.menu.album_grid_menu)
            popupMenu.setOnMenuItemClickListener(MenuItemClickHandler(adapter, holder, 1))
            return popupMenu.show()
        }
        adapter.callback?.invoke(adapter.currentList[position] as app.beer.model.Artist, holder.image)
    }
}
