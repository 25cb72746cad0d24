/*
 * The filter of SearchSectionsAdapter (which builds it as AdapterFilter(this, 4)): the first
 * commit's SearchFilter in its search mode (5), which builds the sectioned SearchResults list of
 * the local search.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView

class AdapterFilter(adapter: RecyclerView.Adapter<*>, kind: Int) : SearchFilter(adapter, 5)
