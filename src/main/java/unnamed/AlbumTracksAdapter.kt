/*
 * Rows come from the list given to this ListAdapter, and Diff lets it rebind only the rows whose
 * file changed. Each bound row gets a tap listener, which hands QueueStarter the row's position,
 * the file's mAlbum and the adapter's current list. It also gets an options listener, which
 * receives the fragment, the holder and this adapter.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.beer.R
import app.beer.model.FileViewModel

/** The album page's track rows (playlist_track_item): each file's track number, title, artist and length. */
class AlbumTracksAdapter(@JvmField val fragment: LibraryAlbumFragment) : ListAdapter<FileViewModel, AlbumTracksAdapter.Holder>(Diff) {
    /**
     * Each view is looked up once per inflated row. A layout without one of these ids fails at
     * once with a NullPointerException.
     */
    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val number = view.findViewById<TextView>(R.id.track_number)!!
        val title = view.findViewById<TextView>(R.id.track_title1)!!
        val artist = view.findViewById<TextView>(R.id.artist_name1)!!
        val duration = view.findViewById<TextView>(R.id.duration)!!
        @JvmField val optionsButton = view.findViewById<ImageView>(R.id.textViewOptions)!!
    }

    object Diff : DiffUtil.ItemCallback<FileViewModel>() {
        /**
         * Rows are matched by file id, so a file whose fields change keeps its row. That row is
         * rebound only when equals reports a difference.
         */
        override fun areItemsTheSame(a: FileViewModel, b: FileViewModel) = a.fId == b.fId
        override fun areContentsTheSame(a: FileViewModel, b: FileViewModel) = a == b
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.playlist_track_item, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val file = getItem(position)
        // A null track number shows an empty cell rather than "null". A missing title falls back
        // to the file name.
        holder.number.text = file.track_number?.toString() ?: ""
        holder.title.text = file.mTitle ?: file.file_name
        holder.artist.text = file.mArtist
        holder.duration.text = file.mDurationString
        // A tap plays the album's tracks from this one; while tracks are selected it only changes the selection.
        holder.itemView.setOnClickListener {
            // The position is read when the row is tapped, not when it was bound, so a moved row
            // starts at its present index. A row being removed (NO_POSITION) does nothing. A null
            // tracker counts as no selection.
            if (FragmentManager.findFragment<LibraryAlbumFragment>(it).selectionTracker?.hasSelection() != true && holder.bindingAdapterPosition != RecyclerView.NO_POSITION)
                QueueStarter.startPlayback(holder.bindingAdapterPosition, file.mAlbum, currentList)
        }
        // The options button opens the track menu (short_file_options_menu).
        holder.optionsButton.setOnClickListener(FileOptionsClickListener(fragment, holder, this))
    }
}
