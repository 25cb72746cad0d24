/*
 * Shows the albums of one chart. The fragment reads the chart's id, name and image from its
 * arguments, sets the collapsing toolbar title, and places an AlbumsPagingFragment in a container,
 * passing it the chart data and a limit of 8. The child is added only when no fragment tagged
 * PagingAlbums exists yet, so recreating the view does not add a duplicate. A back press pops the
 * parent fragment manager's back stack.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.fragment.app.Fragment

import app.beer.R

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout

class ChartAlbumsFragment : Fragment(), BackPressHandler {

    private val sharedViewModelLazy = lazy(ViewModelInitializer(13, this))

    private var chartId = 0
    private var chartName: String? = null
    private var chartImage: String? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)

        try {
            // The result of the cast is discarded; the cast only checks that the host implements
            // ActivityListener.
            context as ActivityListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$context must implement onSomeEventListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        AppLogger.logger.setTag("AlbumInfo:")
        AppLogger.logger.log("onCreate")
        val context = context
        if (context != null) {
            val applicationContext = context.applicationContext
            if (applicationContext != null) {
                DatabaseProvider.getDatabase(applicationContext)
            }
        }

        // Without arguments, chartId stays 0 and the name and image stay null, so the title reads
        // "null: Albums".
        if (arguments != null) {
            chartId = requireArguments().getInt("chart_id")
            requireArguments().getInt("chart_type")
            chartName = requireArguments().getString("chart_name")
            chartImage = requireArguments().getString("chart_image")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val inflate = inflater.inflate(R.layout.more_online_albums, container, false)
        val imageView = inflate.findViewById<ImageView>(R.id.header)
        val imageView2 = inflate.findViewById<ImageView>(R.id.header1)
        val appBarLayout = inflate.findViewById<AppBarLayout>(R.id.appbar)

        val textView = inflate.findViewById<CollapsingToolbarLayout>(R.id.collapsing_toolbar)
        textView.setTitle("$chartName: Albums")

        val frameLayout = inflate.findViewById<FrameLayout>(R.id.paginrv_container)

        // The tag lookup finds a child fragment that was restored or added earlier, so recreating
        // the view does not add a second one.
        if (childFragmentManager.findFragmentByTag("PagingAlbums") == null) {
            val newFragment = AlbumsPagingFragment()

            val bundle = Bundle()
            bundle.putInt("chart_id", chartId)
            bundle.putString("chart_name", chartName)
            // chart_image is put in the bundle only when it is non-null, so in that case the child
            // finds no such key.
            if (chartImage != null) {
                bundle.putString("chart_image", chartImage)
            }
            bundle.putInt("chart_limit", 8)
            newFragment.arguments = bundle
            val transaction = childFragmentManager.beginTransaction()
            transaction.add(R.id.paginrv_container, newFragment, "PagingAlbums")
            // The transaction goes on the child fragment manager's back stack under the same tag.
            transaction.addToBackStack("PagingAlbums")
            transaction.commit()
        }
        // The header image is loaded on every new view, also when the child fragment was
        // restored, since the inflated header starts empty.
        if (chartImage != null) {
            val context = context
            val applicationContext = context?.applicationContext
            ((Fc0.e(FU0.d(applicationContext, applicationContext, applicationContext).H(chartImage), false) as GJ0)
                .e(FE.c) as GJ0)
                .I(sj.b(300))
                .D(imageView2)
        }

        return inflate
    }

    @Suppress("DEPRECATION")
    override fun onBackPressed(): Boolean {
        // fragmentManager is the deprecated accessor for the parent manager, which is why the
        // deprecation warning is suppressed; false is returned after the pop.
        fragmentManager?.popBackStack()
        return false
    }
}
