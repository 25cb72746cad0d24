/*
 * Runs settings, about and unlock-row flows through MainActivity's navigation drawer and checks
 * what a second start reads back. start() binds a PlayerService built in the test and launches the
 * activity. drawerRow opens the drawer and taps a row with a down and up touch at its centre. It
 * then returns the view of the fragment found under the given tag. Settings are checked in the
 * OAuthPrefs preferences and in MainActivity's static fields. Static purchase and unlock state is
 * cleared after each test.
 */
package unnamed

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import app.beer.MainActivity
import app.beer.R
import app.beer.billing.BillingStandIn
import app.beer.service.PlayerService
import app.beer.widgets.HorizontalNumberPicker
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SettingsAboutDonationTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Mode 0 is Context.MODE_PRIVATE.
     */
    private val prefs get() = app.getSharedPreferences("OAuthPrefs", 0)

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Starts the app as StartTest does: the host hands the bound PlayerService over. */
    private fun start(): MainActivity {
        val service = Robolectric.buildService(PlayerService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, PlayerService::class.java), service.onBind(Intent(app, PlayerService::class.java)))
        // Idling after setup runs the work the activity posts while it starts.
        return Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }
    }

    /** Taps a row of the drawer's list and returns the screen the row opened (by its tag). */
    private fun drawerRow(activity: MainActivity, row: Int, tag: String? = null): View? {
        // The drawer opens without animation, so its list can be tapped right away.
        activity.requireViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(GravityCompat.START, false)
        idle()
        val rows = activity.requireViewById<RecyclerView>(R.id.navigation_rv)
        // y is the vertical centre of the child at index row, in the list's own coordinates, and x
        // is fixed at 10.
        val y = rows.getChildAt(row).let { (it.top + it.bottom) / 2f }
        val t = SystemClock.uptimeMillis()
        // Down and up share one timestamp at the same point, so the list receives a plain tap.
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) rows.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 10f, y, 0))
        idle()
        // With no tag the helper returns null, for rows that open a dialog rather than a tagged
        // fragment.
        return tag?.let { activity.supportFragmentManager.findFragmentByTag(it)!!.requireView() }
    }

    @After
    fun unpaid() {
        // Both collections are static, so entries from one test would otherwise be seen by the
        // next.
        BillingStandIn.paid.clear()
        MainActivity.unlockEntries.clear()
    }

    @Test
    fun settingsChangedInTheDrawersSettingsAreReadBackOnTheNextStart() {
        val activity = start()
        // Drawer row 4 opens the fragment tagged Settings.
        var root = drawerRow(activity, 4, "Settings")!!
        for (id in listOf(R.id.show_online_req, R.id.not_scan_small_files, R.id.remember_position)) root.requireViewById<View>(id).performClick()
        // btn_more is tapped twice, and the later check expects the minutes picker at 2.
        repeat(2) { root.requireViewById<View>(R.id.btn_more).performClick() }
        // Leaving Settings with back comes before the stored value is read. scanSmallFiles is kept
        // as the string false.
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        assertEquals("false", prefs.getString("scanSmallFiles", null))

        // A second activity is started to show the values come back both in the static flags and
        // in the controls.
        root = drawerRow(start(), 4, "Settings")!!
        assertFalse(MainActivity.showOnline)
        assertTrue(MainActivity.rememberPosition)
        assertEquals(2, MainActivity.rememberMinutes)
        assertFalse(root.requireViewById<CompoundButton>(R.id.show_online_req).isChecked)
        assertFalse(root.requireViewById<CompoundButton>(R.id.not_scan_small_files).isChecked)
        assertTrue(root.requireViewById<CompoundButton>(R.id.remember_position).isChecked)
        assertEquals(2, root.requireViewById<HorizontalNumberPicker>(R.id.numberpick).value)
    }

    @Test
    fun aChosenThemeIsAppliedOnTheNextStart() {
        drawerRow(start(), 4, "Settings")!!.requireViewById<View>(R.id.green).performClick()
        idle()
        // The chosen theme is stored as the string 3 under choosed_theme.
        assertEquals("3", prefs.getString("choosed_theme", null))
        val next = start()
        // The next start uses R.style.Green, and its backgroundColor attribute resolves to the
        // darkgreen colour.
        assertEquals(R.style.Green, next.themeResId)
        val background = android.util.TypedValue().also { next.theme.resolveAttribute(R.attr.backgroundColor, it, true) }
        assertEquals(next.getColor(R.color.darkgreen), background.data)
    }

    @Test
    fun aboutOpensTheStorePageTheFeedbackMailAndTheLicences() {
        val activity = start()
        activity.openAbout()
        idle()
        val root = activity.supportFragmentManager.findFragmentByTag("About")!!.requireView()
        val started = shadowOf(app)
        root.requireViewById<View>(R.id.ratapp).performClick()
        // The rate button starts an activity whose data is the app's store page.
        assertEquals("market://details?id=app.beer", started.nextStartedActivity.dataString)
        root.requireViewById<View>(R.id.contact1).performClick()
        // The contact button's started intent carries the mail intent in EXTRA_INTENT, and its
        // first recipient is checked.
        val mail = started.nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("feedback@player.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!![0])
        root.requireViewById<View>(R.id.licens1).performClick()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun theUnlockRowLeadsToTheStandInsProductsAndAnUnpaidUserStaysUnpaid() {
        // The property lists products as id|title|price entries separated by semicolons. Of the
        // three, only the two donation products are expected in the list.
        System.setProperty("beer.billing", "donation_1|Coffee|1.99 €;donation_3|Dinner|9.99 €;xcloud|Unlock|4.99 €")
        val activity = start()
        // Row 5 opens a dialog rather than a tagged fragment, so no tag is passed. Its Buy button
        // opens SupportDevelopment.
        drawerRow(activity, 5)
        ShadowDialog.getLatestDialog().requireViewById<View>(R.id.Buy).performClick()
        idle()
        val list = activity.supportFragmentManager.findFragmentByTag("SupportDevelopment")!!.requireView().requireViewById<RecyclerView>(R.id.recyclerView)
        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        assertEquals(listOf("Coffee", "Dinner"), rows.map { it.requireViewById<TextView>(R.id.itemTitle).text.toString() })
        assertEquals(listOf("1.99 €", "9.99 €"), rows.map { it.requireViewById<TextView>(R.id.itemPrice).text.toString() })
        // While nothing is paid, no unlock entry contains unlockCode.
        assertTrue(MainActivity.unlockEntries.none { it.contains(MainActivity.unlockCode) })

        // Only a test may make the stand-in own the unlock; the next visit reads the purchase.
        BillingStandIn.paid.add(MainActivity.unlockCode)
        // The page's back arrow (ViewClickHandler kind 10) leaves it.
        val toolbar = activity.supportFragmentManager.findFragmentByTag("SupportDevelopment")!!.requireView().requireViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is android.widget.ImageButton }.performClick()
        idle()
        // After the back arrow, the SupportDevelopment fragment must be gone.
        assertTrue(activity.supportFragmentManager.findFragmentByTag("SupportDevelopment") == null)
        drawerRow(activity, 5)
        ShadowDialog.getLatestDialog().requireViewById<View>(R.id.Buy).performClick()
        idle()
        // Once paid holds unlockCode, a second visit must add an unlock entry containing it.
        assertTrue(MainActivity.unlockEntries.any { it.contains(MainActivity.unlockCode) })
        System.clearProperty("beer.billing")
    }
}
