/*
 * Handles toolbar clicks for a QueueDialogFragment, with the constructor's kind choosing the
 * action. Kind 0 opens a sort popup, 1 opens a QueueSelectionDialogFragment unless the tag check
 * finds one, 2 calls x0(), 3 scrolls to the current track, 4 calls x0() and may show the player,
 * and any other kind hands a copy of the adapter's list to Describer.
 */
package unnamed

import android.view.View
import android.widget.PopupMenu
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import app.beer.MainActivity
import app.beer.R

class ToolbarClickListener(private val owner: QueueDialogFragment, private val kind: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        val u = owner
        when (kind) {
            0 -> {
                PopupMenu(u.g0(),
                    view).apply {
                    // Ids 1, 2 and 3 are what SortMenuListener can match; all share order 0, so
                    // they appear in the order added.
                    menu
                        .add(0,
                            1,
                            0,
                            u
                                .s(R
                                    .string
                                    .title_sort))
                    menu
                        .add(0,
                            2,
                            0,
                            u
                                .s(R
                                    .string
                                    .album_track))
                    menu
                        .add(0,
                            3,
                            0,
                            u
                                .s(R
                                    .string
                                    .most_played))
                    setOnMenuItemClickListener(SortMenuListener(u))
                    show()
                }
            }

            1 -> {
                view!!
                // The tag here must match the one passed to w0 below; when the check is true the
                // click only logs.
                if (u
                        .m()
                        .G("QueueSelectionDialog")?.y() == true
                ) {
                    LogHolder.a.h("QueueDialog")
                    LogHolder.a.a("QueueSelectionDialogFragment is already shown.")
                } else {
                    QueueSelectionDialogFragment().apply {
                        // Both actions use QueueDialogCallback on this dialog, told apart by the
                        // codes 2 and 3.
                        primaryAction = QueueDialogCallback(u,
                            2)
                        secondaryAction = QueueDialogCallback(u,
                            3)
                        w0(u
                            .m(),
                            "QueueSelectionDialog")
                    }
                }
            }

            2 -> u.x0()
            3 -> {
                // A position of -1 leaves the list where it is.
                if (u.currentPosition != -1) {
                    val recyclerView = u.recyclerView
                    if (recyclerView != null) {
                        val manager = recyclerView.layoutManager as? LinearLayoutManager
                        if (manager != null) {
                            // Scroll so that the current track ends up in the middle of the list.
                            val itemHeight = manager.u(0)?.height ?: (recyclerView.height / 10)
                            // For a 1000 px list with no item, itemHeight is 100 and the offset
                            // 500 - 50 = 450, which puts the item's middle at the list's middle.
                            val offset = recyclerView.height / 2 - itemHeight / 2
                            manager.j1(u.currentPosition,
                                offset)
                        }
                    }
                }
            }

            // x0() runs first, then the player is shown only if w.f still holds at least one item.
            4 -> {
                u.x0()
                if (u
                        .queueAdapter!!
                        .w
                        .f
                        .size > 0
                ) (u
                    .l()as MainActivity).showPlayer()
            }

            else -> {
                val mutableList = u.queueAdapter!!
                    .w
                    .f
                    .toMutableList()
                // An empty list shows a short toast instead of opening Describer.
                if (mutableList.isEmpty()) Toast.makeText(u.n(),
                    "Нет треков для сохранения",
                    Toast.LENGTH_SHORT).show()
                else {
                    Describer.newInstance(mutableList).apply {
                        // The Describer is shown only when u.M is non-null.
                        u.M?.let { w0(it,
                            "about_file") }
                    }
                }
            }
        }
    }
}
