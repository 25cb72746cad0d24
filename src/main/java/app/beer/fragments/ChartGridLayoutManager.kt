package app.beer.fragments

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class ChartGridLayoutManager(context: Context, spanCount: Int) : GridLayoutManager(context, spanCount) {

    // 固定 item 宽度
    override fun checkLayoutParams(lp: RecyclerView.LayoutParams): Boolean {
        // Integer division, so a width of 1000 gives each item a width of 333 px, and the 1 px remainder
        // is dropped.
        lp.width = width / 3
        return true
    }
}
