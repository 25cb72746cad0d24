package unnamed

import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber

/**
 * The app's crash reporter: a caught exception or a note goes to Firebase Crashlytics where the
 * app has a Firebase project set up, and to the log otherwise. Reporting never stops the caller.
 */
class CrashReporter private constructor() {
    fun recordException(e: Throwable) {
        runCatching { FirebaseCrashlytics.getInstance() }.getOrNull()?.recordException(e) ?: Timber.e(e)
    }

    fun report(e: Throwable) = recordException(e)

    fun log(message: String) {
        runCatching { FirebaseCrashlytics.getInstance() }.getOrNull()?.log(message) ?: Timber.d(message)
    }

    companion object {
        private val reporter = CrashReporter()
        @JvmStatic fun getInstance() = reporter
        @JvmStatic fun instance() = reporter
    }
}
