package unnamed

import android.animation.ValueAnimator
import android.graphics.ColorFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.View
import android.view.ViewGroup

import app.beer.widgets.PlayPauseButton

import com.skydoves.progressview.ProgressView

/**
 * kind selects the cast applied to target, so target must match that kind's type or the cast
 * throws.
 * Kind 5, the play-pause button's redraw, is built here; the others (an older album page, library
 * drawables and views, DelegatingHolder's rows) wait in MultiAnimatorListenerPending.kt.
 */
class MultiAnimatorListener(
	val kind: Int,
	val target: Any
) : ValueAnimator.AnimatorUpdateListener {

	override fun onAnimationUpdate(animation: ValueAnimator) {
		val holder: Any = target
		when (kind) {
			5 -> {
				val button = holder as PlayPauseButton
				button.invalidate()
			}
		}
	}
}
