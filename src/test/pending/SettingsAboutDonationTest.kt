package unnamed

import android.content.Intent
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.CompoundButton
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.beer.MainActivity
import app.beer.R
import app.beer.billing.BillingStandIn
import app.beer.widgets.HorizontalNumberPicker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class SettingsAboutDonationTest {
    private val prefs get() = RuntimeEnvironment.getApplication().getSharedPreferences("OAuthPrefs", 0)
    private lateinit var host: ActivityController<AppCompatActivity>

    private fun show(fragment: Fragment): View {
        host = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        host.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment.requireView()
    }

    @Test
    fun settingsAreSavedAndReadBackOnTheNextVisit() {
        var root = show(SettingsFragment())
        for (id in listOf(R.id.show_online_req, R.id.not_scan_small_files, R.id.remember_position)) root.requireViewById<View>(id).performClick()
        repeat(2) { root.requireViewById<View>(R.id.btn_more).performClick() }
        host.pause()
        assertEquals("false", prefs.getString("show_online", null))
        assertEquals("false", prefs.getString("scanSmallFiles", null))
        assertEquals("true", prefs.getString("rememberposition", null))
        assertEquals(2, prefs.getInt("rememberminutes", 0))

        root = show(SettingsFragment())
        assertFalse(root.requireViewById<CompoundButton>(R.id.show_online_req).isChecked)
        assertFalse(root.requireViewById<CompoundButton>(R.id.not_scan_small_files).isChecked)
        assertTrue(root.requireViewById<CompoundButton>(R.id.remember_position).isChecked)
        assertEquals(2, root.requireViewById<HorizontalNumberPicker>(R.id.numberpick).value)
    }

    @Test
    fun aChosenThemeIsAppliedOnTheNextStart() {
        show(SettingsFragment()).requireViewById<View>(R.id.green).performClick()
        assertEquals("3", prefs.getString("choosed_theme", null))
        assertEquals(R.style.Green, Robolectric.buildActivity(MainActivity::class.java).setup().get().themeResId)
    }

    @Test
    fun aboutOpensTheStorePageTheFeedbackMailAndTheLicences() {
        val root = show(AboutFragment())
        val app = shadowOf(RuntimeEnvironment.getApplication())
        root.requireViewById<View>(R.id.ratapp).performClick()
        assertEquals("market://details?id=app.beer", app.nextStartedActivity.dataString)
        root.requireViewById<View>(R.id.contact1).performClick()
        val mail = app.nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("feedback@player.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!![0])
        root.requireViewById<View>(R.id.licens1).performClick()
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun helpShowsItsPage() {
        val web = show(HelpFragment()).requireViewById<WebView>(R.id.webview)
        assertEquals("file:///android_asset/help.html", shadowOf(web).lastLoadedUrl)
    }

    @Test
    fun donationListsTheStandInsProductsAndAnUnpaidUserStaysUnpaid() {
        System.setProperty("beer.billing", "donation_1|Coffee|1.99 €;donation_3|Dinner|9.99 €;xcloud|Unlock|4.99 €")
        val list = show(DonationFragment()).requireViewById<RecyclerView>(R.id.recyclerView)
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        assertEquals(listOf("Coffee", "Dinner"), rows.map { it.requireViewById<TextView>(R.id.itemTitle).text.toString() })
        assertEquals(listOf("1.99 €", "9.99 €"), rows.map { it.requireViewById<TextView>(R.id.itemPrice).text.toString() })

        UnlockDialog().show(Robolectric.buildActivity(MainActivity::class.java).setup().get().supportFragmentManager, "unlock_dialog")
        shadowOf(Looper.getMainLooper()).idle()
        org.robolectric.shadows.ShadowDialog.getLatestDialog().requireViewById<View>(R.id.Buy).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(MainActivity.unlockEntries.none { it.contains(MainActivity.unlockCode) })

        BillingStandIn.paid.add(MainActivity.unlockCode)
        show(DonationFragment())
        assertTrue(MainActivity.unlockEntries.any { it.contains(MainActivity.unlockCode) })
    }
}
