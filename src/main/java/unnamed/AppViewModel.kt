/*
 * Base view model that keeps the Application and hands it back cast to whichever Application
 * subclass the caller asks for.
 */
package unnamed

import android.app.Application
import androidx.lifecycle.ViewModel

abstract class AppViewModel : ViewModel {
    val application: Application

    constructor(application: Application) : super() {
        this.application = application
    }

    /**
     * The cast is unchecked, so a wrong T fails where the caller uses the result, not here.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : Application> requireApplication(): T {
        return application as T
    }
}
