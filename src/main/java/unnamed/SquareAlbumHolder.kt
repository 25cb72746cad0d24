package unnamed

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.beer.R
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import timber.log.Timber

/**
 * An album card of an artist page's local albums row (online_albums_square_item1) for
 * SquareAlbumsAdapter; B serves AlbumArtistFragment2 and C AlbumArtistFragment. shadeView is the
 * title's background, transitionView the card a shared-element transition starts from.
 */
open class SquareAlbumHolder(view: View) : RecyclerView.ViewHolder(view) {
    @JvmField val titleView = view.findViewById<TextView>(R.id.album_name_artist)!!
    @JvmField val imageView = view.findViewById<ImageView>(R.id.online_album_image)!!
    @JvmField val shadeView = view.findViewById<View>(R.id.online_text_back1)!!
    @JvmField val transitionView = view.findViewById<View>(R.id.online_album_card)!!
}

class SquareAlbumHolderB(view: View) : SquareAlbumHolder(view)

class SquareAlbumHolderC(view: View) : SquareAlbumHolder(view)

/**
 * Album-card art loads of SquareAlbumsAdapter (kind tells the page). A failed load is logged and
 * Glide then shows the error image; returning false lets Glide set every result itself.
 */
open class AlbumArtListener(private val kind: Int) : RequestListener<Drawable> {
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
        Timber.tag("Album art $kind: ").d("load failed for $model: ${e?.message}")
        return false
    }

    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean) = false
}

class AlbumArtHolderListener(kind: Int, holder: RecyclerView.ViewHolder) : AlbumArtListener(kind)

class ImageLoadCallback(fragment: Fragment, kind: Int, holder: RecyclerView.ViewHolder) : AlbumArtListener(kind)
