package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** A drawer row: NavigationAdapter sets its icon and title views. */
class NavigationViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    lateinit var icon: ImageView
    lateinit var title: TextView
}
