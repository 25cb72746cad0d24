/*
 * Shows the play queue as a list of tracks taken from PlayerService.queue, with a touch helper,
 * fast scrolling, search, sort and rating-filter controls, and a label for track count, playing
 * index and total duration. onCreateView builds the adapter and attaches LiveData observers and
 * click, search and scroll listeners, each given this fragment and a numeric code. onViewCreated
 * fills the label and subscribes to queue changes. applySortAndFilter turns sortMode and
 * ratingFilter into the displayed list. Sorting rewrites adapter.tracks and the service queue,
 * while filtering only changes what is submitted to the adapter, and updateTimeText counts that
 * submitted list.
 */
package unnamed

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.SearchView
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import app.beer.MyApplication
import app.beer.R
import app.beer.model.FileViewModel
import app.beer.service.PlayerService

import com.google.android.material.floatingactionbutton.FloatingActionButton

import java.util.Locale
import java.util.concurrent.TimeUnit

import me.zhanghai.android.fastscroll.FixOnItemTouchListenerRecyclerView

class QueueDialogFragment: BaseFragment()
{
    var queueAdapter: QueueAdapter? = null
    var recyclerView: FixOnItemTouchListenerRecyclerView? = null
    /**
     * Scoped to the hosting activity, so this instance is shared with anything else using that
     * activity's provider; it is built lazily, and requireActivity throws if this is first touched
     * before the fragment is attached.
     */
    val queueViewModel: MenuActivityViewModel by lazy { ViewModelProvider(requireActivity())[MenuActivityViewModel::class.java] }
    /**
     * Scoped to this fragment, unlike queueViewModel, so its state ends with the fragment.
     */
    val playerViewModel by viewModels<PlayerViewModel>()
    var playingPosition = -1
    var playerFragment: PlayerFragment? = null
    var scrollListener: PlayingScrollListener? = null
    val recentActions = ActionBuffer(BufferPolicy.DEFAULT, 20)
    /**
     * Created on first access, which happens in onCreateView when it is attached to the list.
     */
    val itemTouchHelper: QueueTouchHelper by lazy { QueueTouchHelper(this) }

    var sortMode = 0          // 0=原顺序, 1=专辑名, 2=歌曲名, 3=Color ID
    var appliedSortMode = 0   // 上次实际 reorder 时的 sortMode；用于判断是否需要重新排列
    var isFilterActive = false
    var isSortReversed = false

    /** 当前选中的 MusicRating 过滤集合（空 = 不过滤） */
    val ratingFilter = mutableSetOf<Int>()

    var timeText: TextView? = null

    var pendingScrollPosition: Int? = null

    var pendingPlayingPosition: Int? = null

    var scrollToPlayingFab: FloatingActionButton? = null

    /** 搜索图标引用，onDestroyView 清空 */
    var searchView: SearchView? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View
    {
        val view = inflater.inflate(R.layout.queue_dialog_enhanced, null as ViewGroup?)
        recyclerView = view.findViewById(R.id.playlistRVpopup)
        val closeButton = view.findViewById<ImageButton>(R.id.queue_close_button)
        timeText = view.findViewById(R.id.queue_time_text)

        recyclerView?.layoutManager = LinearLayoutManager(context)
        recyclerView?.setHasFixedSize(false)
        queueAdapter = QueueAdapter(this, this)
        recyclerView?.adapter = queueAdapter
        // The adapter's host is this fragment, so the touch helper is attached to this fragment's
        // own RecyclerView.
        queueAdapter?.let {
            val host = it.host as QueueDialogFragment
            host.itemTouchHelper.attachToRecyclerView(host.recyclerView)
        }
        recyclerView?.let { FastScrollHelper(it).apply { useDefaultStyle(); build() } }
        // Fills the list once from the current service queue before any observer has fired.
        queueAdapter?.updateTracks(PlayerService.queue)

        view.findViewById<ImageButton>(R.id.queue_save_button).setOnClickListener(QueueClickListener(this, 3))

        // Null when the parent is not a PlayerFragment.
        playerFragment = parentFragment as? PlayerFragment
        // 关闭按钮
        closeButton.setOnClickListener(QueueClickListener(this, 4))
        // Observers use viewLifecycleOwner, so they stop when the view is destroyed even if the
        // fragment lives on.
        playerViewModel.isPlaying.observe(viewLifecycleOwner, ObserverAdapter(QueueUpdateCallback(this, 3), 12))
        // Read once from the current value, so it is empty if no playlist is selected yet.
        view.findViewById<TextView>(R.id.queue_title_text)?.text = queueViewModel.selectedPlaylist.value?.second
        playerViewModel.playingPlaylistId.observe(viewLifecycleOwner, ObserverAdapter(QueueUpdateCallback(this, 4), 12))
        queueViewModel.currentTrackId.observe(viewLifecycleOwner, ObserverAdapter(QueueUpdateCallback(this, 5), 12))
        queueViewModel.selectedPlaylist.observe(viewLifecycleOwner, ObserverAdapter(QueueUpdateCallback(this, 6), 12))

        // 搜索框展开 / 关闭时切换时间文本与排序按钮
        searchView = view.findViewById(R.id.queue_search)
        // This is the same view as timeText, looked up again for the search listeners.
        val timeTextView = view.findViewById<TextView>(R.id.queue_time_text)
        val sortButton = view.findViewById<ImageButton>(R.id.queue_sort_button)
        searchView?.setOnSearchClickListener(SearchExpandListener(this, timeTextView, sortButton, 18))
        searchView?.setOnCloseListener(SearchCollapseListener(this, timeTextView, sortButton, 6))

        searchView?.setOnQueryTextListener(QueryTextListener(5, this))

        sortButton.setOnClickListener(QueueClickListener(this, 1))

        scrollToPlayingFab = view.findViewById(R.id.scrollToPlayingFab)
        scrollToPlayingFab?.setOnClickListener(QueueClickListener(this, 2))

        scrollListener = PlayingScrollListener(6, this)
        scrollListener?.let { recyclerView?.k(it) }

        return view
    }

    override fun onDestroyView()
    {
        super.onDestroyView()
        // Drops view references, because the fragment can outlive its view.
        scrollListener?.let { recyclerView?.m0(it) }
        scrollListener = null
        scrollToPlayingFab = null
        searchView = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        val selectorLayout = view.findViewById<LinearLayout>(R.id.queue_selector_layout)
        // The label is filled from whatever the adapter already holds, before the queue-change
        // observer delivers anything.
        updateTimeText()
        selectorLayout.setOnClickListener(QueueClickListener(this, 0))
        recyclerView?.setNestedScrollingEnabled(true)
        PlayerService.queueChangeTracker.observe(viewLifecycleOwner, ObserverAdapter(QueueUpdateCallback(this, 2), 12))
        val closeButton = view.findViewById<ImageButton>(R.id.queue_close_button)
        // post runs the action on the close button's message queue, after the current layout pass.
        closeButton.post(DeferredAction(13, closeButton))
    }

    /** 将 sortMode 与 ratingFilter 应用到当前列表 */
    fun applySortAndFilter()
    {
        // Does nothing before onCreateView has created the adapter.
        val adapter = queueAdapter ?: return

        // sortMode 变化时重新排序底层列表，并同步服务端队列
        if (sortMode != appliedSortMode && sortMode != 0)
        {
            // Sorts a copy, then replaces adapter.tracks with it.
            val actuallySorted = adapter.tracks.toMutableList()
            // Reset first so that only mode 3 shows the color id.
            adapter.showColorId = false
            when (sortMode)
            {
                3 ->
                {
                    adapter.showColorId = true
                    // Highest color_id comes first, while the other modes sort ascending on
                    // lowercased text, with null names keyed as "" and so listed first; sortWith
                    // is stable, so tied tracks keep their previous relative order.
                    actuallySorted.sortWith(compareByDescending<FileViewModel> { it.color_id })
                }

                2 ->
                {
                    actuallySorted.sortWith(
                        compareBy<FileViewModel> { it.track_name?.lowercase() ?: "" })
                }

                1 ->
                {
                    actuallySorted.sortWith(compareBy<FileViewModel> { it.album_name?.lowercase() ?: "" })
                }
            }
            adapter.tracks = actuallySorted
            // Keeps the service queue in the same order as the list; if playerService is null,
            // only the local list changes.
            MyApplication.playerService?.reorderQueue(actuallySorted)
            appliedSortMode = sortMode
        }
        else if (sortMode == 0)
        {
            // Switching back to mode 0 does not reorder anything; the list keeps its current
            // order.
            appliedSortMode = 0
            adapter.showColorId = false
        }

        // MusicRating 过滤：在视觉列表上过滤（不改底层全量列表）
        val tracks = adapter.tracks.toMutableList()
        if (ratingFilter.isNotEmpty())
        {
            tracks.retainAll { it.rating in ratingFilter }
        }
        adapter.submitTracks(tracks, DeferredAction(12, this))

    }

    /** 更新歌曲总数、总时长与当前播放索引 */
    fun updateTimeText()
    {
        val tv = timeText ?: return
        // This is the list last submitted, so the count, duration and index all follow the rating
        // filter.
        val list = queueAdapter?.differ?.currentList
        if (list.isNullOrEmpty())
        {
            tv.text = "0 / 0\n00:00"
            return
        }
        val total = list.size
        // Tracks with no duration count as 0.
        val durationMs = list.sumOf { it.mDurationMs ?: 0L }.coerceAtLeast(0L)
        val hours   = TimeUnit.MILLISECONDS.toHours(durationMs)
        val minutes = TimeUnit.MILLISECONDS.toMinutes(durationMs) % 60
        val seconds = TimeUnit.MILLISECONDS.toSeconds(durationMs) % 60
        // For 3,725,000 ms this gives hours 1, minutes 2, seconds 5, shown as "01:02:05"; for
        // 185,000 ms it gives "03:05".
        val durationStr = if (hours > 0)
            String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds)
        else
            String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds)

        val fid = queueViewModel.currentTrackId.value
        val selectedAlbumId = queueViewModel.selectedPlaylist.value?.first
        // Falls back to the selected playlist when no playing playlist id is known, so in that
        // case the index is still searched.
        val currentAlbumId = playerViewModel.playingPlaylistId.value ?: selectedAlbumId
        var playIdx = "-"
        // When the selected and playing playlists differ, the index stays "-".
        if (selectedAlbumId != null && currentAlbumId != null && selectedAlbumId == currentAlbumId)
        {
            // 取最后一个命中项：fId 相同，或 Deezer 曲目 ID（截为 Int）等于 fid 且不为 0
            list.forEachIndexed { index, track ->
                if (fid == null || track.fId != fid)
                {
                    val deezerId = track.track_deezer_id
                    if (deezerId?.toInt() == fid && fid != null)
                    {
                        val deezerId1 = track.track_deezer_id
                        if (deezerId1 == null || deezerId1 != 0L)
                            playIdx = "${index + 1}"
                    }
                }
                else
                {
                    playIdx = "${index + 1}"
                }
            }
        }
        // For example "3 / 12\n45:10".
        tv.text = "$playIdx / $total\n$durationStr"
    }

    companion object
    {
        /** 评分过滤按钮：第一个按钮对应评分 0，其余依次对应 1、2…… */
        @JvmStatic
        fun updateRatingButtons(
            button: Button?,
            fragment: QueueDialogFragment,
            selected: GradientDrawable,
            unselected: GradientDrawable,
            buttons: List<Button?>,
        )
        {
            // A button is selected whenever its rating is in ratingFilter, so several can be
            // selected at once, and with an empty filter none are.
            button?.background = if (fragment.ratingFilter.contains(0)) selected else unselected
            buttons.forEachIndexed { index, it ->
                it?.background = if (fragment.ratingFilter.contains(index + 1)) selected else unselected
            }
        }

        /** 排序按钮：与当前 sortMode 相同的按钮显示为选中 */
        @JvmStatic
        fun updateSortButtons(
            buttons: List<Pair<Button?, Int>>,
            fragment: QueueDialogFragment,
            selected: GradientDrawable,
            unselected: GradientDrawable,
        )
        {
            // Every pair whose mode equals sortMode is shown as selected, and all others as
            // unselected.
            for ((button, mode) in buttons)
            {
                button?.background = if (fragment.sortMode == mode) selected else unselected
            }
        }
    }
}
