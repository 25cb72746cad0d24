package unnamed

import android.view.View

import app.beer.MainActivity

import java.util.ArrayList

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Dispatches by actionType: 0 to 2 act on the selected tracks as SelectionActionListener does, and
 * any other value opens the playlist.
 */
class ArtistInfoActionListener(private val fragment: ArtistInfoFragment, private val actionType: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (actionType) {
            // 0 to 2 are the artist page's selection bar actions, which SelectionActionListener runs.
            0, 1, 2 -> SelectionActionListener(fragment, actionType).onClick(view)
            else -> {
                // The playlist opens only when the database value is set, and it is passed on as a
                // Long.
                var tra = fragment.viewModel.deezerIdState.value
                if (tra != null) {
                    (fragment.listener!! as MainActivity).openPlaylistEditor(
                        fragment,
                        tra.toLong(),
                        8,
                        fragment.artistName,
                        fragment.imageLink,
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
