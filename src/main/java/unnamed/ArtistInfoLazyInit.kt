package unnamed

import androidx.lifecycle.ViewModelProvider
import app.beer.R

/**
 * The artist page's lazy values: 0 the activity's MenuActivityViewModel, 1 and 2 the activity's
 * view model store and creation extras, 3 the track list's bottom spacing.
 */
class ArtistInfoLazyInit(private val fragment: ArtistInfoFragment, private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> ViewModelProvider(fragment.requireActivity())[MenuActivityViewModel::class.java]
        1 -> fragment.requireActivity().viewModelStore
        2 -> fragment.requireActivity().defaultViewModelCreationExtras
        else -> BottomOffsetDecoration(fragment.resources.getDimension(R.dimen.bottom_offset_dp).toInt())
    }
}
