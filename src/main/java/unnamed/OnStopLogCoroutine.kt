package unnamed

import timber.log.Timber

class OnStopLogCoroutine(val fragment: PagingPlaylistsFragment) {
    suspend operator fun invoke() {
        Timber.tag("onStop:")
        val vm = fragment.viewModel
        // Without a view model the log line reads "LAST KEY" followed by "null".
        val journal = if (vm == null) null else ColorFormatter.H(vm.pagingFlow)
        Timber.d("LAST KEY" + journal)
    }
}
