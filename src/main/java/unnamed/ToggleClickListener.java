/*
 * Click handler for rating filter buttons, with kind choosing what state and owner hold. Kinds 0
 * and 1 run identical steps on a rating set owned by a PlayListTracksFragment: toggle rating 0,
 * swap the button background, then re-filter. Other kinds toggle rating 0 in a
 * QueueDialogFragment's ratingFilter, redraw its rating buttons and reapply sort and filter.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.Button;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

public final class ToggleClickListener implements View.OnClickListener {
   public final int kind;
   /**
    * Holds a LinkedHashSet for kinds 0 and 1 but a QueueDialogFragment otherwise; owner likewise
    * holds the fragment or a List of buttons.
    */
   public final Object state;
   public final Button button;
   /**
    * Typed as Drawable but cast to ChipBase or GradientDrawable depending on kind.
    */
   public final Drawable selectedBackground;
   public final Drawable unselectedBackground;
   public final Object owner;

   public ToggleClickListener(Object state, Button button, Drawable selectedBackground, Drawable unselectedBackground, Object owner, int kind) {
      this.kind = kind;
      this.state = state;
      this.button = button;
      this.selectedBackground = selectedBackground;
      this.unselectedBackground = unselectedBackground;
      this.owner = owner;
   }

   @Override
   public final void onClick(View view) {
      switch (this.kind) {
         case 0:
            Set ratings = (LinkedHashSet) this.state;
            ChipBase selected = (ChipBase) this.selectedBackground;
            ChipBase unselected = (ChipBase) this.unselectedBackground;
            PlayListTracksFragment fragment = (PlayListTracksFragment) this.owner;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            Integer rating = 0;
            // Removing when present and adding when absent flips membership on each click. The set
            // is changed in place, so every holder of it sees the new state.
            if (ratings.contains(rating)) {
               ratings.remove(rating);
               // selectedBackground is applied when 0 leaves the set, and unselectedBackground
               // when it joins.
               this.button.setBackground(selected);
            } else {
               ratings.add(rating);
               this.button.setBackground(unselected);
            }

            // Filtering runs after the set change, so it sees the new membership.
            PlayListTracksFragment.filterByRatings(fragment, ratings);
            break;
         case 1:
            Set ratingSet = (LinkedHashSet) this.state;
            ChipBase selectedChip = (ChipBase) this.selectedBackground;
            ChipBase unselectedChip = (ChipBase) this.unselectedBackground;
            PlayListTracksFragment tracksFragment = (PlayListTracksFragment) this.owner;
            Intrinsics.checkNotNullParameter(tracksFragment, "this$0");
            Integer ratingKey = 0;
            if (ratingSet.contains(ratingKey)) {
               ratingSet.remove(ratingKey);
               this.button.setBackground(selectedChip);
            } else {
               ratingSet.add(ratingKey);
               this.button.setBackground(unselectedChip);
            }

            PlayListTracksFragment.filterByRatings(tracksFragment, ratingSet);
            break;
         default:
            QueueDialogFragment queueFragment = (QueueDialogFragment) this.state;
            Intrinsics.checkNotNullParameter(queueFragment, "this$0");
            GradientDrawable selectedShape = (GradientDrawable) this.selectedBackground;
            GradientDrawable unselectedShape = (GradientDrawable) this.unselectedBackground;
            List buttons = (List) this.owner;
            Set filter = queueFragment.ratingFilter;
            Integer noRating = 0;
            if (filter.contains(noRating)) {
               filter.remove(noRating);
            } else {
               filter.add(noRating);
            }

            // The buttons are redrawn before applySortAndFilter, and both run after the filter set
            // has changed.
            QueueDialogFragment.updateRatingButtons(this.button, queueFragment, selectedShape, unselectedShape, buttons);
            queueFragment.applySortAndFilter();
      }
   }
}
