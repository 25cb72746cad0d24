/*
 * Runs a chart action for an ArtistInfoFragment, chosen by the kind given at construction. Kinds 1
 * and 2 turn the selection tracker's values into Ints and find the adapter rows whose id is among
 * them. They collect each matching row's searchResult fId, then launch chartActionTwo or
 * chartActionThree; kind 0 launches chartActionOne directly. These run on the IO dispatcher with
 * the fragment's scope added to the context. Any other kind opens the fragment's playlist in the
 * editor.
 */
package unnamed

import android.view.View
import app.beer.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ChartActionClickListener : View.OnClickListener {
    /**
     * Values 0, 1 and 2 start a background action; any other value opens the editor.
     */
    private var kind: Int
    private lateinit var owner: ArtistInfoFragment

    constructor(owner: ArtistInfoFragment, kind: Int) {
        this.kind = kind
        this.owner = owner

    }

    override fun onClick(view: View?) {
        when (kind) {
            1 -> {
                val owner = this.owner
                val tracks = run {
                    val builder: ArrayList<Int>?
                    val selected = owner.selectionTracker
                    val saved = selected?.a
                    builder = if (selected != null && saved != null) {
                        // The tracker's a values become Ints so they can be compared with row ids.
                        saved.map { it.toInt() } as ArrayList<Int>
                    }
                    else {
                        null
                    }
                    builder
                } as List<Int>? ?: return

                val trackIds = ArrayList<Int>()
                val adapter = run {
                    val adapter = owner.adapter
                    val s = adapter?.listHelper?.currentList
                    // This is the upper bound of an inclusive range: 4 rows give 3, so indices
                    // 0..3 are visited, and an empty list gives -1, so the loop does not run. With
                    // no adapter or list the range is 0..0, and the safe calls yield null, so
                    // nothing is added.
                    val totalTracks = if (adapter !=null && s != null) s.size - 1 else 0

                    for (index in 0..totalTracks) {
                        val keymut = owner.adapter
                        val filteredTracks = keymut?.listHelper?.currentList?.get(index)?.id
                        // Only rows whose id is selected and that carry a searchResult contribute,
                        // and their ids are added in row order, not selection order.
                        if (tracks.contains(filteredTracks)) {
                            val trackModel = owner.adapter
                            val trackList = trackModel?.listHelper
                            trackList?.currentList?.get(index)?.searchResult?.let { trackIds.add(it.fId) }
                        }
                    }
                }
                // The launch comes after trackIds is complete, so the action gets the full list.
                CoroutineScope(Dispatchers.IO).launch(owner.scope) {
                    chartActionTwo(owner, trackIds) }
            }
            // Collects the same ids as kind 1, then hands them to chartActionThree.
            2 -> {
                val owner = this.owner
                val tracks = run {
                    val builder: ArrayList<Int>?
                    val selected = owner.selectionTracker
                    val saved = selected?.a
                    builder = if (selected != null && saved != null) {
                        saved.map { it.toInt() } as ArrayList<Int>
                    }
                    else {
                        null
                    }
                    builder
                } as List<Int>? ?: return

                val trackIds = ArrayList<Int>()
                val adapter = run {
                    val adapter = owner.adapter
                    val s = adapter?.listHelper?.currentList
                    val totalTracks = if (adapter !=null && s != null) s.size - 1 else 0

                    for (index in 0..totalTracks) {
                        val keymut = owner.adapter
                        val filteredTracks = keymut?.listHelper?.currentList?.get(index)?.id
                        if (tracks.contains(filteredTracks)) {
                            val trackModel = owner.adapter
                            val trackList = trackModel?.listHelper
                            trackList?.currentList?.get(index)?.searchResult?.let { trackIds.add(it.fId) }
                        }
                    }
                }
                CoroutineScope(Dispatchers.IO).launch(owner.scope) {
                    chartActionThree(owner, trackIds) }
            }
            0 -> {
                CoroutineScope(Dispatchers.IO).launch(owner.scope) {
                    chartActionOne(owner) }
            }
            else -> {
                // Without a playlist id the click does nothing, and the listener must be non-null
                // and a MainActivity.
                val x = owner.viewModel.playlistId.value
                if (x != null) {
                    val value = x
                    val fileType = 8

                    (owner.listener!! as MainActivity).openPlaylistEditor(
                        owner,
                        value.toLong(),
                        fileType,
                        owner.artistName,
                        owner.imageLink,
                        "ChartPlaylist",
                        200,
                        null,
                        null
                        )
                }
            }
        }

    }
}
