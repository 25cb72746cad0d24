/*
 * A fragment that shows a two-column grid of genres read live from the local database and keeps a
 * listener registered with the app's network monitor. onAttach requires the host to implement the
 * callbacks, onCreate fetches the database, and onCreateView inflates the layout and finds the
 * views. onViewCreated then builds the grid, query and observer, but only when online mode is on
 * and the network is up. onDestroyView unregisters the listener and drops every view reference, so
 * none outlives the view.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.beer.MainActivity
import app.beer.MyApplication
import app.beer.R
import app.beer.dao.AppDatabase

class OnlineSearchFragment : BaseFragment(), Unsubscribable {

    /**
     * Calling this navigates back through manager when one is set, and it always answers false.
     */
    override fun isUnsubscribed(): Boolean {
        manager?.goBack()
        return false
    }

    companion object {
        val GENRE_IDS = listOf(2, 16, 45, 85, 86, 87, 95, 98, 102, 105, 106, 107, 108, 109, 110, 111, 113, 114, 115, 116, 123, 129, 132, 133, 134, 135, 144, 146, 147, 152, 153, 154, 155, 156, 158, 165, 168, 169, 173, 176, 197, 464, 466)
    }
    var listener: ActivityCallbacks2? = null
    var progressBar: ProgressBar? = null
    var recyclerView: RecyclerView? = null
    var liveGenres: LiveCloudList? = null
    var dataListener: DataListener? = null
    var registered: Boolean = false
    var database: AppDatabase? = null
    val loader = SafeLazy(LazyInitializer(14, this))



    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // A host that does not implement the callbacks fails the cast, and the error is
            // rethrown with the context named in the message.
            listener = context as ActivityCallbacks2?
        } catch (e: ClassCastException) {
            throw ClassCastException(context.toString() + " must implement onSomeEventListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws ClassCastException unless the application is a MyApplication.
        requireActivity().application as MyApplication
        // Without a context, database stays null.
        database = context?.applicationContext?.let { AppUtils.getDatabase(it) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view: View? = inflater.inflate(R.layout.online_search_edittext, container, false)
         progressBar = view?.findViewById(R.id.progressbar_charts)
        recyclerView = view?.findViewById(R.id.genres_grid)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The listener is removed from the monitor before the reference is dropped, so the monitor
        // stops holding this fragment's listener.
        if (dataListener != null) MainActivity.networkMonitor.removeListener(dataListener!!)
        dataListener = null
        liveGenres = null
        progressBar = null
        recyclerView = null
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val concurrencyCount = 2
        // When offline or with online mode off, the grid is left unset, but the network listener
        // below is still registered.
        if (MainActivity.showOnline && MainActivity.networkMonitor.online) {
            val layoutManager = GridLayoutManager(context, concurrencyCount)
            recyclerView?.addItemDecoration(GridDecoration(6))
            recyclerView?.layoutManager = layoutManager
            recyclerView?.setHasFixedSize(true)
            val bottomOffset = BottomOffsetDecoration(resources.getDimension(R.dimen.bottom_offset_dp).toInt(), 7)
            recyclerView?.addItemDecoration(bottomOffset)
            val dao = DataUtils.getAlbumDao(database)
            // Selects only genres with both deezer_id and genre_name present.
            val query = SqlQuery.acquire(0, "SELECT * FROM Genre WHERE deezer_id IS NOT NULL AND genre_name IS NOT NULL")
            // The live data re-runs the query whenever the Genre table is invalidated.
            liveGenres = dao.database.invalidationTracker.createLiveData(arrayOf("Genre"), false, DaoCallable(dao, query, 18))
            val adapter = GenreAdapter(this)
            adapter.setColumnCount(2)
            // An adapter already attached to the list is kept.
            if (recyclerView?.adapter == null) recyclerView?.adapter = adapter
            // Tied to the view lifecycle, so observing stops when the view is destroyed.
            liveGenres?.observe(viewLifecycleOwner, GenreObserver(this, adapter, 0))
        }
        if (!registered) {
            val newListener = DataListener(this)
            dataListener = newListener
            val monitor = MainActivity.networkMonitor
            // The list is created under the monitor's lock, so concurrent callers create only one.
            synchronized(monitor) {
                if (monitor.listeners == null) monitor.listeners = ListenerList()
            }
            val listeners = monitor.listeners!!
            synchronized(listeners) {
                // Add the listener unless it is already registered and still valid
                val lastIndex = listeners.items.lastIndexOf(newListener)
                if (lastIndex < 0 || listeners.isStale(lastIndex)) listeners.items.add(newListener)
            }
        }
    }
}
