package unnamed

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * One listener class for the editor's views: caseIndex picks the action, and target must be the
 * matching type or the cast throws ClassCastException. Only kind 13 (the tag editor's Save) is called.
 */
class SaveTagsClickListener(val caseIndex: Int, val target: Any) : View.OnClickListener {

    override fun onClick(view: View) {
        when (caseIndex) {
            13 -> {
                val fragment = target as TrackTagEditorFragment
                // Shows the wait dialog; TrackMetadataSaver saves on IO and dismisses it on Main.
                fragment.stateHolder.show(fragment.requireActivity())
                // Built here, on Main, so the saver takes the form while it is shown.
                val saver = TrackMetadataSaver(fragment)
                CoroutineScope(Dispatchers.IO).launch { saver() }
            }
        }
    }
}
