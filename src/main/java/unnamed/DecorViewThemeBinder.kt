/*
 * Applies the post-splash theme to the activity and, below API 33, attaches a decor-view hierarchy
 * listener that is built once when the binder is constructed.
 */
package unnamed

import android.os.Build
import android.util.TypedValue
import android.view.ViewGroup
import app.beer.MainActivity

class DecorViewThemeBinder(
    activity: MainActivity
) : CallbackHolder(activity) {

    @Suppress("DEPRECATION")
    override fun applySplashTheme() {
        val activity = target as MainActivity
        applyPostSplashTheme(activity.theme, TypedValue())
        // On API 33 and above, no listener is attached and only the theme is applied.
        if (Build.VERSION.SDK_INT < 33) {
            val decor = activity.window.decorView as ViewGroup
            decor.setOnHierarchyChangeListener(hierarchyListener)
        }
    }

    @JvmField
    val hierarchyListener =
        DecorHierarchyListener(this, activity)
}
