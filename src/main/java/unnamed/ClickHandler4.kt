package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.beer.model.PlayList

/** Click actions of several lists; kind picks the action and what target and holder are. */
class ClickHandler4(val target: Any?, val kind: Int, val holder: Any?) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            // A playlist row of the add-to-playlist dialog.
            12 -> {
                val adapter = target as PlaylistOwner
                val position = (holder as RecyclerView.ViewHolder).bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) adapter.clickListener.onPlaylistClick(adapter.items[position] as PlayList)
            }
        }
    }
}
