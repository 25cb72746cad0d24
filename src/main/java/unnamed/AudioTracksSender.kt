/*
 * Runs as a suspending block on a coroutine scope. With no tracks it shows a short toast and
 * stops; otherwise it opens a Describer dialog for the tracks, tagged "about_file", on the host
 * MainActivity's fragment manager.
 */
package unnamed

import android.widget.Toast
import app.beer.MainActivity
import app.beer.R
import app.beer.model.FileViewModel
import kotlinx.coroutines.CoroutineScope

class AudioTracksSender(
    private val trackList: List<FileViewModel>,
    private val fragment: FileBrowserFragment,
) : suspend (CoroutineScope) -> Unit {
    /** FetchAndSubmitCoroutine runs it on the main thread as its withContext block. */
    constructor(trackList: List<FileViewModel>, fragment: FileBrowserFragment, @Suppress("UNUSED_PARAMETER") continuation: Any?) : this(trackList, fragment)

    override suspend fun invoke(scope: CoroutineScope) = send()

    suspend fun send() {
        if (trackList.isEmpty()) {
            Toast.makeText(fragment.context, R.string.no_audio_tracks, Toast.LENGTH_SHORT).show()
            return
        }
        
        // The dialog receives its own ArrayList copy of the tracks.
        val describer = Describer.create(ArrayList(trackList))
        // This cast fails if the fragment has no context or its context is not a MainActivity.
        val activity = fragment.context as MainActivity
        describer.show(activity.supportFragmentManager, "about_file")
    }
}
