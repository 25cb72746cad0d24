package unnamed

import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState

/**
 * The artist page's reactions: kind 1 follows the online albums' loading into the view model's
 * loading flag, kind 2 shows a Deezer error message.
 */
class ArtistInfoActions(private val fragment: ArtistInfoFragment, private val kind: Int) :
    Observer<String?>, (CombinedLoadStates) -> Unit {
    override fun onChanged(value: String?) {
        if (value != null) Toast.makeText(fragment.requireContext(), value, Toast.LENGTH_LONG).show()
    }

    override fun invoke(states: CombinedLoadStates) {
        fragment.viewModel.isLoading.value = states.refresh is LoadState.Loading
    }
}
