/*
 * A fragment that hosts a tabbed ViewPager2 under a toolbar, which it installs as the activity's
 * support action bar with a drawer toggle. onCreateView inflates the layout, checks that the
 * required views exist, stores them in fields, installs the toolbar and sets the pager adapter.
 * onViewCreated then sets the offscreen limit and links the tabs to the pager; onDestroyView
 * clears those references. The host activity calls handleBack and the enable and disable methods
 * while the view exists; the view fields and binding are non-null only between onCreateView and
 * onDestroyView.
 */
package app.beer.fragments

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewpager2.widget.ViewPager2
import app.beer.MainActivity
import app.beer.R
import com.google.android.material.tabs.TabLayout
import unnamed.ActivityListener
import androidx.appcompat.app.AppCompatActivity
import unnamed.BackPressHandler
import unnamed.DelegatingHolder
import androidx.fragment.app.Fragment
import unnamed.DrawerToggle
import unnamed.FileBrowserFragment
import unnamed.FileBrowserPager
import unnamed.MainPagerAdapter
import unnamed.MainViewpagerBinding
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayoutMediator
import timber.log.Timber

public class MainViewpager: Fragment() {

    /**
     * Every log call in this class sets a tag and then writes a debug line with it.
     */
    private val Blog = Timber.Forest
    /**
     * The view fields below are assigned in onCreateView and set back to null in onDestroyView, so
     * they are null whenever no view exists.
     */
    var tabLayout: TabLayout? = null
    var viewPager: ViewPager2? = null
    var coordinatorLayout: CoordinatorLayout? = null
    var binding: MainViewpagerBinding? = null
    var toolbar: Toolbar? = null
    private var drawerToggle: DrawerToggle? = null
    /**
     * Set in onAttach from the host context; the search menu item casts it to MainActivity to open
     * search.
     */
    var listener: ActivityListener? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        Blog.tag("MainViewpager: --")
        Blog.d("onActivityCreated")
        super.onActivityCreated(savedInstanceState)

        // Enables onCreateOptionsMenu, so the fragment inflates its own toolbar menu.
        setHasOptionsMenu(true)
    }

    override fun onAttach(activity: Activity) {
        Blog.tag("MainViewpager: --")
        Blog.d("onAttach")
        super.onAttach(activity)

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        Blog.tag("AlbumGridInfo: ")
        Blog.d("onAttach")
        // The host must implement ActivityListener; otherwise attaching fails with a
        // ClassCastException that names the context.
        listener = try {
            context as ActivityListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$context must implement onSomeEventListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Blog.tag("MainViewpager:")
        Blog.d("onCreate")
        Blog.tag("onCreate")
        Blog.d("")
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {

        Blog.tag("MainViewpager: --")
        Blog.d("onCreateOptionsMenu")
        inflater.inflate(R.menu.tool_bar, menu)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Blog.tag("MainViewpager:")
        Blog.d("onCreateView")
        Blog.tag("onCreateView: ")
        Blog.d("back_searchViewVisible--" + MainActivity.backSearchViewVisible + "  searchViewVisible--false")

        // The nested checks below confirm that the root, toolbar, tabs and pager exist, and throw
        // a NullPointerException naming the first missing resource id. The cast of the root to
        // CoordinatorLayout assumes the layout's root is one.
        val view: View = inflater.inflate(R.layout.main_viewpager, container, false)
        val appBarLayout = view.findViewById<View>(R.id.appBarLayout)
        if (appBarLayout != null) {
            val cl = view as CoordinatorLayout
            var search_toolbar: View? = view.findViewById(R.id.search_toolbar)
            if (search_toolbar != null) {
                val tabs: TabLayout? = view.findViewById(R.id.tabsbar)
                if (tabs != null) {
                    val viewpager: ViewPager2? = view.findViewById(R.id.viewpager)
                    if (viewpager != null) {
                        binding = MainViewpagerBinding(cl, tabs)
                        coordinatorLayout = cl
                        toolbar = coordinatorLayout?.findViewById<View>(R.id.search_toolbar) as Toolbar
                        val toolbarActivity = activity as AppCompatActivity?
                        // Install the toolbar as the activity's support action bar
                        toolbarActivity?.setSupportActionBar(toolbar)

                        // This runs after the toolbar is installed, so getSupportActionBar returns
                        // the toolbar's action bar and the home button settings apply to it.
                        val c = activity as MainActivity
                        val app = c.getSupportActionBar()
                        app?.setDisplayHomeAsUpEnabled(true)
                        app?.setDisplayHomeAsUpEnabled(true)
                        app?.setHomeButtonEnabled(true)
                        app?.show()
                        // The toggle is registered with the drawer layout. syncState matches the
                        // toolbar icon to the drawer's current open or closed state.
                        val toggle = DrawerToggle(
                            c, toolbar!!, c.getDrawerLayout(),
                        )
                        c.getDrawerLayout().addDrawerListener(toggle)
                        drawerToggle = toggle
                        toggle.syncState()

                        tabLayout = coordinatorLayout?.findViewById<View>(R.id.tabsbar) as TabLayout
                        viewPager = coordinatorLayout?.findViewById(R.id.viewpager)
                        tabLayout?.setTabMode(TabLayout.MODE_SCROLLABLE)
                        // The adapter is set here so it is in place before onViewCreated attaches
                        // the tab mediator.
                        viewPager?.setAdapter(MainPagerAdapter(0, this))
                        return coordinatorLayout
                    } else {
                        throw  NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.viewpager))

                    }
                } else {
                    throw  NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tabsbar))
                }

            } else {
                throw  NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.search_toolbar))
            }
        } else {
            throw  NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.appBarLayout))

        }
    }


    override fun onDestroy() {
        super.onDestroy()
        Blog.tag("MainViewpager: ")
        Blog.d("onDestroy")
    }

    override fun onDestroyOptionsMenu() {
        Blog.tag("MainViewpager: --")
        Blog.d("onDestroyOptionsMenu")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Blog.tag("MainViewpager: --")
        Blog.d("onDestroyView")
        binding = null
        // The adapter is removed before the pager reference is dropped.
        viewPager?.setAdapter(null)
        viewPager = null
        tabLayout = null
        coordinatorLayout = null
        drawerToggle?.let { (activity as? MainActivity)?.getDrawerLayout()?.removeDrawerListener(it) }
        drawerToggle = null
        toolbar = null
    }

    override fun onDetach() {
        super.onDetach()
        Blog.tag("MainViewpager: ")
        Blog.d("onDetach")
    }

    /**
     * Only the search item does anything. The method always returns false, so the item is also
     * passed on to any other handler.
     */
    public override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.getItemId() == R.id.action_search) {
            (listener as MainActivity).openSearch()
        }
        return false
    }

    override fun onPause() {
        super.onPause()

        Blog.tag("MainViewpager: ")
        Blog.d("onPause")
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)

    }

    override fun onResume() {
        super.onResume()

        // When the fragment resumes, the keyboard is hidden for whatever view has focus in the
        // activity; nothing happens if no view has focus.
        val view: View? = (activity as MainActivity).currentFocus
        if (view != null) {
            val imm: InputMethodManager? =
                ((activity as MainActivity).getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
            imm?.hideSoftInputFromWindow(view.windowToken, 0)

        }

        Blog.tag("MainViewpager: ")
        Blog.d("onResume")
    }


    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        Blog.tag("MainViewpager: --")
        Blog.d("onSaveInstanceState")
    }

    override fun onStart() {
        super.onStart()
        Blog.tag("MainViewpager: ")
        Blog.d("onStart")
        Blog.tag("MainViewpager: ")
        Blog.d("back_searchViewVisible--" + MainActivity.backSearchViewVisible + "  searchViewVisible--false")
        val window = (requireActivity().window)
        // The window's soft input mode is set to keep the keyboard hidden while this fragment is
        // started.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
    }

    override fun onStop() {
        super.onStop()
        Blog.tag("MainViewpager: ")
        Blog.d("onStop")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The enter transition is postponed, and a pre-draw listener is added to the root that
        // onCreateView stored; onCreateView runs first, so the observer is found.
        postponeEnterTransition()
        val viewTreeObserver: ViewTreeObserver? = coordinatorLayout?.getViewTreeObserver()
        if (viewTreeObserver != null) {
            viewTreeObserver?.addOnPreDrawListener { startPostponedEnterTransition(); true }
        }

        // ViewPager2 keeps up to 3 pages on each side of the current one created.
        viewPager?.setOffscreenPageLimit(3)

        if (viewPager != null && tabLayout != null) {
            // Links the tabs to the pager, whose adapter was set in onCreateView.
            TabLayoutMediator(tabLayout!!, viewPager!!, DelegatingHolder(27, this)).attach()
        }

        Blog.tag("MainViewpager: --")
        Blog.d("onViewCreated")
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        Blog.tag("MainViewpager: --")
        Blog.d("onViewStateRestored")
    }

    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        Blog.tag("MainViewpager: --")
        Blog.d("setMenuVisibility")

    }

    /**
     * Finds the child fragment whose tag is "f" plus the current page index; for example, page 2
     * gives "f2". If viewPager is null, the tag becomes "fnull" and no fragment is found.
     */
    fun handleBack() {
        val s: String = "f" + viewPager?.currentItem
        val bac = childFragmentManager.findFragmentByTag(s)


        if (bac != null && bac is FileBrowserPager) {
            Blog.tag("MenuActy3.backFilebrowser: ")
            Blog.d("${viewPager?.currentItem}  $bac")

            // Inside apply, viewPager, pagerAdapter and childFragmentManager belong to the nested
            // FileBrowserPager, so back is passed one level deeper to its current page.
            bac.apply {


                var id: Long? = null

                val pager = this.viewPager
                if (pager != null) {
                    val p: Int = pager.currentItem
                    val pageAdapter: FragmentStateAdapter? = this.pagerAdapter
                    // The nested lookup uses the adapter's item id, not the position; if either is
                    // missing, id stays null, the tag is "fnull" and no handler is called.
                    id = pageAdapter?.getItemId(p)
                }
                val BakFile =
                    childFragmentManager.findFragmentByTag("f$id") as FileBrowserFragment?

                Blog.tag("MenuActy3.backFilebr: ")
                Blog.d("${this.viewPager?.currentItem}  $BakFile")
                BakFile?.handleBack()
            }
            // After a nested file browser page has handled back, the generic handler below is
            // skipped.
            return
        }
        // Any other current page must be a BackPressHandler, because the cast below throws for
        // null or for any other type.
        (bac as BackPressHandler).onBackPressed()
    }

     /**
      * Blocks swiping and taps on the tabs and dims them to half opacity. binding!! requires a
      * live view, so call this only between onCreateView and onDestroyView.
      */
     fun disableUserInput() = disableViewPager()
     fun enableUserInput() = enableViewPager()

     fun disableViewPager() {
        viewPager?.setUserInputEnabled(false)

        binding!!.tabs?.setEnabled(false)
        binding!!.tabs?.setAlpha(0.5f)
        // Each tab view inside the first child of the TabLayout is disabled one by one, so single
        // tabs stop responding to taps.
        tabLayout?.getChildAt(0)?.let {
            val tabStrip = it as? ViewGroup ?: return@let
            for (i in 0 until tabStrip.childCount) {
                tabStrip.getChildAt(i).isEnabled = false
            }
        }
    }


    /**
     * Undoes disableViewPager. Opacity goes back to 1 only inside the let block, which means only
     * when the TabLayout's first child is a ViewGroup.
     */
    fun enableViewPager() {
        viewPager?.setUserInputEnabled(true)

        binding!!.tabs?.setEnabled(true)
        tabLayout?.getChildAt(0)?.let {
            val tabStrip = it as? ViewGroup ?: return@let
            for (i in 0 until tabStrip.childCount) {
                tabStrip.getChildAt(i).isEnabled = true
            }
        binding!!.tabs?.setAlpha(1f)
        }

    }

    /**
     * A grid layout manager in which supportsPredictiveItemAnimations always returns false and
     * onLayoutChildren calls the parent version,
     * prints any Exception it throws and continues instead of passing it on.
     */
    class MyGridLayoutManager(spanCount: Int) : GridLayoutManager(null, spanCount) {
        override fun supportsPredictiveItemAnimations(): Boolean {
            return false
        }

        override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
            try {
                super.onLayoutChildren(recycler, state)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }



}
