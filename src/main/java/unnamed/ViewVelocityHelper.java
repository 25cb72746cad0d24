/*
 * Forwards a velocity to View.setFrameContentVelocity and swallows any LinkageError, so callers
 * need no version check.
 */
package unnamed;

import android.view.View;

public abstract class ViewVelocityHelper {
    public static void setFrameVelocity(View view, float velocity) {
        try {
            view.setFrameContentVelocity(velocity);
        }
        catch (LinkageError linkageError) {
            // The method is absent on older platform versions.
        }
    }
}
