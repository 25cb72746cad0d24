/*
 * Holds one target object for the roles built on it: MainActivity keeps one instance, and
 * DecorViewThemeBinder applies the post-splash theme to the activity through it. The other callback
 * roles R8 had merged into this class wait in CallbackHolderPending.java (not built).
 */
package unnamed;

import android.content.res.Resources;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

import app.beer.MainActivity;
import app.beer.R;

public class CallbackHolder {
    /**
     * The one object every method acts on; the type it must have differs per method, and a
     * mismatched value fails with ClassCastException at the cast.
     */
    public Object target;

    public CallbackHolder() {
    }

    public CallbackHolder(Object obj) {
        this.target = obj;
    }

    /**
     * Resolves splash attributes from the MainActivity theme into one reused TypedValue. Only the
     * animated icon is acted on, loaded by ContextCompat.getDrawable when the attribute exists, before
     * switching to the post-splash theme.
     */
    public void applySplashTheme() {

        TypedValue typedValue = new TypedValue();
        MainActivity mainActivity = (MainActivity) target;
        Resources.Theme theme = mainActivity.getTheme();
        theme.resolveAttribute(R.attr.windowSplashScreenBackground, typedValue, true);

        if (theme.resolveAttribute(R.attr.windowSplashScreenAnimatedIcon, typedValue, true)) {
            int resourceId = typedValue.resourceId;

            ContextCompat.getDrawable(mainActivity, resourceId);
        }

        theme.resolveAttribute(R.attr.splashScreenIconSize, typedValue, true);

        applyPostSplashTheme(theme, typedValue);
    }

    /**
     * Switches the activity to postSplashScreenTheme when the attribute resolves to a non-zero
     * resource id; otherwise the current theme stays.
     */
    public void applyPostSplashTheme(Resources.Theme theme, TypedValue typedValue) {
        if (theme.resolveAttribute(R.attr.postSplashScreenTheme, typedValue, true)) {
            int resourceId = typedValue.resourceId;
            if (resourceId != 0) {
                ((MainActivity) target).setTheme(resourceId);
            }
        }
    }
}
