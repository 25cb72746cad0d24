/*
 * Holds view references for screen layouts. Each of the three constructors fills the same fields
 * from a different set of widgets, so a field's concrete widget type depends on which constructor
 * ran. The thirteen final fields are typed as View, ViewGroup, RelativeLayout or TextView, which
 * lets the same field receive widgets of different kinds.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.textview.MaterialTextView;

public final class ScreenBinding {
    /**
     * The first two constructors set all thirteen final fields from their arguments, and the third
     * sets them to null.
     */
    public final RelativeLayout actionContainer;
    public final RelativeLayout bottomContainer;
    public final RelativeLayout contentContainer;
    public final View detailView;
    public final RelativeLayout emptyContainer;
    public final View footerView;
    public final ViewGroup headerContainer;
    public final View imageView;
    public final View listContainer;
    public final View loadingView;
    public final ViewGroup progressView;
    public final View subtitleText;
    public final TextView titleText;
    /** The about screen's contact, licences, rate-app and website cards (the third constructor). */
    public View firstView;
    /**
     * Like firstView, secondView, thirdView and fourthView are not final and stay null under the
     * first two constructors.
     */
    public View secondView;
    public View thirdView;
    public View fourthView;

    /**
     * The root CoordinatorLayout is not stored. The other thirteen views map onto fields, for
     * example recyclerView to loadingView and appBarLayout to progressView.
     */
    public ScreenBinding(CoordinatorLayout coordinatorLayout, RecyclerView recyclerView, RelativeLayout relativeLayout, AppBarLayout appBarLayout, RelativeLayout relativeLayout2, RecyclerView recyclerView2, CollapsingToolbarLayout collapsingToolbarLayout, MaterialTextView materialTextView, NestedScrollView nestedScrollView, TextView textView, RelativeLayout relativeLayout3, RecyclerView recyclerView3, RelativeLayout relativeLayout4, RecyclerView recyclerView4) {
        this.loadingView = recyclerView;
        this.contentContainer = relativeLayout;
        this.progressView = appBarLayout;
        this.emptyContainer = relativeLayout2;
        this.imageView = recyclerView2;
        this.footerView = collapsingToolbarLayout;
        this.subtitleText = materialTextView;
        this.detailView = nestedScrollView;
        this.titleText = textView;
        this.actionContainer = relativeLayout3;
        this.listContainer = recyclerView3;
        this.bottomContainer = relativeLayout4;
        this.headerContainer = recyclerView4;
    }

    /**
     * The root LinearLayout is not stored. The two Lottie views go to loadingView and footerView,
     * and the two FrameLayouts go to headerContainer and progressView.
     */
    public ScreenBinding(LinearLayout linearLayout, RelativeLayout relativeLayout, RelativeLayout relativeLayout2, LottieAnimationView lottieAnimationView, ImageView imageView, TextView textView, View view, FrameLayout frameLayout, FrameLayout frameLayout2, LottieAnimationView lottieAnimationView2, LinearLayout linearLayout2, RelativeLayout relativeLayout3, TextView textView2, RelativeLayout relativeLayout4) {
        this.contentContainer = relativeLayout;
        this.emptyContainer = relativeLayout2;
        this.loadingView = lottieAnimationView;
        this.imageView = imageView;
        this.titleText = textView;
        this.listContainer = view;
        this.headerContainer = frameLayout;
        this.progressView = frameLayout2;
        this.footerView = lottieAnimationView2;
        // subtitleText receives a LinearLayout here but a MaterialTextView in the first
        // constructor, so code that casts it must know which layout was bound.
        this.subtitleText = linearLayout2;
        this.actionContainer = relativeLayout3;
        // detailView is a TextView here but a NestedScrollView in the first constructor.
        this.detailView = textView2;
        this.bottomContainer = relativeLayout4;
    }

    /**
     * The about screen (layout/about): the root is not stored, and only the four cards are kept;
     * the other fields stay null. kind 3 names this layout.
     */
    public ScreenBinding(CoordinatorLayout coordinatorLayout, View firstView, View secondView, View thirdView, View fourthView, int kind) {
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
        // Every final field has to be assigned exactly once, so all thirteen are set to null here,
        // and reading them after this constructor yields null.
        this.actionContainer = null;
        this.bottomContainer = null;
        this.contentContainer = null;
        this.detailView = null;
        this.emptyContainer = null;
        this.footerView = null;
        this.headerContainer = null;
        this.imageView = null;
        this.listContainer = null;
        this.loadingView = null;
        this.progressView = null;
        this.subtitleText = null;
        this.titleText = null;
    }
}
