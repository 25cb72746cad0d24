package unnamed

import androidx.room.util.performBlocking
import app.beer.MyApplication
import app.beer.model.PlayListitem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Adds a track to a playlist (2 liked, 4 disliked) in the PlayListitem table, off the main thread. */
object PlaylistStore {
    @JvmStatic
    fun addItem(item: PlayListitem) {
        val db = MyApplication.database
        CoroutineScope(Dispatchers.IO).launch {
            performBlocking(db, false, true) { db.albumDao().playListItemAdapter.insertAndReturnId(it, item) }
        }
    }
}
