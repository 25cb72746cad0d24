/*
 * Holds the views of one queue-list row, looked up once when the holder is made, so binding code
 * reads fields instead of searching the view tree.
 */
package unnamed

import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.beer.R
import com.airbnb.lottie.LottieAnimationView

/** A quee_item row of the queue dialog's list; the row layout has no colour-id text. */
class QueueViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    @JvmField val titleView = view.findViewById<TextView>(R.id.track_title1)
    @JvmField val artistView = view.findViewById<TextView>(R.id.artist_name1)
    @JvmField val albumView = view.findViewById<TextView>(R.id.album_name)
    @JvmField val durationView = view.findViewById<TextView>(R.id.duration)
    @JvmField val coverView = view.findViewById<ImageView>(R.id.track_image)
    @JvmField val playingAnimation = view.findViewById<LottieAnimationView>(R.id.playing_anim)
    @JvmField val hiResBadge = view.findViewById<View>(R.id.quality_indicator)
    /**
     * Always null, and its type is nullable, so Kotlin callers must check it before use.
     */
    @JvmField val colorIdView: TextView? = null
    @JvmField val ratingView = view.findViewById<TextView>(R.id.track_rating_display)
    @JvmField val cloudIconView = view.findViewById<ImageView>(R.id.cloudImage)
    /**
     * The !! makes construction fail at once with NullPointerException if the layout lacks the
     * delete button; the other lookups may yield null.
     */
    @JvmField val removeButton = view.findViewById<ImageButton>(R.id.delete)!!
    @JvmField val menuButton = view.findViewById<ImageView>(R.id.textViewOptions)
    /**
     * moreButton and clickableView are aliases: the same objects as menuButton and removeButton,
     * not separate views.
     */
    @JvmField val moreButton = menuButton
    @JvmField val clickableView = removeButton
}
