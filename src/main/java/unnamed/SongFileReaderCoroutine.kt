/*
 * Reads the current track's audio header, from main_link when file_mimeType is "RANGE" and from
 * file_link otherwise, and passes it to fetchMetadata on the main dispatcher. Any failure,
 * including a null track or link, turns off the media controller and is logged.
 */
package unnamed

import java.io.File
import org.jaudiotagger.audio.AudioFileIO
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

suspend fun PlayerFragment.readSongFile() {
    try {
        val f = if (PlayerFragment.currentTrack?.file_mimeType != "RANGE") File(PlayerFragment.currentTrack?.file_link!!) else File(PlayerFragment.currentTrack?.main_link!!)
        val audioFile = AudioFileIO.read(f)
        val tag = audioFile.audioHeader
        withContext(Dispatchers.Main) {
            fetchMetadata(tag)
        }
    } catch (exception: Exception) {
        withContext(Dispatchers.Main) { PlayerFragment.setIsMediaController(false) }
        val logHolder = Timber.Forest
        logHolder.tag("PlayerFrag")
        logHolder.e(exception, "error while reading the song file")
    }
}
