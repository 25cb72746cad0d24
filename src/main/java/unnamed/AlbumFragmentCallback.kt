package unnamed

import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.widget.SearchView
import timber.log.Timber

/**
 * The album grid's callbacks: the result of the system delete request, and the closing of the
 * filter search view, which brings back the title and the drive spinner that the search hid.
 */
class AlbumFragmentCallback(private val fragment: AlbumGridFragment) : ActivityResultCallback<ActivityResult>,
    SearchView.OnCloseListener {
    override fun onActivityResult(result: ActivityResult) {
        Timber.tag("AlbumGridFrag: ")
        Timber.d("delete request result %d", result.resultCode)
    }

    override fun onClose(): Boolean {
        fragment.titleSwitcher?.visibility = View.VISIBLE
        fragment.driveSpinner?.visibility = View.VISIBLE
        return false
    }
}
