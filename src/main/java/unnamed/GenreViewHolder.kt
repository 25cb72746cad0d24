package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.beer.R

/** One row of genre_list_item: name, counts, colour strip, icon and info button. */
class GenreViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    @JvmField val titleView: TextView = view.requireViewById<TextView>(R.id.title)
    @JvmField val countView: TextView = view.requireViewById<TextView>(R.id.track_count)
    @JvmField val backgroundView: View = view.requireViewById<View>(R.id.color)
    @JvmField val iconView: ImageView = view.requireViewById<ImageView>(R.id.icon)
    @JvmField val actionView: View = view.requireViewById<View>(R.id.textViewOptions)
}

/** What the genre list does with a tapped genre. */
fun interface GenreClickListener {
    fun onGenreClick(item: Any)
}

/** A tap on a genre row opens that genre, unless genres are being selected (its ⋮ button: GenreRowClickListener). */
class GenreViewClickListener(private val holder: GenreViewHolder, private val adapter: GenreAdapter) : View.OnClickListener {
    override fun onClick(view: View) {
        val position = holder.bindingAdapterPosition
        if (position == RecyclerView.NO_POSITION || adapter.selectedIds?.hasSelection() == true) return
        adapter.clickListener.onGenreClick(adapter.currentList[position]!!)
    }
}
