/*
 * Holds one target object for the roles built on it: MainActivity keeps one instance, and
 * DecorViewThemeBinder applies the post-splash theme to the activity through it; NewFetchAlbumArt's
 * image downloads resume their continuation through it as OkHttp's callback. The other callback
 * roles R8 had merged into this class wait in CallbackHolderPending.java (not built).
 */
package unnamed;

import android.content.res.Resources;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

import java.io.IOException;

import kotlin.coroutines.Continuation;
import kotlin.io.CloseableKt;
import okhttp3.Callback;
import okhttp3.ResponseBody;

import app.beer.MainActivity;
import app.beer.R;

public class CallbackHolder implements Callback {
    /**
     * The one object every method acts on; the type it must have differs per method, and a
     * mismatched value fails with ClassCastException at the cast.
     */
    public Object target;

    public CallbackHolder() {
    }

    public CallbackHolder(Object target) {
        this.target = target;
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

    /**
     * Reports the failure and resumes the waiting continuation with null, the same result a short
     * or unsuccessful body yields.
     */
    @Override
    public void onFailure(okhttp3.Call call, IOException iOException) {
        CrashReporter.instance().report(iOException);
        ((Continuation) target).resumeWith(null);
    }

    /**
     * Resumes the continuation target once per response: with the body bytes on success, and with
     * null for error statuses or for exceptions thrown while reading the body.
     */
    @Override
    public void onResponse(okhttp3.Call call, okhttp3.Response response) throws IOException {
        try {
            Continuation resumable = (Continuation) target;
            if (response.isSuccessful()) {
                try {
                    ResponseBody body = response.body();
                    byte[] bytes = body != null ? body.bytes() : null;
                    // Bodies of 100 bytes or less are treated as missing data
                    if (bytes != null && bytes.length > 100) {
                        resumable.resumeWith(bytes);
                    } else {
                        resumable.resumeWith(null);
                    }
                } catch (Exception e) {
                    CrashReporter.instance().report(e);
                    resumable.resumeWith(null);
                }
            } else {
                resumable.resumeWith(null);
            }
        } catch (Throwable th) {
            // On any throwable the response is closed with the throwable attached before
            // rethrowing; the normal path closes it after the try, so both paths release the
            // response.
            CloseableKt.closeFinally(response, th);
            throw th;
        }
        response.close();
    }
}
