package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.util.TypedValue;
import android.view.View;

import app.beer.R;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import timber.log.Timber;
import kotlin.jvm.internal.Intrinsics;

/**
 * Mode 0 colors the artist screen from the loaded bitmap. Any other mode only logs and resumes the
 * transition. Both modes return false.
 */
public final class AlbumArtListener2 implements ImageLoadListener {
   public final int mode;
   public final ArtistInfoFragment fragment;

   public AlbumArtListener2(ArtistInfoFragment fragment, int mode) {
      this.mode = mode;
      this.fragment = fragment;
   }

   @Override
   public final boolean onResourceReady(Object resource, Object model, Target target, int dataSource, boolean firstResource) {
      switch (this.mode) {
         case 0: {
            Bitmap bitmap = (Bitmap) resource;
            Intrinsics.checkNotNullParameter(model, "model");
            HashUtil.checkNotNullValue(dataSource, "dataSource");
            Timber.Forest logger = Timber.Forest;
            logger.tag("AlbumArtist: ");
            logger.d("onCreateView Glide load success!");
            ArtistInfoFragment fragment = this.fragment;
            // The transition is resumed before the isAdded check, so it continues even when the
            // fragment is no longer added and no coloring happens.
            fragment.startPostponedEnterTransition();
            if (fragment.isAdded()) {
               SwatchSet palette = new PaletteBuilder(bitmap).generate();
               Context context = fragment.getContext();
               Integer bodyColor = null;
               Resources resources;
               Integer grayColor;
               // grayColor stays null when there is no context or no resources. In that case each
               // checkNotNull below throws as soon as a target view is non-null.
               if (context != null && (resources = context.getResources()) != null) {
                  grayColor = resources.getColor(R.color.colorGray);
               } else {
                  grayColor = null;
               }

               SwatchTarget primary = SwatchTarget.PRIMARY;
               Swatch primarySwatch = palette.getSwatch(primary);
               ObservableValue subtextColor = fragment.subtextColor;
               ObservableValue textColor = fragment.textColor;
               if (primarySwatch != null) {
                  Swatch titleSwatch = palette.getSwatch(primary);
                  Integer titleColor;
                  if (titleSwatch != null) {
                     // Text colors are computed on the swatch before titleTextColor is read.
                     titleSwatch.computeTextColors();
                     titleColor = titleSwatch.titleTextColor;
                  } else {
                     titleColor = null;
                  }

                  textColor.setValue(titleColor);
                  Swatch bodySwatch = palette.getSwatch(primary);
                  if (bodySwatch != null) {
                     bodySwatch.computeTextColors();
                     bodyColor = bodySwatch.bodyTextColor;
                  }

                  // bodyColor is still null here if the swatch lookup failed, and null is then set
                  // as the subtext color.
                  subtextColor.setValue(bodyColor);
                  View tracksList = fragment.tracksList;
                  if (tracksList != null) {
                     Intrinsics.checkNotNull(grayColor);
                     tracksList.setBackgroundColor(palette.getColor(primary, grayColor));
                  }

                  View appBar = fragment.appBar;
                  if (appBar != null) {
                     Intrinsics.checkNotNull(grayColor);
                     appBar.setBackgroundColor(palette.getColor(primary, grayColor));
                  }
               } else if (palette.getSwatch(primary) == null) {
                  // Text colors come from the secondary swatch only if it exists. The background
                  // calls below run either way and fall back to gray when no secondary color is
                  // available.
                  SwatchTarget secondary = SwatchTarget.SECONDARY;
                  Swatch secondarySwatch = palette.getSwatch(secondary);
                  if (secondarySwatch != null) {
                     secondarySwatch.computeTextColors();
                     Swatch titleSwatch = palette.getSwatch(secondary);
                     Integer titleColor;
                     if (titleSwatch != null) {
                        titleSwatch.computeTextColors();
                        titleColor = titleSwatch.titleTextColor;
                     } else {
                        titleColor = null;
                     }

                     textColor.setValue(titleColor);
                     Swatch bodySwatch = palette.getSwatch(secondary);
                     if (bodySwatch != null) {
                        bodySwatch.computeTextColors();
                        bodyColor = bodySwatch.bodyTextColor;
                     }

                     subtextColor.setValue(bodyColor);
                  }

                  View tracksList = fragment.tracksList;
                  if (tracksList != null) {
                     Intrinsics.checkNotNull(grayColor);
                     tracksList.setBackgroundColor(palette.getColor(secondary, grayColor));
                  }

                  View appBar = fragment.appBar;
                  if (appBar != null) {
                     Intrinsics.checkNotNull(grayColor);
                     appBar.setBackgroundColor(palette.getColor(secondary, grayColor));
                  }
               }

               SwatchTarget secondary = SwatchTarget.SECONDARY;
               // No usable swatch: fall back to the theme's text colors
               if (palette.getSwatch(secondary) == null && palette.getSwatch(primary) == null) {
                  // textValue.data holds the resolved theme attribute, so the fallback matches the
                  // current theme.
                  TypedValue textValue = new TypedValue();
                  fragment.requireContext().getTheme().resolveAttribute(R.attr.textColor, textValue, true);
                  textColor.setValue(textValue.data);
                  TypedValue subtextValue = new TypedValue();
                  fragment.requireContext().getTheme().resolveAttribute(R.attr.subtextColor, subtextValue, true);
                  subtextColor.setValue(subtextValue.data);
               }

               // collapsingToolbar is used three times: for its background through the TOOLBAR
               // target, for its content scrim through the secondary swatch, and for its title.
               View toolbarView = fragment.collapsingToolbar;
               if (toolbarView != null) {
                  Intrinsics.checkNotNull(grayColor);
                  int gray = grayColor;
                  toolbarView.setBackgroundColor(palette.getColor(SwatchTarget.TOOLBAR, gray));
               }

               CollapsingToolbarLayout toolbar = fragment.collapsingToolbar;
               if (toolbar != null) {
                  Intrinsics.checkNotNull(grayColor);
                  toolbar.setContentScrimColor(palette.getColor(secondary, grayColor));
               }

               CollapsingToolbarLayout titledToolbar = fragment.collapsingToolbar;
               if (titledToolbar != null) {
                  titledToolbar.setTitle(fragment.artistName);
               }
            }

            // Mode 0 returns false even when the fragment is not added.
            return false;
         }
         default: {
            Bitmap bitmap = (Bitmap) resource;
            Intrinsics.checkNotNullParameter(model, "model");
            HashUtil.checkNotNullValue(dataSource, "dataSource");
            Timber.Forest logger = Timber.Forest;
            logger.tag("AlbumArtist: ");
            logger.d("Glide load success!");
            this.fragment.startPostponedEnterTransition();
            return false;
         }
      }
   }

   @Override
   public final void onLoadFailed(Resource error, Target target) {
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
   }
}
