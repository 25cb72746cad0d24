package unnamed

import timber.log.Timber

suspend fun PagingPlaylistsFragment.logOnPause() {
    Timber.i("onPause:")
    // Logs "null" when the view model or its paging flow is missing.
    Timber.d("LAST KEY" + viewModel?.pagingFlow?.firstValue())
}
