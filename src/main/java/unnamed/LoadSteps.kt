/*
 * Each LoadStep turns one WebTrackSearch function into a suspend block that can be launched in a
 * coroutine scope; the numbered subclasses differ only in the search they pass up, and none of
 * them keeps more state than the dialog.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** One of the download links dialog's five mp3-site searches (ClearCacheCoroutine starts them together) for its typed title and artist. */
open class LoadStep(private val dialog: DownloadLinksDialog, private val search: (String, String, Int?, Long?) -> Unit) : suspend (CoroutineScope) -> Unit {
    /**
     * The dialog's fields are read when the step runs, not when it is built. A null title or
     * artist is passed as an empty string, while the duration and Deezer id go on as they are,
     * null included.
     */
    override suspend fun invoke(scope: CoroutineScope) =
        search(dialog.titleText ?: "", dialog.artistText ?: "", dialog.trackDuration, dialog.trackDeezerId)
}

class LoadStep1(dialog: DownloadLinksDialog, continuation: Continuation<Unit>?) : LoadStep(dialog, WebTrackSearch::searchHitplayer)
class LoadStep2(dialog: DownloadLinksDialog, continuation: Continuation<Unit>?) : LoadStep(dialog, WebTrackSearch::searchRilds)
class LoadStep3(dialog: DownloadLinksDialog, continuation: Continuation<Unit>?) : LoadStep(dialog, WebTrackSearch::searchTancpol)
class LoadStep4(dialog: DownloadLinksDialog, continuation: Continuation<Unit>?) : LoadStep(dialog, WebTrackSearch::searchFreemp3cloud)
class LoadStep5(dialog: DownloadLinksDialog, continuation: Continuation<Unit>?) : LoadStep(dialog, WebTrackSearch::searchMp3bullet)
