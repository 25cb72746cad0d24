package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.beer.R
import com.google.android.material.tabs.TabLayout
import java.util.concurrent.atomic.AtomicLong

/** The Folders tab: a pager of FileBrowserFragment pages, the first one at the root. */
class FileBrowserPager : Fragment() {
    var tabLayout: TabLayout? = null
    var viewPager: ViewPager2? = null
    var pagerAdapter: FragmentStateAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.file_browser_viewpager, container, false)
        tabLayout = view.findViewById(R.id.tabsbar)
        viewPager = view.findViewById(R.id.viewpager)
        pagerAdapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = 1
            override fun createFragment(position: Int): Fragment =
                FileBrowserFragment().apply { arguments = Bundle().apply { putString("start_name", "root") } }
        }
        viewPager?.adapter = pagerAdapter
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewPager?.adapter = null
        viewPager = null
        tabLayout = null
    }

    companion object {
        /** Ids of the pager's tabs. */
        @JvmField val idCounter = AtomicLong()
    }
}
