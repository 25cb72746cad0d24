/*
 * Shows a help page, bundled as an HTML asset, in a WebView below a toolbar that has a back arrow.
 * onActivityCreated turns on options-menu callbacks. onCreateOptionsMenu only logs and adds no
 * items. The toolbar's navigation clicks go to ViewClickHandler. Selecting the home menu item pops
 * the activity's fragment back stack.
 */
package unnamed

import androidx.fragment.app.Fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView

import androidx.appcompat.widget.Toolbar

import app.beer.R
import timber.log.Timber

class HelpFragment : Fragment() {



   override fun onActivityCreated(savedInstanceState: Bundle?) {
       // Without this flag the framework would not call onCreateOptionsMenu or
       // onOptionsItemSelected for this fragment.
       setHasOptionsMenu(true)
       super.onActivityCreated(savedInstanceState)
   }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // A Timber tag applies only to the next log call, so it must come just before the d call.
        Timber.tag("ArtistGridFrag: ")
        Timber.d("onCreateOptionsMenu")
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view= inflater.inflate(R.layout.help, container, false)
        // requireViewById throws when the id is missing from the help layout, where findViewById
        // would return null.
        val myWebView: WebView = view.requireViewById(R.id.webview)
        myWebView.loadUrl("file:///android_asset/help.html")
        (view.findViewById<View>(R.id.toolbar) as Toolbar).apply {
            navigationIcon = requireContext().getDrawable(R.drawable.abc_ic_ab_back_material)
            setNavigationOnClickListener(ViewClickHandler(6,this@HelpFragment))
         }
        return view

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId

        //noinspection SimplifiableIfStatement
        return when (id) {
            android.R.id.home -> {
                // If the fragment is detached, activity is null and nothing is popped, yet the
                // item still counts as handled.
                activity?.supportFragmentManager?.popBackStack()
                true
            }
            else -> false
        }
    }


}
