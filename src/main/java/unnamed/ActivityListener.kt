package unnamed

import android.view.View
import androidx.fragment.app.Fragment

/** The host activity that the library screens call back; MainActivity is it. */
interface ActivityListener {
    fun showAlbumInfoLastFm(fromFrag: Fragment, title: View?, albumName: String?, artistName: String?, imageLink: String?, deezerAlbumId: Int?)
}
