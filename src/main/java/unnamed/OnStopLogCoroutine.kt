/*
 * Logs a marker, then the result of ColorFormatter.H on pagingFlow, or null without a view model.
 */
package unnamed

class OnStopLogCoroutine(val fragment: PagingPlaylistsFragment) {
    suspend operator fun invoke() {
        LogHolder.a.h("onStop:")
        val vm = fragment.viewModel
        val journal = if (vm == null) null else ColorFormatter.H(vm.pagingFlow)
        LogHolder.a.a("LAST KEY" + journal)
    }
}
