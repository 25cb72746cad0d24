package unnamed

import android.view.View

/**
 * A tap on FileListAdapter's folder row (kind 0) opens the folder in the adapter's browser; kind 1,
 * its ⋮, goes to openDirectory, as a folder's ⋮ on a file row does (ClickHandler4 kind 11).
 */
class ItemClickListener(val adapter: FileListAdapter, val item: FileListItem, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (kind == 0) adapter.browser.open(item.model) else adapter.browser.openDirectory(item, v)
    }
}
