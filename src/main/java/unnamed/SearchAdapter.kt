package unnamed

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.beer.R
import app.beer.model.SearchResults

/**
 * The local search's result list over allResults (albums type 1, artists 2, tracks 3). Filtering
 * keeps the rows whose title contains the query, ignoring case, each kind under its header row
 * (type 0); a blank query shows nothing. A tap on a result hands it to onClick with no code.
 */
class SearchAdapter(val context: Context, val allResults: ArrayList<SearchResults>, val onClick: (Any?, Int?) -> Unit) :
    RecyclerView.Adapter<SearchAdapter.ResultHolder>(), Filterable {
    var items: List<SearchResults> = ArrayList()
    var playingId: Int? = null

    class ResultHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(android.R.id.text1)!!
        val subtitle: TextView = view.findViewById(android.R.id.text2)!!
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ResultHolder(LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false))

    override fun onBindViewHolder(holder: ResultHolder, position: Int) {
        val item = items[position]
        holder.title.text = item.title
        // The playing track is shown in bold.
        holder.title.setTypeface(null, if (item.type == 3 && item.fId == playingId) Typeface.BOLD else Typeface.NORMAL)
        holder.subtitle.text = if (item.type == 3) listOfNotNull(item.artist, item.album).joinToString(" - ") else ""
        holder.itemView.setOnClickListener { if (item.type != 0) onClick(item, null) }
    }

    override fun getFilter() = object : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val query = constraint?.toString()?.trim()?.lowercase() ?: ""
            val found = ArrayList<SearchResults>()
            if (query.isNotEmpty()) {
                for ((type, header) in listOf(1 to R.string.s_header_album, 2 to R.string.s_header_artists, 3 to R.string.s_header_tracks)) {
                    val matches = allResults.filter { it.type == type && it.title?.lowercase()?.contains(query) == true }
                    if (matches.isNotEmpty()) {
                        found.add(SearchResults(-1, context.getString(header), type = 0))
                        found.addAll(matches)
                    }
                }
            }
            return FilterResults().apply { values = found; count = found.size }
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            @Suppress("UNCHECKED_CAST")
            items = results?.values as? List<SearchResults> ?: ArrayList()
            notifyDataSetChanged()
        }
    }
}
