package unnamed

import android.graphics.Bitmap
import app.beer.service.PlayerService
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import kotlin.jvm.internal.Ref
import timber.log.Timber

/**
 * Keeps the loaded thumbnail in bitmapRef and applies it to the player screen's background; a
 * failed load applies the default artwork. kind tells the request (2: MediaStore album art).
 */
class ThumbnailLoadListener(private val bitmapRef: Ref.ObjectRef<Any?>, private val fragment: PlayerFragment, private val kind: Int) : RequestListener<Bitmap> {
    override fun onResourceReady(resource: Bitmap, model: Any, target: Target<Bitmap>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        bitmapRef.element = resource
        fragment.activity?.runOnUiThread { PlayerFragment.applyAlbumArt(fragment, resource) }
        return false
    }

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>, isFirstResource: Boolean): Boolean {
        Timber.tag("PlayerFRAG: ")
        Timber.d("thumbnail $kind load failed: ${e?.message}")
        fragment.activity?.runOnUiThread { PlayerFragment.applyAlbumArt(fragment, PlayerService.defaultArtwork) }
        return false
    }
}
