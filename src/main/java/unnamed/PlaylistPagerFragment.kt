/*
 * Shows the shared view model's playlists as swipeable pages under a scrollable tab strip, with
 * one page and one tab for each list entry. onViewCreated finds the views and wires them: it sets
 * the adapter, a TabLayoutMediator that names tabs from viewModel.playlists, a page callback that
 * can append tabs, theme colours and a page transformer, and it seeds a placeholder playlist when
 * the list is empty. onDestroyView drops every view reference again. A back press goes first to
 * the current page's fragment, and if that fragment declines it, the pager returns to its first
 * page.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import app.beer.MainActivity
import app.beer.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import timber.log.Timber

class PlaylistPagerFragment : Fragment(), BackPressHandler {
    /**
     * These view references live only between onCreateView and onDestroyView, which nulls them all
     * so nothing outlives the fragment's view.
     */
    var pager: ViewPager2? = null
    var pagerAdapter: PagerAdapter? = null
    private var tabLayout: TabLayout? = null
    private var rootView: View? = null

    /**
     * Lazy, so requireActivity runs on first use after attachment; the host must be MainActivity
     * or the cast throws.
     */
    private val viewModelLazy = lazy { (requireActivity() as MainActivity).viewModel!! }

    private val viewModel: MenuActivityViewModel by viewModelLazy

    /** The pages, for the pager's adapter. */
    val playlists get() = viewModel.playlists

    override fun onAttach(context: Context) {
        Timber.tag("PlaylistFragPager: ")
        Timber.d("onAttach")
        // Registered on the child fragment manager before super.onAttach, so it is in place before
        // any child fragment attaches.
        childFragmentManager.addFragmentOnAttachListener(PagerAttachListener(1))
        super.onAttach(context)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Timber.tag("PlaylistFragPager:")
        Timber.d("onCreate")

        val tracks = viewModel.playlists
        // Passes the hash code of each playlist, widened to Long, in list order.
        tracks.map { it.hashCode().toLong() }.toMutableList()

        Timber.tag("PlaylistFragPager: --")
        Timber.d("onCreate  backStackEntryCount" + childFragmentManager.backStackEntryCount)
        Timber.tag("PlaylistFragPager: --")
        Timber.d("onCreate  fragments" + childFragmentManager.fragments)
        Timber.tag("onCreate")
        Timber.d("")
    }
    override fun onCreateOptionsMenu(menu: Menu, menuInflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater)
        Timber.tag("PlaylistFragPager: ")
        Timber.d("onCreateOptionsMenu")
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View {
        Timber.tag("PlaylistFragPager:")
        Timber.d("onCreateView")
        Timber.tag("onCreateView: ")
        Timber.d("back_searchViewVisible--" + MainActivity.backSearchViewVisible+ "  searchViewVisible--" + false)
        // attachToRoot is false because the fragment manager adds the returned view to its
        // container itself.
        rootView = inflater.inflate(R.layout.file_browser_viewpager, parent, false)
        return rootView!!
    }

    override fun onDestroy() {
        super.onDestroy()
        Timber.tag("FileBrowserPager: ")
        Timber.d("onDestroy")
    }

    override fun onDestroyOptionsMenu() {
        super.onDestroyOptionsMenu()
        Timber.tag("MainViewpager: --")
        Timber.d("onDestroyOptionsMenu")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Timber.tag("PlaylistFragPager: --")
        Timber.d("onDestroyView")
        // The adapter is detached before the pager reference is dropped, so the pager's
        // RecyclerView no longer holds it.
        pager?.adapter = null
        pager = null
        pagerAdapter = null
        tabLayout = null
        rootView = null

        Timber.tag("PlaylistFragPager: --")
        Timber.d("onDestroyView  backStackEntryCount" + childFragmentManager.backStackEntryCount)
        Timber.tag("PlaylistFragPager: --")
        Timber.d("onDestroyView  fragments" + childFragmentManager.fragments)
    }

    override fun onDetach() {
        super.onDetach()
        Timber.tag("FileBrowserPager: ")
        Timber.d("onDetach")
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        // Returning false leaves every menu item to other handlers.
        return false
    }

    override fun onPause() {
        super.onPause()
        Timber.tag("FileBrowserPager: ")
        Timber.d("onPause")
    }

    override fun onResume() {
        super.onResume()
        Timber.tag("FileBrowserPager: ")
        Timber.d("onResume")
    }
    override fun onSaveInstanceState(outState: Bundle) {

        Timber.tag("PlaylistFragPager: --")
        Timber.d("onSaveInstanceState outState = $outState")
    }
    override fun onStart() {
        super.onStart()
        Timber.tag("FileBrowserPager: ")
        Timber.d("onStart")
    }

    override fun onStop() {
        super.onStop()
        Timber.tag("FileBrowserPager: ")
        Timber.d("onStop")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Timber.tag("PlaylistFragPager: --")
        Timber.d("onViewCreated -- bundle= $savedInstanceState")

        tabLayout = rootView?.findViewById<View>(R.id.tabsbar) as TabLayout
        pager = rootView?.findViewById(R.id.viewpager)
        // In scrollable mode, tabs keep their width and scroll when there are more playlists than
        // fit across.
        tabLayout?.tabMode = TabLayout.MODE_SCROLLABLE

        val typedValue = TypedValue()
        val theme = requireContext().theme
        // With resolveRefs true, a referenced colour is followed to its value, so data holds the
        // colour int; the tab bar and pager backgrounds later use the same attribute.
        theme.resolveAttribute(R.attr.backgroundColor, typedValue, true)
        val color = typedValue.data
        tabLayout?.setSelectedTabIndicatorColor(color)


        tabLayout?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
        })

        val tracks = viewModel.playlists
        tracks.map { it.hashCode().toLong() }.toMutableList()
        // Keeps up to five pages on each side of the current one alive instead of recreating them
        // on swipe.
        pager?.offscreenPageLimit = 5
        pagerAdapter = PagerAdapter(this, this, 2)
        pager?.adapter = pagerAdapter
        // The mediator titles tab i with playlists[i].name, so playlist order must match the
        // adapter's page order; it is attached only when both views were found.
        pager?.let {
            tabLayout?.let { tabs ->
                TabLayoutMediator(tabs, it) { tab, position ->
                    tab.text = viewModel.playlists[position].name

                }.attach()
            }
        }

        pager?.registerOnPageChangeCallback(
             object : ViewPager2.OnPageChangeCallback() {

                // Adds a tab only while the tab count differs from the playlist count, titled
                // after the first playlist without a tab; with 3 tabs and 4 playlists, selecting
                // page 1 appends a tab named after playlists[3].
                override fun onPageSelected(position: Int) {
                    val tabCount = tabLayout?.tabCount
                    if (tabCount == viewModel.playlists.size) {
                        return

                    }
                    val missing = viewModel.playlists.getOrNull(tabCount ?: return) ?: return
                    val tab = tabLayout?.newTab()?.setText(missing.name)

                    tabLayout?.addTab(tab!!)


                }

            })


        val typedValue2 = TypedValue()
        requireContext().theme.resolveAttribute(R.attr.backgroundColor, typedValue2, true)
        tabLayout?.setBackgroundColor(typedValue2.data)
        tabLayout?.setTabIndicatorFullWidth(false)

        // An empty list gets a placeholder entry with id and sortOrder of -1, and
        // notifyItemInserted(0) lets the adapter and the mediator add its page and tab.
        if (viewModel.playlists.isEmpty()) {
            val defaultStateCollection =
                PlaylistPage().apply {
                    id = -1L
                    name ="Playlists"
                    sortOrder = -1
                }
            viewModel.playlists.add(defaultStateCollection)
            pagerAdapter?.notifyItemInserted(0)
        }
        // ViewPager2's first child is its internal RecyclerView; clipping is turned off on both
        // the pager and that view, so pages the transformer draws past their bounds are not cut
        // off.
        pager?.apply {
            setPageTransformer(MarginPageTransformer(19))
            this.clipToPadding = false
            this.clipChildren = false
            (getChildAt(0) as RecyclerView).clipChildren = false
        }


        tabLayout?.clipChildren = false
        tabLayout?.clipToPadding = false






        val typedValue3 = TypedValue()
        requireContext().theme.resolveAttribute(R.attr.backgroundColor, typedValue3, true)
        pager?.setBackgroundColor(typedValue3.data)

    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        Timber.tag("PlaylistFragPager: --")
        Timber.d("onViewStateRestored$savedInstanceState")
    }

    override fun onBackPressed(): Boolean {

        // Reads the adapter's item id for the visible page to rebuild the tag of that page's
        // fragment.
        val position = pager?.currentItem
        val test = position?.let { pagerAdapter?.getItemId(it) }
        // ViewPager2 pages are tagged "f" + item id by the fragment adapter
        val fragx = childFragmentManager.findFragmentByTag("f$test") as BackPressHandler

        val backPressed = fragx.onBackPressed()


        // When the page's fragment returns false, the pager goes back to page 0.
        if (!backPressed) {
            if (position == 0) return false

            pager?.setCurrentItem(0)

        }

        // True unless the page's fragment declines the press while page 0 is showing.
        return true
    }

    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        Timber.tag("PlaylistFragPager: --")
        Timber.d("setMenuVisibility")

    }




}
