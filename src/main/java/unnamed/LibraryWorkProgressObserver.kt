package unnamed

import android.view.View
import androidx.work.WorkInfo
import app.beer.MainActivity

/**
 * MainActivity's observer of MenuActivityViewModel.libraryUpdates: while library work that reports
 * a "stage" runs, the bottom progress bar shows the stage and its current/total; the bar hides
 * again when that work ends.
 */
class LibraryWorkProgressObserver(private val activity: MainActivity, kind: Int) : (Any?) -> Unit {
    private var shown = false

    override fun invoke(value: Any?) {
        val info = (value as List<*>?)?.filterIsInstance<WorkInfo>()?.firstOrNull { it.progress.getString("stage") != null }
        if (info == null) {
            if (shown) activity.binding.deleteContainer.visibility = View.GONE
            shown = false
            return
        }
        shown = true
        activity.deletingText?.text = info.progress.getString("stage")
        val total = info.progress.getInt("total", 0)
        if (total > 0) activity.deleteProgressBar?.progress = 100 * info.progress.getInt("current", 0) / total
        activity.binding.deleteContainer.visibility = View.VISIBLE
    }
}
