package unnamed

import android.view.View

/** Receives a tap on a RecyclerView row with the row's adapter position. */
fun interface OnItemClickCallback {
    fun onItemClick(view: View, position: Int)
}
