/*
 * Wraps one child inside a ViewPager2 and decides during each gesture whether the pager may
 * intercept it. It never intercepts on its own: every path returns the FrameLayout default and
 * only toggles the ancestors' disallow-intercept flag. On ACTION_DOWN it claims the gesture. On
 * ACTION_MOVE it weighs the offset from that down point against an enlarged touch slop. A move
 * across the pager's axis releases the gesture. A move along the axis stays with the child while
 * the child can scroll that way. A nested ViewPager2 child on its first or last page releases the
 * gesture.
 */
package app.beer.utils

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2

class NestedScrollableHost : FrameLayout {
    @JvmField
    var initialX = 0f
    @JvmField
    var initialY = 0f

    /**
     * Five times the system slop, so with a scaled slop of 8 px a move must pass 40 px (after
     * scaling) before any decision is made.
     */
    @JvmField
    val touchSlop = ViewConfiguration.get(context).scaledTouchSlop * 5

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    private val child: View?
        get() = if (childCount > 0) getChildAt(0) else null

    /**
     * Walks up the view tree to the nearest ViewPager2 ancestor and returns null if there is none.
     */
    private val parentViewPager: ViewPager2?
        get() {
            var v: View? = parent as? View
            while (v != null && v !is ViewPager2)
                v = v.parent as? View
            return v as? ViewPager2
        }

    /**
     * The delta is a finger movement, so its sign is negated: delta -1 asks whether the child can
     * scroll toward the end (direction 1). Orientation 0 is horizontal and 1 is vertical. With no
     * child the result is false.
     */
    fun canChildScroll(orientation: Int, delta: Float): Boolean {
        val direction = -Math.signum(delta).toInt()
        return when (orientation) {
            0 -> child?.canScrollHorizontally(direction) ?: false
            1 -> child?.canScrollVertically(direction) ?: false
            else -> throw IllegalArgumentException()
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        val parentViewPager = parentViewPager ?: return super.onInterceptTouchEvent(ev)
        val orientation = parentViewPager.orientation
        // A child that cannot scroll either way along the pager's axis gives nothing to arbitrate.
        if (!canChildScroll(orientation, -1f) && !canChildScroll(orientation, 1f))
            return super.onInterceptTouchEvent(ev)
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                initialX = ev.x
                initialY = ev.y

                // The request passes up through every ancestor, so the pager stops intercepting
                // until a later move releases it.
                parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                val deltaX = ev.x - initialX
                val deltaY = ev.y - initialY
                val isVpHorizontal = orientation == 0

                if (isVpHorizontal) {
                    // A nested ViewPager2 on its first or last page hands the swipe to the parent
                    val pager = child as? ViewPager2
                    // Without a ViewPager2 child, both values are 0. Then neither the first-page
                    // check nor the last-page check (-1) matches.
                    val currentItem = pager?.currentItem ?: 0
                    val itemCount = pager?.adapter?.itemCount ?: 0
                    // A positive deltaX drags toward earlier pages, and page 0 has none.
                    if (pager != null && currentItem == 0 && deltaX > 0f) {
                        parent.requestDisallowInterceptTouchEvent(false)
                        return super.onInterceptTouchEvent(ev)
                    }
                    if (currentItem == itemCount - 1 && deltaX < 0f) {
                        parent.requestDisallowInterceptTouchEvent(false)
                        return super.onInterceptTouchEvent(ev)
                    }
                }

                // The offset along the pager's axis is halved. For a horizontal pager, dx 60 and
                // dy 50 become 30 and 50, so the move counts as vertical.
                val scaledDx = Math.abs(deltaX) * if (isVpHorizontal) .5f else 1f
                val scaledDy = Math.abs(deltaY) * if (isVpHorizontal) 1f else .5f

                if (scaledDx > touchSlop || scaledDy > touchSlop) {
                    // True when the dominant movement runs across the pager's axis; that gesture
                    // is left to the pager's ancestors.
                    if (isVpHorizontal == (scaledDy > scaledDx)) {
                        parent.requestDisallowInterceptTouchEvent(false)
                    } else {
                        if (canChildScroll(orientation, if (isVpHorizontal) deltaX else deltaY))
                            parent.requestDisallowInterceptTouchEvent(true)
                        else
                            parent.requestDisallowInterceptTouchEvent(false)
                    }
                }
            }
        }
        return super.onInterceptTouchEvent(ev)
    }
}
