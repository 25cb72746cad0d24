/*
 * Reacts to image-load results in a way chosen by the kind value given at construction, with
 * payload holding the object that kind needs. Kind 0 pads an album view holder's image when
 * loading fails. Kind 1 colours an album-info screen from a palette built from the loaded bitmap.
 * Kind 2 logs success or failure for a Uri, and any other kind hands the bitmap to a player
 * fragment on the UI thread. Both callbacks validate their arguments with the Kotlin Intrinsics
 * helpers before acting, and onResourceReady returns false on every path.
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

import kotlin.jvm.internal.Intrinsics;

/**
 * The payload is cast according to kind with no check, so pairing a kind with the wrong payload
 * type throws ClassCastException when a callback runs.
 */
public final class GlideRequestListener implements ImageLoadListener {
    public final int kind;
    /**
     * For kind 0 this is an OnlineAlbumViewHolder, for kind 1 an AlbumInfoFragment, for kind 2 a Uri,
     * and for any other kind a PlayerFragment.
     */
    public final Object payload;

    public GlideRequestListener(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    /**
     * ref is cast to Drawable for kind 0 and to Bitmap for every other kind, so the load must
     * produce the matching resource type.
     */
    @Override
    public final boolean onResourceReady(Object ref, Object model,
                                         ImageTarget target, int n, boolean b) {
        Object res = ref;
        int dataSourceV = n;
        switch (this.kind) {
            // A successful load for kind 0 only runs the argument checks.
            case 0:
                Drawable resource = (Drawable) res;
                Intrinsics.checkNotNullParameter(model, "model");
                MapUtil.checkDataSource(dataSourceV, "dataSource");
                return false;
            case 1:
                Bitmap bitmap_0 = (Bitmap) res;
                Intrinsics.checkNotNullParameter(model, "model");
                MapUtil.checkDataSource(dataSourceV, "dataSource");
                AlbumInfoFragment albumInfo = (AlbumInfoFragment) this.payload;
                {
                    // A new palette is built from the bitmap on every successful load and replaces
                    // the previous one in scopeHolder. Every later step reads it back from that
                    // field.
                    albumInfo.scopeHolder = new PaletteBuilder(bitmap_0).generate();
                    hw0 p = albumInfo.scopeHolder;
                    Intrinsics.checkNotNull(p);
                    PaletteTarget textSwatch = PaletteTarget.vibrant;
                    p.c(textSwatch);
                    p = albumInfo.scopeHolder;
                    Intrinsics.checkNotNull(p);
                    PaletteTarget textLight = PaletteTarget.lightVibrant;
                    p.c(textLight);
                    p = albumInfo.scopeHolder;
                    Intrinsics.checkNotNull(p);
                    p.c(textSwatch);
                    p = albumInfo.scopeHolder;
                    Intrinsics.checkNotNull(p);
                    PaletteTarget textDark = PaletteTarget.darkVibrant;
                    p.c(textDark);
                    p = albumInfo.scopeHolder;
                    Intrinsics.checkNotNull(p);
                    PaletteTarget textlightMuted = PaletteTarget.lightMuted;
                    p.c(textlightMuted);
                    p = albumInfo.scopeHolder;
                    Intrinsics.checkNotNull(p);
                    PaletteTarget textdarkMuted = PaletteTarget.darkMuted;
                    p.c(textdarkMuted);
                    p = albumInfo.scopeHolder;
                    Intrinsics.checkNotNull(p);
                    PaletteTarget textlighMuted = PaletteTarget.muted;
                    p.c(textlighMuted);
                    // The fallback colour is colorGray from the activity's resources while the
                    // fragment is attached, otherwise the literal #747474. Every palette lookup
                    // below uses this fallback.
                    Context mContextV = albumInfo.getActivity();
                    Integer aButtonColor = null;
                    if (mContextV != null) {
                        Resources resourceFileV = mContextV.getResources();
                        if (resourceFileV != null) {
                            aButtonColor = resourceFileV.getColor(R.color.colorGray);
                        }
                    }
                    if (aButtonColor == null) {
                        aButtonColor = Color.parseColor("#747474");
                    }
                    View view = albumInfo.bottomLayout;
                    if (view != null) {
                        hw0 p2 = albumInfo.scopeHolder;
                        Intrinsics.checkNotNull(p2);
                        // The bottom layout is optional and takes its colour from p.a with the
                        // lightMuted target and the fallback.
                        view.setBackgroundColor(p2.a(textlightMuted, aButtonColor.intValue()));
                    }
                    TextView textView = albumInfo.artistNameView;
                    if (textView != null) {
                        // -1 is the ARGB value 0xFFFFFFFF, opaque white. The same value is used
                        // for the title below.
                        textView.setTextColor(-1);
                    }
                    TrackEditBinding trackEditBinding = albumInfo.binding;
                    // The binding must be set; checkNotNull throws if the view has already been
                    // torn down.
                    Intrinsics.checkNotNull(trackEditBinding);
                    MaterialTextView materialTextView = (MaterialTextView) trackEditBinding.titleView;
                    materialTextView.setTextColor(-1);
                    View view2 = albumInfo.appBarLayout;
                    // Unlike bottomLayout, the app bar is required. Its absence throws
                    // UninitializedPropertyAccessException with the name "appbbar".
                    if (view2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("appbbar");
                        throw null;
                    }
                    hw0 p3 = albumInfo.scopeHolder;
                    Intrinsics.checkNotNull(p3);
                    view2.setBackgroundColor(p3.a(textDark, aButtonColor.intValue()));
                    // The collapsing toolbar uses the darkVibrant target for its background and
                    // lightMuted for its content scrim.
                    View view3 = albumInfo.getCollapseToolbar();
                    hw0 p4 = albumInfo.scopeHolder;
                    Intrinsics.checkNotNull(p4);
                    view3.setBackgroundColor(p4.a(textDark, aButtonColor.intValue()));
                    CollapsingToolbarLayout collapsingToolbarLayout = albumInfo.getCollapseToolbar();
                    hw0 p5 = albumInfo.scopeHolder;
                    Intrinsics.checkNotNull(p5);
                    collapsingToolbarLayout.setContentScrimColor(p5.a(textlightMuted, aButtonColor.intValue()));
                    hw0 p6 = albumInfo.scopeHolder;
                    Intrinsics.checkNotNull(p6);
                    // pageSize holds the collapsed title colour. When the palette has a darkMuted
                    // entry, pageSize is that swatch's g field, read after calling a on it.
                    // Otherwise it is the white colour resource, and that path needs an attached
                    // activity because checkNotNull throws on null resources.
                    if (p6.c(textdarkMuted) != null) {
                        hw0 p7 = albumInfo.scopeHolder;
                        Intrinsics.checkNotNull(p7);
                        gw0 swatch = p7.c(textdarkMuted);
                        Integer num = null;
                        if (swatch != null) {
                            swatch.a();
                            num = Integer.valueOf(swatch.g);
                        }
                        Intrinsics.checkNotNull(num);
                        albumInfo.pageSize = num.intValue();
                        p7 = albumInfo.scopeHolder;
                        Intrinsics.checkNotNull(p7);
                        gw0 swatch2 = p7.c(textdarkMuted);
                        Intrinsics.checkNotNull(swatch2);
                        swatch2.a();
                    } else {
                        Context mContext2 = albumInfo.getActivity();
                        Resources resourceFileV2 = mContext2 != null ? mContext2.getResources() : null;
                        Intrinsics.checkNotNull(resourceFileV2);
                        int titleTextColorV;
                        albumInfo.pageSize = resourceFileV2.getColor(R.color.white);
                        mContext2 = albumInfo.getActivity();
                        resourceFileV2 = mContext2 != null ? mContext2.getResources() : null;
                        Intrinsics.checkNotNull(resourceFileV2);
                        titleTextColorV = resourceFileV2.getColor(R.color.white);
                    }
                    // Applied after both branches, so the collapsed title always uses the value
                    // just stored in pageSize.
                    albumInfo.getCollapseToolbar().setCollapsedTitleTextColor(albumInfo.pageSize);
                    View view5 = albumInfo.recyclerView;
                    // The recycler view is required as well and is then coloured with the
                    // darkMuted target.
                    if (view5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
                        throw null;
                    }
                    hw0 p8 = albumInfo.scopeHolder;
                    Intrinsics.checkNotNull(p8);
                    view5.setBackgroundColor(p8.a(textdarkMuted, aButtonColor.intValue()));
                    return false;
                }
            // Kind 2 only logs, and it also requires a non-null target.
            case 2:
                Bitmap bitmap = (Bitmap) res;
                Intrinsics.checkNotNullParameter(model, "model");
                Intrinsics.checkNotNullParameter(target, "target");
                MapUtil.checkDataSource(dataSourceV, "dataSource");
                // LogHolder.logger is a shared static logger, so the tag is set again before each
                // message.
                Logger log = LogHolder.logger;
                String tagV = "GlideLoad";
                log.setTag(tagV);
                log.log("MediaStore load success for " + ((Uri) this.payload));
                return false;
        }

        // Reached only by kinds other than 0, 1 and 2, because every case above returns.
        Bitmap resource2 = (Bitmap) res;
        Intrinsics.checkNotNullParameter(model, "model");
        MapUtil.checkDataSource(dataSourceV, "dataSource");
        Logger log = LogHolder.logger;
        log.setTag("PlayerFRAG: ");
        log.log("Glide load success!");
        PlayerFragment playerFragmentV = (PlayerFragment) this.payload;

        Activity activityV = playerFragmentV.getActivity();
        if (activityV != null) {
            // runOnUiThread runs the view work on the main thread, with ApplyAlbumArtRunnable
            // built with 0 as its last argument. If the fragment has no activity, the bitmap is
            // not applied.
            activityV.runOnUiThread(new ApplyAlbumArtRunnable(playerFragmentV, resource2, 0));
        }

        return false;
    }

    /**
     * error may be null. Only the target is checked, so every kind requires a non-null target.
     */
    @Override
    public final void onLoadFailed(LoadError error, ImageTarget target) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(target, "target");
                // The payload is cast through BaseViewHolder to OnlineAlbumViewHolder. When the holder
                // has an image view, it gets 20 pixels of padding on every side.
                View relatedViewV = ((OnlineAlbumViewHolder) ((BaseViewHolder) this.payload)).albumImage;
                if (relatedViewV != null) {
                    relatedViewV.setPadding(20, 20, 20, 20);
                }
                break;
            case 1:
                // A failed load for kind 1 changes nothing, so the screen keeps its previous
                // colours.
                Intrinsics.checkNotNullParameter(target, "target");
                break;
            case 2: {
                Intrinsics.checkNotNullParameter(target, "target");
                Logger log = LogHolder.logger;
                String tagV = "GlideLoad";
                log.setTag(tagV);
                // A null error gives a null message, which string concatenation prints as "null".
                String messageV = error != null ? error.getMessage() : null;
                log.error("MediaStore load failed for " + ((Uri) this.payload) + ": " + messageV);
                break;
            }
            default: {
                Intrinsics.checkNotNullParameter(target, "target");
                Logger log = LogHolder.logger;
                log.setTag("PlayerFRAG: ");
                log.log("Glide load failed!");
                break;
            }
        }
    }
}
