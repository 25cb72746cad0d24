/*
 * Handles select-mode buttons of AlbumGridFragment. With caseId 0 it turns searchActive off,
 * clears the selection, re-enables viewpager input and hides the select view. Any other caseId
 * hands the selected ids to SelectedAlbumsTask on the IO dispatcher, with albumAdapterFactory
 * merged into the launch context.
 */
package unnamed

import android.view.View
import app.beer.MainActivity
import app.beer.fragments.MainViewpager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ViewpagerClickListener(private val owner: AlbumGridFragment,
                             private val viewpager: MainViewpager?, private val caseId: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        owner.run {
            when (caseId) {
                0 -> run {
                    searchActive = false
                    actionModeHelper?.clearSelection()
                    viewpager?.enableUserInput()
                    (activity as MainActivity).showSelectView(null)
                }
                else -> run {
                    // A null helper or selection returns from the run block before anything is
                    // launched; an empty selection still launches the task.
                    val selectedIds = actionModeHelper?.selection?.map { s -> s.toInt()} ?: return@run
                    CoroutineScope(Dispatchers.IO).launch(albumAdapterFactory) {
                        SelectedAlbumsTask(this@ViewpagerClickListener.owner, viewpager, selectedIds).run()
                    }
                }
            }
        }
    }
}
