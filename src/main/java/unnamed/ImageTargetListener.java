package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

/**
 * Hides the holder's progress bar when a load ends, whether it was cleared or finished. The
 * variant only decides how the resource is cast; every branch otherwise does the same work.
 */
public final class ImageTargetListener implements ImageLoadListener {
    public final int variant;
    public final ImageViewHolder holder;

    public ImageTargetListener(ImageViewHolder imageViewHolder, int i) {
        this.variant = i;
        this.holder = imageViewHolder;
    }

    @Override
    public final void onLoadCleared(LoadFailure failure, LoadTarget target) {
        // Every variant behaves the same here. It requires a non-null target, then hides the
        // progress bar (8 is View.GONE).
        switch (this.variant) {
            case 0:
                CoreUtils.checkNotNullParameter(target, "target");
                this.holder.progressBar.setVisibility(8);
                return;
            case 1:
                CoreUtils.checkNotNullParameter(target, "target");
                this.holder.progressBar.setVisibility(8);
                return;
            case 2:
                CoreUtils.checkNotNullParameter(target, "target");
                this.holder.progressBar.setVisibility(8);
                return;
            case 3:
                CoreUtils.checkNotNullParameter(target, "target");
                this.holder.progressBar.setVisibility(8);
                return;
            default:
                CoreUtils.checkNotNullParameter(target, "target");
                this.holder.progressBar.setVisibility(8);
                return;
        }
    }

    @Override
    public final boolean onResourceReady(Object obj, Object obj2, LoadTarget target, int i, boolean z) {
        // Variant 0 expects a Bitmap and every other variant a Drawable. A resource of the other
        // type throws ClassCastException before any parameter check runs. Every branch returns
        // false.
        switch (this.variant) {
            case 0:
                Bitmap resource = (Bitmap) obj;
                CoreUtils.checkNotNullParameter(obj2, "model");
                HashUtil.checkDataSource(i, "dataSource");
                this.holder.progressBar.setVisibility(8);
                return false;
            case 1:
                Drawable resource2 = (Drawable) obj;
                CoreUtils.checkNotNullParameter(obj2, "model");
                HashUtil.checkDataSource(i, "dataSource");
                this.holder.progressBar.setVisibility(8);
                return false;
            case 2:
                Drawable resource3 = (Drawable) obj;
                CoreUtils.checkNotNullParameter(obj2, "model");
                HashUtil.checkDataSource(i, "dataSource");
                this.holder.progressBar.setVisibility(8);
                return false;
            case 3:
                Drawable resource4 = (Drawable) obj;
                CoreUtils.checkNotNullParameter(obj2, "model");
                HashUtil.checkDataSource(i, "dataSource");
                this.holder.progressBar.setVisibility(8);
                return false;
            default:
                Drawable resource5 = (Drawable) obj;
                CoreUtils.checkNotNullParameter(obj2, "model");
                HashUtil.checkDataSource(i, "dataSource");
                this.holder.progressBar.setVisibility(8);
                return false;
        }
    }
}
