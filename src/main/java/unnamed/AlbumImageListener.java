/*
 * Image-load listener for album art. Its two kinds differ only in the text logged on failure.
 * onResourceReady hands the loaded drawable to a non-null target with a new
 * DrawableCrossFadeTransition built from 200 and the inverse of isFirstResource, and always
 * returns true. onLoadFailed logs the album name under the "AlbumAdapter: " tag, followed by
 * " DEVICE NO IMAGE" for kind 0 or " NO IMAGE" otherwise, and logs nothing when the name is null;
 * it returns false so Glide shows the error drawable.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.DrawableCrossFadeTransition;

import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

public final class AlbumImageListener implements RequestListener {
    public final int kind;
    public final String albumName;

    public AlbumImageListener(String albumName, int kind) {
        this.kind = kind;
        this.albumName = albumName;
    }

    @Override
    public final boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        switch (kind) {
            case 0:
                Drawable drawable1 = (Drawable) resource;
                Intrinsics.checkNotNullParameter(model, "model");
                Intrinsics.checkNotNullParameter(dataSource, "dataSource");
                if (target != null) {
                    // The flag is inverted: the first resource passes false and later ones pass
                    // true. With a null target nothing is delivered, but the method still returns
                    // true.
                    target.onResourceReady(drawable1, new DrawableCrossFadeTransition(200, !isFirstResource));
                }
                return true;
            default:
                Drawable drawable2 = (Drawable) resource;
                Intrinsics.checkNotNullParameter(model, "model");
                Intrinsics.checkNotNullParameter(dataSource, "dataSource");
                if (target != null) {
                    target.onResourceReady(drawable2, new DrawableCrossFadeTransition(200, !isFirstResource));
                }
                return true;
        }
    }

    @Override
    public final boolean onLoadFailed(GlideException failure, Object model, Target target, boolean isFirstResource) {
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(target, "target");
                String string = albumName;
                // A null album name skips logging entirely instead of logging the text "null".
                if (string != null) {
                    Timber.Forest log = Timber.Forest;
                    log.tag("AlbumAdapter: ");
                    log.d(string+" DEVICE NO IMAGE");
                }
                return false;
            default:
                Intrinsics.checkNotNullParameter(target, "target");
                String string2 = albumName;
                if (string2 != null) {
                    Timber.Forest log2 = Timber.Forest;
                    log2.tag("AlbumAdapter: ");
                    log2.d(string2+" NO IMAGE");
                }
                return false;
        }
    }
}
