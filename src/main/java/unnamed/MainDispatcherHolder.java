/*
 * Holds one HandlerDispatcher bound to the main looper, created when the class is first
 * initialized.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public abstract class MainDispatcherHolder {
    public static final HandlerDispatcher mainDispatcher;

    static {
        mainDispatcher = new HandlerDispatcher(new Handler(Looper.getMainLooper()));
    }
}
