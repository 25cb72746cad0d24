package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.beer.model.FileViewModel

/**
 * One Folders tab page (PagerAdapter kind 1 passes start_drive_id and start_name). The companion
 * holds the cloud ids that many classes read under this class's name; they are CloudIds' values.
 */
class FileBrowserFragment : Fragment() {
    var adapter: ListAdapter<*, *>? = null
    val fileAdapter get() = adapter
    var selectionTracker: SelectionTracker<Long>? = null
    /** Selection mode is on. */
    var webdavEnabled = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply { layoutManager = LinearLayoutManager(context); adapter = this@FileBrowserFragment.adapter }

    /** Back from the start folder: this page holds no deeper folder, so nothing changes. */
    fun handleBack() {}

    companion object {
        const val CLOUD_GOOGLE = CloudIds.CLOUD_GOOGLE
        const val CLOUD_DROPBOX = CloudIds.CLOUD_DROPBOX
        const val CLOUD_DEVICE = CloudIds.CLOUD_DEVICE
        const val CLOUD_WEBDAV = CloudIds.CLOUD_WEBDAV
        const val GOOGLE_TYPE = CLOUD_GOOGLE
        const val DROPBOX_TYPE = CLOUD_DROPBOX
        const val DEVICE_TYPE = CLOUD_DEVICE
        const val WEBDAV_TYPE = CLOUD_WEBDAV
        /** The cloud id of online (Deezer) tracks. */
        const val PAGE_LIMIT = CloudIds.ONLINE
        /** The files of the folder shown last, in list order. */
        @JvmField val fileList = ArrayList<FileViewModel>()
    }
}
