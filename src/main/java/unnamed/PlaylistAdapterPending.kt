/*
 * PlaylistAdapter's download-links mode (kind 0), moved out word for word: DownloadLinksDialog, its
 * row holder ItemViewHolderG and ViewClickHandler2's kinds 9 and 10 are not in the build (the
 * dialog's link search and stream sources are missing). It stays out of the build
 * (not-yet-built.txt); move it back into PlaylistAdapter with DownloadLinksDialog.
 */
package unnamed

private class PlaylistAdapterPending {
    /**
     * Download-queue mode: fragment must be a DownloadLinksDialog, and every bind and create casts
     * it to that.
     */
    constructor(dialog : DownloadLinksDialog) : super(ItemDiffCallback(17)) {
        this.fragment = dialog
        val selectedItems = HashMap<Int?, QueueItem?>()
        kind = 0
    }

// ---- onBindViewHolder / onCreateViewHolder branches:
            0 -> {
                holder as ItemViewHolderG
                var txt1: String = (getItem(position) as QueueItem).label
                holder.title!!.text = txt1
                val status: Byte? = (getItem(position) as QueueItem).status
                val tv :TextView = holder.subtitle!!
                val tv2 : TextView = holder.detail!!
                // Each status from 0 to 5 paints the title, subtitle and detail one shared color.
                if (status == 0.toByte()) {
                    holder.title!!.setTextColor(Color.BLACK)
                    tv.setTextColor(Color.BLACK)
                    tv2.setTextColor(Color.BLACK)
                }
                if (status == 2.toByte()) {
                    holder.title!!.setTextColor(Color.BLUE)
                    tv.setTextColor(Color.BLUE)
                    tv2.setTextColor(Color.BLUE)
                }
                if (status == 1.toByte()) {
                    holder.title!!.setTextColor(Color.GREEN)
                    tv.setTextColor(Color.GREEN)
                    tv2.setTextColor(Color.GREEN)
                }
                if (status == 3.toByte()) {
                    holder.title!!.setTextColor(Color.YELLOW)
                    tv.setTextColor(Color.YELLOW)
                    tv2.setTextColor(Color.YELLOW)
                }
                if (status == 4.toByte()) {
                    holder.title!!.setTextColor(Color.MAGENTA)
                    tv.setTextColor(Color.MAGENTA)
                    tv2.setTextColor(Color.MAGENTA)
                }
                if (status == 5.toByte()) {
                    holder.title!!.setTextColor(Color.CYAN)
                    tv.setTextColor(Color.CYAN)
                    tv2.setTextColor(Color.CYAN)
                }
                tv.text = (getItem(position) as QueueItem).secondary
                tv2.text = (getItem(position) as QueueItem).tertiary
                // The index label shows the zero-based adapter position, not a number stored on
                // the item.
                txt1 = position.toString()
                holder.index!!.text = txt1
                val curr = (fragment as DownloadLinksDialog).currDownload
                val check =  holder.ivSelect!!
                // Only the row at currDownload shows the check. A null currDownload hides it on
                // every row.
                if (curr != null && position == curr) {
                    check.visibility = View.VISIBLE
                } else {
                    check.visibility = View.GONE
                }
            }

// ---- onBindViewHolder / onCreateViewHolder branches:
            0 -> {
                val LOG = Timber.Forest

                LOG.tag("onCreateViewHolder: ")
                LOG.d("ViewType: $viewType")
                val view: View = LayoutInflater.from(parent.context)
                    .inflate(R.layout.altern_item1, parent, false)
                val ivh = ItemViewHolderG(view)
                view.setOnClickListener(ViewClickHandler2(this, 9, ivh))
                ivh.action!!.setOnClickListener(
                    ViewClickHandler2(ivh, 10, fragment as DownloadLinksDialog)
                )
                ret=ivh
            }
}
