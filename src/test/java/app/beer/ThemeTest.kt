package app.beer

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.Color
import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.graphics.ColorUtils
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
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

    /** In Dark and Light the Folders page's album folders (color1), the track number over the note placeholder and the main bar's title read (contrast 4.5 or more). */
    @Test
    fun albumFoldersTrackNumbersAndTheTitleReadInEachTheme() {
        fun reads(text: Int, background: Int) = assertTrue(ColorUtils.calculateContrast(text, background) >= 4.5)
        for ((theme, background) in listOf("2" to 0xFF121212.toInt(), "1" to 0xFFFFFFFF.toInt())) {
            RuntimeEnvironment.getApplication().getSharedPreferences("OAuthPrefs", Context.MODE_PRIVATE).edit().putString("choosed_theme", theme).commit()
            val activity = PlayerScreenTest.start()
            reads(activity.getColor(R.color.color1), background)
            reads(activity.layoutInflater.inflate(R.layout.rv_file_list_item, null).findViewById<TextView>(R.id.track_number)!!.currentTextColor, Color.rgb(0x56, 0x57, 0xDB))
            val toolbar = activity.findViewById<Toolbar>(R.id.search_toolbar)!!
            val title = (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.filterIsInstance<TextView>().single { it.text == toolbar.title }
            reads(title.currentTextColor, (activity.findViewById<ViewGroup>(R.id.appBarLayout)!!.background as MaterialShapeDrawable).fillColor!!.defaultColor)
        }
    }
}
