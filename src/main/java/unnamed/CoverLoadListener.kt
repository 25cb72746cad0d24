package unnamed

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import timber.log.Timber

/**
 * Logs how an album cover load ended; kind 0 is the media store's album art, kind 1 the album's
 * image link. Glide goes on to show the image or the error drawable itself.
 */
class CoverLoadListener(private val title: String?, private val kind: Int) : RequestListener<Any> {
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Any>, isFirstResource: Boolean): Boolean {
        Timber.tag("AlbumAdapter: ")
        Timber.d("%s cover %d failed: %s", title, kind, e?.message)
        return false
    }

    override fun onResourceReady(resource: Any, model: Any, target: Target<Any>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        Timber.tag("AlbumAdapter: ")
        Timber.d("%s cover %d loaded", title, kind)
        return false
    }
}
