/*
 * Holds the views of one file row, looking each one up by id in the constructor and failing at
 * once if any is missing. Three setters then update the row. setActiveState marks the row
 * activated when the adapter's selection tracker holds the given id. setSearching shows or hides
 * an animation view, and setProgressColor picks the highlight color of the progress bar. All three
 * use only the views bound here and the owning FileAdapter.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.beer.R;

import com.airbnb.lottie.LottieAnimationView;
import com.skydoves.progressview.ProgressView;
import kotlin.jvm.internal.Intrinsics;

public final class TrackViewHolder3 extends BaseViewHolder {
    public final FileAdapter owner;
    public final TextView currentRecursedFiles;
    public final TextView currentRecursedFilesdiv;
    public final TextView currentRecursedFilesdiv1;
    public final View googleLayout;
    public final ImageView imageView;
    public final TextView mailTextView;
    public final LottieAnimationView optionsMenuAnimationView;
    public final ProgressView progressView;
    public final LottieAnimationView searchingView;
    public final TextView titleTextView;
    public final TextView currentFileTextView;
    public final CardView cardView;

    public TrackViewHolder3(final FileAdapter adapter, final View view) {
        super(view);
        owner = adapter;
        View findViewById = view.findViewById(R.id.track_title1);
        // Each lookup is checked for null, so a layout without this id throws during construction
        // rather than on later use.
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        titleTextView = (TextView) findViewById;
        View findViewById2 = view.findViewById(R.id.email);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        mailTextView = (TextView) findViewById2;
        View findViewById3 = view.findViewById(R.id.current_files);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        TextView textView3 = (TextView) findViewById3;
        // current_files fills currentRecursedFiles and total_files fills currentRecursedFilesdiv.
        currentRecursedFiles = textView3;
        View findViewById4 = view.findViewById(R.id.total_files);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
        TextView textView2 = (TextView) findViewById4;
        currentRecursedFilesdiv = textView2;
        View findViewById5 = view.findViewById(R.id.cloud_progress);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "findViewById(...)");
        ProgressView progressView2 = (ProgressView) findViewById5;
        progressView = progressView2;
        View findViewById6 = view.findViewById(R.id.track_image);
        Intrinsics.checkNotNullExpressionValue(findViewById6, "findViewById(...)");
        imageView = (ImageView) findViewById6;
        View findViewById7 = view.findViewById(R.id.textViewOptions);
        Intrinsics.checkNotNullExpressionValue(findViewById7, "findViewById(...)");
        LottieAnimationView lottieAnimationView = (LottieAnimationView) findViewById7;
        optionsMenuAnimationView = lottieAnimationView;
        View findViewById9 = view.findViewById(R.id.google_layout);
        Intrinsics.checkNotNullExpressionValue(findViewById9, "findViewById(...)");
        googleLayout = findViewById9;
        View findViewById10 = view.findViewById(R.id.searching1);
        Intrinsics.checkNotNullExpressionValue(findViewById10, "findViewById(...)");
        LottieAnimationView lottieAnimationView2 = (LottieAnimationView) findViewById10;
        searchingView = lottieAnimationView2;
        View findViewById11 = view.findViewById(R.id.current_file);
        Intrinsics.checkNotNullExpressionValue(findViewById11, "findViewById(...)");
        TextView textView = (TextView) findViewById11;
        currentFileTextView = textView;
        View findViewById12 = view.findViewById(R.id.cardView3);
        Intrinsics.checkNotNullExpressionValue(findViewById12, "findViewById(...)");
        cardView = (CardView) findViewById12;
        View findViewById13 = view.findViewById(R.id.div);
        Intrinsics.checkNotNullExpressionValue(findViewById13, "findViewById(...)");
        TextView textView5 = (TextView) findViewById13;
        // The view with id div goes into currentRecursedFilesdiv1.
        currentRecursedFilesdiv1 = textView5;
        progressView2.setProgressFromPrevious(false);
        lottieAnimationView2.f(80, 108);
    }

    public final void setActiveState(long j) {
        // The tracker is read from the adapter on every call, so a tracker set on the adapter
        // later still takes effect.
        SelectionState selectionState = owner.selectionTracker;
        // A null tracker leaves the row not activated. Otherwise j is boxed to a Long for the
        // lookup, so the set has to hold Long ids to match.
        itemView.setActivated(selectionState != null && selectionState.selectedIds.contains(Long.valueOf(j)));
    }

    public final void setSearching(boolean z) {
        if (z) {
            // Visibility 0 is VISIBLE and 8 is GONE. The animation calls run only when the
            // visibility actually changes, so repeated calls with the same flag do nothing.
            if (searchingView.getVisibility() != 0) {
                searchingView.setVisibility(0);
                // After the view is shown, e is called only if A.j returns false; when it is
                // hidden, c is called only if A.j returns true.
                if (!searchingView.A.j()) {
                    searchingView.e();
                    return;
                }
                return;
            }
            return;
        }
        if (searchingView.getVisibility() != 8) {
            searchingView.setVisibility(8);
            if (searchingView.A.j()) {
                searchingView.c();
            }
        }
    }

    public final void setProgressColor(int i, Integer num, Integer num2) {
        // Uses the colorGray resource unless both counts are present and positive. For example,
        // num 3 with num2 0 gives gray, while 3 with 5 uses color i.
        if (num2 == null || num2.intValue() <= 0 || num == null || num.intValue() <= 0) {
            progressView.getHighlightView().setColor(owner.context.getColor(R.color.colorGray));
        } else {
            progressView.getHighlightView().setColor(i);
        }
    }
}
