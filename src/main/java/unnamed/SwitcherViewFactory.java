/*
 * Makes the TextView a ViewSwitcher shows, styled by kind: 0 for the album grid, 1 for the artist
 * grid and any other value for genres. Each branch casts the owner to the fragment type its kind
 * expects, so an owner of another type throws ClassCastException. Every view takes its color from
 * the theme's textColor attribute. The kinds differ in gravity, text size and single-line mode.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import app.beer.R;
import kotlin.jvm.internal.Intrinsics;

public final class SwitcherViewFactory implements ViewSwitcher.ViewFactory {
    public final int kind;
    public final Fragment owner;

    public SwitcherViewFactory(int kind, Fragment baseFragment) {
        this.kind = kind;
        this.owner = baseFragment;
    }

    @Override
    public final View makeView() {
        switch (this.kind) {
            // Album grid: top and horizontally centered text at 16sp, since setTextSize(float)
            // uses SP units.
            case 0: {
                Fragment baseFragment = (AlbumGridFragment) this.owner;
                Intrinsics.checkNotNullParameter(baseFragment, "this$0");
                TextView textView = new TextView(baseFragment.getContext());
                textView.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
                textView.setTextSize(16.0f);
                TypedValue typedValue = new TypedValue();
                // requireContext throws IllegalStateException when the fragment is detached, so
                // this kind must run while the fragment is attached. With resolveRefs true,
                // typedValue.data holds the resolved value, which is used as the color int.
                baseFragment.requireContext().getTheme().resolveAttribute(R.attr.textColor, typedValue, true);
                textView.setTextColor(typedValue.data);
                return textView;
            }
            case 1: {
                Fragment baseFragment = (ArtistGridFragment) this.owner;
                Intrinsics.checkNotNullParameter(baseFragment, "this$0");
                TextView textView = new TextView(baseFragment.getContext());
                // It is single line so a long label does not wrap.
                textView.setGravity(Gravity.RIGHT);
                // Artist grid: 16sp, right-aligned.
                textView.setTextSize(16.0f);
                textView.setSingleLine(true);
                TypedValue typedValue = new TypedValue();
                baseFragment.requireContext().getTheme().resolveAttribute(R.attr.textColor, typedValue, true);
                textView.setTextColor(typedValue.data);
                return textView;
            }
            // Genres: 18sp and top-centered. The theme lookup checks for null instead of calling
            // requireContext.
            default: {
                Fragment baseFragment = (GenresFragment) this.owner;
                Intrinsics.checkNotNullParameter(baseFragment, "this$0");
                TextView textView = new TextView(baseFragment.getContext());
                textView.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
                textView.setTextSize(18.0f);
                TypedValue typedValue = new TypedValue();
                Context context = baseFragment.getContext();
                if (context != null) {
                    Resources.Theme theme = context.getTheme();
                    if (theme != null) {
                        theme.resolveAttribute(R.attr.textColor, typedValue, true);
                    }
                }
                // If no theme was resolved, typedValue.data stays 0, which as an ARGB color is
                // fully transparent.
                textView.setTextColor(typedValue.data);
                return textView;
            }
        }
    }
}
