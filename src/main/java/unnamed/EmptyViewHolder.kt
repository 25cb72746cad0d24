package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A row whose views the adapter does not bind (loading, more-tracks button, inner album strip). */
class EmptyViewHolder(view: View) : RecyclerView.ViewHolder(view)
