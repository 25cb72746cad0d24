package unnamed

import androidx.recyclerview.selection.ItemKeyProvider
import app.beer.model.Album

/** Selection keys of the album grid: each album's fId, looked up in the adapter's current list. */
class AlbumKeyProvider(list: List<*>, private val adapter: AlbumAdapter) : ItemKeyProvider<Long>(SCOPE_MAPPED) {
    override fun getKey(position: Int): Long = (adapter.currentList[position] as Album).fId.toLong()

    override fun getPosition(key: Long): Int = adapter.currentList.indexOfFirst { (it as Album).fId.toLong() == key }
}
