package unnamed

import android.app.job.JobScheduler
import android.os.Build
import androidx.lifecycle.ViewModelProvider
import app.beer.R
import app.beer.fragments.playlists.PlayListFrag
import app.beer.service.NewFetchAlbumArt
import java.util.ArrayList

class ArgumentedTask(
    val kind: Int,
    val target: Any?,
) : (() -> Any?) {
    /**
     * Any kind outside 0..27, including a negative one, falls to the last branch, so the target
     * must then be a JobCleanupTask. In every branch a target of the wrong type throws
     * ClassCastException.
     * Only kinds 10, 23 and 26 are built here; the others wait in ArgumentedTaskPending.kt, and give
     * null meanwhile.
     */
    override fun invoke(): Any? = when (kind) {
        10 -> (target as FileBrowserPager).run {
            ViewModelProvider(requireActivity()).get(SharedViewModel::class.java)
        }

        23 -> (target as SearchPagerFragment).run {
            ViewModelProvider(requireActivity()).get(MenuActivityViewModel::class.java)
        }

        26 -> target
        else -> null
    }
}
