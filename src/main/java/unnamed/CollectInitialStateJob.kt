/*
 * Hides the results list and shows the progress bar while the paging refresh is Loading, and does
 * the reverse otherwise. The collect suspends until cancelled, and a null pagingAdapter returns at
 * once.
 */
package unnamed

import android.view.View
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState

suspend fun CollectInitialStateJob(fragment: SearchPagingFragment) {
    fragment.pagingAdapter?.loadStateFlow?.collect { loadStates: CombinedLoadStates ->
        fragment.binding.rvResultsPaging.visibility = (if (loadStates.refresh is LoadState.Loading) View.GONE else View.VISIBLE)
        fragment.binding.pbLoading.visibility = (if (loadStates.refresh is LoadState.Loading) View.VISIBLE else View.GONE)
    }
}
