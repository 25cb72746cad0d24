/*
 * Shows the playback queue as a bottom-sheet dialog that opens expanded. It contains a searchable
 * track list, the selected queue's title and a summary line with the playing position, the track
 * count and the total duration. onCreateView builds the styled panel and creates the adapter
 * through setupRecyclerView. It then seeds the adapter with PlayerService.queueTracks and observes
 * QueueViewModel and the playback view model, so changes to the selected queue, the playing queue
 * or the current file refresh the title, the filter and the summary. The search field and the back
 * key share isSearchActive and isSearchOpen. onDestroyView detaches the scroll listener and drops
 * view references.
 */
package unnamed

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.view.Window
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.beer.R
import app.beer.model.FileViewModel
import app.beer.service.PlayerService
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.floatingactionbutton.FloatingActionButton
import me.zhanghai.android.fastscroll.FixOnItemTouchListenerRecyclerView
import me.zhanghai.android.fastscroll.FastScrollerBuilder
import java.util.Locale
import java.util.concurrent.TimeUnit
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class QueueBottomSheetFragment : BottomSheetDialogFragment() {

    @JvmField
    var recyclerView: FixOnItemTouchListenerRecyclerView? = null
    var lastPosition: Int? = null
    var playerFragment: PlayerFragment? = null
    var timeText: TextView? = null
    var scrollToPlayingFab: FloatingActionButton? = null
    var scrollListener: RecyclerView.OnScrollListener? = null
    var adapter: QueueAdapter? = null
    val playbackViewModel by lazy { createPlaybackViewModel(this) }
    @JvmField
    var searchView: SearchView? = null
    /**
     * isSearchActive stops the search-click handler from hiding the header twice, and isSearchOpen
     * decides whether the back key collapses the search or dismisses the dialog.
     */
    @JvmField
    var isSearchActive = false
    var isSearchOpen: Boolean = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Apply custom style
        setStyle(STYLE_NORMAL, R.style.QueueBottomSheetTheme)
    }
    val queueViewModel: QueueViewModel by viewModels()
    /**
     * A value of -1 means no playing row is known, so the scroll-to-playing button does nothing
     * until this becomes zero or more.
     */
    @JvmField
    var playingPosition = -1
    val queueChoiceDialog = QueueChoiceDialog(QueuePagingSource, 19)
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.queue_dialog_single, null)
        recyclerView = view.findViewById(R.id.playlistRVpopup)

        val typedValue = TypedValue()
        // The panel gradient comes from the theme's backgroundColor attribute, read from the
        // resolved value's data.
        requireContext().theme.resolveAttribute(R.attr.backgroundColor, typedValue, true)
        val backgroundColor = typedValue.data


        val startColor = ColorUtils.setAlphaComponent(backgroundColor, 224)  // ~88% opacity
        val endColor = ColorUtils.setAlphaComponent(backgroundColor, 244)
        val borderColor = ColorUtils.setAlphaComponent(0xFFFFFFFF.toInt(), 38)  // subtle white border
        val cornerRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 28f, resources.displayMetrics)
        val borderWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, resources.displayMetrics).toInt()

        // Gradient drawable
        val gradient = GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            intArrayOf(startColor, endColor)
        ).apply {
            shape = GradientDrawable.RECTANGLE
            setStroke(borderWidth, borderColor)
        }

        view.background = gradient
        // The outline follows the gradient background, and clipToOutline clips child views to that
        // outline.
        view.elevation = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, resources.displayMetrics)
        view.outlineProvider = ViewOutlineProvider.BACKGROUND
        view.clipToOutline = true

        val closeButton = view.findViewById<ImageButton>(R.id.queue_close_button)
        closeButton!!.setOnClickListener { dismiss() }



        timeText = view.findViewById(R.id.queue_time_text)

        setupRecyclerView()
        // The adapter exists only after setupRecyclerView, so the list can only be seeded after
        // that call; otherwise the safe call would skip it.
        adapter?.updateTracks(PlayerService.queueTracks)

        val saveButton = view.findViewById<ImageButton>(R.id.queue_save_button)
       saveButton!!.setOnClickListener {
            queueViewModel.saveCurrentQueue()
       }
        playerFragment = fragmentManager?.findFragmentByTag("PlayerFrag") as PlayerFragment?


        queueViewModel.queueUpdates.observe(viewLifecycleOwner, Observer { queues ->
            updateTitle(queueViewModel.currentQueueId.value ?: playbackViewModel.playingQueue.value?.first)
        })

        val tiTv =view.findViewById<TextView>(R.id.queue_title_text)
        tiTv?.text = playbackViewModel.playingQueue.value?.second
        queueViewModel.currentQueueId.observe(viewLifecycleOwner, Observer { queueId ->
            updateTitle(queueId)
            updateTimeText()
            if (queueId != null) queueViewModel.selectQueue(queueId)
        })
        // A chosen saved queue's tracks replace the list (submitList(null) first, so the new list and its count show at once).
        queueViewModel.queueTracks.observe(viewLifecycleOwner, Observer { tracks ->
            adapter?.submitList(null)
            adapter?.updateTracks(tracks)
            updateTimeText()
        })

        // A new current file moves the highlighted row and changes the position shown in the
        // summary.
        playbackViewModel.currentFileId.observe(viewLifecycleOwner, Observer { trackId ->
            adapter?.updateCurrentFile(trackId)
            updateTimeText()
        })

        // When the playing queue changes, the current search text is applied again so the list
        // stays filtered; before the search view exists the query is empty.
        playbackViewModel.playingQueue.observe(viewLifecycleOwner, Observer { q ->

            val query = searchView?.query?.toString().orEmpty()

            updateTitle(queueViewModel.currentQueueId.value ?: q?.first)
            adapter?.filterTracks(query)
        })
        searchView = view.findViewById<SearchView>(R.id.queue_search)

        val timeTextt = view.findViewById<TextView>(R.id.queue_time_text)
        val queueSortButton = view.findViewById<ImageButton>(R.id.queue_sort_button)


        // While the search field is expanded, the time text and the sort button are hidden to make
        // room for it; repeated clicks change nothing once isSearchActive is set.
        searchView?.setOnSearchClickListener {
            if (!isSearchActive) {
                isSearchActive = true
                isSearchOpen = true
                timeTextt!!.visibility = View.GONE
                queueSortButton!!.visibility = View.GONE
            }
        }

        // Returning false lets SearchView run its own close handling after the header controls are
        // restored.
        searchView?.setOnCloseListener {
            isSearchActive = false
            isSearchOpen = false
            timeTextt!!.visibility = View.VISIBLE
            queueSortButton!!.visibility = View.VISIBLE
            false
        }

        // Both submitting and typing filter the list, and a null query is treated as empty, which
        // filters with an empty string.
        searchView?.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                adapter?.filterTracks(query ?: "")
                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                adapter?.filterTracks(newText ?: "")
                return true
            }
        })

        queueSortButton!!.setOnClickListener {
        }

        scrollToPlayingFab = view.findViewById<FloatingActionButton>(R.id.scrollToPlayingFab)

        scrollToPlayingFab?.setOnClickListener {
            if (playingPosition >= 0) {
                recyclerView?.smoothScrollToPosition(playingPosition)
            }
        }
        // Any vertical scroll shows the button again; scrolling that is only horizontal leaves it
        // unchanged.
        scrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (dy != 0) {
                    scrollToPlayingFab?.show()
                }
            }
        }
        recyclerView?.addOnScrollListener(scrollListener!!)

        // Only the key release acts. With the search open, the first back press collapses the
        // search and a second one dismisses the dialog; the key press itself is not consumed.
        dialog?.setOnKeyListener { _, keyCode, keyEvent ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (keyEvent.action == KeyEvent.ACTION_UP) {
                    if (isSearchOpen) {

                        searchView?.setQuery("", false)
                        searchView?.isIconified = true

                        isSearchActive = false

                        isSearchOpen = false
                        return@setOnKeyListener true
                    } else {
                        dismiss()
                        return@setOnKeyListener true
                    }
                }
            }
            false
        }


        queueViewModel.queues?.observe(viewLifecycleOwner, Observer { queues ->
            updateTimeText()
        })

        return view
    }
    /**
     * The scroll listener is removed before the references are dropped, so the destroyed view's
     * objects are not kept by these fields.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        scrollListener?.let {
            recyclerView?.removeOnScrollListener(it)
        }

        scrollListener = null
        scrollToPlayingFab = null
        searchView = null
    }

    val fastScroller by lazy {
        ItemTouchHelper(QueueTouchCallback(this))
    }

    private fun setupRecyclerView() {
        recyclerView?.layoutManager = LinearLayoutManager(requireContext())
        recyclerView?.setHasFixedSize(false)
        adapter = QueueAdapter(this, this)
        recyclerView?.adapter = adapter
        adapter?.let { fastScroller.attachToRecyclerView(recyclerView) }

        recyclerView?.let {
            FastScrollerBuilder(it).apply {
                useMd2Style()
                build()
            }
        }
    }

override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    val bottomSheet = dialog?.findViewById<View>(R.id.design_bottom_sheet)
    val typedValue = TypedValue()
    requireContext().theme.resolveAttribute(R.attr.backgroundColor, typedValue, true)

    bottomSheet?.let {
        // This sheet colour is set before the dialog is shown; the show listener in onCreateDialog
        // runs later and makes the same sheet transparent.
        it.setBackgroundColor(Color.parseColor("#142731"))
        BottomSheetBehavior.from(it).apply {
            state = BottomSheetBehavior.STATE_EXPANDED
            skipCollapsed = true
        }
    }

    // With a transparent window, only the panel's own gradient is visible, and the content behind
    // it is dimmed by half.
    dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    dialog?.window?.setDimAmount(0.5f)


    val queueLayout = view.findViewById<LinearLayout>(R.id.queue_selector_layout)

    // The summary is computed once here; after that the observers in onCreateView keep it current.
    updateTimeText()

    // Tapping the queue selector opens queueChoiceDialog as a child dialog.
    queueLayout!!.setOnClickListener { v ->

        queueChoiceDialog.show(childFragmentManager, "TagFilterDialog")
    }

}


    /**
     * Looks the id up in queueViewModel.queues; a null id, an unloaded list or an unknown id all
     * leave the title empty.
     */
    fun updateTitle(id:Long?){
        val title = view?.findViewById<TextView>(R.id.queue_title_text)

        if (id == null) {
            title?.text = ""
            return
        }

        val allQueues = queueViewModel.queues?.value
        val selectedqueue = allQueues?.firstOrNull { it.queueId == id }

        title?.text  = selectedqueue?.queueName ?: ""  // fallback to empty string if not found
    }

    /**
     * Builds a "position / count" line and a total-duration line from the adapter's current list.
     * An empty or missing list shows "0 / 0" and "00:00".
     */
    fun updateTimeText() {
        val textView = timeText ?: return
        val tracks: List<FileViewModel>? = adapter?.currentList
        if (tracks.isNullOrEmpty()) {
            textView.text = "0 / 0\n00:00"
            return
        }
        val size = tracks.size
        var totalMs = 0L
        for (model in tracks) {
            // Tracks with no duration add zero, so the total counts only known durations.
            totalMs += model.mDurationMs ?: 0L
        }
        val duration = if (totalMs < 0L) {
            "00:00"
        } else {
            val unit = TimeUnit.MILLISECONDS
            val hours = unit.toHours(totalMs)
            val minutes = unit.toMinutes(totalMs) % 60
            val seconds = unit.toSeconds(totalMs) % 60
            // For example, 3,725,000 ms gives 1 hour, 2 minutes and 5 seconds, shown as
            // "01:02:05"; 185,000 ms has no hours and is shown as "03:05".
            if (hours > 0L) {
                String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds)
            } else {
                String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds)
            }
        }
        val currentFileId = playbackViewModel.currentFileId.value
        val playingQueueId = playbackViewModel.playingQueue.value?.first
        val shownQueueId = queueViewModel.currentQueueId.value ?: playingQueueId
        var position = "-"
        // The position is only shown while the playing queue is the one on screen
        if (playingQueueId != null && shownQueueId != null && playingQueueId == shownQueueId) {
            // Every track is checked, so when several tracks match, the last match sets the
            // position.
            tracks.forEachIndexed { index, model ->
                val number = index + 1
                if (currentFileId == null || model.fId != currentFileId) {
                    // otherwise match the current id against the Deezer id
                    if (model.track_deezer_id?.toInt() == currentFileId && currentFileId != null) {
                        val deezerId = model.track_deezer_id
                        // The id here is non-null because it matched a non-null current id, so
                        // this test only excludes a Deezer id of 0.
                        if (deezerId == null || deezerId != 0L) {
                            position = number.toString()
                        }
                    }
                } else {
                    position = number.toString()
                }
            }
        }
        // For example, the third of twelve tracks totalling 2,480,000 ms gives "3 / 12" and
        // "41:20", with "-" as the position when the shown queue is not the playing one.
        textView.text = "$position / $size\n$duration"
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        // Runs once the dialog is shown, when the bottom-sheet view exists; if it cannot be found,
        // the sheet is left as it is.
        dialog.setOnShowListener {
            val sheet = requireDialog().findViewById<View>(R.id.design_bottom_sheet)
                ?: return@setOnShowListener
            sheet.setBackgroundColor(Color.TRANSPARENT)
            BottomSheetBehavior.from(sheet).apply {
                // skipCollapsed makes the sheet hide without stopping at the collapsed height.
                skipCollapsed = true
                state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        return dialog
    }
}
