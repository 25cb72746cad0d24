/*
 * Shows playlists in a vertical RecyclerView with an add button and a progress bar. In onAttach
 * the host context must be an OnSomeEventListener, and outside standalone mode the parent fragment
 * becomes the PlaylistCallbacks target. onCreate opens the database and gets the view model, and
 * onCreateView builds the list. onViewCreated then subscribes to the view model through
 * viewLifecycleOwner. onDestroyView clears every view reference, so the next onCreateView rebuilds
 * them from scratch.
 */
package app.beer.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.beer.MainActivity
import app.beer.R
import app.beer.dao.AppDatabase

import com.airbnb.lottie.LottieAnimationView

import java.util.ArrayList

import unnamed.BackPressHandler
import unnamed.BaseFragment
import unnamed.DatabaseFactory
import unnamed.LazyValue
import unnamed.ListItemAnimator
import unnamed.MessageObserver
import unnamed.ModelFactory
import unnamed.ModelProvider
import unnamed.OnSomeEventListener
import unnamed.PlaylistAdapter
import unnamed.PlaylistCallbacks
import unnamed.PlaylistObserver
import unnamed.PlaylistViewModel
import unnamed.PositionScroller
import unnamed.ResultCallback
import unnamed.ResultContract
import unnamed.ResultLauncher
import unnamed.SortComparator
import unnamed.SortSelector
import unnamed.SpacingDecoration
import unnamed.StateHolder
import unnamed.ValueSupplier
import unnamed.ViewClickListener

class PlayListFrag : BaseFragment(), BackPressHandler {

    /**
     * Assigned in onCreate, which the fragment lifecycle runs before onViewCreated reads it.
     */
    lateinit var viewModel: PlaylistViewModel

    var progressBar: ProgressBar? = null
    var layoutManager: SnappingLinearLayoutManager? = null
    var recyclerView: androidx.recyclerview.widget.RecyclerView? = null
    var adapter: PlaylistAdapter? = null
    var database: AppDatabase? = null
    var listener: OnSomeEventListener? = null
    var callbacks: PlaylistCallbacks? = null

    val stateHolder = StateHolder()
    val playlistSource = LazyValue(ValueSupplier(14, this))
    /**
     * Reads playlistSource.value on every access and casts it, so a value that is not an ArrayList
     * throws ClassCastException here.
     */
    val playlist: ArrayList<*>
        get() = playlistSource.value as ArrayList<*>
    val sorter = SortComparator(SortSelector.INSTANCE, 21)

    /**
     * Registered in a property initializer, so registration happens while the fragment is being
     * constructed, before any lifecycle callback.
     */
    val resultLauncher: ResultLauncher =
        registerForResult(ResultCallback(2, this), ResultContract(2))

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            this.listener = context as OnSomeEventListener
        } catch (castException: ClassCastException) {
            // The new exception names the offending context but does not carry the original as its
            // cause.
            throw ClassCastException(context.toString() + " must implement onSomeEventListener")
        }
        // The parent fragment, if any, receives playlist callbacks
        if (!MainActivity.standaloneMode) {
            // If there is no parent, callbacks becomes null. If the parent exists but is not a
            // PlaylistCallbacks, callbacks keeps its previous value.
            if (parentFragment is PlaylistCallbacks || parentFragment == null)
                this.callbacks = parentFragment as? PlaylistCallbacks
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Stays null when the fragment has no context at this point.
        database = context?.applicationContext?.let {
            DatabaseFactory.getDatabase(it)
        }
        viewModel = ModelProvider(this, ModelFactory(3)).get(PlaylistViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.rv_container_with_floatbutt, container, false)
        val addPlaylist = view.findViewById<LottieAnimationView>(R.id.add_playlist)
        progressBar = view.findViewById(R.id.progressbar)
        // The bar starts visible each time the view is created.
        progressBar?.visibility = View.VISIBLE
        addPlaylist.setOnClickListener(ViewClickListener(10, this))
        recyclerView = view.findViewById<View>(R.id.rv_view) as RecyclerView
        // Without a context this is null, and the RecyclerView gets no layout manager.
        layoutManager = context?.let { SnappingLinearLayoutManager(it) }
        recyclerView!!.layoutManager = layoutManager
        recyclerView!!.itemAnimator = ListItemAnimator()
        val offsetPx = resources.getDimension(R.dimen.bottom_offset_dp)
        // The dimension comes back as float pixels and toInt truncates it, so 56.7 becomes 56.
        val bottomOffsetDecoration = SpacingDecoration(offsetPx.toInt(), 8)
        recyclerView?.i(bottomOffsetDecoration)
        adapter = PlaylistAdapter(this)
        recyclerView?.setAdapter(adapter)
        return view
    }

    // Vertical layout manager whose smooth scrolls use a snapping scroller
    class SnappingLinearLayoutManager(val context: Context) : LinearLayoutManager(1) {
        /**
         * Builds a fresh scroller on each call and sets its target position before handing it to
         * H0.
         */
        override fun G0(position: Int, view: androidx.recyclerview.widget.RecyclerView?) {
            val scroller: PositionScroller = SnappingSmoothScroller(this, context)
            scroller.targetPosition = position
            H0(scroller)
        }
    }

    override fun onBackPressed(): Boolean {
        val fn = navigator
        fn?.popBackStack()
        // Returns false even after popping the back stack.
        return false
    }

    override fun onDestroyView() {
        // Sets superCalled directly. The nulled fields let the destroyed view hierarchy be
        // released until onCreateView runs again.
        superCalled = true
        progressBar = null
        layoutManager = null
        recyclerView = null
        adapter = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The safe call skips observing when messageListener is null. Both observers stop when the
        // view lifecycle ends.
        viewModel.messageListener?.observe(viewLifecycleOwner, MessageObserver())
        viewModel.playlists.observe(viewLifecycleOwner, PlaylistObserver(5, this))
    }
}
