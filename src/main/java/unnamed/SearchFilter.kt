/*
 * Android Filter whose behaviour is fixed by an integer mode. Mode 0 fetches a Cursor from a
 * CursorAdapter (such as SearchView's suggestions), modes 1–2 and 3–4 narrow track lists held by TrackListAdapter or
 * QueueAdapter, and any other mode builds a sectioned SearchResults list for an
 * AlbumClickListener. performFiltering runs on the Filter's worker thread, and its FilterResults
 * are then handed to publishResults on the UI thread, which writes them into the adapter and
 * refreshes it. The adapter is stored as Filterable and cast per mode, so the mode must match the
 * adapter's real class.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView

import android.database.Cursor
import androidx.cursoradapter.widget.CursorAdapter
import android.view.View
import android.widget.Filter
import android.widget.Filterable
import app.beer.model.FileViewModel
import app.beer.model.SearchResults
import java.util.ArrayList

/** The search adapter, under the name R8 had left it. */
typealias AlbumClickListener = SearchSectionsAdapter

open class SearchFilter : Filter {

    /**
     * Leaves adapter null with mode 0, so it must be assigned before any filtering or conversion
     * runs.
     */
    constructor() {
        this.mode = 0
    }

    constructor(adapter: RecyclerView.Adapter<*>, mode: Int) {
        this.mode = mode
        // The nH0 is cast to Filterable here, which throws ClassCastException at construction if
        // it is not one.
        this.adapter = adapter as Filterable
    }

    @JvmField
    var adapter: Filterable? = null

    @JvmField
    val mode: Int

    /**
     * In mode 0 the CursorAdapter turns the chosen Cursor row into text. Other modes fall back to
     * Filter's default, which gives "" for null and toString otherwise.
     */
    override fun convertResultToString(resultValue: Any?): CharSequence {
        return when (mode) {
            0 -> (adapter as CursorAdapter).convertToString(resultValue as Cursor)
            else -> return super.convertResultToString(resultValue)
        }
    }

    override fun performFiltering(constraint: CharSequence?): FilterResults {
        return when (mode) {
            0 -> {
                val suggestionsAdapter = adapter as CursorAdapter
                // A null constraint is queried as the empty string.
                val query = if (constraint == null) "" else constraint.toString()
                var cursor: Cursor? = null
                // The query runs only while the adapter's view and its window are both visible;
                // otherwise the results stay empty.
                    try {
                        cursor = suggestionsAdapter.runQueryOnBackgroundThread(query)
                        // count is read inside the try, so a RuntimeException raised while the
                        // cursor computes its count is also caught and leaves cursor null.
                        cursor?.count
                    } catch (e: RuntimeException) {
                        cursor = null
                    }
                val results = FilterResults()
                // With no cursor, values stays null, which publishResults treats as nothing to
                // swap.
                if (cursor != null) {
                    results.count = cursor.getCount()
                    results.values = cursor
                } else {
                    results.count = 0
                    results.values = null
                }
                results
            }

            1, 2 -> {
                // A null constraint becomes the text "null" here, so neither branch below runs and
                // filteredTracks keeps its previous list.
                val filterString = constraint.toString().lowercase()
                val filterResults = FilterResults()
                if (filterString.isEmpty()) {
                    (adapter as TrackListAdapter).filteredTracks = (adapter as TrackListAdapter).allTracks
                } else if (constraint != null) {
                    (adapter as TrackListAdapter).filteredTracks = (adapter as TrackListAdapter).allTracks?.filter {
                        // Matching ignores case and uses the original constraint, so "bea" matches
                        // the title "Beat It". A null title or artist never matches.
                        it.mTitle?.contains(
                            constraint,
                            true
                        ) == true || it.mArtist?.contains(constraint, true) == true
                    }
                }
                // The list stored on the adapter is also returned, and publishResults assigns it
                // again before calling t.
                filterResults.values = (adapter as TrackListAdapter).filteredTracks
                filterResults
            }

            3, 4 -> {
                // A null constraint becomes empty, which returns the full tracks list.
                val filteredTracks = constraint?.toString()?.lowercase() ?: ""
                val filterResults = FilterResults()
                if (filteredTracks.isEmpty()) {
                    filterResults.values = (adapter as QueueAdapter).tracks
                } else {
                    // A track matches on title, artist or file name, all lowercased. A null file
                    // name counts as "", so "mp3" matches "Song.MP3" but never a missing name.
                    filterResults.values = (adapter as QueueAdapter).tracks.filter {
                        val fileName = it.file_name?.lowercase() ?: ""
                        it.mTitle?.lowercase()?.contains(filteredTracks) == true ||
                                it.mArtist?.lowercase()?.contains(filteredTracks) == true ||
                                fileName.contains(filteredTracks)
                    }
                }
                filterResults
            }
            else -> synchronized(adapter!!) {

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
                val displayedResults = ArrayList<SearchResults>((adapter as AlbumClickListener).filteredResults)
                // displayedResults is a copy, so dropping ids 4, 5 or 6 for disabled sections
                // leaves filteredResults intact. The two SearchResults(-1) entries appended above
                // are added on every pass, including an empty query.
                if (!(adapter as AlbumClickListener).firstSectionEnabled) {
                    displayedResults.removeIf { it.id == 4 }
                }
                if (!(adapter as AlbumClickListener).secondSectionEnabled) {
                    displayedResults.removeIf { it.id == 5 }
                }
                if (!(adapter as AlbumClickListener).thirdSectionEnabled) {
                    displayedResults.removeIf { it.id == 6 }
                }
                // The header flags live on the adapter and are cleared after each pass, so the
                // next filtering inserts headers again.
                results.values = displayedResults
                (adapter as AlbumClickListener).secondHeaderAdded = false
                (adapter as AlbumClickListener).firstHeaderAdded = false
                (adapter as AlbumClickListener).thirdHeaderAdded = false
                results
            }
        }
    }

    override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
        when (mode) {
            0 -> {
                // results!! requires a non-null FilterResults. The new cursor replaces the current
                // one only when it exists and differs from its cursor; a null value keeps the old
                // cursor.
                val oldCursor = (adapter as CursorAdapter).cursor
                val values = results!!.values
                if (values != null && values !== oldCursor) {
                    (adapter as CursorAdapter).changeCursor(values as Cursor)
                }
            }

            1, 2 -> {
                // Null values keep the previous filteredTracks, and t is then called with that
                // list either way.
                if (results?.values != null) {
                    @Suppress("UNCHECKED_CAST")
                    (adapter as TrackListAdapter).filteredTracks = results.values as List<FileViewModel>
                }
                (adapter as TrackListAdapter).submitList((adapter as TrackListAdapter).filteredTracks)
            }

            // QueueAdapter receives a fresh ArrayList; when values are missing or not a List, the
            // full tracks list is used instead.
            3, 4 -> {
                @Suppress("UNCHECKED_CAST")
                val filteredTracks = results?.values as? List<FileViewModel>
                (adapter as QueueAdapter).submitList(ArrayList(filteredTracks ?: (adapter as QueueAdapter).tracks))
            }

            else -> {
                // Null values keep the current displayedResults before e() refreshes the adapter.
                if (results?.values != null) {
                    @Suppress("UNCHECKED_CAST")
                    (adapter as AlbumClickListener).displayedResults = results.values as ArrayList<SearchResults>
                }
                (adapter as AlbumClickListener).e()

            }
        }

    }
}
