/*
 * Builds a navigation-drawer toggle that hides the soft keyboard whenever the drawer opens or
 * closes. Three public constructors lead into one private constructor, which stores a variant
 * number and an activity. It hands the activity, layout, optional toolbar and the open/close
 * description strings to ActionBarDrawerToggle. Each drawer callback first lets the superclass
 * update its own state, then asks the input method manager to hide the keyboard for the focused
 * window, catching any exception.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import android.app.Activity
import androidx.appcompat.app.ActionBarDrawerToggle
import app.beer.R

/**
 * The drawer toggle: ActionBarDrawerToggle keeps the arrow and its open/close description in step
 * with the drawer, and this hides the keyboard whenever the drawer opens or closes.
 */
class DrawerToggle : ActionBarDrawerToggle {
    /**
     * The activity used to reach the input method manager and the focused view; it may be null.
     */
    private var activity: Activity?
    private var variant: Int

    /**
     * Variant 0; the toolbar may be null.
     */
    constructor(
        activity: Activity?,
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
     * Variant 1 with a toolbar; this one takes the toolbar before the layout, unlike the other
     * constructors.
     */
    constructor(activity: Activity, toolbar: Toolbar, layout: DrawerLayout) : this(
        1,
        activity,
        activity,
        layout,
        toolbar
    )

    /**
     * Variant 0 without a toolbar, so the superclass works through the activity's action bar.
     */
    constructor(activity: Activity, layout: DrawerLayout) : this(
        0,
        activity,
        activity,
        layout,
        null
    )

    /**
     * The first activity is stored for the keyboard calls, and the second goes to
     * ActionBarDrawerToggle.
     */
    private constructor(
        variant: Int,
        activity: Activity?,
        activityRef: Activity?,
        drawerLayout: DrawerLayout,
        toolbar: Toolbar?
    ) : super(activityRef, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close) {
        this.activity = activity
        this.variant = variant
    }

    override fun onDrawerOpened(view: View) {
        // Both variant branches run the same steps.
        when (variant) {
            0 -> {
                // The superclass runs first, so the indicator and description update even if
                // hiding the keyboard fails.
                super.onDrawerOpened(view)
                try {
                    // The cast holds because INPUT_METHOD_SERVICE yields an InputMethodManager.
                    val inputMethodManager =
                        activity!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    // When no view has focus, the non-null assertion throws and control lands in
                    // the catch, so nothing is hidden.
                    inputMethodManager.hideSoftInputFromWindow(
                        activity!!.currentFocus!!.windowToken,
                        0
                    )
                } catch (e: Exception) {
                    // Exceptions are kept inside the callback and are not passed on to the drawer.
                    e.stackTrace
                }
            }

            else -> {
                super.onDrawerOpened(view)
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
                super.onDrawerClosed(view)
                try {
                    val inputMethodManager =
                        activity!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    // Unlike the open path, a missing focus passes a null token here instead of
                    // throwing.
                    inputMethodManager.hideSoftInputFromWindow(
                        activity!!.currentFocus?.windowToken,
                        0
                    )
                } catch (e: Exception) {
                    e.stackTrace
                }
            }

            else -> {
                super.onDrawerClosed(view)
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
}
