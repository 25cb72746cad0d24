package unnamed

import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.beer.R

/** A row of the download links list (altern_item1): the stream's lines, its number, the chosen mark and the download button. */
class DownloadLinkViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val title: TextView? = view.findViewById(R.id.title)
    val subtitle: TextView? = view.findViewById(R.id.subtitle)
    val detail: TextView? = view.findViewById(R.id.detail)
    val index: TextView? = view.findViewById(R.id.index)
    val ivSelect: ImageView? = view.findViewById(R.id.ivSelect)
    val action: ImageButton? = view.findViewById(R.id.action)
}
