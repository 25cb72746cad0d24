package app.beer.fragments

import androidx.recyclerview.widget.GridLayoutManager
import unnamed.IH0

class ChartGridLayoutManager(spanCount: Int) : GridLayoutManager(spanCount) {

    // 固定 item 宽度
    override fun f(lp: IH0): Boolean {
        // Integer division, so n = 1000 gives each item a width of 333 px, and the 1 px remainder
        // is dropped.
        lp.width = n / 3
        return true
    }
}
