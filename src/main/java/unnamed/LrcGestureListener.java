/*
 * Turns touch gestures into scroll state on an FLrcView. A down stops pending callbacks and any
 * edge, fling or scroller motion. A drag moves scrollOffset, damped past either end and clamped to
 * an overscroll band. A fling starts a friction-driven animation inside that same band. A
 * confirmed tap marks a line as tapped. All state lives on the view, and each scroll or fling
 * first cancels a running fling so only one source moves the offset.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.dynamicanimation.animation.FlingAnimation;
import androidx.dynamicanimation.animation.FloatValueHolder;

import app.beer.lrc.view.FLrcView;

public final class LrcGestureListener extends GestureDetector.SimpleOnGestureListener {
  public final FLrcView view;

  public LrcGestureListener(FLrcView view) {
    this.view = view;
  }

  @Override public boolean onDown(MotionEvent e) {
    view.removeCallbacks(view.pendingRunnable);
    view.userScrolling = false;
    if (view.edgeAnimator != null && view.edgeAnimator.isRunning()) {
      view.edgeAnimator.cancel();
    }
    if (view.flingAnimator != null && view.flingAnimator.isRunning()) {
      view.flingAnimator.cancel();
    }
    if (!view.scroller.isFinished()) {
      view.scroller.abortAnimation();
    }
    return true;
  }

  /**
   * Only acts while isReady is false. A tap counts only if lineIndexAt maps its y to a row inside
   * the current lines list.
   */
  @Override public boolean onSingleTapConfirmed(MotionEvent e) {
    if (!view.isReady()) {
      int row = view.lineIndexAt(e.getY());
      if (row >= 0 && view.lines != null && row < view.lines.lines.size()) {
        view.lineTapped = true;
      }
    }
    return true;
  }

  @Override public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
    if (view.flingAnimator != null && view.flingAnimator.isRunning()) {
      view.flingAnimator.cancel();
    }

    // The fling velocity is negated so that it moves the offset in the same direction a drag of
    // that motion would.
    float velocity = -vy * view.scrollScale;
    float maxScroll = FLrcView.getMaxScroll(view);
    float minBound = -view.overscroll;
    float maxBound = maxScroll + view.overscroll;
    // Clamps the starting offset into the band, so the animation never begins outside its own min
    // and max.
    view.scrollOffset = Math.max(minBound, Math.min(maxBound, view.scrollOffset));

    FlingAnimation anim = new FlingAnimation(new FloatValueHolder(view.scrollOffset));
    view.flingAnimator = anim;
    anim.setStartVelocity(velocity);
    // The drag force keeps 1.5 times its default -4.2: a friction of -6.3.
    anim.setFriction(1.5f);
    anim.setMinValue(minBound);
    anim.setMaxValue(maxBound);
    anim.addUpdateListener(new OffsetUpdateListener(2, this));
    // The end listener is added only when the list holds no equal listener, which avoids duplicate
    // end callbacks.
    anim.addEndListener(new OffsetUpdateListener(0, this));
    view.flingAnimator.start();
    return true;
  }

  @Override public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
    view.userScrolling = true;
    if (view.flingAnimator != null && view.flingAnimator.isRunning()) {
      view.flingAnimator.cancel();
    }

    float maxScroll = FLrcView.getMaxScroll(view);
    // At or beyond the bottom limit with distanceY positive, the parent is allowed to intercept
    // and this view declines the event. Otherwise the view keeps the gesture for itself.
    if (view.overscrollEnabled && view.getParent() != null) {
      if (view.scrollOffset >= maxScroll && distanceY > 0) {
        view.getParent().requestDisallowInterceptTouchEvent(false);
        return false;
      }
      view.getParent().requestDisallowInterceptTouchEvent(true);
    }

    // Past either end the scroll is damped exponentially.
    float delta = distanceY * view.scrollScale;
    // Damping shrinks with distance beyond the limit. Example: at offset -100 the scale is
    // exp(-0.4), about 0.67. At -750 it falls to about 0.0498, so the 0.05 floor applies.
    if (view.scrollOffset + delta < 0) {
      float over = view.scrollOffset;
      float scale = (float) Math.exp(-0.004f * Math.abs(over));
      scale = Math.max(0.05f, scale);
      delta *= scale;
    } else if (view.scrollOffset + delta > maxScroll) {
      float over = view.scrollOffset - maxScroll;
      float scale = (float) Math.exp(-0.004f * (over < 0 ? 0 : over));
      scale = Math.max(0.05f, scale);
      delta *= scale;
    }

    view.scrollOffset += delta;
    // The hard clamp keeps the offset within overscroll of both ends, whatever the damped delta
    // was.
    if (view.scrollOffset < -view.overscroll) {
      view.scrollOffset = -view.overscroll;
    } else if (view.scrollOffset > maxScroll + view.overscroll) {
      view.scrollOffset = maxScroll + view.overscroll;
    }

    view.invalidate();
    return true;
  }
}
