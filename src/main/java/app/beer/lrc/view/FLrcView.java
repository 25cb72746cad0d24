/*
 * Synced lyrics view: draws the lines of a LyricsData one under another, the line playing at the
 * last updateLine position highlighted and scrolled to the middle. Drags and flings move
 * scrollOffset through LrcGestureListener; once the user has scrolled, the view stays where it was
 * left until 3 s after the touch ends, then returns to the playing line.
 */
package app.beer.lrc.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import androidx.dynamicanimation.animation.FlingAnimation;
import androidx.dynamicanimation.animation.FloatValueHolder;
import androidx.dynamicanimation.animation.SpringAnimation;
import androidx.dynamicanimation.animation.SpringForce;

import unnamed.LrcGestureListener;
import unnamed.LyricsData;
import unnamed.OffsetUpdateListener;

public final class FLrcView extends View {
   public LyricsData lines;
   /** How far line 0 is scrolled above the middle, in pixels. */
   public float scrollOffset;
   public float scrollScale = 1f;
   public float overscroll;
   public boolean overscrollEnabled = true;
   public boolean userScrolling;
   public boolean lineTapped;
   public FlingAnimation flingAnimator;
   public SpringAnimation edgeAnimator;
   public final OverScroller scroller;
   public final Runnable pendingRunnable = () -> {
      browsing = false;
      scrollToLine();
   };
   private final LrcGestureListener gestures = new LrcGestureListener(this);
   private final GestureDetector detector;
   private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
   private final float lineHeight;
   private int currentLine = -1;
   private boolean browsing;

   public FLrcView(Context context, AttributeSet attrs) {
      super(context, attrs);
      scroller = new OverScroller(context);
      detector = new GestureDetector(context, gestures);
      paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
      paint.setTextAlign(Paint.Align.CENTER);
      lineHeight = paint.getTextSize() * 2;
      overscroll = lineHeight * 3;
   }

   public static float getMaxScroll(FLrcView view) {
      return view.lines == null ? 0 : Math.max(0, view.lines.lines.size() - 1) * view.lineHeight;
   }

   /** False while the user has scrolled away from the playing line. */
   public boolean isReady() {
      return !browsing;
   }

   public int lineIndexAt(float y) {
      return Math.round((y - getHeight() / 2f + scrollOffset) / lineHeight);
   }

   /** Highlights the last line that starts at or before position (ms). */
   public void updateLine(long position) {
      int index = -1;
      while (lines != null && index + 1 < lines.lines.size() && lines.lines.get(index + 1).time <= position) {
         index++;
      }
      if (index != currentLine) {
         currentLine = index;
         if (!browsing && !userScrolling) {
            scrollToLine();
         }
         invalidate();
      }
   }

   private void scrollToLine() {
      scroller.forceFinished(true);
      int from = Math.round(scrollOffset);
      scroller.startScroll(0, from, 0, Math.round(Math.max(currentLine, 0) * lineHeight) - from, 400);
      invalidate();
   }

   /** Springs an offset past either end back to it, and returns to the playing line 3 s later. */
   public void settle() {
      float end = Math.max(0, Math.min(getMaxScroll(this), scrollOffset));
      if (end != scrollOffset) {
         edgeAnimator = new SpringAnimation(new FloatValueHolder(scrollOffset)).setSpring(new SpringForce(end));
         edgeAnimator.addUpdateListener(new OffsetUpdateListener(2, gestures));
         edgeAnimator.start();
      }
      if (browsing) {
         postDelayed(pendingRunnable, 3000);
      }
   }

   @Override public void computeScroll() {
      if (scroller.computeScrollOffset()) {
         scrollOffset = scroller.getCurrY();
         invalidate();
      }
   }

   @Override public boolean onTouchEvent(MotionEvent e) {
      boolean handled = detector.onTouchEvent(e);
      int action = e.getActionMasked();
      if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
         browsing |= userScrolling;
         if (flingAnimator == null || !flingAnimator.isRunning()) {
            settle();
         }
      }
      return handled;
   }

   @Override protected void onDraw(Canvas canvas) {
      for (int i = 0; lines != null && i < lines.lines.size(); i++) {
         paint.setColor(i == currentLine ? Color.WHITE : Color.GRAY);
         canvas.drawText(lines.lines.get(i).text, getWidth() / 2f, getHeight() / 2f + i * lineHeight - scrollOffset, paint);
      }
   }
}
