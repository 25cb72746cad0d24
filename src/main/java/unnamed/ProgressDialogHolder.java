/*
 * Builds and shows a modal progress dialog from the progress_dialog_view layout. show first
 * checks, in a fixed order, that the card, progress bar, title and inner layout exist. If any is
 * missing it throws instead of showing anything. Otherwise it tints the card, spinner and title,
 * builds a themed Dialog, stores it in the public dialog field and then shows it. set is just
 * another entry point that runs the same steps.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.beer.R;
import kotlin.jvm.internal.Intrinsics;

/**
 * The "please wait" dialog shown while a drive is being added; MainActivity.dismissProgressDialog
 * closes it when the result arrives.
 */
public final class ProgressDialogHolder {
    /**
     * Null until show gets through every check; each successful call replaces it with the newly
     * built dialog.
     */
    public Dialog dialog;

    /**
     * context must be an Activity. checkedId tracks the id being checked, so the exception names
     * the first required view that is missing.
     */
    public void show(Context context) {
        View inflate = ((Activity) context).getLayoutInflater().inflate(R.layout.progress_dialog_view, null, false);
        int checkedId = R.id.cp_cardview;
        CardView cardView = ViewBindings.findChildViewById(inflate, R.id.cp_cardview);
        if (cardView != null) {
            checkedId = R.id.cp_pbar;
            ProgressBar pbar = ViewBindings.findChildViewById(inflate, R.id.cp_pbar);
            if (pbar != null) {
                checkedId = R.id.cp_title;
                TextView titleView = ViewBindings.findChildViewById(inflate, R.id.cp_title);
                if (titleView != null) {
                    checkedId = R.id.cp_view;
                    // cp_view is only checked for presence and is not used after this test.
                    if (((ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.cp_view)) != null) {
                        // The root is cast to ConstraintLayout here and again for setContentView,
                        // so a layout with another root type fails with a ClassCastException
                        // rather than the missing-view exception.
                        Intrinsics.checkNotNullExpressionValue((ConstraintLayout) inflate, "getRoot(...)");
                        cardView.setCardBackgroundColor(Color.parseColor("#70000000"));
                        Drawable indeterminateDrawable = pbar.getIndeterminateDrawable();
                        Intrinsics.checkNotNullExpressionValue(indeterminateDrawable, "getIndeterminateDrawable(...)");
                        // Resources.getColor with a theme argument needs API 23; passing null
                        // resolves the colour without a theme.
                        int color = context.getResources().getColor(R.color.colorPrimary, null);
                        // BlendMode filters need API 29; older versions use the PorterDuff mode
                        // with the same effect.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            indeterminateDrawable.setColorFilter(new BlendModeColorFilter(color, BlendMode.SRC_ATOP));
                        } else
                            indeterminateDrawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
                        titleView.setTextColor(Color.WHITE);
                        Dialog dialog = new Dialog(context, R.style.CustomDialogTheme);
                        Window window = dialog.getWindow();
                        if (window != null) {
                            View decorView = window.getDecorView();
                            if (decorView != null) {
                                View rootView = decorView.getRootView();
                                if (rootView != null) {
                                    // Each null check leaves the window background unchanged
                                    // instead of failing the whole dialog.
                                    rootView.setBackgroundResource(R.color.dialogBackground);
                                }
                            }
                        }
                        // The field is assigned before setContentView and show, so it already
                        // refers to this dialog by the time it appears.
                        this.dialog = dialog;
                        dialog.setContentView((ConstraintLayout) inflate);
                        dialog.show();
                        // Returning here skips the throw below, which is reached only when one of
                        // the four lookups returned null.
                        return;
                    }
                }
            }
        }
        // getResourceName returns the full "package:type/entry" form, so the message names the
        // exact missing id.
        String resourceName = inflate.getResources().getResourceName(checkedId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /** The name PlayListTracksClickListener uses for show. */
    public void set(Context context) {
        show(context);
    }
}
