/*
 * Combines six view model flows into an array of their latest values and passes it to
 * ImageDialogCollector in mode 2; without a view model it returns at once.
 */
package unnamed

import kotlinx.coroutines.flow.combine

class ImageChoicesLoader(
    val owner: ChangeImageDialog
) {
    suspend fun load() {
        val vm = owner.changeImageViewModel ?: return
        // combine emits only after every flow has produced a value, then again on each change.
        combine(
            vm.artistsFlow,
            vm.albumsFlow,
            vm.errorState,
            vm.foldersFlow,
            vm.resultState,
            vm.photosFlow
        ) { values ->
            values
        }.collect(ImageDialogCollector(owner, 2))
    }
}
