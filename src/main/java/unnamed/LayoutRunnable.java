/*
 * One runnable type does three scrollbar jobs, chosen by type. Type 0 fades and slides the track
 * and thumb out. Type 1 lays out the track, the thumb and a section-title popup inside the
 * container. Any other value refreshes the state, shows the bar and schedules it to hide. All
 * state is read from and written to the shared ItemLayoutState, so each job uses whatever values
 * the holder has when the runnable executes, not when it was posted.
 */
package unnamed;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

public final class LayoutRunnable implements Runnable {
   public final int type;
   public final ItemLayoutState holder;

   @Override
   public void run() {
      switch (type) {
         case 0: {
            ItemLayoutState item = this.holder;
            // While the user drags, the bar must stay visible, so the hide is skipped entirely.
            if (item.dragging) {
               return;
            }

            final View right = item.trackView;
            final View left = item.thumbView;
            AnimationState state = item.animationHelper;
            // The flag is cleared before animating, so a second hide run finds it false and does
            // not start another fade.
            if (state.showingScrollbar) {
               state.showingScrollbar = false;
               View container = state.view;
               // Layout direction 1 is View.LAYOUT_DIRECTION_RTL.
               boolean rtl = container.getLayoutDirection() == 1;
               // The bar slides by the wider of the two views, and only when the track sits flush
               // against the container edge. Example in LTR: track 8 px and thumb 12 px wide, with
               // the track's right edge equal to a container width of 1080, gives deltaX 12. A
               // track not at the edge gets 0 and only fades.
               final int width = Math.max(right.getWidth(), left.getWidth());
               float deltaX;
               if (rtl) {
                  deltaX = right.getLeft() == 0 ? (float)(-width) : 0.0F;
               } else {
                  deltaX = right.getRight() == container.getWidth() ? (float)width : 0.0F;
               }

               right.animate().alpha(0.0F).translationX(deltaX).setDuration(200L).setInterpolator(AnimationState.interpolator).start();
               left.animate().alpha(0.0F).translationX(deltaX).setDuration(200L).setInterpolator(AnimationState.interpolator).start();
            }
            break;
         }
         case 1: {
            final ItemLayoutState item = this.holder;
            // scrollbarEnabled is recomputed first because every step below depends on it.
            // Visibility 0 is VISIBLE and 4 is INVISIBLE, which keeps the views' layout space.
            item.updateScrollbarState();
            item.trackView.setVisibility(item.scrollbarEnabled ? 0 : 4);
            item.thumbView.setVisibility(item.scrollbarEnabled ? 0 : 4);
            if (!item.scrollbarEnabled) {
               item.popupView.setVisibility(4);
            } else {
               final View iv = item.containerView;
               final int layoutDir = iv.getLayoutDirection();
               // The child views copy the container's direction so that their own padding and text
               // follow RTL.
               item.trackView.setLayoutDirection(layoutDir);
               item.thumbView.setLayoutDirection(layoutDir);
               item.popupView.setLayoutDirection(layoutDir);
               final boolean rtl = layoutDir == 1;
               final int parentWidth = iv.getWidth();
               final int parentHeight = iv.getHeight();
               final Rect rect = item.getPadding();
               final int trackWidth = item.trackWidth;
               // The track hugs the left padding edge in RTL and the right padding edge otherwise.
               // Example: width 1080, right padding 0 and track width 8 give left 1072 and right
               // 1080.
               final int iconLeft = rtl ? rect.left : parentWidth - rect.right - trackWidth;
               final int iconTop = rect.top;
               final int iconRight = iconLeft + trackWidth;
               // Math.max keeps the bottom from rising above the top when vertical padding exceeds
               // the height, so the track height is never negative.
               final int iconBottom = Math.max(parentHeight - rect.bottom, iconTop);
               item.layoutView(item.trackView, iconLeft, iconTop, iconRight, iconBottom);
               final int thumbWidth = item.thumbWidth;
               final int titleLeft = rtl ? rect.left : parentWidth - rect.right - thumbWidth;
               // The thumb is placed thumbOffset below the top padding and is thumbHeight tall.
               // Its width comes from thumbWidth, separate from the track width.
               final int titleTop = rect.top + item.thumbOffset;
               final int titleRight = titleLeft + thumbWidth;
               final int titleBottom = titleTop + item.thumbHeight;
               item.layoutView(item.thumbView, titleLeft, titleTop, titleRight, titleBottom);
               final RecyclerHolder vh = item.viewHelper;
               final RecyclerView rv = (RecyclerView)vh.root;
               RecyclerView.Adapter adapter = rv.getAdapter();
               SectionTitleAdapter titleAdapter = adapter instanceof SectionTitleAdapter ? (SectionTitleAdapter)adapter : null;
               String titleForPosition = null;
               if (titleAdapter != null) {
                  final RecyclerView rv2 = (RecyclerView)vh.root;
                  int childCount = -1;
                  // The title is looked up for the position of the first attached child. That
                  // happens only if there are children and a layout manager; otherwise the
                  // position stays -1 and no title is fetched.
                  if (rv2.getChildCount() != 0) {
                     final View nestedScrollingChild = rv2.getChildAt(0);
                     if (vh.getLayoutManager() != null) {
                        childCount = RecyclerViewUtils.getPosition(nestedScrollingChild);
                     }
                  }

                  if (childCount != -1) {
                     titleForPosition = titleAdapter.getSectionTitle(rv, childCount);
                  }
               }

               String title = titleForPosition;
               final boolean empty = TextUtils.isEmpty(titleForPosition);
               // The popup is shown only when a non-empty title exists.
               item.popupView.setVisibility(empty ^ true ? 0 : 4);
               if (!empty) {
                  final FrameLayout.LayoutParams titleLp = (FrameLayout.LayoutParams)item.popupView.getLayoutParams();
                  final boolean sameText = Objects.equals(item.popupView.getText(), title);
                  // The popup is measured again only when its text changes; otherwise its earlier
                  // measured size is reused. The width spec reserves the padding, the thumb width
                  // and the margins so the popup fits beside the thumb.
                  if (!sameText) {
                     item.popupView.setText(title);
                     int widthSpec = ViewGroup.getChildMeasureSpec(View.MeasureSpec.makeMeasureSpec(parentWidth, View.MeasureSpec.EXACTLY),
                           rect.left + rect.right + thumbWidth + titleLp.leftMargin + titleLp.rightMargin, titleLp.width);
                     int heightSpec = ViewGroup.getChildMeasureSpec(View.MeasureSpec.makeMeasureSpec(parentHeight, View.MeasureSpec.EXACTLY),
                           rect.top + rect.bottom + titleLp.topMargin + titleLp.bottomMargin, titleLp.height);
                     item.popupView.measure(widthSpec, heightSpec);
                  }

                  final int titleMeasuredWidth = item.popupView.getMeasuredWidth();
                  final int titleMeasuredHeight = item.popupView.getMeasuredHeight();
                  // The popup sits on the inner side of the thumb, separated by its margin: to the
                  // right of the thumb in RTL and to its left otherwise.
                  final int titleX = rtl ? rect.left + thumbWidth + titleLp.leftMargin : parentWidth - rect.right - thumbWidth - titleLp.rightMargin - titleMeasuredWidth;
                  // The popup's anchor point is chosen by its horizontal gravity
                  int gravityYOffset = 0;
                  switch (titleLp.gravity & Gravity.HORIZONTAL_GRAVITY_MASK) {
                     case 1:
                        // Value 1 is CENTER_HORIZONTAL and centres the popup on the anchor. Value
                        // 5 is RIGHT and puts the popup's bottom on the anchor. Any other value
                        // puts its top there.
                        gravityYOffset = titleMeasuredHeight / 2;
                        break;
                     case 5:
                        gravityYOffset = titleMeasuredHeight;
                     default:
                  }

                  int paddingYOffset = 0;

                  // The vertical gravity picks the anchor on the thumb. Value 16 (CENTER_VERTICAL)
                  // uses the middle of the thumb's padded content, 80 (BOTTOM) uses the content
                  // bottom, and anything else uses the content top.
                  switch (titleLp.gravity & Gravity.VERTICAL_GRAVITY_MASK) {
                     case 16: {
                        int paddingTop = item.thumbView.getPaddingTop();
                        paddingYOffset = paddingTop + (item.thumbHeight - paddingTop - item.thumbView.getPaddingBottom()) / 2;
                        break;
                     }
                     case 80:
                        paddingYOffset = item.thumbHeight - item.thumbView.getPaddingBottom();
                        break;
                     default:
                        paddingYOffset = item.thumbView.getPaddingTop();
                  }

                  // The anchor minus the gravity offset is passed to Compare.clamp, along with the
                  // highest and lowest tops that keep the popup inside the padded area. Example:
                  // titleTop 100, paddingYOffset 20 and gravityYOffset 30 give 90 before clamping.
                  int titleY = Compare.clamp(titleTop + paddingYOffset - gravityYOffset, titleLp.topMargin + rect.top, parentHeight - rect.bottom - titleLp.bottomMargin - titleMeasuredHeight);
                  item.layoutView(item.popupView, titleX, titleY, titleX + titleMeasuredWidth, titleY + titleMeasuredHeight);
               }
            }
            break;
         }
         default: {
            ItemLayoutState item = this.holder;
            item.updateScrollbarState();
            // The bar is shown, and its hide scheduled, only when the refreshed state enables the
            // scrollbar.
            if (item.scrollbarEnabled) {
               final View first = item.trackView;
               final View second = item.thumbView;
               item.animationHelper.showScrollbar(first, second);
               item.postAutoHideScrollbar();
            }
         }
      }
   }

   /**
    * type selects the job: 0 hides, 1 lays out, any other value shows.
    */
   public LayoutRunnable(ItemLayoutState holder, int type) {
      this.type = type;
      this.holder = holder;
   }
}
