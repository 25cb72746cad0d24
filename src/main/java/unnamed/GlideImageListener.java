/*
 * Responds to image-load results with one class whose variant, fixed at construction, picks the
 * behavior of both callbacks and the type that source is cast to. On success, c does nothing for
 * variant 0. For variant 1 it recolors an AlbumInfoFragment's header, toolbar, title and list from
 * an object built out of the loaded bitmap. For variant 2 it logs the Uri, and otherwise it hands
 * the bitmap to a PlayerFragment on its UI thread. On failure, n pads a view holder's view, logs,
 * or does nothing; each log path sets the tag on the shared LogHolder.logger just before writing.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import app.beer.R;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.textview.MaterialTextView;

public final class GlideImageListener implements RequestListener {
    /**
     * Chooses the branch in both callbacks: 0, 1 and 2 have their own cases, and any other value
     * takes the default player behavior.
     */
    public final int variant;
    /**
     * Cast only when a callback runs, to a view holder for 0, AlbumInfoFragment for 1, Uri for 2
     * and PlayerFragment otherwise, so a mismatched pairing surfaces as a ClassCastException at
     * callback time.
     */
    public final Object source;

    public GlideImageListener(int variant, Object source) {
        this.variant = variant;
        this.source = source;
    }

    @Override
    public final boolean c(Object obj, Object obj2, Target target, int i, boolean z) {
        switch (this.variant) {
            case 0:
                Drawable drawable = (Drawable) obj;
                // Variant 0 only checks its arguments; a null model throws before false is
                // returned.
                Intrinsics.checkNotNullParameter(obj2, "model");
                EnumUnboxing.checkNotNullParameter(i, "dataSource");
                return false;
            case 1:
                Bitmap bitmap = (Bitmap) obj;
                Intrinsics.checkNotNullParameter(obj2, "model");
                EnumUnboxing.checkNotNullParameter(i, "dataSource");
                AlbumInfoFragment albumInfoFragment = (AlbumInfoFragment) this.source;
                // The new object replaces any earlier one stored in the fragment, and every later
                // styling step reads it back from the field rather than from this local.
                Dw0 swatchSet = albumInfoFragment.swatchSet = new Bw0(bitmap).a();
                swatchSet.c(XY0.f);
                swatchSet = albumInfoFragment.swatchSet;
                Intrinsics.checkNotNull(swatchSet);
                swatchSet.c(XY0.e);
                swatchSet = albumInfoFragment.swatchSet;
                Intrinsics.checkNotNull(swatchSet);
                swatchSet.c(XY0.f);
                swatchSet = albumInfoFragment.swatchSet;
                Intrinsics.checkNotNull(swatchSet);
                swatchSet.c(XY0.d);
                swatchSet = albumInfoFragment.swatchSet;
                Intrinsics.checkNotNull(swatchSet);
                swatchSet.c(XY0.h);
                swatchSet = albumInfoFragment.swatchSet;
                Intrinsics.checkNotNull(swatchSet);
                swatchSet.c(XY0.i);
                swatchSet = albumInfoFragment.swatchSet;
                Intrinsics.checkNotNull(swatchSet);
                swatchSet.c(XY0.g);
                Context context = albumInfoFragment.getActivity();
                Integer color = null;
                // The gray comes from the colorGray resource when getActivity is non-null;
                // otherwise the fixed hex color below is parsed, so color is never null after
                // this.
                Resources resources = context != null ? context.getResources() : null;
                if (resources != null) {
                    color = Integer.valueOf(resources.getColor(R.color.colorGray));
                }
                if (color == null) {
                    color = Integer.valueOf(Color.parseColor("#747474"));
                }
                // topView and titleView are skipped when null, but binding, appbar and
                // recyclerView must be set or the callback throws partway, leaving the views
                // styled before that point already recolored.
                View view = albumInfoFragment.topView;
                if (view != null) {
                    swatchSet = albumInfoFragment.swatchSet;
                    Intrinsics.checkNotNull(swatchSet);
                    view.setBackgroundColor(swatchSet.a(XY0.h, color.intValue()));
                }
                TextView textView = albumInfoFragment.titleView;
                if (textView != null) {
                    // -1 is the ARGB int for opaque white, the same value as Color.WHITE.
                    textView.setTextColor(-1);
                }
                AlbumInfoBinding binding = albumInfoFragment.binding;
                Intrinsics.checkNotNull(binding);
                ((MaterialTextView) binding.headerTitle).setTextColor(-1);
                View view2 = albumInfoFragment.appbar;
                if (view2 == null) {
                    // A null appbar throws an uninitialized-property exception under the name
                    // "appbbar", so nothing after this point is styled.
                    Intrinsics.throwUninitializedPropertyAccessException("appbbar");
                    throw null;
                }
                swatchSet = albumInfoFragment.swatchSet;
                Intrinsics.checkNotNull(swatchSet);
                view2.setBackgroundColor(swatchSet.a(XY0.d, color.intValue()));
                // The toolbar background uses key d like the appbar, while its content scrim below
                // uses key h like topView.
                View toolbarView = albumInfoFragment.getCollapsingToolbar();
                swatchSet = albumInfoFragment.swatchSet;
                Intrinsics.checkNotNull(swatchSet);
                toolbarView.setBackgroundColor(swatchSet.a(XY0.d, color.intValue()));
                CollapsingToolbarLayout collapsingToolbar = albumInfoFragment.getCollapsingToolbar();
                swatchSet = albumInfoFragment.swatchSet;
                Intrinsics.checkNotNull(swatchSet);
                collapsingToolbar.setContentScrimColor(swatchSet.a(XY0.h, color.intValue()));
                swatchSet = albumInfoFragment.swatchSet;
                Intrinsics.checkNotNull(swatchSet);
                // titleColor is field g of the entry at key i, read after calling its a(); when
                // there is no entry it falls back to the white resource, and checkNotNull throws
                // if getActivity returns null.
                if (swatchSet.c(XY0.i) != null) {
                    Dw0 swatchSet2 = albumInfoFragment.swatchSet;
                    Intrinsics.checkNotNull(swatchSet2);
                    Cw0 swatch = swatchSet2.c(XY0.i);
                    Integer titleColor;
                    if (swatch != null) {
                        swatch.a();
                        titleColor = swatch.g;
                    } else {
                        titleColor = null;
                    }
                    Intrinsics.checkNotNull(titleColor);
                    albumInfoFragment.titleColor = titleColor;
                    swatchSet = albumInfoFragment.swatchSet;
                    Intrinsics.checkNotNull(swatchSet);
                    Cw0 swatch2 = swatchSet.c(XY0.i);
                    Intrinsics.checkNotNull(swatch2);
                    swatch2.a();
                } else {
                    Context context2 = albumInfoFragment.getActivity();
                    Resources resources2 = context2 != null ? context2.getResources() : null;
                    Integer white = resources2 != null ? Integer.valueOf(resources2.getColor(R.color.white)) : null;
                    Intrinsics.checkNotNull(white);
                    albumInfoFragment.titleColor = white;
                    Context context3 = albumInfoFragment.getActivity();
                    resources = context3 != null ? context3.getResources() : null;
                    Integer white2 = resources != null ? Integer.valueOf(resources.getColor(R.color.white)) : null;
                    Intrinsics.checkNotNull(white2);
                }
                // Runs after either branch, so the collapsed title takes whichever titleColor the
                // branch just stored.
                albumInfoFragment.getCollapsingToolbar().setCollapsedTitleTextColor(albumInfoFragment.titleColor);
                View view3 = albumInfoFragment.recyclerView;
                if (view3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
                    throw null;
                }
                swatchSet = albumInfoFragment.swatchSet;
                Intrinsics.checkNotNull(swatchSet);
                // Uses key i, the same key that chose the title color, with the gray as second
                // argument.
                view3.setBackgroundColor(swatchSet.a(XY0.i, color.intValue()));
                return false;
            case 2:
                Bitmap bitmap2 = (Bitmap) obj;
                Intrinsics.checkNotNullParameter(obj2, "model");
                Intrinsics.checkNotNullParameter(target, "target");
                EnumUnboxing.checkNotNullParameter(i, "dataSource");
                // Only logs; unlike the other success branches, this one also checks that target
                // is non-null.
                LogHolder.logger.setTag("GlideLoad");
                LogHolder.logger.log("MediaStore load success for " + ((Uri) this.source));
                return false;
            default:
                Bitmap bitmap3 = (Bitmap) obj;
                Intrinsics.checkNotNullParameter(obj2, "model");
                EnumUnboxing.checkNotNullParameter(i, "dataSource");
                LogHolder.logger.setTag("PlayerFRAG: ");
                LogHolder.logger.log("Glide load success!");
                PlayerFragment playerFragment = (PlayerFragment) this.source;
                // runOnUiThread moves the bitmap handoff onto the main thread; if getActivity
                // returns null nothing is posted and only the success log remains.
                Activity activity = playerFragment.getActivity();
                if (activity != null) {
                    activity.runOnUiThread(new PlayerUiRunnable(playerFragment, bitmap3, 1));
                }
                return false;
        }
    }

    @Override
    public final void n(GlideException exception, Target target) {
        switch (this.variant) {
            case 0:
                Intrinsics.checkNotNullParameter(target, "target");
                // Casts through BaseViewHolder to SquareAlbumHolderB; when otherView exists it
                // gets 20 pixels of padding on each side.
                View otherView = ((SquareAlbumHolderB) (BaseViewHolder) this.source).otherView;
                if (otherView != null) {
                    otherView.setPadding(20, 20, 20, 20);
                }
                return;
            case 1:
                Intrinsics.checkNotNullParameter(target, "target");
                return;
            case 2:
                Intrinsics.checkNotNullParameter(target, "target");
                Logger logger = LogHolder.logger;
                logger.setTag("GlideLoad");
                // When exception is null, string concatenation writes the text "null" into the
                // logged line.
                String message = exception != null ? exception.getMessage() : null;
                logger.error("MediaStore load failed for " + ((Uri) this.source) + ": " + message);
                return;
            default:
                Intrinsics.checkNotNullParameter(target, "target");
                LogHolder.logger.setTag("PlayerFRAG: ");
                // Unlike the success path, failure for the player variant posts nothing to the
                // fragment.
                LogHolder.logger.log("Glide load failed!");
                return;
        }
    }
}
