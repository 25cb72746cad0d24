/*
 * Draws an animated play/pause icon as two filled paths whose corners come from three float
 * animators: scale, shift and fade. resetAnimators snaps the animators to constant values that
 * match played, and animateToggle tweens between those two sets. onDraw reads the animators'
 * current values on every draw to rebuild both paths. The played flag is kept across recreation
 * through SavedPlayState, and restoring it resets the animators so the icon matches the flag.
 */
package app.beer.widgets

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.drawable.Drawable
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import kotlin.math.sqrt
import unnamed.ControlStatusListener
import unnamed.MultiAnimatorListener
import unnamed.PathBuilder
import unnamed.SavedPlayState
import timber.log.Timber

/**
 * Animated play-pause button
 */
class PlayPauseButton(context: Context?, attrs: AttributeSet?) : View(context, attrs, 0) {

    /**
     * The initializer bypasses this setter, so init copies the default colour into paint itself.
     */
    var color = 0xFF000000.toInt()
        set(value) {
            field = value
            paint.color = field
            invalidate()
        }

    override fun setBackground(background: Drawable) {
        // background drawable is disabled
    }

    /**
     * It redraws only on a real change. The drawn shape is read from the animators, so
     * resetAnimators or animateToggle decides how the icon looks.
     */
    var played = false
        set(value) {
            if (field != value) {
                field = value
                invalidate()
            }
        }

    fun setOnControlStatusChangeListener(listener: ControlStatusListener?) {
    }

    private val animationListener = MultiAnimatorListener(5, this)

    companion object {
        const val ORIGIN = 0
        val SQRT3 = sqrt(3.0)
    }

    var scaleAnimator: ValueAnimator? = null
    var shiftAnimator: ValueAnimator? = null
    var fadeAnimator: ValueAnimator? = null

    /**
     * Creates constant-range animators and starts them at once, so animatedValue holds a fixed
     * resting value. When played is true the values are scale 1, shift -√3/5 ≈ -0.346 and fade 1;
     * when played is false they are 0.5, 0 and 0.
     */
    fun resetAnimators() {
        if (played) {
            scaleAnimator = ValueAnimator.ofFloat(1f, 1f)
            shiftAnimator = ValueAnimator.ofFloat(((-(1f / 5f)) * SQRT3).toFloat(), ((-(1f / 5f)) * SQRT3).toFloat())
            fadeAnimator = ValueAnimator.ofFloat(1f, 1f)
        } else {
            scaleAnimator = ValueAnimator.ofFloat(0.5f, 0.5f)
            shiftAnimator = ValueAnimator.ofFloat(0f, 0f)
            fadeAnimator = ValueAnimator.ofFloat(0f, 0f)

        }
        scaleAnimator?.start()
        shiftAnimator?.start()
        fadeAnimator?.start()
    }

    /**
     * Replaces all three animators with tweens that run from the played resting values (1,
     * -0.2·√3, 1) to the not-played values (0.5, 0, 0). Scale and shift take 100 ms and fade takes
     * 150 ms. The tweens run forward when played is false and in reverse otherwise, and played
     * itself is left unchanged.
     */
    fun animateToggle() {
        scaleAnimator = ValueAnimator.ofFloat(1f, 0.5f).apply {
            duration = 100
            addUpdateListener(this@PlayPauseButton.animationListener)
        }
        shiftAnimator = ValueAnimator.ofFloat((SQRT3 * -0.2).toFloat(), 0f).apply {
            duration = 100
            addUpdateListener(this@PlayPauseButton.animationListener)
        }
        fadeAnimator = ValueAnimator.ofFloat(1f, 0f).apply {
            duration = 150
            addUpdateListener(this@PlayPauseButton.animationListener)
        }
        if (!played) {
            scaleAnimator?.start()
            shiftAnimator?.start()
            fadeAnimator?.start()
        } else if (played) {
            scaleAnimator?.reverse()
            shiftAnimator?.reverse()
            fadeAnimator?.reverse()
        }
    }

    private val pathBuilder = PathBuilder(5)
    private val paint = Paint()
    private val leftPath = Path()
    private val rightPath = Path()

    /**
     * This runs after paint and the paths are initialised. Calling resetAnimators here supplies
     * the non-null animators that the !! in onDraw relies on.
     */
    init {

        paint.color = color
        paint.isAntiAlias = true
        paint.style = Paint.Style.FILL
        resetAnimators()
    }

    override fun onDraw(canvas: Canvas) {
        // process size change
        pathBuilder.height = canvas.height
        pathBuilder.width = canvas.width
        // The paths are reused between draws, so they are cleared first; otherwise the new outline
        // would be appended to the last frame's.
        leftPath.reset()
        rightPath.reset()

        val d = SQRT3
        val shiftFraction = shiftAnimator!!.animatedValue as Float
        val scaleFraction = scaleAnimator!!.animatedValue as Float
        val fadeFraction = fadeAnimator!!.animatedValue as Float
        leftPath.moveTo(pathBuilder.xCoord(-d / 2),
                pathBuilder.yCoord(1f))
        leftPath.lineTo(pathBuilder.yCoord(shiftFraction) + 0.7f,
                pathBuilder.yCoord(scaleFraction))
        leftPath.lineTo(pathBuilder.yCoord(shiftFraction) + 0.7f,
                pathBuilder.yCoord(scaleFraction * -1f))
        leftPath.lineTo(pathBuilder.xCoord(-d / 2),
                pathBuilder.yCoord(-1f))

        // When fade is 0, the right path's two outer corners coincide at yCoord(0), so the path
        // collapses to a triangle.
        rightPath.moveTo(pathBuilder.yCoord(shiftFraction * -1f),
                pathBuilder.yCoord(scaleFraction))
        rightPath.lineTo(pathBuilder.xCoord(d / 2),
                pathBuilder.yCoord(fadeFraction))
        rightPath.lineTo(pathBuilder.xCoord(d / 2),
                pathBuilder.yCoord(fadeFraction * -1f))
        rightPath.lineTo(pathBuilder.yCoord(shiftFraction * -1f),
                pathBuilder.yCoord(scaleFraction * -1f))

        canvas.drawPath(leftPath, paint)
        canvas.drawPath(rightPath, paint)
    }

    override fun onSaveInstanceState(): Parcelable? {
        val superState = super.onSaveInstanceState()
        val ss = SavedPlayState(superState)
        ss.played = played
        return ss
    }

    /**
     * A state that isn't a SavedPlayState fails the cast and is only logged; the super call is
     * skipped and played keeps its value. In either case the animators are snapped to the resting
     * values for played and the view is redrawn.
     */
    override fun onRestoreInstanceState(state: Parcelable) {
        try {
            state as SavedPlayState
            super.onRestoreInstanceState(state.superState)
            played = state.played
        } catch (e: Exception) {
            e.message?.let {
                Timber.tag("playPausButton")
                Timber.d(it)
            }
        }
        resetAnimators()
        invalidate()
    }

}
