package unnamed

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.beer.R
import com.airbnb.lottie.LottieAnimationView

/**
 * A track row of the artist pages (album_track_item1). outerInstance is the adapter that made it;
 * anchor is the options button a row menu opens from, and backgroundView shows the selection.
 */
class AlbumDetailTrackHolder(@JvmField val outerInstance: AlbumDetailAdapter, view: View) : RecyclerView.ViewHolder(view) {
    val titleText = view.findViewById<TextView>(R.id.track_title1)!!
    val subtitleText = view.findViewById<TextView>(R.id.artist_name1)!!
    val detailText = view.findViewById<TextView>(R.id.album_name)!!
    val animView = view.findViewById<LottieAnimationView>(R.id.playing_anim)!!
    val anchor = view.findViewById<View>(R.id.textViewOptions)!!
    val backgroundView: View = view

    init {
        // On the artist page (mode 0) the options button opens the row's menu (ClickDispatcher kind 1).
        if (outerInstance.mode == 0) anchor.setOnClickListener(ClickDispatcher(this, outerInstance, outerInstance.host, 1))
    }
}

/** The album-artist page's name for the same row. */
typealias TrackViewHolderAlt = AlbumDetailTrackHolder
