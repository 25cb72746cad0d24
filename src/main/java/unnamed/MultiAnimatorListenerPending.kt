/*
 * The kinds of MultiAnimatorListener that nothing built creates, moved out word for word: an older
 * album page's header, copies of library code (material's fades and tints, lottie, progressview) and
 * DelegatingHolder's rows, with the constructor that makes kind 7. It stays out of the build
 * (not-yet-built.txt).
 */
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
 * Applies each frame of a ValueAnimator to target, choosing what to update by kind. target must
 * match the type each branch casts to. The animated value must be an Int colour for kinds 0 and 2
 * and a Float for kinds 1, 4 and 6. Kind 3 ignores it.
 */
class MultiAnimatorListenerPending(
	val kind: Int,
	val target: Any
) : ValueAnimator.AnimatorUpdateListener {

	/**
	 * Builds kind 7 with the holder as target. Kinds 5, 7 and any other unlisted number reach the
	 * else branch, which invalidates the parent of the delegate BindingHolder's view.
	 */
	constructor(holder: DelegatingHolder, view: View) : this(7, holder)

	override fun onAnimationUpdate(animation: ValueAnimator) {
		val holder: Any = target
		when (kind) {
			0 -> {
				val legacyHost = holder as AlbumInfoFragment
				val headerImage: View? = legacyHost.headerImage
				if (headerImage != null) {
					val color = animation.animatedValue as Int
					headerImage.setBackgroundColor(color)
				}
			}
			1 -> {
				val state = holder as FadeState
				val alpha = animation.animatedValue as Float
				state.view.alpha = alpha
			}
			2 -> {
				val drawable = holder as Drawable
				val color = animation.animatedValue as Int
				// On API 29 and above the tint goes through a blend-mode filter, and below it
				// through a PorterDuffColorFilter. Either way, a null mode for 10 makes the filter
				// null, which clears the drawable's colour filter.
				val filter: ColorFilter? = if (Build.VERSION.SDK_INT >= 29) {
					val blendMode =
						TintCompat.blendModeFor(10)
					blendMode?.let { TintCompat.blendFilter(color, it) }
				} else {
					val mode: PorterDuff.Mode? = ViewFinder.modeFor(10)
					mode?.let { PorterDuffColorFilter(color, it) }
				}
				drawable.colorFilter = filter
			}
			3 -> {
				val iconProxy = holder as pc0
				val updateMode = iconProxy.e0
				// A null e0 counts as td.AUTOMATIC, so only td.ENABLED calls invalidateSelf. Every
				// other value takes the H path, which does nothing when H is null.
				if ((updateMode ?: td.AUTOMATIC) == td.ENABLED) {
					iconProxy.invalidateSelf()
				} else {
					iconProxy.H?.q(iconProxy.u.a())
				}
			}
			4 -> {
				val drawable = holder as AlphaDrawable
				val alpha = animation.animatedValue as Float
				// The wrapped drawable gets the fraction scaled to 0..255, so 0.5 gives 127. The
				// wrapper keeps the fraction itself.
				drawable.drawable.alpha = (255 * alpha).toInt()
				drawable.alpha = alpha
			}
			6 -> {
				val progressView = holder as ProgressView
				val animatedFraction = animation.animatedValue as Float
				val currentProgress =
					progressView.b(progressView.z)
				// It won't be greater than max progress
				val newProgress =
					if (progressView.b(progressView.B) * animatedFraction + currentProgress <= progressView.b(progressView.B)
					) {
						// The new value is b(B) times the fraction plus b(z), capped at b(B). With
						// b(B) 100, b(z) 30 and fraction 0.5 this gives 80. With fraction 0.8 the
						// sum is 110, which is capped to 100.
						progressView.b(progressView.B) * animatedFraction + progressView.b(progressView.z)
					} else {
						progressView.b(progressView.B)
					}
				if (progressView.labelConstraints == tD0.ALIGN_PROGRESS) {
					// The label is moved only when labels align to progress. It follows the new
					// value on y when d() is true and on x otherwise.
					if (progressView.d()) {
						progressView.labelView.y = newProgress
					} else {
						progressView.labelView.x = newProgress
					}
				}
				val highlightView: View = progressView.highlightView
				val updater =
					LayoutUpdater(progressView, animatedFraction)
				// LayoutUpdater changes the highlight's layout params in place, and assigning them
				// back makes the view lay out again. A view without params is left as it is.
				if (highlightView.layoutParams != null) {
					val params: ViewGroup.LayoutParams = highlightView.layoutParams
					updater(params)
					highlightView.layoutParams = params
				}
			}
			else -> (((holder as DelegatingHolder).delegate as BindingHolder).view.parent as View).invalidate()
		}
	}
}
