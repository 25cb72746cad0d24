/*
 * Builds the donation screen. onCreateView inflates the layout, checks that each required child
 * view exists, wraps the root in a DonationBinding and fills a two-column grid with the products
 * then held in MainActivity.allProducts. It also starts loading, through PlayBilling, the product
 * ids listed in the donation_ids string array. The options-menu home item is routed to the
 * activity's back-pressed dispatcher.
 */
package unnamed

import androidx.fragment.app.Fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.beer.MainActivity
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.textview.MaterialTextView
import timber.log.Timber
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.viewbinding.ViewBindings

class DonationFragment : Fragment() {

    /**
     * Set only after onCreateView has found every required view, and null before that; the rest of
     * onCreateView reads it with !!.
     */
    var binding: DonationBinding? = null

    /**
     * Consumes only the home (up) item and returns true even when no activity is attached; every
     * other item returns false so other handlers can take it.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val itemId = item.itemId
        if (itemId == android.R.id.home) {
            val host = activity
            if (host != null) {
                val actionBar = host.onBackPressedDispatcher
                if (actionBar != null) {
                    actionBar.onBackPressed()
                }
            }
            return true
        }
        return false
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // Timber.tag applies only to the next log call, so each tag line must stay directly before
        // its Timber.d.
        Timber.tag("SearchActivity: --")
        Timber.d("onActivityCreated")
        setHasOptionsMenu(true)
        super.onActivityCreated(savedInstanceState)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(app.beer.R.layout.activity_donation, container, false)
        // Each required view is looked up in a fixed order, and id is moved on before each lookup,
        // so the exception at the end names the first view that was missing; for example, if the
        // progress bar is absent, id still holds R.id.progress when the checks fall through.
        var id = app.beer.R.id.appBarLayout
        if (ViewBindings.findChildViewById(view, app.beer.R.id.appBarLayout) as AppBarLayout? != null) {
            id = app.beer.R.id.donation
            if (ViewBindings.findChildViewById(view, app.beer.R.id.donation) as MaterialTextView? != null) {
                id = app.beer.R.id.progress
                if (ViewBindings.findChildViewById(view, app.beer.R.id.progress) as ProgressBar? != null) {
                    id = app.beer.R.id.progressContainer
                    val progressContainer = ViewBindings.findChildViewById(view, app.beer.R.id.progressContainer) as LinearLayout?
                    if (progressContainer != null) {
                        id = app.beer.R.id.recyclerView
                        val recyclerView = ViewBindings.findChildViewById(view, app.beer.R.id.recyclerView) as RecyclerView?
                        if (recyclerView != null) {
                            id = app.beer.R.id.toolbar
                            if (ViewBindings.findChildViewById(view, app.beer.R.id.toolbar) as MaterialToolbar? != null) {
                                // The inflated root must be a CoordinatorLayout or this cast
                                // throws.
                                val const = view as CoordinatorLayout
                                this.binding = DonationBinding(const, progressContainer, recyclerView)
                                setHasOptionsMenu(true)

                                // The string-array ids are copied into an ArrayList because that
                                // is the list type passed to PlayBilling.loadProducts.
                                val productItemIds = ArrayList(resources.getStringArray(app.beer.R.array.donation_ids).toList())
                                PlayBilling.loadProducts(requireContext(), productItemIds)

                                (binding!!.progressContainer as LinearLayout).setVisibility(View.GONE) // Hide progress indicator

                                (binding!!.recyclerView as RecyclerView).setItemAnimator(DefaultItemAnimator())

                                val layoutManager = GridLayoutManager(context, 2)
                                (binding!!.recyclerView as RecyclerView).setLayoutManager(layoutManager)

                                // The adapter gets a copy made at this moment, so products added
                                // to MainActivity.allProducts later do not show up in this grid.
                                val productItems1 = ArrayList(MainActivity.allProducts)

                                Timber.tag("Support adapter list: ")
                                Timber.d(productItems1.toString())

                                val productItemsAdapter = OptionsAdapter(this, productItems1)
                                (binding!!.recyclerView as RecyclerView).setAdapter(productItemsAdapter)

                                Timber.tag("Support allproducts: ")
                                Timber.d(MainActivity.allProducts.toString())

                                (binding!!.recyclerView as RecyclerView).setVisibility(View.VISIBLE)

                                val toolbar = const.findViewById<View>(app.beer.R.id.toolbar) as Toolbar
                                toolbar.setNavigationIcon(requireContext().getDrawable(app.beer.R.drawable.abc_ic_ab_back_material))

                                // Navigation clicks go to a ViewClickHandler built with code 10
                                // and this fragment.
                                toolbar.setNavigationOnClickListener(ViewClickHandler(10, this))

                                return const
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the stored id into
        // its full resource name for the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }
}
