/*
 * Drives the main activity's selection bar from selection in a GenresFragment, with kind choosing
 * the behaviour: 0 and 1 react to album selection, any other value to genre selection. onChanged
 * receives a changed item key and refreshes albumSelection. refreshUi reads the current count,
 * writes the "N of M" text, shows or hides the bar and attaches click listeners to the activity's
 * shared bar controls. The fragment's inSelectionMode flag is shared state that refreshUi sets
 * and, for genres, clears, so listeners are rebound only at set counts or transitions rather than
 * on every change.
 */
package unnamed

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.beer.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * kind is fixed for the observer's life and every callback branches on it, so one class serves two
 * album modes and the genre mode.
 */
class GenreSelectionObserver(val owner: GenresFragment, val kind: Int) : ItemSelectionObserver() {
    /**
     * Defaults kind to 0, the album mode whose bar buttons switch pager pages.
     */
    constructor(owner: GenresFragment) : this(
        owner,
        0
    ) {
        (owner.activity as MainActivity).mainViewPager
    }

    /**
     * value must be a Number, or the cast throws ClassCastException, and albumSelection must
     * already be set for the !! to pass. Kinds other than 0 and 1 ignore the change here.
     */
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val keyId = (value as Number).toLong()
                owner.albumSelection!!.refresh()
                Timber.i("onItemStateChanged: ")
                Timber.d(keyId.toString())
            }

            1 -> {
                val keyId = (value as Number).toLong()
                owner.albumSelection!!.refresh()
                Timber.i("onItemStateChanged: ")
                Timber.d(keyId.toString())
            }
        }
    }

    /**
     * Count and totals are read fresh on every call, so calling this after each selection change
     * keeps the bar in step.
     */
    override fun refreshUi() {
        when (kind) {
            0 -> {
                val fragment = owner
                // selectedItems must be non-null. For example, 3 selected out of 20 loaded albums
                // shows "3 items of 20".
                val selectedCount = fragment.albumSelection?.selectedItems!!.size
                (fragment.activity as MainActivity).selectTextView?.text =
                    "$selectedCount items of ${fragment.requireAlbumAdapter().dataStore.items.size}"
                // In this mode a count of 0 skips all bar work and only invalidates the list,
                // leaving inSelectionMode as it was.
                if (selectedCount > 0) {
                    // Checking the flag first makes showSelectionBar run once per entry into
                    // selection mode rather than on every change.
                    if (!fragment.inSelectionMode) {
                        (fragment.activity as MainActivity).showSelectionBar()
                    }
                    fragment.inSelectionMode = true

                    // Listeners are rebound only when exactly one item is selected. This covers
                    // the first pick and any return to a single pick; at 2 or more, the bindings
                    // made at that moment stay in place.
                    when (selectedCount) {
                        1 -> {
                            val mainViewPager =
                                (fragment.activity as MainActivity).mainViewPager
                            // Paging stays disabled until the back button below clears the
                            // selection and re-enables it.
                            mainViewPager?.disableViewPager()

                            (fragment.activity as MainActivity).backButton?.setOnClickListener {
                                fragment.albumSelection!!.clearSelection()
                                mainViewPager?.enableViewPager()
                            }
                            (fragment.activity as MainActivity).checkAllBox?.setOnCheckedChangeListener { _, isChecked ->
                                if (isChecked) {
                                    fragment.albumSelection!!.selectAll()
                                } else {
                                    fragment.albumSelection!!.clearSelection()
                                }
                            }

                            (fragment.activity as MainActivity).deleteSelectionLayout?.setOnClickListener {
                                // Selection keys are treated as list positions: key 5 maps to
                                // dataStore.items[5] and its albumId. The mapping runs at click
                                // time, so it uses whatever is selected then, not the single item
                                // present when the listener was attached.
                                val ids = fragment.albumSelection!!.selectionTracker!!.selection.map {
                                    fragment.requireAlbumAdapter().dataStore.items[it.toInt()].albumId
                                }
                                (fragment.activity as MainActivity).showDeleteDialog(
                                    ids,
                                    doOnConfirm = {
                                        fragment.albumSelection!!.clearSelection()
                                    }
                                ) { success, _ ->
                                    if (success) {
                                        // The list reloads only when the dialog reports success;
                                        // the selection was already cleared in doOnConfirm.
                                        fragment.requireAlbumAdapter().refreshList()
                                    }
                                }
                            }

                            (fragment.activity as MainActivity).editSelectionTagsLayout?.setOnClickListener {
                                // In this mode the remaining buttons only switch mainViewPager to
                                // pages 1 to 4, with smooth scrolling.
                                mainViewPager?.setCurrentItem(1, true)
                            }
                            (fragment.activity as MainActivity).addSelectionLayout?.setOnClickListener {
                                mainViewPager?.setCurrentItem(2, true)
                            }

                            (fragment.activity as MainActivity).playLayout?.setOnClickListener {
                                mainViewPager?.setCurrentItem(3, true)
                            }
                            (fragment.activity as MainActivity).playNextLayout?.setOnClickListener {
                                mainViewPager?.setCurrentItem(4, true)
                            }
                        }
                    }
                }
                // The ?. skips the redraw when recyclerView is null, whereas mode 1 uses !! and
                // requires it.
                fragment.recyclerView?.invalidate()
            }

            // Counting and single-selection wiring match mode 0, but delete uses
            // deleteSelectionButton and the action buttons act on albums directly instead of
            // changing pages.
            1 -> {
                val fragment = owner
                val mainViewPager =
                    (fragment.activity as MainActivity).mainViewPager
                val selectedCount = fragment.albumSelection?.selectedItems!!.size
                (fragment.activity as MainActivity).selectTextView?.text =
                    "$selectedCount items of ${fragment.requireAlbumAdapter().dataStore.items.size}"
                if (selectedCount > 0) {
                    if (!fragment.inSelectionMode) {
                        (fragment.activity as MainActivity).showSelectionBar()
                    }
                    fragment.inSelectionMode = true
                    when (selectedCount) {
                        1 -> {
                            mainViewPager?.disableViewPager()

                            (fragment.activity as MainActivity).backButton?.setOnClickListener {
                                fragment.albumSelection!!.clearSelection()
                                mainViewPager?.enableViewPager()
                            }
                            (fragment.activity as MainActivity).checkAllBox?.setOnCheckedChangeListener { _, isChecked ->
                                if (isChecked) {
                                    fragment.albumSelection!!.selectAll()
                                } else {
                                    fragment.albumSelection!!.clearSelection()
                                }
                            }

                            (fragment.activity as MainActivity).deleteSelectionButton?.setOnClickListener {
                                val ids = fragment.albumSelection!!.selectionTracker!!.selection.map {
                                    fragment.requireAlbumAdapter().dataStore.items[it.toInt()].albumId
                                }
                                (fragment.activity as MainActivity).showDeleteDialog(ids, doOnConfirm = {
                                    fragment.albumSelection!!.clearSelection()
                                }) { success, _ ->
                                    if (success) {
                                        fragment.requireAlbumAdapter().refreshList()
                                    }
                                }
                            }
                            (fragment.activity as MainActivity).editSelectionTagsLayout?.setOnClickListener {
                            }
                            (fragment.activity as MainActivity).addSelectionLayout?.setOnClickListener {
                                // playAlbums(true) and playAlbums(false) separate the add and play
                                // buttons; the adapter decides what the flag does.
                                fragment.requireAlbumAdapter().playAlbums(true)
                            }
                            (fragment.activity as MainActivity).playLayout?.setOnClickListener {
                                fragment.requireAlbumAdapter().playAlbums(false)
                            }
                            (fragment.activity as MainActivity).playNextLayout?.setOnClickListener {
                                fragment.requireAlbumAdapter().playNext()
                            }
                        }
                    }
                }
                fragment.recyclerView!!.invalidate()
            }

            else -> {
                // Genre mode: a missing genreSelection or selectedItems counts as 0, and a host
                // that is not a MainActivity skips the whole update.
                val fragment = owner
                val selectedCount = fragment.genreSelection?.selectedItems?.size ?: 0
                (fragment.activity as? MainActivity)?.apply {
                    mainViewPager
                    // There are three outcomes: a positive count enters or stays in selection
                    // mode, 0 while selecting leaves it, and 0 outside selection mode does
                    // nothing.
                    when {
                        selectedCount > 0 -> {
                            if (!fragment.inSelectionMode) {
                                editSelectionTagsLayout?.visibility = View.GONE
                                showSelectionBar()
                                fragment.inSelectionMode = true

                                (fragment.activity as? MainActivity)?.apply {
                                    backButton?.setOnClickListener {
                                        fragment.genreSelection!!.clearSelection()
                                    }
                                    checkAllBox?.setOnCheckedChangeListener { _, isChecked ->
                                        if (isChecked) {
                                            fragment.genreSelection!!.selectAll()
                                        } else {
                                            fragment.genreSelection!!.clearSelection()
                                        }
                                    }

                                    deleteSelectionButton?.setOnClickListener {
                                    }
                                    editSelectionTagsLayout?.visibility = View.GONE
                                    // Work runs in fragment.lifecycleScope on Dispatchers.Default,
                                    // so the file load happens off the main thread and is
                                    // cancelled with the fragment's lifecycle; addAllToQueue
                                    // switches back to Main itself.
                                    addSelectionButton?.setOnClickListener {
                                        fragment.lifecycleScope.launch(Dispatchers.Default) {
                                            addAllToQueue(fragment)
                                        }
                                    }
                                    playLayout?.setOnClickListener {
                                        fragment.lifecycleScope.launch(Dispatchers.Default) {
                                            fragment.requireGenreSongAdapter().loadGenreFiles()
                                        }
                                    }
                                    playNextLayout?.setOnClickListener {
                                    }
                                }
                            }
                            // The text updates on every call with a positive count; for example, 2
                            // of 12 genres gives "2 genres of 12".
                            selectTextView?.text =
                                "$selectedCount genres of ${fragment.genresAdapter?.dataStore?.items?.size}"
                        }

                        // Leaving selection mode hides the bar with an empty completion action and
                        // clears the flag, so the next selection rebinds the listeners.
                        fragment.inSelectionMode -> {
                            hideSelectionView(object : Runnable {
                                override fun run() {
                                }
                            })

                            fragment.inSelectionMode = false
                        }
                    }
                }
            }
        }
    }
}
