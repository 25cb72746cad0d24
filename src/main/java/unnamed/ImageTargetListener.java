/*
 * Implements Glide's RequestListener for a single image view holder, so that the holder's progress
 * bar is removed once Glide reports how a load ended. Both callbacks null-check some arguments
 * with Kotlin intrinsics before touching the view, and both return false, so neither consumes the
 * event.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import kotlin.jvm.internal.Intrinsics;

/**
 * Hides the holder's progress bar when a load ends, whether it was cleared or finished. The
 * variant only decides how the resource is cast; every branch otherwise does the same work.
 * (Glide's RequestListener: a failed load returns false, so Glide still shows the error drawable.)
 */
public final class ImageTargetListener implements RequestListener {
    /**
     * Fixed at construction. A value of 0 makes onResourceReady treat the resource as a Bitmap; 1,
     * 2, 3 and any other value treat it as a Drawable.
     */
    public final int variant;
    /**
     * The progress bar of this holder is hidden by every callback.
     */
    public final ImageViewHolder holder;

    public ImageTargetListener(ImageViewHolder imageViewHolder, int variant) {
        this.variant = variant;
        this.holder = imageViewHolder;
    }

    @Override
    public final boolean onLoadFailed(GlideException failure, Object model, Target target, boolean isFirstResource) {
        // On failure only target is null-checked; failure, model and isFirstResource are not
        // inspected.
        switch (this.variant) {
            case 0:
                Intrinsics.checkNotNullParameter(target, "target");
                // GONE removes the bar from layout rather than just hiding it.
                this.holder.progressBar.setVisibility(View.GONE);
                return false;
            case 1:
                Intrinsics.checkNotNullParameter(target, "target");
                this.holder.progressBar.setVisibility(View.GONE);
                return false;
            case 2:
                Intrinsics.checkNotNullParameter(target, "target");
                this.holder.progressBar.setVisibility(View.GONE);
                return false;
            case 3:
                Intrinsics.checkNotNullParameter(target, "target");
                this.holder.progressBar.setVisibility(View.GONE);
                return false;
            default:
                Intrinsics.checkNotNullParameter(target, "target");
                this.holder.progressBar.setVisibility(View.GONE);
                return false;
        }
    }

    @Override
    public final boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        // The cast is the only use of resource, so a resource of the wrong type throws
        // ClassCastException before the bar is hidden.
        switch (this.variant) {
            case 0:
                Bitmap bitmap = (Bitmap) resource;
                // On success, model and dataSource are null-checked, but target is not.
                Intrinsics.checkNotNullParameter(model, "model");
                Intrinsics.checkNotNullParameter(dataSource, "dataSource");
                this.holder.progressBar.setVisibility(View.GONE);
                // Returning false leaves Glide to place the resource into the target as it
                // normally would.
                return false;
            case 1:
                // Variants 1, 2 and 3 expect a Drawable, the same as the default branch.
                Drawable resource2 = (Drawable) resource;
                Intrinsics.checkNotNullParameter(model, "model");
                Intrinsics.checkNotNullParameter(dataSource, "dataSource");
                this.holder.progressBar.setVisibility(View.GONE);
                return false;
            case 2:
                Drawable resource3 = (Drawable) resource;
                Intrinsics.checkNotNullParameter(model, "model");
                Intrinsics.checkNotNullParameter(dataSource, "dataSource");
                this.holder.progressBar.setVisibility(View.GONE);
                return false;
            case 3:
                Drawable resource4 = (Drawable) resource;
                Intrinsics.checkNotNullParameter(model, "model");
                Intrinsics.checkNotNullParameter(dataSource, "dataSource");
                this.holder.progressBar.setVisibility(View.GONE);
                return false;
            default:
                Drawable resource5 = (Drawable) resource;
                Intrinsics.checkNotNullParameter(model, "model");
                Intrinsics.checkNotNullParameter(dataSource, "dataSource");
                this.holder.progressBar.setVisibility(View.GONE);
                return false;
        }
    }
}
