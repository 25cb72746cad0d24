package unnamed

/**
 * The search list's row handler: hands a tapped row and its code to SearchFragment.onSearchItemClick.
 * kind tells the adapter made in onCreateView (0) from the one made again when none was (1).
 */
class SearchItemClickCallback(private val fragment: SearchFragment, private val kind: Int) : (Any?, Int?) -> Unit {
    override fun invoke(v: Any?, custom: Int?) = fragment.onSearchItemClick(v, custom)
}
