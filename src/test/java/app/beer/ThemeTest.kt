package app.beer

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The chosen theme, Dark or Light (Settings stores it): the window takes its background, the selected tab's title reads on the bar, the Equalizer page hides the tabs under it. */
@RunWith(RobolectricTestRunner::class)
class ThemeTest {
    @Test
    fun eachThemesWindowTabsAndPagesOverTheTabsRead() {
        for ((theme, background) in listOf("2" to 0xFF121212.toInt(), "1" to 0xFFFFFFFF.toInt())) {
            RuntimeEnvironment.getApplication().getSharedPreferences("OAuthPrefs", Context.MODE_PRIVATE).edit().putString("choosed_theme", theme).commit()
            val activity = PlayerScreenTest.start()
            assertEquals(background, (activity.window.decorView.background as ColorDrawable).color)
            val tabs = activity.findViewById<TabLayout>(R.id.tabsbar)!!
            val selected = tabs.tabTextColors!!.getColorForState(intArrayOf(android.R.attr.state_selected), 0)
            assertNotEquals((tabs.background as MaterialShapeDrawable).fillColor!!.defaultColor, selected)
            activity.openEqualizer()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(background, (activity.supportFragmentManager.findFragmentByTag("Equa")!!.requireView().background as ColorDrawable).color)
        }
    }
}
