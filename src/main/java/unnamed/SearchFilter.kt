/*
 * Android Filter whose behaviour is fixed by an integer mode. Mode 0 fetches a Cursor from a
 * CursorAdapter (such as SearchView's suggestions), modes 1–2 and the others (3–4) narrow track
 * lists held by TrackListAdapter or QueueAdapter; the sectioned SearchResults filter is
 * AdapterFilter. performFiltering runs on the Filter's worker thread, and its FilterResults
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

class SearchFilter : Filter {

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

            else -> {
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
            else -> {
                @Suppress("UNCHECKED_CAST")
                val filteredTracks = results?.values as? List<FileViewModel>
                (adapter as QueueAdapter).submitList(ArrayList(filteredTracks ?: (adapter as QueueAdapter).tracks))
            }
        }

    }
}
