package unnamed

import android.os.Message
import android.view.View
import androidx.appcompat.view.menu.MenuItemImpl
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import app.beer.R
import timber.log.Timber

/**
 * The tag picks both the cast of target and the action. Any tag outside 0 to 11 falls to the last
 * branch and casts to TrackTagEditorFragment. A target of another type throws ClassCastException.
 * The back arrows of the app's own screens are built here; kinds 1-4, 7, 8 and 11 (library dialogs,
 * drawer toggle and toolbar, and the older search pager) wait in ViewClickHandlerPending.kt.
 */
class ViewClickHandler(val tag: Int, val target: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        when (tag) {
            0 -> (target as AboutFragment).requireActivity().onBackPressedDispatcher.onBackPressed()
            5 -> (target as EqualizerFragment).requireActivity().onBackPressedDispatcher.onBackPressed()
            6 -> (target as HelpFragment).requireActivity().onBackPressedDispatcher.onBackPressed()
            9 -> (target as SettingsFragment).requireActivity().onBackPressedDispatcher.onBackPressed()
            10 -> (target as DonationFragment).requireActivity().onBackPressedDispatcher.onBackPressed()
            else -> (target as TrackTagEditorFragment).requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }
}
