package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.beer.deezer.Tracks.TracksInfo

/**
 * The tracks of one online (Deezer) album on AlbumInfoFragment, in the order the reply lists them:
 * each row shows the title over the artist and the length (the reply gives seconds).
 */
class AlbumTrackAdapter(val context: Context?, val albumId: Int, tracks: TracksInfo, val host: AlbumInfoFragment) :
    RecyclerView.Adapter<AlbumTrackAdapter.TrackHolder>() {
    val items = tracks.data ?: emptyList()

    class TrackHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(android.R.id.text1)!!
        val subtitle: TextView = view.findViewById(android.R.id.text2)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        TrackHolder(LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: TrackHolder, position: Int) {
        val track = items[position]
        holder.title.text = track.title
        holder.subtitle.text = listOfNotNull(track.artist?.name, track.duration?.let { TimeUtils.formatDuration(it * 1000L) }).joinToString("  ")
    }
}
