package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView

/** A search result album's card. */
class AlbumHolder(@JvmField val adapter: SearchSectionsAdapter, binding: SearchResultItemBinding) : RecyclerView.ViewHolder(binding.root) {
    @JvmField val title: TextView = binding.title
    @JvmField val subtitle: TextView = binding.subtitle!!
    @JvmField val cover: ImageView = binding.cover!!
    @JvmField val itemRootLayout: View = binding.itemRootLayout!!
    @JvmField val overlay: View = binding.overlay!!
}

/** A search result artist's card. */
class SectionHolder(@JvmField val adapter: SearchSectionsAdapter, binding: SearchResultItemBinding) : RecyclerView.ViewHolder(binding.root) {
    @JvmField val title: TextView = binding.title
    @JvmField val subtitle: TextView = binding.subtitle!!
    @JvmField val cover: ImageView = binding.cover!!
    @JvmField val itemRootLayout: View = binding.itemRootLayout!!
    @JvmField val overlay: View = binding.overlay!!
}

/** A section's header row (Albums, Artists, Tracks). */
class HeaderHolder(binding: SearchResultItemBinding) : RecyclerView.ViewHolder(binding.root) {
    @JvmField val title: TextView = binding.title
}

/** A search result track's row (rv_file_list_item through TrackRowHolder). */
class TrackHolder(@JvmField val adapter: SearchSectionsAdapter, row: TrackRowHolder) : RecyclerView.ViewHolder(row.owner as View) {
    @JvmField val title = row.nativeReportsDir as TextView
    @JvmField val subtitle = row.store as TextView
    @JvmField val cover = row.reportsDir as ImageView
    @JvmField val animView = row.rootDir as LottieAnimationView
    @JvmField val menuButton = row.openSessionsDir as View
}

/** Holds the view holder that a row's listeners read its position from once the row is made. */
class AlbumItem(@JvmField val kind: Int) {
    @JvmField var value: Any? = null
    /** The held value under the names other bodies read it by: a list of tracks or files. */
    val tracks: List<*>? get() = value as List<*>?
    val items: Any? get() = value
    /** The value as a Drive page token (DriveAudioSearch); none asks for the first page. */
    val pageToken: String get() = value as String? ?: ""
}

/** Removes a search section's rows: those that function (a SwitchFunction kind) accepts. */
class RemovalPredicate(@JvmField val kind: Int, private val function: (Any?) -> Any?) : java.util.function.Predicate<Any?> {
    override fun test(t: Any?) = function(t) == true
}
