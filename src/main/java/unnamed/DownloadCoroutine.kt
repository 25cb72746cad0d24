package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** An artist page's track menu's download (TrackMenuListener): the track looked up by its Deezer id, duration, title and artist. */
fun DownloadCoroutine(continuation: Continuation<Unit>?, trackId: Long?, duration: Long?, title: String?, artist: String?): suspend CoroutineScope.() -> Unit =
    { trackLookupCoroutine(continuation, trackId, duration, title, artist) }
