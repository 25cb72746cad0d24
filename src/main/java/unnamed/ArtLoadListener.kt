/*
 * Logs Glide's outcome for a bitmap request and, on success, posts the bitmap to the player
 * fragment. Both callbacks return false, so Glide still delivers the result to the request's
 * target.
 */
package unnamed

import android.graphics.Bitmap
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import timber.log.Timber

/** Hands a loaded online cover to the player screen's background and colours on the UI thread. */
class ArtLoadListener(private val kind: Int, private val fragment: PlayerFragment) : RequestListener<Bitmap> {
    override fun onResourceReady(resource: Bitmap, model: Any, target: Target<Bitmap>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        Timber.tag("PlayerFRAG: ")
        Timber.d("Glide load success!")
        // When the fragment is detached, activity is null and the loaded bitmap is dropped without
        // reaching the screen.
        fragment.activity?.runOnUiThread { PlayerFragment.applyAlbumArt(fragment, resource) }
        return false
    }

    /**
     * A failure is only logged; the exception and model are not inspected.
     */
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>, isFirstResource: Boolean): Boolean {
        Timber.tag("PlayerFRAG: ")
        Timber.d("Glide load failed!")
        return false
    }
}
