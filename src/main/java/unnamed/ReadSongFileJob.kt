/*
 * Opens the current song's file from main_link when its mime type is RANGE and from file_link
 * otherwise, then hands the value taken from it to readSongFileBody on the main dispatcher.
 */
package unnamed

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun PlayerFragment.readSongFileJob() {
    try {
        val songFile = if (PlayerFragment.currentFile?.file_mimeType != "RANGE") {
            File(PlayerFragment.currentFile?.file_link)
        } else {
            File(PlayerFragment.currentFile?.main_link)
        }
        val file = Td.a(songFile).b
        withContext(Dispatchers.Main) {
            readSongFileBody(this@readSongFileJob, file)
        }
    } catch (e: Exception) {
        withContext(Dispatchers.Main) {
            readSongFileError()
        }
        B01.a.h("PlayerFrag")
        B01.a.d(e, "error while reading the song file")
    }
}
