/*
 * Image-load listener for album art. Its two kinds differ only in the text logged on failure. c()
 * hands the loaded drawable to a non-null target with a new IF built from 200 and the inverse of
 * isFirstResource, and always returns true. n() logs the album name under the "AlbumAdapter: "
 * tag, followed by " DEVICE NO IMAGE" for kind 0 or " NO IMAGE" otherwise, and logs nothing when
 * the name is null.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public final class AlbumImageListener implements LJ0 {
    public final int kind;
    public final String albumName;

    public AlbumImageListener(String albumName, int kind) {
        this.kind = kind;
        this.albumName = albumName;
    }

    @Override
    public final boolean c(Object drawable, Object any, uZ0 tTarget, int dataSource, boolean isFirstResource) {
        switch (kind) {
            case 0:
                Drawable drawable1 = (Drawable) drawable;
                q10.l(any, "model");
                MapUtil.n(dataSource, "dataSource");
                if (tTarget != null) {
                    // The flag is inverted: the first resource passes false and later ones pass
                    // true. With a null target nothing is delivered, but the method still returns
                    // true.
                    tTarget.f(drawable1, new IF(200, !isFirstResource));
                }
                return true;
            default:
                Drawable drawable2 = (Drawable) drawable;
                q10.l(any, "model");
                MapUtil.n(dataSource, "dataSource");
                if (tTarget != null) {
                    tTarget.f(drawable2, new IF(200, !isFirstResource));
                }
                return true;
        }
    }

    @Override
    public final void n(oW errorDrawable, uZ0 uZ0Var) {
        switch (kind) {
            case 0:
                q10.l(uZ0Var, "target");
                String string = albumName;
                // A null album name skips logging entirely instead of logging the text "null".
                if (string != null) {
                    Cl0 log = B01.a;
                    log.h("AlbumAdapter: ");
                    log.a(string+" DEVICE NO IMAGE");
                }
                return;
            default:
                q10.l(uZ0Var, "target");
                String string2 = albumName;
                if (string2 != null) {
                    Cl0 log2 = B01.a;
                    log2.h("AlbumAdapter: ");
                    log2.a(string2+" NO IMAGE");
                }
        }
    }
}
