package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * The links lookup for an online track (a track menu's Download): DownloadLinksSearch starts the
 * mp3-site searches, which fill MainActivity.para for trackId.
 */
@Suppress("UNCHECKED_CAST")
suspend fun trackLookupCoroutine(continuation: Continuation<Unit>?, trackId: Long?, duration: Long?, title: String?, artist: String?) = coroutineScope {
    launch(block = DownloadLinksSearch(continuation, trackId, duration, title, artist) as suspend CoroutineScope.() -> Unit)
}
