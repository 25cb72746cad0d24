/*
 * Runs as a coroutine body. It looks up the artist row for artistId through MusicDatabaseQuery
 * kind 7, stores the row in artistRef for the caller, then switches to the main dispatcher to open
 * the artist screen.
 */
package unnamed

import android.view.View
import androidx.fragment.app.Fragment
import androidx.room.util.performSuspending
import app.beer.MainActivity
import app.beer.model.Artist
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

/** Opens a local artist known only by its id: reads its Artists row, then shows it through openArtistInfo. */
class ArtistLoadTask(
    private val fromFrag: Fragment?,
    private val artistRef: Ref.ObjectRef<Any?>,
    private val title: View?,
    private val activity: MainActivity,
    private val driveId: Int?,
    private val deezerId: Int?,
    private val artistId: Int?,
    private val driveName: String?,
    private val drivePath: String?,
    private val imageLink: String?,
    private val tag: String,
    private val isList: Boolean
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A missing database, id, row or source fragment ends the call with nothing opened.
        val db = activity.appDatabase ?: return
        val id = artistId ?: return
        // The row is stored before the later null checks, so the caller can read it even when the
        // screen does not open.
        artistRef.element = performSuspending(db, true, false, MusicDatabaseQuery(id, 7))
        val artist = artistRef.element as Artist? ?: return
        val from = fromFrag ?: return
        withContext(Dispatchers.Main) {
            activity.openArtistInfo(artistId, driveId, artist, isList, tag, title, from, driveName, drivePath, imageLink, deezerId)
        }
    }
}
