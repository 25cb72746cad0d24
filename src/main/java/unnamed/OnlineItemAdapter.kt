/*
 * Shows paged Deezer albums as square cards: each created holder gets one ClickDispatcher built
 * from the adapter, the holder and the host fragment, and each bind fills in the title and cover.
 * Diffing uses ALBUM_EQUALITY cast to the item type.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.beer.R
import app.beer.deezer.AlbumPackage.AlbumDatum
import com.bumptech.glide.Glide

/**
 * The paged Deezer items of a page's inner strip, shown as square album cards
 * (online_albums_square_item1); layoutType is the row layout the strip asked for (2 square cards).
 */
class OnlineItemAdapter<T : Any>(val fragment: Fragment) :
    PagingDataAdapter<T, RecyclerView.ViewHolder>(ItemDiffCallback.ALBUM_EQUALITY as DiffUtil.ItemCallback<T>) {
    var layoutType = 2

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        OnlineAlbumViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.online_albums_square_item1, parent, false)).apply {
            // The listener is set once per created holder, not on each bind. Its kind is 0 under
            // ArtistInfoFragment, 3 under AlbumArtistFragment2 and 6 under any other host.
            albumCard.setOnClickListener(ClickDispatcher(this@OnlineItemAdapter, this, fragment, when (fragment) { is ArtistInfoFragment -> 0; is AlbumArtistFragment2 -> 3; else -> 6 }))
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A null placeholder, or an item that is not AlbumDatum, returns early and leaves a
        // recycled cell showing its previous title and image.
        val album = getItem(position) as? AlbumDatum ?: return
        (holder as OnlineAlbumViewHolder).albumNameArtist.text = album.title
        // Glide is tied to the fragment's lifecycle, and a failed load shows alb2.
        Glide.with(fragment).load(album.coverBig).error(R.drawable.alb2).into(holder.albumImage)
    }
}
