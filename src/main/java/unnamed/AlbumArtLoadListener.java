/*
 * Reacts to an album-artist image load on behalf of an AlbumArtistInfoFragment, and
 * switching_field chooses one of two behaviors. On success, variant 0 logs and resumes the
 * fragment's postponed enter transition. While the fragment is attached, it also builds a swatch
 * set from the bitmap, pushes title and body colors into the fragment's textColor and subtextColor
 * live data, tints the app bar and collapsing toolbar, and sets the toolbar title to the artist
 * name. Other variants on success, and every variant on failure, only log and resume the postponed
 * transition.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.util.TypedValue;
import android.view.View;

import app.beer.R;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import kotlin.jvm.internal.Intrinsics;

public final class AlbumArtLoadListener implements ImageLoadListener {
    /**
     * A value of 0 selects the full palette theming in onResourceReady; any other value takes the
     * default branch, which only logs and resumes the transition.
     */
    public final int switching_field;

    public final AlbumArtistInfoFragment this$0;

    public AlbumArtLoadListener(AlbumArtistInfoFragment fragment, int variant) {
        this.switching_field = variant;
        this.this$0 = fragment;
    }

    @Override
    public final boolean onResourceReady(Object resource, Object model, ImageTarget target, int dataSource, boolean isFirstResource) {
        // Both branches cast the resource to Bitmap before checking model and dataSource, so a
        // non-bitmap resource fails with ClassCastException before anything else runs.
        switch (this.switching_field) {
            case 0: {
                Bitmap bitmap = (Bitmap) resource;
                Intrinsics.checkNotNullParameter(model, "model");
                OrdinalChecks.checkEnumParameter(dataSource, "dataSource");
                Logger2 logger = LogHolder.logger;
                logger.tag("AlbumArtist: ");
                logger.debug("onCreateView Glide load success!");
                AlbumArtistInfoFragment fragment = this.this$0;
                // Resumed ahead of the isAdded check, so the transition is released even when the
                // fragment has since been detached and no theming happens.
                fragment.startPostponedEnterTransition();
                if (fragment.isAdded()) {
                    SwatchSet swatches = new PaletteBuilder(bitmap).generate();
                    Context context = fragment.getContext();
                    Integer bodyColor = null;
                    Resources resources;
                    Integer grayColor;
                    // Gray stays null when the fragment has no context; the later checkNotNull
                    // calls then throw before the app bar or toolbar is tinted, but only if those
                    // views are non-null.
                    if (context != null && (resources = context.getResources()) != null) {
                        grayColor = resources.getColor(R.color.colorGray);
                    } else {
                        grayColor = null;
                    }

                    SwatchType vibrant = SwatchType.VIBRANT;
                    Swatch vibrantSwatch = swatches.swatchFor(vibrant);
                    ChartLiveData subtextColor = fragment.subtextColor;
                    ChartLiveData textColor = fragment.textColor;
                    // Vibrant is preferred: its title and body text colors go to textColor and
                    // subtextColor, and only this branch tints the app bar, using the vibrant
                    // value with gray as the default.
                    if (vibrantSwatch != null) {
                        Swatch titleSwatch = swatches.swatchFor(vibrant);
                        Integer titleColor;
                        if (titleSwatch != null) {
                            titleSwatch.ensureTextColors();
                            titleColor = titleSwatch.titleTextColor;
                        } else {
                            titleColor = null;
                        }

                        textColor.setValue(titleColor);
                        Swatch bodySwatch = swatches.swatchFor(vibrant);
                        if (bodySwatch != null) {
                            bodySwatch.ensureTextColors();
                            bodyColor = bodySwatch.bodyTextColor;
                        }

                        subtextColor.setValue(bodyColor);
                        View appBar = fragment.appBar;
                        if (appBar != null) {
                            Intrinsics.checkNotNull(grayColor);
                            appBar.setBackgroundColor(swatches.valueOrDefault(vibrant, grayColor));
                        }
                    } else if (swatches.swatchFor(vibrant) == null) {
                        SwatchType muted = SwatchType.MUTED;
                        Swatch mutedSwatch = swatches.swatchFor(muted);
                        if (mutedSwatch != null) {
                            mutedSwatch.ensureTextColors();
                            Swatch titleSwatch = swatches.swatchFor(muted);
                            Integer titleColor;
                            if (titleSwatch != null) {
                                titleSwatch.ensureTextColors();
                                titleColor = titleSwatch.titleTextColor;
                            } else {
                                titleColor = null;
                            }

                            textColor.setValue(titleColor);
                            Swatch bodySwatch = swatches.swatchFor(muted);
                            if (bodySwatch != null) {
                                bodySwatch.ensureTextColors();
                                bodyColor = bodySwatch.bodyTextColor;
                            }

                            subtextColor.setValue(bodyColor);
                        }
                    }

                    // Without any usable swatch, fall back to the theme's text colors
                    if (swatches.swatchFor(SwatchType.MUTED) == null && swatches.swatchFor(vibrant) == null) {
                        TypedValue textValue = new TypedValue();
                        // resolveAttribute with resolveRefs true follows references, so data holds
                        // the final value of the attribute rather than a resource id.
                        fragment.requireContext().getTheme().resolveAttribute(R.attr.textColor, textValue, true);
                        textColor.setValue(textValue.data);
                        TypedValue subtextValue = new TypedValue();
                        fragment.requireContext().getTheme().resolveAttribute(R.attr.subtextColor, subtextValue, true);
                        subtextColor.setValue(subtextValue.data);
                    }

                    View toolbarView = fragment.collapsingToolbar;
                    if (toolbarView != null) {
                        Intrinsics.checkNotNull(grayColor);
                        int gray = grayColor;
                        // The collapsing toolbar is tinted with the dominant swatch, falling back
                        // to gray, whichever text-color branch ran above.
                        toolbarView.setBackgroundColor(swatches.valueOrDefault(SwatchType.DOMINANT, gray));
                    }

                    CollapsingToolbarLayout toolbar = fragment.collapsingToolbar;
                    if (toolbar != null) {
                        toolbar.setTitle(fragment.artistName);
                    }
                }
                return false;
            }
            default: {
                Bitmap bitmap = (Bitmap) resource;
                Intrinsics.checkNotNullParameter(model, "model");
                OrdinalChecks.checkEnumParameter(dataSource, "dataSource");
                Logger2 logger = LogHolder.logger;
                logger.tag("AlbumArtist: ");
                logger.debug("Glide load success!");
                this.this$0.startPostponedEnterTransition();
                return false;
            }
        }
   }

   @Override
   public final void onLoadFailed(ImageLoadException exception, ImageTarget target) {
      // Failure handling is identical for both variants: the target is checked, the failure logged
      // and the postponed transition resumed, so the screen does not stay waiting for an image
      // that will not arrive.
      switch (this.switching_field) {
         case 0: {
            Intrinsics.checkNotNullParameter(target, "target");
            Logger2 logger = LogHolder.logger;
            logger.tag("AlbumArtist: ");
            logger.debug("onCreateView Glide load failed!");
            this.this$0.startPostponedEnterTransition();
            return;
         }
         default: {
            Intrinsics.checkNotNullParameter(target, "target");
            Logger2 logger = LogHolder.logger;
            logger.tag("AlbumArtist: ");
            logger.debug("onCreateView Glide load failed!");
            this.this$0.startPostponedEnterTransition();
            return;
         }
      }
   }
}
