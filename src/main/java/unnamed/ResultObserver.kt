package unnamed

import androidx.lifecycle.Observer

/**
 * A LiveData observer that hands each value to its function. Kind 3: the download links dialog's
 * streams, shown by TaskRunner kind 3.
 */
class ResultObserver(val function: (Any?) -> Any?, val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        function(value)
    }
}
