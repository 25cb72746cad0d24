package unnamed

import androidx.lifecycle.Observer
import androidx.work.WorkInfo

/** Hands each state of MenuActivityViewModel.observedWork, the background CUE scan, to handleResult. */
class WorkInfoObserver(private val owner: MenuActivityViewModel, kind: Int) : Observer<WorkInfo> {
    override fun onChanged(value: WorkInfo) = owner.handleResult(value)
}
