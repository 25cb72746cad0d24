/*
 * Handles every animation frame by picking a branch from the integer type fixed at construction.
 * In each branch, target is cast to the class that branch expects, so a mismatched pair throws
 * ClassCastException on the first frame. The secondary constructor always uses type 7, which falls
 * through to the else branch. Depending on the branch, a frame tints a header, fades something,
 * sets a colour filter, invalidates a view, or moves a progress label and resizes its highlight.
 */
package unnamed

import android.animation.ValueAnimator
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.View

import app.beer.widgets.PlayPauseButton

import com.skydoves.progressview.ProgressView

class AnimationUpdateListener(private val type: Int, private val target: Any): ValueAnimator.AnimatorUpdateListener {

    constructor(listener: aj0, view: View) : this(7, listener)

    override fun onAnimationUpdate(dValueAnimator: ValueAnimator) {
        when (type) {
            // Here the animated value must be an Int colour, not a Float.
            0 -> {

                (target as LibraryAlbumFragment).headerImage?.setBackgroundColor(dValueAnimator.animatedValue as Int)
            }
            1 -> {
                (target as BG).d.alpha = dValueAnimator.animatedValue as Float
            }
            2 -> {
                val drawable = target as Drawable
                val color = dValueAnimator.animatedValue as Int
                // From API 29 the filter comes from Bb; below that, a PorterDuffColorFilter is
                // built from q61's mode. If either lookup returns null, the drawable's colour
                // filter is cleared.
                val porterduffColorFilter = if (Build.VERSION.SDK_INT >= 29) {
                    val blendModeCompat = Bb.d(10)
                    if (blendModeCompat != null) {
                        Bb.a(color, blendModeCompat)
                    } else {
                        null
                    }
                } else {
                    val mode = q61.r(10)
                    if (mode != null) {
                        PorterDuffColorFilter(color, mode)
                    } else {
                        null
                    }
                }
                drawable.colorFilter = porterduffColorFilter
            }
            3 -> {
                val gcVar = target as gc0

                val sdVar = gcVar.b0
                // A null b0 counts as AUTOMATIC, so only an explicit ENABLED invalidates the
                // drawable. Any other value goes through E, if E is set.
                if ((sdVar ?: sd.AUTOMATIC) == sd.ENABLED) {
                    gcVar.invalidateSelf()
                } else {
                    val htVar = gcVar.E
                    if (htVar != null) {
                        htVar.q(gcVar.r.a())
                    }
                }
            }
            4 -> {
                val ueVar = target as ue0
                val floatValue = dValueAnimator.animatedValue as Float
                // The 0 to 1 fraction is scaled to a 0 to 255 alpha, and the fraction itself is
                // kept in x. For example, 0.5 gives an alpha of 127.
                ueVar.j.alpha = (floatValue * 255.0f).toInt()
                ueVar.x = floatValue
            }
            5 -> {
                val playPauseButton = this.target as PlayPauseButton
                playPauseButton.invalidate()
            }
            6 -> {
                val progressView = target as ProgressView
                val floatValue = (dValueAnimator.animatedValue ?: throw NullPointerException("null cannot be cast to non-null type kotlin.Float")) as Float
                val start = progressView.b(progressView.w)
                // The label position is the start offset plus the fraction of b(y), capped at
                // b(y). For example, with start 10 and b(y) 200, a fraction of 0.5 gives 110,
                // while a fraction of 1.0 gives 210 and is capped to 200.
                val max = if (progressView.b(progressView.y) * floatValue + start <= progressView.b(progressView.y)) {
                    progressView.b(progressView.w) + progressView.b(progressView.y) * floatValue
                } else {
                    progressView.b(progressView.y)
                }
                if (progressView.labelConstraints == YC0.ALIGN_PROGRESS) {
                    // When d() is true the label moves vertically; otherwise it moves
                    // horizontally.
                    if (progressView.d()) {
                        progressView.labelView.y = max
                    } else {
                        progressView.labelView.x = max
                    }
                }
                val highlightView = progressView.highlightView
                val d = bD0(progressView, floatValue)
                // The highlight only changes if it already has layout params. Assigning them back
                // makes the view lay itself out again with the new values.
                if (highlightView.layoutParams != null) {
                    val layoutParams = highlightView.layoutParams
                            ?: throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
                    d.invoke(layoutParams)
                    highlightView.layoutParams = layoutParams
                }
            }
            else -> {
                ((((target as aj0).n as hc1).x.parent) as View).invalidate()
            }
        }
    }
}
