package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import app.beer.MainActivity
import app.beer.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import java.util.concurrent.atomic.AtomicLong

/**
 * The Folders tab: one FileBrowserFragment page per tab of the shared view model (PagerAdapter
 * kind 1). The strip shows each tab with its close button, then the add-tab control, which opens
 * a new tab at the root.
 */
class FileBrowserPager : Fragment() {
    @JvmField var tabLayout: TabLayout? = null
    @JvmField var viewPager: ViewPager2? = null
    var pagerAdapter: PagerAdapter? = null
    var controller: PagerController? = null
    private var mediator: TabLayoutMediator? = null

    /** The tabs live in the activity's SharedViewModel (ArgumentedTask kind 10's lookup), so they outlive the view. */
    private val viewModelDelegate = lazy(ArgumentedTask(10, this))
    val sharedViewModel get() = viewModelDelegate.value as SharedViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    /** "Show file names" switches the visible page's rows between tag titles and file names (ViewOptionsMenuListener). */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.file_browser_menu, menu)
        menu.findItem(R.id.show_filenames).setChecked(MainActivity.showFilenames).setOnMenuItemClickListener(ViewOptionsMenuListener(5, this))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.file_browser_viewpager, container, false)
        tabLayout = view.findViewById(R.id.tabsbar)
        viewPager = view.findViewById(R.id.viewpager)
        controller = PagerController(this)
        pagerAdapter = PagerAdapter(this, this)
        viewPager!!.adapter = pagerAdapter
        mediator = TabLayoutMediator(tabLayout!!, viewPager!!) { tab, position -> tab.customView = createTabView(position) }.also { it.attach() }
        tabLayout!!.addTab(tabLayout!!.newTab().setCustomView(createAddTabView()), false)
        return view
    }

    /** A tab's view: its drive's icon (home at the root), its title and its close button. */
    fun createTabView(position: Int): View {
        val view = layoutInflater.inflate(R.layout.tab_custom, null)
        val entry = sharedViewModel.tabs[position]
        view.findViewById<TextView>(R.id.txt_tab_name)!!.text = entry.title
        view.findViewById<ImageView>(R.id.cloud_image)!!.setImageResource(when (entry.cloudType) {
            null -> R.drawable.ic__home
            FileBrowserFragment.CLOUD_DROPBOX -> R.drawable.ic_dropbox
            FileBrowserFragment.CLOUD_WEBDAV -> R.drawable.ic_cloud
            FileBrowserFragment.CLOUD_GOOGLE -> R.drawable.ic_google_drive
            else -> R.drawable.ic_database
        })
        view.findViewById<View>(R.id.close_tab)!!.setOnClickListener { pagerAdapter?.removeTab(sharedViewModel.tabs.indexOf(entry)) }
        // A tap on the title selects the tab (the custom view would otherwise take the tap).
        view.setOnClickListener { viewPager?.currentItem = sharedViewModel.tabs.indexOf(entry) }
        return view
    }

    /** The current tab takes the drive's kind and title (FileBrowserFragment.openDrive). */
    fun updateTab(cloudId: Int?, title: String?) {
        val position = viewPager?.currentItem ?: return
        sharedViewModel.tabs[position].let { it.cloudType = cloudId; it.title = title }
        tabLayout?.getTabAt(position)?.customView = createTabView(position)
    }

    /** The add-tab control at the strip's end (ClickHandler2 kind 6: PagerController.handle). */
    fun createAddTabView(): View = ImageView(requireContext()).apply {
        setImageResource(R.drawable.add)
        val size = (24 * resources.displayMetrics.density).toInt()
        layoutParams = ViewGroup.LayoutParams(size, size)
        contentDescription = "+"
        setOnClickListener(ClickHandler2(6, this@FileBrowserPager))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mediator?.detach()
        viewPager?.adapter = null
        viewPager = null
        tabLayout = null
    }

    companion object {
        /** Ids of the pager's tabs. */
        @JvmField val idCounter = AtomicLong()
    }
}
