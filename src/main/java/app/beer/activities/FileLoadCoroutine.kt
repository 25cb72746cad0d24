/*
 * Hands each track of the given list, in order, to PlayerService.addItems.
 */
package app.beer.activities

import app.beer.service.PlayerService
import unnamed.Track

class FileLoadCoroutine(private val files: ArrayList<Track>?) {

    suspend fun run() {
        // Throws a NullPointerException if files is null; an empty list adds nothing.
        for (i in 0..files!!.size - 1) {
            PlayerService.addItems(files[i])
        }
    }
}
