package unnamed

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import app.beer.MainActivity
import app.beer.R

/**
 * Keeps the drawer arrow and its open/close description in step with the drawer state, and hides
 * the keyboard whenever the drawer opens or closes.
 */
class DrawerToggleHelper : DrawerCallbacks {
    private val drawerLayout: DrawerLayout
    private val indicator: ToggleIndicator
    private val openDescRes: Int
    private val closeDescRes: Int
    private val drawable: ArrowDrawable
    private var hasBeenOpened = false
    private var activity: MainActivity?
    private var variant: Int

    constructor(
        activity: MainActivity?,
        drawerLayout: DrawerLayout,
        toolbar: Toolbar?
    ) : this(
        0,
        null,
        activity,
        drawerLayout,
        toolbar
    )

    /**
     * Selects variant 1; the open and close callbacks run the same steps for either variant.
     */
    constructor(activity: MainActivity, toolbar: Toolbar, layout: DrawerLayout) : this(
        1,
        activity,
        activity,
        layout,
        toolbar
    )

    constructor(activity: MainActivity, layout: DrawerLayout) : this(
        0,
        activity,
        activity,
        layout,
        null
    )

    private constructor(
        variant: Int,
        activity: MainActivity?,
        activityRef: MainActivity?,
        drawerLayout: DrawerLayout,
        toolbar: Toolbar?
    ) {
        this.activity = activity
        openDescRes = R.string.navigation_drawer_open
        closeDescRes = R.string.navigation_drawer_close
        this.variant = variant
        this.drawerLayout = drawerLayout
        // A toolbar takes precedence and gets a click listener; without one the activity's
        // delegate supplies the indicator.
        indicator = if (toolbar != null) {
            WorkSpecDao2(toolbar).also {
                toolbar.setNavigationOnClickListener(ViewClickHandler(2, this))
            }
        } else if (activityRef != null) {
            DelegatingAdapter(activityRef.delegate as ActivityDelegate)
        } else {
            FrameworkIndicator(activityRef)
        }
        // Built from the indicator's themed context, so the indicator must be assigned first.
        drawable = ArrowDrawable(indicator.themedContext)
        indicator.navigationContentDescription
    }

    override fun onDrawerOpened(view: View) {
        when (variant) {
            0 -> {
                setIndicatorOffset(1.0f)
                indicator.setNavigationIconResource(closeDescRes)
                // Hiding the keyboard is best effort: a null activity or no focused view lands in
                // the catch, after the indicator is already updated.
                try {
                    val inputMethodManager =
                        activity!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputMethodManager.hideSoftInputFromWindow(
                        activity!!.currentFocus!!.windowToken,
                        0
                    )
                } catch (e: Exception) {
                    e.stackTrace
                }
            }

            else -> {
                setIndicatorOffset(1.0f)
                indicator.setNavigationIconResource(closeDescRes)
                try {
                    val inputMethodManager =
                        activity!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputMethodManager.hideSoftInputFromWindow(
                        activity!!.currentFocus!!.windowToken,
                        0
                    )
                } catch (e: Exception) {
                    e.stackTrace
                }
            }
        }
    }

    override fun onDrawerClosed(view: View) {
        when (variant) {
            0 -> {
                setIndicatorOffset(0.0f)
                indicator.setNavigationIconResource(openDescRes)
                try {
                    val inputMethodManager =
                        activity!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputMethodManager.hideSoftInputFromWindow(
                        activity!!.currentFocus?.windowToken,
                        0
                    )
                } catch (e: Exception) {
                    e.stackTrace
                }
            }

            else -> {
                setIndicatorOffset(0.0f)
                indicator.setNavigationIconResource(openDescRes)
                try {
                    val inputMethodManager =
                        activity!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputMethodManager.hideSoftInputFromWindow(
                        activity!!.currentFocus?.windowToken,
                        0
                    )
                } catch (e: Exception) {
                    e.stackTrace
                }
            }
        }
    }

    /**
     * Only exactly 1 or 0 flips the arrow; values between change progress alone. Redraws happen
     * only when something changed, so repeated equal calls cost nothing.
     */
    fun setIndicatorOffset(rawValue: Float) {
        val drawable = drawable
        if (rawValue == 1.0f) {
            if (!drawable.flipped) {
                drawable.flipped = true
                drawable.invalidateSelf()
            }
        } else if (rawValue == 0.0f && drawable.flipped) {
            drawable.flipped = false
            drawable.invalidateSelf()
        }
        val current = drawable.progress
        if (current != rawValue) {
            drawable.progress = rawValue
            drawable.invalidateSelf()
        }
    }

    /**
     * Offset and description both follow whether the start drawer is open.
     */
    fun syncState() {
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            setIndicatorOffset(1.0f)
        } else {
            setIndicatorOffset(0.0f)
        }
        val resourceId: Int
        resourceId = if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            closeDescRes
        } else {
            openDescRes
        }
        // Set once, the first time a sync finds home-as-up disabled; never cleared.
        if (!hasBeenOpened && !indicator.isHomeAsUpEnabled) {
            hasBeenOpened = true
        }
        indicator.setNavigationIcon(drawable, resourceId)
    }

}
