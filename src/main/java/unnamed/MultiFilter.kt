/*
 * A Filter serving several adapter kinds, chosen by mode: 0 queries a suggestion cursor, 1 and 2
 * filter playlist tracks the same way, 3 filters a queue, and any other mode builds sectioned
 * search results. As with any android.widget.Filter, performFiltering runs on a worker thread and
 * its FilterResults are then passed to publishResults on the UI thread. That second step hands the
 * values to the adapter in target. Modes 1, 2 and the search mode also write adapter fields during
 * filtering, so publishing reads state that filtering left behind.
 */
package unnamed

import android.database.Cursor
import android.view.View
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import app.beer.model.FileViewModel
import app.beer.model.SearchResults
import java.util.ArrayList

class MultiFilter : Filter {

    val mode : Int

    /**
     * Stays null after the no-argument constructor, and every branch casts it, so it must be
     * assigned before any filtering.
     */
    var target : Filterable? = null

    constructor() {
        this.mode = 0
    }

    /**
     * The adapter must implement Filterable, or the cast throws ClassCastException here.
     */
    constructor(h: RecyclerView.Adapter<*>, i: Int) {
        this.mode = i
        this.target = h as Filterable
    }

    /**
     * Only mode 0 turns a result into text, through the suggestion adapter's cursor conversion.
     * Other modes use Filter's default, which is the value's toString or empty for null.
     */
    override fun convertResultToString(resultValue: Any?): CharSequence {
        return when (mode) {
            0 -> {
                val cursor = resultValue as Cursor
                (target as SuggestionListAdapter).convertToString(cursor)
            }
            else -> {
                super.convertResultToString(resultValue)
            }
        }
    }

    public override fun performFiltering(constraint: CharSequence?) : FilterResults {
        when (mode) {
            0 -> {
                val h = target as SuggestionListAdapter
                // A null constraint queries with an empty string.
                val s = constraint?.toString() ?: ""
                // The query runs only while both the view and its window are visible; otherwise
                // the result is empty and no query is made.
                val cursor = if (h.view.visibility == View.VISIBLE && h.view.windowVisibility == View.VISIBLE) {
                    try {
                        val cu = h.runQuery(h.filterQuery, s)
                        // Reading count makes a lazily filled cursor do its work here, on the
                        // filtering thread, rather than when it is published.
                        cu?.count
                        cu
                    } catch (e : RuntimeException) {
                        null
                    }
                } else {
                    null
                }
                val results = FilterResults()
                if (cursor != null) {
                    results.count = cursor.count
                    results.values = cursor
                } else {
                    results.count = 0
                    results.values = null
                }
                return results
            }
            1 -> {
                // In Kotlin, a null constraint's toString gives "null". That is not empty, and the
                // else-if below is false, so filteredItems is left as it was.
                val filterString = constraint.toString().lowercase()
                val h : PlaylistTrackAdapter = target as PlaylistTrackAdapter
                if (filterString.isEmpty()) {
                    h.filteredItems = h.items
                } else if (constraint != null) {
                    // Matching is a case-insensitive substring test on title or artist, and a null
                    // field never matches. For example, "beat" matches the title "The Beatles".
                    h.filteredItems = h.items?.filter { song ->
                        song.title?.contains(constraint,true) == true || song.artist?.contains(constraint,true) == true
                    }
                }
                // count is left at 0, since publishResults reads only values.
                val outFilterResults : FilterResults = FilterResults()
                outFilterResults.values = h.filteredItems
                return outFilterResults
            }
            2 -> {
                val filterString = constraint.toString().lowercase()
                val h : PlaylistTrackAdapter = target as PlaylistTrackAdapter
                if (filterString.isEmpty()) {
                    h.filteredItems = h.items
                } else if (constraint != null) {
                    h.filteredItems = h.items?.filter { song ->
                        song.title?.contains(constraint,true) == true || song.artist?.contains(constraint,true) == true
                    }
                }
                val outFilterResults : FilterResults = FilterResults()
                outFilterResults.values = h.filteredItems
                return outFilterResults
            }
            3 -> {
                // Here a null constraint becomes empty and yields all tracks.
                val filterString = constraint?.toString()?.lowercase() ?: ""
                val results = FilterResults()
                val h = target as QueueAdapter
                if (filterString.length == 0) {
                    results.values = h.tracks
                } else {
                    // Both sides are lowercased, and the subtitle is searched too.
                    results.values = h.tracks.filter { song ->
                        song.title?.lowercase()?.contains(filterString) == true
                                || song.artist?.lowercase()?.contains(filterString) == true
                                || song.getSubtitle()?.lowercase()?.contains(filterString) == true
                    }
                }
                return results
            }
            else -> {
                // Search sections: matches are grouped by item type (1, 2 or 3), with a header
                // inserted before the first match of each type.
                val filterString = constraint.toString().lowercase()
                val h : SearchSectionsAdapter = target as SearchSectionsAdapter
                if (filterString.isEmpty()) {
                    // With an empty query, only the two trailing entries added below reach the
                    // result.
                    h.sourceData = ArrayList()
                } else {
                    h.filteredData = ArrayList()
                    h.sourceData = ArrayList()
                    // Items are visited in dataSet order, so each header lands where its type
                    // first matches. Sections are contiguous only if dataSet is ordered by type.
                    for (d in h.dataSet) {
                        // title is checked first, so untitled items are skipped before type!! can
                        // throw. A titled item with a null type throws NullPointerException.
                        if (d.title != null && d.type!! == 1
                                && d.title!!.lowercase().contains(filterString)) {
                            if (!h.filterActive) {
                                h.albumHeader.type = h.ALBUM_HEADER_TYPE
                                h.filteredData.add(h.albumHeader)
                                h.filterActive = true
                            }
                             h.filteredData.add(d)
                        }
                        if (d.title != null && d.type!! == 2
                                && d.title!!.lowercase().contains(filterString)) {
                            if (!h.shouldRefresh) {
                                h.shouldRefresh = true
                                h.artistHeader.type = h.ARTIST_HEADER_TYPE
                                h.filteredData.add(h.artistHeader)
                                // This is the index of the first artist row. For example, an album
                                // header plus 2 albums gives size 3, adding the artist header
                                // makes 4, and 4 is where the first artist goes.
                                h.artistSectionStart = h.filteredData.size
                            }
                            h.filteredData.add(d)
                        }
                        if (d.title != null && d.type!! == 3
                                && d.title!!.lowercase() .contains(filterString)) {
                            if (!h.hasHeaders) {

                                h.hasHeaders = true
                                h.trackHeader.type = h.TRACK_HEADER_TYPE
                                h.filteredData.add(h.trackHeader)
                            }
                            h.filteredData.add(d)
                        }
                    }
                    // sourceData and filteredData are now the same list, so the appends below
                    // change both.
                    h.sourceData = h.filteredData
                }
                val filterResults : FilterResults = FilterResults()
                // Two entries built with the same arguments are appended after the matches on
                // every call, empty query included.
                val top = SearchResults(-1, 134217726)
                h.sourceData.add(top)
                val bottom = SearchResults(-1, 134217726)
                h.sourceData.add(bottom)
                // The copy lets the removals below leave sourceData intact.
                val items = ArrayList(h.sourceData)
                // Each show flag that is off removes from the copy whatever its predicate matches.
                if (!h.showAlbums) items.removeIf(PredicateAdapter(4, IndexedFunction(10)))
                if (!h.showArtists) items.removeIf(PredicateAdapter(5, IndexedFunction(11)))
                if (!h.showTracks) items.removeIf(PredicateAdapter(6, IndexedFunction(12)))
                filterResults.values = items
                // These flags only record which headers were inserted during this pass; resetting
                // them lets the next pass insert headers again.
                h.shouldRefresh = false
                h.filterActive = false
                h.hasHeaders = false
                return filterResults
            }
        }
    }

    public override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
        when (mode) {
            0 -> {
                val h = target as CursorListAdapter
                val oldCursor = h.cursor
                val v = results?.values
                // The cursor changes only for a non-null result that is a different object; a null
                // result keeps the current cursor.
                if (v != null && v !== oldCursor) (h as SuggestionListAdapter).changeCursor(v as Cursor)
            }
            1 -> {
                // Non-null values replace filteredItems, and filteredItems is submitted either
                // way. A null result therefore resubmits whatever performFiltering left there.
                var notNull = false
                if (results?.values != null) {
                    notNull = true
                    val filterResultsList : List<FileViewModel>? = results?.values as List<FileViewModel>?
                    if (notNull) {
                        val h = target as PlaylistTrackAdapter
                        h.filteredItems = filterResultsList
                    }
                }
                val h = target as PlaylistTrackAdapter
                h.submitList(h.filteredItems)

            }
            2 -> {
                var notNull = false
                if (results?.values != null) {
                    notNull = true
                    val filterResultsList : List<FileViewModel>? = results?.values as List<FileViewModel>?
                    if (notNull) {
                        val h = target as PlaylistTrackAdapter
                        h.filteredItems = filterResultsList
                    }
                }
                val h = target as PlaylistTrackAdapter
                h.submitList(h.filteredItems)

            }
            3 -> {
                val h = target as QueueAdapter
                // Values that are null or not a List fall back to the full track list. The
                // ArrayList constructor gives the adapter its own copy.
                h.setTracks(ArrayList(results?.values as? List<FileViewModel?> ?: h.tracks))
            }
            else -> {
                // Null values keep the current items, but the whole list is still rebound.
                if (results?.values != null) {
                    val h = target as SearchSectionsAdapter
                    h.items = results.values as ArrayList<SearchResults>
                }
                val h = target as SearchSectionsAdapter
                h.notifyDataSetChanged()
            }
        }

    }
}
