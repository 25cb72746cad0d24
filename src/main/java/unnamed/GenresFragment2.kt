/*
 * Shows a two-column genre grid backed by a Room LiveData on the "Genre" table, built only when
 * MainActivity.showOnline is true. The host activity must implement ActivityListener, checked in
 * onAttach; the database is fetched in onCreate, views are looked up in onCreateView, and the
 * grid, decorations, adapter and observer are wired in onViewCreated. View references are cleared
 * in onDestroyView and the listener in onDetach, so they are not kept past the view or the host.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.beer.MainActivity
import app.beer.MyApplication
import app.beer.R
import app.beer.dao.AppDatabase
import com.google.android.material.appbar.MaterialToolbar

class GenresFragment2 : Fragment(), BackPressHandler {
    @JvmField
    var download: AppDatabase? = null

    @JvmField
    var genresGrid: RecyclerView? = null

    @JvmField
    var listener: ActivityListener? = null

    @JvmField
    var progressBar: ProgressBar? = null

    @JvmField
    var genresLiveData: LiveData<Any?>? = null

    /**
     * Built on the first read of value.
     */
    @JvmField
    val androidChartsViewModel: Lazy<Any?> = lazy(ViewBinder(19, this))

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val activityListener = try {
            context as ActivityListener
        } catch (e: ClassCastException) {
            // Rethrows so a host without ActivityListener fails at attach time, with the context
            // named in the message.
            throw ClassCastException("$context must implement onSomeEventListener")
        }
        this.listener = activityListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val app = requireActivity().application as MyApplication
        val appContext: Context? = context?.applicationContext

        this.download = if (appContext != null) MyApplication.getDatabase(appContext) else null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.online_search_edittext, container, false)
        this.progressBar = view.findViewById<ProgressBar>(R.id.progressbar_charts)
        this.genresGrid = view.findViewById<RecyclerView>(R.id.genres_grid)
        return view
    }

    /**
     * Clearing the view fields lets the old hierarchy be collected while the fragment itself stays
     * on the back stack.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        this.genresLiveData = null
        this.progressBar = null
        this.genresGrid = null
    }

    override fun onDetach() {
        super.onDetach()
        this.listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolbar = view.findViewById<MaterialToolbar>(R.id.charts_toolbar)
        toolbar.setNavigationOnClickListener(ClickHandler(11, this))

        // When showOnline is false the grid gets no layout manager or adapter, so it shows
        // nothing.
        if (MainActivity.showOnline) {
            val lm = GridLayoutManager(context, 2)
            this.genresGrid?.addItemDecoration(ColumnSpacingDecoration(6))
            this.genresGrid?.layoutManager = lm
            this.genresGrid?.setHasFixedSize(true)
            val padding = resources.getDimension(R.dimen.bottom_offset_dp)
            this.genresGrid?.addItemDecoration(BottomOffsetDecoration(padding.toInt(), 7))
            // The invalidation-tracker LiveData re-runs its query whenever the Genre table
            // changes; false means the query does not run inside a transaction.
            this.genresLiveData = DaoProvider.genreDao(this.download).db.invalidationTracker
                .createLiveData(arrayOf("Genre"), false, MusicQueryFunction(17))
            val adapter = GenresAdapter(this)
            adapter.setViewType(2)
            if (this.genresGrid?.adapter == null) {
                this.genresGrid?.adapter = adapter
            }

            // Observing with viewLifecycleOwner stops delivery at onDestroyView, matching the
            // clearing of genresLiveData there.
            this.genresLiveData?.observe(
                viewLifecycleOwner,
                ViewLongClickHandler(this, 1, adapter)
            )
        }
    }

    @Suppress("DEPRECATION")
    override fun onBackPressed(): Boolean {
        // The deprecated fragmentManager is null once detached, and then nothing is popped; false
        // is returned either way.
        fragmentManager?.popBackStack()
        return false
    }

    companion object {
        /**
         * Fixed list of 43 ids kept in ascending order.
         */
        @JvmField
        val genreIds: List<Int> = listOf(
            2, 16, 45, 85, 86, 87, 95, 98, 102, 105, 106, 107, 108, 109, 110, 111, 113, 114, 115,
            116, 123, 129, 132, 133, 134, 135, 144, 146, 147, 152, 153, 154, 155, 156, 158, 165, 168,
            169, 173, 176, 197, 464, 466
        )
    }
}
