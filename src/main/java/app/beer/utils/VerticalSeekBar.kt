/*
 * A SeekBar that runs vertically and is built on the horizontal widget. It measures with swapped
 * specs, draws on a rotated canvas, and turns the touch y into progress. The top gives max and the
 * bottom gives 0. The constructor applies the vertical track and thumb drawables.
 */
package app.beer.utils

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatSeekBar
import app.beer.R

class VerticalSeekBar :
    AppCompatSeekBar {
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    init {
        val progressDrawable = context.getDrawable(R.drawable.vertical_progress_selector)
        setProgressDrawable(progressDrawable)
        val thumb = context.getDrawable(R.drawable.vertical_progress_thumb)
        setThumb(thumb)
    }

    @Synchronized
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Width and height are swapped for the vertical orientation
        super.onMeasure(heightMeasureSpec, widthMeasureSpec)
        // The parent measured with the specs swapped, so its measured width is the track length;
        // swapping back makes the view tall.
        setMeasuredDimension(measuredHeight, measuredWidth)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(h, w, oldh, oldw)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The parent still receives the event for listeners and pressed state, but its result is
        // ignored.
        super.onTouchEvent(event)
        if (!isEnabled) return false
        when (event.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP -> {
                // Inverts y: with max 100 and height 200, a touch at y 50 gives 100 - 25 = 75.
                // SeekBar clamps values outside 0..max.
                progress = max - (max * event.y / height).toInt()
                // Re-runs the size-based layout so the thumb follows the new progress.
                onSizeChanged(width, height, 0, 0)

            }
        }
        return true
    }

    override fun onDraw(c: Canvas) {
        c.rotate(-90.0f)
        // After the -90° rotation the drawing lies above the view, and shifting by -height brings
        // it back inside the bounds.
        c.translate(-height.toFloat(), 0.0f)
        super.onDraw(c)
    }
}
