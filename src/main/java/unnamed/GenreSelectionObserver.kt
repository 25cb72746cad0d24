/*
 * Drives the main activity's selection bar from selection in a GenresFragment, with kind choosing
 * the behaviour: 0 and 1 react to album selection, any other value to genre selection. onChanged
 * receives a changed item key and logs it. refreshUi reads the current count,
 * writes the "N of M" text, shows or hides the bar and attaches click listeners to the activity's
 * shared bar controls. The fragment's inSelectionMode flag is shared state that refreshUi sets
 * and, for genres, clears, so listeners are rebound only at set counts or transitions rather than
 * on every change.
 */
package unnamed

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.beer.MainActivity
import app.beer.model.Album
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
        (owner.activity as MainActivity).mainViewpager
    }

    /**
     * value must be a Number, or the cast throws ClassCastException. The tracker has already
     * redrawn the changed row. Kinds other than 0 and 1 ignore the change here.
     */
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val keyId = (value as Number).toLong()
                Timber.i("onItemStateChanged: ")
                Timber.d(keyId.toString())
            }

            1 -> {
                val keyId = (value as Number).toLong()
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
                val selectedCount = fragment.albumSelection?.selection!!.size()
                (fragment.activity as MainActivity).selectTextView?.text =
                    "$selectedCount items of ${fragment.requireAlbumAdapter().currentList.size}"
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
                                (fragment.activity as MainActivity).mainViewpager
                            // Paging stays disabled until the back button below clears the
                            // selection and re-enables it.
                            mainViewPager?.disableViewPager()

                            (fragment.activity as MainActivity).backButton?.setOnClickListener {
                                fragment.albumSelection!!.clearSelection()
                                mainViewPager?.enableViewPager()
                            }
                            (fragment.activity as MainActivity).checkAllBox?.setOnCheckedChangeListener { _, isChecked ->
                                if (isChecked) {
                                    fragment.albumSelection!!.setItemsSelected(fragment.requireAlbumAdapter().currentList.map { (it as Album).fId.toLong() }, true)
                                } else {
                                    fragment.albumSelection!!.clearSelection()
                                }
                            }

                            (fragment.activity as MainActivity).deleteSelectionLayout?.setOnClickListener {
                                // Selection keys are album ids, and the dialog gets the files
                                // of those albums. The lookup runs at click time, so it uses
                                // whatever is selected then, not the single item present when
                                // the listener was attached. The grid follows the database, so
                                // it reloads by itself after a deletion.
                                fragment.withSelectedFiles(false) { files ->
                                (fragment.activity as MainActivity).showDeleteDialog(
                                    files.map { it.fId },
                                    null
                                ) {
                                        fragment.albumSelection!!.clearSelection()
                                    }
                                }
                            }

                            (fragment.activity as MainActivity).editSelectionTagsLayout?.setOnClickListener {
                                // In this mode the remaining buttons only switch mainViewPager to
                                // pages 1 to 4, with smooth scrolling.
                                mainViewPager?.viewPager?.setCurrentItem(1, true)
                            }
                            (fragment.activity as MainActivity).addSelectionLayout?.setOnClickListener {
                                mainViewPager?.viewPager?.setCurrentItem(2, true)
                            }

                            (fragment.activity as MainActivity).playLayout?.setOnClickListener {
                                mainViewPager?.viewPager?.setCurrentItem(3, true)
                            }
                            (fragment.activity as MainActivity).playNextLayout?.setOnClickListener {
                                mainViewPager?.viewPager?.setCurrentItem(4, true)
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
                    (fragment.activity as MainActivity).mainViewpager
                val selectedCount = fragment.albumSelection?.selection!!.size()
                (fragment.activity as MainActivity).selectTextView?.text =
                    "$selectedCount items of ${fragment.requireAlbumAdapter().currentList.size}"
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
                                    fragment.albumSelection!!.setItemsSelected(fragment.requireAlbumAdapter().currentList.map { (it as Album).fId.toLong() }, true)
                                } else {
                                    fragment.albumSelection!!.clearSelection()
                                }
                            }

                            (fragment.activity as MainActivity).deleteSelectionButton?.setOnClickListener {
                                fragment.withSelectedFiles(false) { files ->
                                (fragment.activity as MainActivity).showDeleteDialog(files.map { it.fId }, null) {
                                    fragment.albumSelection!!.clearSelection()
                                }
                                }
                            }
                            (fragment.activity as MainActivity).editSelectionTagsLayout?.setOnClickListener {
                            }
                            (fragment.activity as MainActivity).addSelectionLayout?.setOnClickListener {
                                // The selected albums' files are added to the queue, played, or
                                // put next in the queue.
                                fragment.withSelectedFiles(false) { files -> files.forEach { (fragment.activity as MainActivity).playerService?.enqueue(it) } }
                            }
                            (fragment.activity as MainActivity).playLayout?.setOnClickListener {
                                fragment.withSelectedFiles(false) { (fragment.activity as MainActivity).playerService?.play(it) }
                            }
                            (fragment.activity as MainActivity).playNextLayout?.setOnClickListener {
                                fragment.withSelectedFiles(false) { (fragment.activity as MainActivity).playerService?.insertTracksNext(it) }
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
                val selectedCount = fragment.genreSelection?.selection?.size() ?: 0
                (fragment.activity as? MainActivity)?.apply {
                    mainViewpager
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
                                            fragment.genreSelection!!.setItemsSelected((0 until fragment.genresAdapter!!.itemCount).map { fragment.genresAdapter!!.getItemId(it) }, true)
                                        } else {
                                            fragment.genreSelection!!.clearSelection()
                                        }
                                    }

                                    deleteSelectionButton?.setOnClickListener {
                                    }
                                    editSelectionTagsLayout?.visibility = View.GONE
                                    // Work runs in fragment.lifecycleScope on Dispatchers.Default,
                                    // so the file load happens off the main thread and is
                                    // cancelled with the fragment's lifecycle; withSelectedFiles
                                    // switches back to Main itself.
                                    addSelectionButton?.setOnClickListener {
                                        fragment.lifecycleScope.launch(Dispatchers.Default) {
                                            fragment.withSelectedFiles(true) { files -> files.forEach { playerService?.enqueue(it) } }
                                        }
                                    }
                                    playLayout?.setOnClickListener {
                                        fragment.lifecycleScope.launch(Dispatchers.Default) {
                                            fragment.findTracksAndPlay(fragment.selectionToGenreNames(fragment.genreSelection!!.selection))
                                        }
                                    }
                                    playNextLayout?.setOnClickListener {
                                    }
                                }
                            }
                            // The text updates on every call with a positive count; for example, 2
                            // of 12 genres gives "2 genres of 12".
                            selectTextView?.text =
                                "$selectedCount genres of ${fragment.genresAdapter?.currentList?.size}"
                        }

                        // Leaving selection mode hides the bar with an empty completion action and
                        // clears the flag, so the next selection rebinds the listeners.
                        fragment.inSelectionMode -> {
                            hideSelectionView(object : () -> Unit {
                                override fun invoke() {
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
