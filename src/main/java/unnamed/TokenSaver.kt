package unnamed

import app.beer.MyApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Stores the holder's token, which must be a String, under id, then calls notifyTokenSaved with
 * the callback on the main thread.
 */
suspend fun ColorHolder.saveToken(id: Int, callback: TokenCallback) {
    MyApplication.database?.v()?.saveTokenSuspend(id, this.token as String)
    withContext(Dispatchers.Main) {
        notifyTokenSaved(id, callback)
    }
}
