/*
 * Runs selection-bar actions in the view lifecycle's scope on the IO dispatcher. It loads the
 * selected artists' tracks, then switches to the main thread to delete, queue or play them next
 * through the player service.
 */
package unnamed

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.beer.MainActivity
import app.beer.MyApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The artist grid's selection bar, on the tracks of the selected artists: 2 plays them, 3 offers
 * to delete them, 4 queues them, 5 plays them next.
 */
class ArtistGridSelectionListener(private val owner: ArtistGridFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (kind == 2) {
            // Kind 2 hands the whole job to PlaySelectedArtistsTask without fetching tracks here.
            owner.viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) { PlaySelectedArtistsTask(owner).invoke() }
            return
        }
        owner.viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            val files = ArtistGridFragment.fetchFn(owner.isListLayout, owner.pendingId, owner.database, owner.selectionHolder)
            // A null or empty selection ends the job quietly, with no dialog or service call.
            if (files.isNullOrEmpty()) return@launch
            withContext(Dispatchers.Main) {
                // If no player service is running, the safe calls make kinds 4 and 5 do nothing.
                val service = MyApplication.playerService
                when (kind) {
                    3 -> (owner.activity as MainActivity).showDeleteDialog(files.map { it.fId }, null) {
                        // Once the delete dialog calls back, selection mode is left by reusing the
                        // bar listener's mode 0.
                        ArtistGridSelectionBarListener(owner, owner.mainViewPager, 0).onClick(null)
                    }
                    4 -> files.forEach { service?.enqueue(it) }
                    else -> service?.playNextAll(files)
                }
            }
        }
    }
}
