/*
 * Shows a chart's artists: the arguments give the chart id, name and image, which are kept in
 * three public fields. Each new view is titled with the name. A paging child fragment is built
 * from those fields and placed in the container under the tag "PagingArtists". The chart image, if
 * present, is loaded into header1. The Context handed to E must implement ActivityCallbacks.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import app.beer.R
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout

class ChartArtistsFragment : mS(), Unsubscribable {

    init {
        lazy { this }
    }

    @JvmField
    var chartId = 0

    @JvmField
    var chartImage: String? = null

    @JvmField
    var chartName: String? = null

    /**
     * Always answers false, after calling V on M when M is non-null.
     */
    override fun isUnsubscribed(): Boolean {
        // Pops the back stack without consuming the event
        M?.V()
        return false
    }

    override fun E(context: Context) {
        super.E(context)
        // The host has to implement the callbacks
        try {
            // The cast result is discarded; the cast only serves to fail early, with a message
            // that names the context.
            context as ActivityCallbacks
        } catch (e: ClassCastException) {
            throw ClassCastException("$context must implement onSomeEventListener")
        }
    }

    override fun H(savedInstanceState: Bundle?) {
        super.H(savedInstanceState)
        val tree = c01.a
        tree.h("AlbumInfo:")
        tree.a("onCreate")
        // When y is null, the fields keep their defaults: chartId 0, name and image null.
        if (y != null) {
            chartId = f0().getInt("chart_id")
            // The chart type is read but not stored.
            f0().getInt("chart_type")
            chartName = f0().getString("chart_name")
            chartImage = f0().getString("chart_image")
        }
    }

    override fun J(layoutinflater: LayoutInflater, viewGroup: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = layoutinflater.inflate(R.layout.more_online_albums, viewGroup, false)
        val header = view.findViewById<ImageView>(R.id.header)
        val header1 = view.findViewById<ImageView>(R.id.header1)
        val appbar = view.findViewById<AppBarLayout>(R.id.appbar)
        val paginrvcontainer = view.findViewById<FrameLayout>(R.id.paginrv_container)
        val collapsingToolbar = view.findViewById<CollapsingToolbarLayout>(R.id.collapsing_toolbar)
        // A null chartName yields the title "null: Artists".
        collapsingToolbar.setTitle("${chartName}: Artists" )
        // The child is built only when m().G returns null for the same tag it is added under, so
        // later views reuse the existing child.
        if (m().G("PagingArtists") == null) {
            val chartId1 = chartId
            val name = chartName
            val image = chartImage
            val more_online_fragment: mS = ArtistPagingFragment()
            val bundle = Bundle()
            bundle.putInt("chart_id", chartId1)
            bundle.putString("chart_name", name)
            // chart_name is stored even when null, but chart_image only when present.
            if (image != null) {
                bundle.putString("chart_image", image)
            }
            bundle.putInt("chart_limit", 8)
            more_online_fragment.j0(bundle)

            val fragmentManager = m()
            val transaction = xh(fragmentManager)
            transaction.j(R.id.paginrv_container, more_online_fragment, "PagingArtists", 1)
            transaction.d("PagingArtists")
            transaction.g()
        }
        // The header image is requested on every new view, also when the child was restored,
        // since the inflated header starts empty.
        if (chartImage != null) {
            // n() may be null, and then a null context is passed three times.
            val context = n()
            val applicationContext = context?.applicationContext
            qa0.d(Outlines.requestManager(applicationContext, applicationContext, applicationContext).H(chartImage), false)
                .e(SE.c).I(lj.b(300)).D(header1)
        }
        return view
    }
}
