/*
 * Listens for the results of Glide bitmap loads made for an ArtistInfoFragment. Both callbacks
 * log, release the fragment's postponed enter transition, and return false, so Glide still
 * delivers the result to its target. The mode, fixed at construction, picks what a successful load
 * does. In mode 0, while the fragment is attached, a Palette built from the bitmap supplies
 * colours for the fragment's text LiveData, for the tracks list and app bar backgrounds, and for
 * the collapsing toolbar. Colours come from the vibrant swatch first, then the muted swatch, then
 * theme attributes, with a gray resource colour as the default for backgrounds.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.util.TypedValue;
import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.palette.graphics.Palette;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import app.beer.R;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import timber.log.Timber;
import kotlin.jvm.internal.Intrinsics;

public final class ArtistHeaderImageListener implements RequestListener<Bitmap> {
   /**
    * 0 turns on palette theming on success. Any other value only logs and starts the transition.
    */
   public final int mode;
   public final ArtistInfoFragment fragment;

   public ArtistHeaderImageListener(ArtistInfoFragment fragment, int mode) {
      this.mode = mode;
      this.fragment = fragment;
   }

   @Override
   public final boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean firstResource) {
      switch (this.mode) {
         case 0: {
            // These Kotlin checks throw NullPointerException for a null model or dataSource before
            // anything else runs.
            Intrinsics.checkNotNullParameter(model, "model");
            Intrinsics.checkNotNullParameter(dataSource, "dataSource");
            Timber.Forest logger = Timber.Forest;
            logger.tag("AlbumArtist: ");
            logger.d("onCreateView Glide load success!");
            ArtistInfoFragment fragment = this.fragment;
            // Called before the isAdded check, so the postponed transition is released even when
            // the fragment is no longer attached.
            fragment.startPostponedEnterTransition();
            if (fragment.isAdded()) {
               // Palette.Builder.generate computes the palette synchronously on the calling
               // thread.
               Palette palette = new Palette.Builder(resource).generate();
               Context context = fragment.getContext();
               Integer bodyColor = null;
               Resources resources;
               Integer grayColor;
               // grayColor is the default colour passed to getColorForTarget and getDominantColor.
               // It is null only when the fragment has no context, and each later use goes through
               // checkNotNull first.
               if (context != null && (resources = context.getResources()) != null) {
                  grayColor = resources.getColor(R.color.colorGray);
               } else {
                  grayColor = null;
               }

               androidx.palette.graphics.Target primary = androidx.palette.graphics.Target.VIBRANT;
               Palette.Swatch primarySwatch = palette.getSwatchForTarget(primary);
               MutableLiveData<Integer> subtextColor = fragment.subtextColor;
               MutableLiveData<Integer> textColor = fragment.textColor;
               // With a vibrant swatch, both text colours and both backgrounds come from that
               // swatch.
               if (primarySwatch != null) {
                  Palette.Swatch titleSwatch = palette.getSwatchForTarget(primary);
                  Integer titleColor;
                  if (titleSwatch != null) {
                     // Text colors are computed on the swatch when titleTextColor is read.
                     titleColor = titleSwatch.getTitleTextColor();
                  } else {
                     titleColor = null;
                  }

                  textColor.setValue(titleColor);
                  Palette.Swatch bodySwatch = palette.getSwatchForTarget(primary);
                  if (bodySwatch != null) {
                     bodyColor = bodySwatch.getBodyTextColor();
                  }

                  subtextColor.setValue(bodyColor);
                  View tracksList = fragment.tracksView;
                  if (tracksList != null) {
                     Intrinsics.checkNotNull(grayColor);
                     // getColorForTarget returns the swatch's colour, or grayColor when the
                     // palette has no swatch for that target.
                     tracksList.setBackgroundColor(palette.getColorForTarget(primary, grayColor));
                  }

                  View appBar = fragment.appBar;
                  if (appBar != null) {
                     Intrinsics.checkNotNull(grayColor);
                     appBar.setBackgroundColor(palette.getColorForTarget(primary, grayColor));
                  }
               } else if (palette.getSwatchForTarget(primary) == null) {
                  androidx.palette.graphics.Target secondary = androidx.palette.graphics.Target.MUTED;
                  Palette.Swatch secondarySwatch = palette.getSwatchForTarget(secondary);
                  // Text colours are set only when a muted swatch exists. The backgrounds below
                  // are set either way.
                  if (secondarySwatch != null) {
                     Palette.Swatch titleSwatch = palette.getSwatchForTarget(secondary);
                     Integer titleColor;
                     if (titleSwatch != null) {
                        titleColor = titleSwatch.getTitleTextColor();
                     } else {
                        titleColor = null;
                     }

                     textColor.setValue(titleColor);
                     Palette.Swatch bodySwatch = palette.getSwatchForTarget(secondary);
                     if (bodySwatch != null) {
                        bodyColor = bodySwatch.getBodyTextColor();
                     }

                     subtextColor.setValue(bodyColor);
                  }

                  // For example, with neither swatch present, getColorForTarget falls back and
                  // both views get grayColor.
                  View tracksList = fragment.tracksView;
                  if (tracksList != null) {
                     Intrinsics.checkNotNull(grayColor);
                     tracksList.setBackgroundColor(palette.getColorForTarget(secondary, grayColor));
                  }

                  View appBar = fragment.appBar;
                  if (appBar != null) {
                     Intrinsics.checkNotNull(grayColor);
                     appBar.setBackgroundColor(palette.getColorForTarget(secondary, grayColor));
                  }
               }

               androidx.palette.graphics.Target secondary = androidx.palette.graphics.Target.MUTED;
               // No usable swatch: fall back to the theme's text colors
               if (palette.getSwatchForTarget(secondary) == null && palette.getSwatchForTarget(primary) == null) {
                  TypedValue textValue = new TypedValue();
                  fragment.requireContext().getTheme().resolveAttribute(R.attr.textColor, textValue, true);
                  // resolveAttribute is called with resolveRefs set to true, so data holds the
                  // final value of the attribute rather than a reference to another resource.
                  textColor.setValue(textValue.data);
                  TypedValue subtextValue = new TypedValue();
                  fragment.requireContext().getTheme().resolveAttribute(R.attr.subtextColor, subtextValue, true);
                  subtextColor.setValue(subtextValue.data);
               }

               // collapsingToolbar is used three times: for its background through the dominant
               // colour, for its content scrim through the secondary swatch, and for its title.
               View toolbarView = fragment.collapsingToolbar;
               if (toolbarView != null) {
                  Intrinsics.checkNotNull(grayColor);
                  // getDominantColor returns grayColor when the palette has no swatches at all.
                  toolbarView.setBackgroundColor(palette.getDominantColor(grayColor));
               }

               CollapsingToolbarLayout toolbar = fragment.collapsingToolbar;
               if (toolbar != null) {
                  Intrinsics.checkNotNull(grayColor);
                  // The scrim always uses the muted target, even when the vibrant swatch supplied
                  // the other colours, and falls back to grayColor when there is no muted swatch.
                  toolbar.setContentScrimColor(palette.getColorForTarget(secondary, grayColor));
               }

               CollapsingToolbarLayout titledToolbar = fragment.collapsingToolbar;
               if (titledToolbar != null) {
                  // The title is set whatever swatches were found.
                  titledToolbar.setTitle(fragment.artistName);
               }
            }

            // Returning false lets Glide go on to set the bitmap on the target.
            return false;
         }
         default: {
            Intrinsics.checkNotNullParameter(model, "model");
            Intrinsics.checkNotNullParameter(dataSource, "dataSource");
            Timber.Forest logger = Timber.Forest;
            logger.tag("AlbumArtist: ");
            logger.d("Glide load success!");
            this.fragment.startPostponedEnterTransition();
            return false;
         }
      }
   }

   /**
    * Both modes do the same on failure: check the target for null, log, and release the
    * transition. Returning false lets Glide run the target's own failure handling.
    */
   @Override
   public final boolean onLoadFailed(GlideException error, Object model, Target<Bitmap> target, boolean firstResource) {
      switch (this.mode) {
         case 0:
            Intrinsics.checkNotNullParameter(target, "target");
            Timber.Forest logger = Timber.Forest;
            logger.tag("AlbumArtist: ");
            logger.d("onCreateView Glide load failed!");
            this.fragment.startPostponedEnterTransition();
            break;
         default:
            Intrinsics.checkNotNullParameter(target, "target");
            Timber.Forest defaultLogger = Timber.Forest;
            defaultLogger.tag("AlbumArtist: ");
            defaultLogger.d("onCreateView Glide load failed!");
            this.fragment.startPostponedEnterTransition();
      }
      return false;
   }
}
