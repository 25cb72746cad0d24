/*
 * Collects the fragment view model's UI state, passing each value to a DispatchTask bound to the
 * fragment.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class MediaStateCollectJob(
    val owner: AlbumArtistFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val fragment = owner
        fragment.getViewModel().uiState().collect(DispatchTask(0, fragment))
    }
}
