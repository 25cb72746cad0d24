/*
 * Collects the fragment's paging flow into a PagingDataCollector, and does nothing when the view
 * model or its flow is null.
 */
package unnamed

class ResumeCallbackTask(
    private val fragment: PagingPlaylistsFragment
)
{

     suspend fun invokeSuspend() {

        fragment.viewModel?.getPagingFlow()?.collect(PagingDataCollector(fragment))

    }

    }
