/*
 * Shows playlists for one chart under a collapsing toolbar header, with a paging list hosted as a
 * child fragment. onAttach requires the host context to implement ActivityCallbacks2. onCreate
 * copies the chart id, name and image from the arguments into fields, and onCreateView later
 * forwards them to the child, so the fields are only filled if onCreate runs first. The child is
 * looked up by its tag before being added. isUnsubscribed passes a back action to
 * navigationController.
 */
package unnamed

class MoreOnlinePlaylistsFragment : unnamed.BaseFragment(), unnamed.Unsubscribable {
    /**
     * Stays 0 when the fragment has no arguments, and Bundle.getInt also yields 0 when the key is
     * absent.
     */
    var chartId: Int = 0
    var chartName: String? = null
    var chartImage: String? = null

    override fun onAttach(context: android.content.Context) {
        super.onAttach(context)
        try {
            // The cast only checks the type; its result is discarded, and the failure is rethrown
            // with a readable message.
            context as unnamed.ActivityCallbacks2
        } catch (e: ClassCastException) {
            throw ClassCastException("$context must implement onSomeEventListener")
        }
    }

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        val logger = unnamed.LogHolder.logger
        logger.tag("MoreOnlinePlaylists:")
        logger.logMessage("onCreate")
        if (arguments != null) {
            chartId = requireArguments().getInt("chart_id")
            requireArguments().getInt("chart_type")
            chartName = requireArguments().getString("chart_name")
            chartImage = requireArguments().getString("chart_image")
        }
    }

    override fun onCreateView(
        inflater: android.view.LayoutInflater,
        container: android.view.ViewGroup?,
        savedInstanceState: android.os.Bundle?
    ): android.view.View? {
        val view = inflater.inflate(app.beer.R.layout.more_online_albums, container, false)
        val headerView = view.findViewById<android.widget.ImageView>(app.beer.R.id.header)
        val headerImageView = view.findViewById<android.widget.ImageView>(app.beer.R.id.header1)
        val appBarLayout = view.findViewById<com.google.android.material.appbar.AppBarLayout>(app.beer.R.id.appbar)
        val collapsingToolbarLayout = view.findViewById<com.google.android.material.appbar.CollapsingToolbarLayout>(app.beer.R.id.collapsing_toolbar)
        // A null chartName shows up in the title as the literal text "null: Playlists".
        collapsingToolbarLayout.title = "${chartName}: Playlists"
        // Null when the fragment has no context, in which case the scrim color is left unchanged.
        val themeColor = context?.resources?.let { res ->
            val theme = app.beer.MainActivity.themeColors[app.beer.MainActivity.defaultThemeId]!!
            res.getColor(theme.scrimColorRes, requireActivity().theme)
        }
        themeColor?.let { collapsingToolbarLayout.setContentScrimColor(it) }
        val fragmentContainer = view.findViewById<android.widget.FrameLayout>(app.beer.R.id.paginrv_container)
        // The tag check keeps a recreated view from adding a second copy when the child manager
        // still holds the earlier child.
        if (childFragmentManager.findFragmentByTag("PagingPlaylist") == null) {
            val newFragment: unnamed.BaseFragment = unnamed.PagingPlaylistsFragment()
            val args = android.os.Bundle()
            args.putInt("chart_id", chartId)
            args.putString("chart_name", chartName)
            // The image key is only put when an image exists, so the child sees it as absent
            // rather than null.
            if (chartImage != null) {
                args.putString("chart_image", chartImage)
            }
            // The child is given a fixed chart_limit of 8.
            args.putInt("chart_limit", 8)
            newFragment.setArguments(args)
            val transaction = unnamed.TransactionRecord(childFragmentManager)
            // operation 1 adds the fragment to the container
            transaction.addOperation(app.beer.R.id.paginrv_container, newFragment, "PagingPlaylist", 1)
            // The back stack entry lives in the child manager under the same name as the fragment
            // tag.
            transaction.addToBackStack("PagingPlaylist")
            transaction.commit()
        }
        // The header image is only loaded when a chart image was passed; otherwise header1 keeps
        // whatever the layout gives it.
        if (chartImage != null) {
            val appContext = context?.applicationContext
            unnamed.ImageRequestOptions.withFlag(
                unnamed.ImageLoaderProvider.obtain(appContext, appContext, appContext).load(chartImage),
                false
            ).cachePolicy(unnamed.CachePolicy.DEFAULT).transition(unnamed.ImageTransitions.ofDuration(200)).into(headerImageView)
        }
        return view
    }

    override fun isUnsubscribed(): Boolean {
        navigationController?.handleBack()
        // The back action goes through navigationController, which is skipped when it is null, and
        // the method always reports false.
        return false
    }
}
