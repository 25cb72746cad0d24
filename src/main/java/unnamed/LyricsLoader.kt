/*
 * Looks up lyrics for the current track with an artist-plus-title query through sharedViewModel.
 * It hands the result, a no-track notice or the error to the fragment on the main dispatcher.
 */
package unnamed

import app.beer.model.Lyrics
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun PlayerFragment.loadLyrics1(key: String) {
    try {
        val track = PlayerFragment.currentTrack
        if (track == null) {
            withContext(Dispatchers.Main) {
                showNoLyrics()
            }
            return
        }
        // Falls back to the file name without its last extension, e.g. "a.live.mp3" → "a.live",
        // and then to "".
        val title = track.mTitle ?: (track.file_name?.substringBeforeLast(".") ?: "")

        val query = track.mArtist.plus(" ").plus(title)

        val lyrics: Lyrics = sharedViewModel.fetchLyrics(query)
        withContext(Dispatchers.Main) {
            showLyrics(key, lyrics)
        }
    } catch (e: Exception) {
        // Cancellation ends quietly, with no error shown.
        if (e !is CancellationException) {
            withContext(Dispatchers.Main) {
                showLyricsError(e)
            }
        }
    }
}
