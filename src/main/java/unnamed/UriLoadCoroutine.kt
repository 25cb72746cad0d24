/*
 * Passes the given Uri to the handler's loader for loading.
 */
package unnamed

import android.net.Uri
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.loadUri(
    handler: UriHandler,
    uri: Uri) {
    handler.loader.load(uri)
}
