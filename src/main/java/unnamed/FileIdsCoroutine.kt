/*
 * Collects the fId of each track in the adapter's list that appears in
 * mediaController.allTextLength (converted to Int). It then loads those files through
 * fileDao().getFilesByIds and passes the result to showSelectedFiles on the main dispatcher.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun loadFileIdsForAlbum(viewModel: LibraryAlbumFragment) {
    val ids = viewModel.mediaController?.allTextLength?.map { it.toInt() } as List<Int>

    val fileIds = ArrayList<Int>()
    val lastIndex = viewModel.adapter?.trackData?.list?.size?.minus(1) ?: 0
    for (i in 0..lastIndex) {
        if (ids.contains(viewModel.adapter?.trackData?.list?.get(i)?.fId)) {
            viewModel.adapter?.trackData?.list?.get(i)?.let { fileIds.add(it.fId) }
        }
    }

    val files = viewModel.database?.fileDao()?.getFilesByIds(fileIds)
    withContext(Dispatchers.Main) {
        viewModel.showSelectedFiles(files)
    }
}
