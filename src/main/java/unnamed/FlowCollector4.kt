/*
 * Routes each value passed to emit to one of several targets, chosen by an integer kind and held
 * in an untyped source. The targets include an adapter list submission, a channel, directory rows
 * whose selected keys changed, a repository on its own dispatcher, a block, a signal, and the
 * list, progress and message views of several paging fragments. Kind and source are set together
 * at construction and never checked against each other. Each branch casts source, and usually the
 * value, to the type it expects, so a mismatched pair fails with a ClassCastException only when a
 * value arrives.
 */
package unnamed

import android.view.View
import app.beer.model.FileViewModel
import kotlinx.coroutines.withContext

class FlowCollector4 : FlowCollector2 {

    /**
     * Branch selector: 0 to 10 each have their own branch, and any other number, such as 11 or -1,
     * falls to the else branch that sets a StateHolder's state.
     */
    val kind: Int
    /**
     * Runtime type must match the cast made by the branch for kind.
     */
    val source: Any

    constructor(kind: Int, source: Any) {
        this.kind = kind
        this.source = source
    }

    /**
     * Fixes kind at 2, so every emitted value is forwarded to the channel's send.
     */
    constructor(channel: ChannelSink) {
        kind = 2
        source = channel
    }

    /**
     * Source must be a FlowTargets whose two fields have the expected types; for each event the
     * flow source collects first and the volume wrapper processes it afterwards.
     */
    suspend fun collect(value: UpdateEvent) {
        ((source as FlowTargets).flowSource as FlowSource).collect(value)
        ((source as FlowTargets).volumeWrapper as VolumeWrapper).process(value)
    }

    /**
     * A FlowException from the block is swallowed so emit returns normally; any other exception
     * propagates to the emitter.
     */
    suspend fun collectSafely(scope: CoroutineScopeWrapper2) {
        try {
            (source as BlockHolder).block.transform(scope)
        } catch (e: FlowException) {
            // ignored
        }
    }

    // kind selects which collector this instance acts as
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // The size is logged even when the fragment's adapter is null, in which case
                // nothing is submitted.
                val list = value as ArrayList<*>
                LogHolder.logger.label("combinedFlow -- ")
                LogHolder.logger.log(list.size.toString())
                val fragment = source as AlbumArtistFragment2
                fragment.adapter?.submitListWithCallback(list, SubmitCallback(fragment, 0))
            }
            1 -> collect(value as UpdateEvent)
            2 -> (source as ChannelSink).send(value)
            3 -> {
                // Unchecked cast, so a set with elements of another type is not caught here.
                val newKeys = value as Set<DirectoryKey>
                val adapter = (source as FileBrowserFragment).fileAdapter
                if (adapter != null) {
                    val oldKeys = adapter.selectedKeys
                    // Set equality compares contents, so a new set holding the same keys skips all
                    // work.
                    if (oldKeys != newKeys) {
                        // Stored before notifying, so any row rebound after the notifications
                        // reads the new set.
                        adapter.selectedKeys = newKeys
                        // refresh only the directories whose play state changed
                        adapter.differ.currentList.forEachIndexed { i, item ->
                            val model: FileViewModel = item.model
                            // Only rows of type "DIR" with both ids present can form a key; every
                            // other row is left untouched.
                            if (model.type == "DIR" && model.deviceMediaId != null && model.fileId != null) {
                                val key = DirectoryKey(model.deviceMediaId!!, model.fileId!!)
                                // A row is refreshed when its key is in exactly one of the two
                                // sets: old {A}, new {B} notifies rows A and B, and a key in both
                                // sets notifies nothing.
                                if (oldKeys.contains(key) != newKeys.contains(key)) {
                                    adapter.notifier.notifyItemChanged(i, 1, "payload_play_state")
                                }
                            }
                        }
                    }
                }
            }
            4 -> {
                // Emit suspends until emitt finishes on the repository's dispatcher.
                val repository = source as SharedLinkRepository
                withContext(repository.dispatcher) {
                    repository.emitt(value)
                }
            }
            5 -> collectSafely(value as CoroutineScopeWrapper2)
            6 -> {
                (source as SignalReceiver).signal(value as Unit)
            }
            7 -> {
                // Kinds 7 to 10 run the same visibility rules on different fragment types; only
                // kind 7 reads searchText, the others read searchQuery. State types other than the
                // three checked change nothing.
                val state = (value as ListItem2).item
                val fragment = source as ArtistPagingFragment
                if (state is AlbumItem) {
                    LogHolder.logger.label("Album adapter:  ")
                    LogHolder.logger.log(fragment.adapter?.itemCount.toString())


                    // The !! throws if the adapter is null. With 3 items the list is shown and
                    // progress and not-found are hidden; with 0 items the not-found text appears
                    // only for a non-empty search.
                    if (fragment.adapter!!.itemCount > 0) {
                        fragment.recyclerView?.visibility = View.VISIBLE
                        fragment.progressBar?.visibility = View.GONE
                        fragment.notFoundText?.visibility = View.GONE
                    } else {
                        // INVISIBLE keeps the progress bar's layout space, while GONE frees it.
                        fragment.progressBar?.visibility = View.INVISIBLE
                        fragment.errorText?.visibility = View.GONE
                        // A null and an empty query are both treated as no search, so not-found
                        // keeps its previous visibility.
                        if (fragment.searchText != "" && fragment.searchText != null) {
                            fragment.notFoundText?.visibility = View.VISIBLE
                        }
                    }
                } else if (state is FolderItem) {
                    // FolderItem shows the progress bar and keeps the error text's space while
                    // hiding it.
                    fragment.progressBar?.visibility = View.VISIBLE
                    fragment.errorText?.visibility = View.INVISIBLE
                    fragment.notFoundText?.visibility = View.GONE
                } else if (state is FileItem) {
                    // FileItem hides the list; the error text is shown only while a non-empty
                    // search is active.
                    fragment.recyclerView?.visibility = View.GONE
                    if (fragment.searchText != "" && fragment.searchText != null) {
                        fragment.errorText?.visibility = View.VISIBLE
                    }
                    fragment.progressBar?.visibility = View.INVISIBLE
                    fragment.notFoundText?.visibility = View.GONE
                }
            }
            // Same rules as kind 7, for ArtistPagingFragment5 and its searchQuery.
            9 -> {
                val state = (value as ListItem2).item
                val fragment = source as ArtistPagingFragment5
                if (state is AlbumItem) {
                    LogHolder.logger.label("Album adapter:  ")
                    LogHolder.logger.log(fragment.adapter?.itemCount.toString())
                    if (fragment.adapter!!.itemCount > 0) {
                        fragment.recyclerView?.visibility = View.VISIBLE
                        fragment.progressBar?.visibility = View.GONE
                        fragment.notFoundText?.visibility = View.GONE
                    } else {
                        fragment.progressBar?.visibility = View.INVISIBLE
                        fragment.errorText?.visibility = View.GONE
                        if (fragment.searchQuery != "" && fragment.searchQuery != null) {
                            fragment.notFoundText?.visibility = View.VISIBLE
                        }
                    }
                } else if (state is FolderItem) {
                    fragment.progressBar?.visibility = View.VISIBLE
                    fragment.errorText?.visibility = View.INVISIBLE
                    fragment.notFoundText?.visibility = View.GONE
                } else if (state is FileItem) {
                    fragment.recyclerView?.visibility = View.GONE
                    if (fragment.searchQuery != "" && fragment.searchQuery != null) {
                        fragment.errorText?.visibility = View.VISIBLE
                    }
                    fragment.progressBar?.visibility = View.INVISIBLE
                    fragment.notFoundText?.visibility = View.GONE
                }
            }
            // Same rules as kind 7, for ArtistPagingFragment2 and its searchQuery.
            8 -> {
                val state = (value as ListItem2).item
                val fragment = source as ArtistPagingFragment2
                if (state is AlbumItem) {
                    LogHolder.logger.label("Album adapter:  ")
                    LogHolder.logger.log(fragment.adapter?.itemCount.toString())
                    if (fragment.adapter!!.itemCount  > 0) {
                        fragment.recyclerView?.visibility = View.VISIBLE
                        fragment.progressBar?.visibility = View.GONE
                        fragment.notFoundText?.visibility = View.GONE
                    } else {
                        fragment.progressBar?.visibility = View.INVISIBLE
                        fragment.errorText?.visibility = View.GONE
                        if (fragment.searchQuery != "" && fragment.searchQuery != null) {
                            fragment.notFoundText?.visibility = View.VISIBLE
                        }
                    }
                } else if (state is FolderItem) {
                    fragment.progressBar?.visibility = View.VISIBLE
                    fragment.errorText?.visibility = View.INVISIBLE
                    fragment.notFoundText?.visibility = View.GONE
                } else if (state is FileItem) {
                    fragment.recyclerView?.visibility = View.GONE
                    if (fragment.searchQuery != "" && fragment.searchQuery != null) {
                        fragment.errorText?.visibility = View.VISIBLE
                    }
                    fragment.progressBar?.visibility = View.INVISIBLE
                    fragment.notFoundText?.visibility = View.GONE
                }
            }
            // Same rules as kind 7, for ArtistPagingFragment4 and its searchQuery.
            10 -> {
                val state = (value as ListItem2).item
                val fragment = source as ArtistPagingFragment4

                if (state is AlbumItem) {
                    LogHolder.logger.label("Album adapter:  ")
                    LogHolder.logger.log(fragment.adapter?.itemCount.toString())
                    if (fragment.adapter!!.itemCount  > 0) {
                        fragment.recyclerView?.visibility = View.VISIBLE
                        fragment.progressBar?.visibility = View.GONE
                        fragment.notFoundText?.visibility = View.GONE
                    } else {
                        fragment.progressBar?.visibility = View.INVISIBLE
                        fragment.errorText?.visibility = View.GONE
                        if (fragment.searchQuery != "" && fragment.searchQuery != null) {
                            fragment.notFoundText?.visibility = View.VISIBLE
                        }
                    }
                } else if (state is FolderItem) {
                    fragment.progressBar?.visibility = View.VISIBLE
                    fragment.errorText?.visibility = View.INVISIBLE
                    fragment.notFoundText?.visibility = View.GONE
                } else if (state is FileItem) {
                    fragment.recyclerView?.visibility = View.GONE
                    if (fragment.searchQuery != "" && fragment.searchQuery != null) {
                        fragment.errorText?.visibility = View.VISIBLE
                    }
                    fragment.progressBar?.visibility = View.INVISIBLE
                    fragment.notFoundText?.visibility = View.GONE
                }
            }
            else -> (source as StateHolder).state.set(value as StateSnapshot)
        }
    }
}
