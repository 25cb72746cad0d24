/*
 * Logs the pause, then suspends to log the paging flow's first value.
 */
package unnamed

suspend fun PagingPlaylistsFragment.logOnPause() {
    LogHolder.logger.info("onPause:")
    LogHolder.logger.debug("LAST KEY" + viewModel?.pagingFlow?.firstValue())
}
