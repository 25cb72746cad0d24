/*
 * The filter of SearchResultsAdapter2 (which builds it as AdapterFilter(this, 4)): builds the
 * sectioned SearchResults list of the local search. Its code stood as the last mode of
 * SearchFilter; it names the adapter AlbumClickListener, the name R8 had left it.
 */
package unnamed

import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import app.beer.model.SearchResults
import java.util.ArrayList

/** The adapter this filter was written against, under the name R8 had left it. */
private typealias AlbumClickListener = SearchResultsAdapter2

class AdapterFilter(adapter: RecyclerView.Adapter<*>, @JvmField val mode: Int) : Filter() {
    @JvmField
    var adapter: Filterable? = adapter as Filterable

    override fun performFiltering(constraint: CharSequence?): FilterResults {
                // This shadows the parameter, and a null constraint becomes the text "null".
                val constraint = constraint.toString().lowercase()
                val results = FilterResults()
                if (constraint.isEmpty()) {
                    (adapter as AlbumClickListener).filteredResults = ArrayList<SearchResults>()
                } else {
                    (adapter as AlbumClickListener).matchedResults = ArrayList<SearchResults>()
                    (adapter as AlbumClickListener).filteredResults = ArrayList<SearchResults>()

                    (adapter as AlbumClickListener).allResults.forEach { entity ->
                        if (entity.title != null && entity.type!!.toInt() == 1) {
                            // Matches are collected in allResults order. Each section header is
                            // inserted once, just before the first match of its type, so sections
                            // appear in the order their first match occurs. A non-null title with
                            // a null type throws.
                            if (entity.title!!.lowercase().contains(constraint)) {
                                if (!(adapter as AlbumClickListener).firstHeaderAdded) {
                                    (adapter as AlbumClickListener).firstHeader.type = (adapter as AlbumClickListener).firstHeaderType
                                    (adapter as AlbumClickListener).matchedResults.add((adapter as AlbumClickListener).firstHeader)
                                    (adapter as AlbumClickListener).firstHeaderAdded = true
                                }
                                (adapter as AlbumClickListener).matchedResults.add(entity)
                            }
                        }
                        // Type 2 entries follow the same header-once rule as type 1.
                        if (entity.title != null && entity.type!!.toInt() == 2) {
                            if (entity.title!!.lowercase().contains(constraint)) {
                                if (!(adapter as AlbumClickListener).secondHeaderAdded) {
                                    (adapter as AlbumClickListener).secondHeaderAdded = true
                                    (adapter as AlbumClickListener).secondHeader.type = (adapter as AlbumClickListener).secondHeaderType
                                    (adapter as AlbumClickListener).matchedResults.add(
                                        (adapter as AlbumClickListener).secondHeader
                                    )
                                    (adapter as AlbumClickListener).secondSectionStart =
                                        (adapter as AlbumClickListener).matchedResults.size
                                }
                                (adapter as AlbumClickListener).matchedResults.add(entity)
                            }
                        }
                        // Type 3 uses its own header flag but records no start index.
                        if (entity.title != null && entity.type!!.toInt() == 3) {
                            if (entity.title!!.lowercase().contains(constraint)) {
                                if (!(adapter as AlbumClickListener).thirdHeaderAdded) {
                                    (adapter as AlbumClickListener).thirdHeaderAdded = true
                                    (adapter as AlbumClickListener).thirdHeader.type =
                                        (adapter as AlbumClickListener).thirdHeaderType
                                    (adapter as AlbumClickListener).matchedResults.add(
                                        (adapter as AlbumClickListener).thirdHeader
                                    )
                                }
                                (adapter as AlbumClickListener).matchedResults.add(entity)
                            }
                        }
                    }
                    (adapter as AlbumClickListener).filteredResults = (adapter as AlbumClickListener).matchedResults
                }

                (adapter as AlbumClickListener).filteredResults.add(SearchResults(-1))
                (adapter as AlbumClickListener).filteredResults.add(SearchResults(-1))
                (adapter as AlbumClickListener).displayedResults = ArrayList<SearchResults>((adapter as AlbumClickListener).filteredResults)
                // displayedResults is a copy, so dropping ids 4, 5 or 6 for disabled sections
                // leaves filteredResults intact. The two SearchResults(-1) entries appended above
                // are added on every pass, including an empty query.
                if (!(adapter as AlbumClickListener).firstSectionEnabled) {
                    (adapter as AlbumClickListener).displayedResults!!.removeIf { it.id == 4 }
                }
                if (!(adapter as AlbumClickListener).secondSectionEnabled) {
                    (adapter as AlbumClickListener).displayedResults!!.removeIf { it.id == 5 }
                }
                if (!(adapter as AlbumClickListener).thirdSectionEnabled) {
                    (adapter as AlbumClickListener).displayedResults!!.removeIf { it.id == 6 }
                }
                // The header flags live on the adapter and are cleared after each pass, so the
                // next filtering inserts headers again.
                results.values = (adapter as AlbumClickListener).displayedResults
                (adapter as AlbumClickListener).secondHeaderAdded = false
                (adapter as AlbumClickListener).firstHeaderAdded = false
                (adapter as AlbumClickListener).thirdHeaderAdded = false
                return results
    }

    override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                // Null values keep the current displayedResults before e() refreshes the adapter.
                if (results?.values != null) {
                    @Suppress("UNCHECKED_CAST")
                    (adapter as AlbumClickListener).displayedResults = results.values as ArrayList<SearchResults>
                }
                (adapter as AlbumClickListener).e()

    }
}
