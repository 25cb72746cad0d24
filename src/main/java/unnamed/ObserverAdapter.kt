package unnamed

import androidx.lifecycle.Observer

/** A LiveData observer that hands each value to a function. */
class ObserverAdapter(private val function: (Any?) -> Any?, kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        function(value)
    }
}
