/*
 * Exercises the Folders pager of the full MainActivity: its strip of tabs, each holding its own
 * folder browser, plus the rows' option menus and touch selection with the selection bar. start()
 * writes a drive named Disk with the folder Rock and its track. It binds a Robolectric-built
 * PlayerService so the activity finds it, and returns the activity with the pager found under the
 * tag f0. Each test waits through rows() for the expected titles before it taps, so every step
 * acts on rows already shown. PlayerService's queues are read through the class after plays to see
 * what was started.
 */
package app.beer

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.PopupMenu
import android.view.View
import android.widget.TextView
import app.beer.model.FileViewModel
import app.beer.service.PlayerService
import java.time.Duration
import java.util.concurrent.Executors
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowPopupMenu
import unnamed.FileBrowserFragment
import unnamed.FileBrowserPager

/** The Folders tab's own tabs: each a folder browser of its own, added at the root and closed from the strip. */
@RunWith(RobolectricTestRunner::class)
class FolderTabsTest {
    /**
     * Runs block on a fresh single-thread executor and blocks for its result, keeping database
     * work off the main thread that Robolectric runs the test on.
     */
    private fun <T> io(block: () -> T): T = Executors.newSingleThreadExecutor().submit(block).get()

    /** The page's row titles once they are the expected ones. */
    private fun rows(page: FileBrowserFragment, expected: List<String>): List<String> {
        var texts = listOf<String>()
        // Bounded polling: up to 1000 rounds of looper idle, read, compare and a 20 ms sleep. The
        // last sorted titles are returned either way, so a failed wait shows up in the caller's
        // assertion.
        for (i in 0 until 1000) {
            shadowOf(Looper.getMainLooper()).idle()
            texts = page.recyclerView!!.rowTitles().sorted()
            if (texts == expected) break
            Thread.sleep(20)
        }
        return texts
    }

    /**
     * Each tab's custom view is read for txt_tab_name. A tab without that view is taken as the add
     * control and written "+", while a tab with an empty title reads as "".
     */
    private fun tabTitles(pager: FileBrowserPager) = (0 until pager.tabLayout!!.tabCount).map {
        pager.tabLayout!!.getTabAt(it)!!.customView!!.findViewById<TextView>(R.id.txt_tab_name)?.text?.toString() ?: "+" }

    /** A device drive "Disk" with the folder Rock holding 1.mp3 ("One"); MainActivity on a bound PlayerService; its Folders pager. */
    private fun start(): Pair<MainActivity, FileBrowserPager> {
        io {
            MyApplication.database.fileDao().insertFiles(listOf(
                FileViewModel(file_id = "root_DEVICE", parent_id = "rootdrive", file_name = "Disk", file_kind = "SYSTEM", file_mimeType = "DEVICE", driveId = 1, mCloudId = 8),
                FileViewModel(file_id = "/music/Rock", parent_id = "/music", file_name = "Rock", file_kind = "DIR", driveId = 1),
                FileViewModel(file_id = "/music/Rock/1.mp3", parent_id = "/music/Rock", file_name = "1.mp3", mTitle = "One", file_kind = "FILE", driveId = 1, mCloudId = 8)))
        }
        val app = RuntimeEnvironment.getApplication()
        // Gives the shadowed environment an external storage directory before the activity is
        // created.
        ShadowEnvironment.addExternalDir("sdcard")
        val service = Robolectric.buildService(PlayerService::class.java).create().get()
        // bindService for PlayerService is answered with this instance's binder, so the activity
        // and the test share one service object.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, PlayerService::class.java), service.onBind(Intent(app, PlayerService::class.java)))
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // ViewPager2's FragmentStateAdapter tags its fragments "f" plus the item id. The Folders
        // pager is the main pager's first item, hence f0.
        return activity to activity.mainViewpager!!.childFragmentManager.findFragmentByTag("f0") as FileBrowserPager
    }

    @Test
    fun tabsBrowseOnTheirOwnAndShowFileNamesSwitchesTheVisiblePage() {
        val (activity, pager) = start()
        // The strip: the current tab (at the root it has no title), then the add-tab control.
        assertEquals(listOf("", "+"), tabTitles(pager))
        // The pager's first browser is likewise under f0, but in the pager's child fragment
        // manager.
        val first = pager.childFragmentManager.findFragmentByTag("f0") as FileBrowserFragment
        assertEquals(listOf("Disk"), rows(first, listOf("Disk")))
        first.recyclerView!!.tapRow("Disk")
        // Waited on, not asserted: Rock has to be on screen before it can be tapped.
        rows(first, listOf("Rock"))
        first.recyclerView!!.tapRow("Rock")
        assertEquals(listOf("One"), rows(first, listOf("One")))
        // A drive opened titles its tab: "storage" for the device.
        assertEquals(listOf("storage", "+"), tabTitles(pager))

        // A second tab opens at the root; the first stays in its folder.
        pager.tabLayout!!.getTabAt(1)!!.customView!!.performClick()
        // The idle lets the new tab's fragment be added before the strip and the current item are
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("storage", "", "+"), tabTitles(pager))
        assertEquals(1, pager.viewPager!!.currentItem)
        // The tag comes from the adapter's item id rather than the position, so it is built from
        // getItemId(1).
        val second = pager.childFragmentManager.findFragmentByTag("f" + pager.pagerAdapter!!.getItemId(1)) as FileBrowserFragment
        assertEquals(listOf("Disk"), rows(second, listOf("Disk")))
        assertEquals(listOf("One"), rows(first, listOf("One")))

        // "Show file names" switches the rows of the page in view.
        pager.viewPager!!.currentItem = 0
        // A throwaway PopupMenu supplies a Menu for onCreateOptionsMenu to inflate into, so the
        // pager's items can be triggered without a toolbar.
        val menu = PopupMenu(activity, pager.requireView()).menu
        pager.onCreateOptionsMenu(menu, activity.menuInflater)
        menu.performIdentifierAction(R.id.show_filenames, 0)
        // Only the first page, the one in view, is checked: its track row now reads 1.mp3 in place
        // of One.
        assertEquals(listOf("1.mp3"), rows(first, listOf("1.mp3")))

        // Closing the second tab leaves the first.
        pager.tabLayout!!.getTabAt(1)!!.customView!!.findViewById<android.view.View>(R.id.close_tab)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("storage", "+"), tabTitles(pager))
        // After the close, the remaining browser is still found under f0, and it keeps both its
        // folder and its file-name rows.
        assertEquals(listOf("1.mp3"), rows(pager.childFragmentManager.findFragmentByTag("f0") as FileBrowserFragment, listOf("1.mp3")))
    }

    /** The rows' ⋮: a folder's opens it; a file's opens the file options menu (no download for a device file), whose items act on it; the playing row animates. */
    @Test
    fun rowMenusOpenFoldersAndActOnFiles() {
        // The flag is static, and the first test in this class switches it to file names, so it is
        // set back to titles here.
        MainActivity.showFilenames = false
        val (activity, pager) = start()
        val page = pager.childFragmentManager.findFragmentByTag("f0") as FileBrowserFragment
        rows(page, listOf("Disk"))
        page.recyclerView!!.tapRow("Disk")
        rows(page, listOf("Rock"))
        // A folder row's options view opens the folder rather than a menu, so the list becomes
        // Rock's single track.
        page.recyclerView!!.row("Rock").findViewById<View>(R.id.textViewOptions)!!.performClick()
        assertEquals(listOf("One"), rows(page, listOf("One")))

        page.recyclerView!!.row("One").findViewById<View>(R.id.textViewOptions)!!.performClick()
        // The latest popup is the file's options menu, opened by the click just above.
        val menu = ShadowPopupMenu.getLatestPopupMenu().menu
        assertEquals(false, menu.findItem(R.id.download).isVisible)
        menu.performIdentifierAction(R.id.add_to_quee, 0)
        // Add to queue leaves the track's entry in the static PlayerService.playQueue, which is
        // checked by title.
        assertEquals(listOf("One"), PlayerService.playQueue.map { it.mTitle })
        menu.performIdentifierAction(R.id.add_playlist, 0)
        shadowOf(Looper.getMainLooper()).idle()
        // The playlist picker is shown under the tag about_file and gets the tracks as a
        // serialized list under track_id.
        val dialog = activity.supportFragmentManager.findFragmentByTag("about_file") as unnamed.AddTracksToPlaylistDialog
        assertEquals(listOf("One"), (dialog.requireArguments().getSerializable("track_id") as List<*>).map { (it as FileViewModel).mTitle })
        dialog.dismiss()
        // Play starts the track. The loop below re-reads the row on every round rather than
        // holding one view, and stops once playing_anim is visible or after 1000 rounds.
        menu.performIdentifierAction(R.id.play, 0)
        var anim: View? = null
        for (i in 0 until 1000) {
            shadowOf(Looper.getMainLooper()).idle()
            anim = page.recyclerView!!.row("One").findViewById<View>(R.id.playing_anim)!!
            if (anim!!.visibility == View.VISIBLE) break
            Thread.sleep(20)
        }
        assertEquals(View.VISIBLE, anim!!.visibility)
    }

    /** Touches the row titled title: a long press, else a tap. */
    private fun press(page: FileBrowserFragment, title: String, long: Boolean) {
        val list = page.recyclerView!!
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { it.findViewById<TextView>(R.id.track_title1)?.text?.toString() == title }
        // Both events carry the same down time. The up, 50 ms later in event time, makes a tap.
        // Leaving it out lets the one-second idle run past the long-press timeout.
        val now = SystemClock.uptimeMillis()
        // row.x and row.y are in the list's own frame, so the touch lands 5 px inside the row's
        // top-left corner.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, row.x + 5, row.y + 5, 0))
        if (!long) list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, row.x + 5, row.y + 5, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    /** A drive's long press opens its sheet; a file's selects it, a tap adds another, and the selection bar's Play plays them. */
    @Test
    fun aLongPressSelectsFilesAndTheSelectionBarPlaysThem() {
        MainActivity.showFilenames = false
        val (activity, pager) = start()
        // A second track is added after start, so Rock holds One and Two and the selection can
        // reach two items.
        io { MyApplication.database.fileDao().insertFiles(listOf(FileViewModel(file_id = "/music/Rock/2.mp3", parent_id = "/music/Rock", file_name = "2.mp3", mTitle = "Two", file_kind = "FILE", driveId = 1, mCloudId = 8))) }
        val page = pager.childFragmentManager.findFragmentByTag("f0") as FileBrowserFragment
        rows(page, listOf("Disk"))
        press(page, "Disk", long = true)
        (page.parentFragmentManager.findFragmentByTag("BottomDialogFragment") as unnamed.CloudActionSheet).dismiss()
        // The long press on a drive opens its action sheet, which is dismissed; the drive row
        // itself is not selected.
        assertEquals(false, page.selectionTracker!!.hasSelection())
        page.recyclerView!!.tapRow("Disk")
        rows(page, listOf("Rock"))
        page.recyclerView!!.tapRow("Rock")
        rows(page, listOf("One", "Two"))
        press(page, "One", long = true)
        press(page, "Two", long = false)
        // One was selected by the long press and Two added by a plain tap, giving 2 of Rock's 2
        // rows.
        assertEquals("2 items of 2", activity.selectText!!.text.toString())
        // A selected row is drawn activated.
        assertEquals(true, page.recyclerView!!.row("Two").isActivated)
        // Nothing is queued until the selection bar's Play is pressed.
        assertEquals(0, PlayerService.queue.size)
        activity.playLayout!!.performClick()
        // Compared as a set, since only which tracks are queued is checked, not their order.
        val played = { PlayerService.queue.map { it.mTitle }.toSet() }
        for (i in 0 until 1000) { shadowOf(Looper.getMainLooper()).idle(); if (played().isNotEmpty()) break; Thread.sleep(20) }
        assertEquals(setOf("One", "Two"), played())
    }
}
