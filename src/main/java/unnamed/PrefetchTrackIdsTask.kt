/*
 * Marks every selected track with the view model's markState through the DAO, then runs
 * PrefetchResultTask on the main dispatcher.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PrefetchTrackIdsTask(private val viewModel: TrackSelectionViewModel) {

    suspend operator fun invoke() {
        val trackIdList = viewModel.selection?.selectedKeys?.map { it.toInt() } as List<Int>

        // Without a database no track is marked, yet PrefetchResultTask still runs.
        trackIdList.indices.forEach { index ->
            viewModel.database?.dao()?.let { dao ->
                handleResult(dao.markTrack(trackIdList[index], viewModel.markState))
            }
        }

        withContext(Dispatchers.Main) {
            PrefetchResultTask(viewModel)()
        }
    }
}
