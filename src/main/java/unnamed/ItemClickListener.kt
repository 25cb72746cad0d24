package unnamed

import android.view.View

/** A tap on FileListAdapter's folder row (kind 0) opens the folder in the adapter's browser; kind 1, its ⋮, has no action here. */
class ItemClickListener(val adapter: FileListAdapter, val item: FileListItem, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (kind == 0) adapter.browser.open(item.model)
    }
}
