/*
 * Loads the files of the playlist at positionProvider's index and hands them to the adapter's
 * trackAdapter for playback. The file lookup runs on the calling coroutine, while position
 * fetching and adapter building are launched in a new Main-dispatcher scope, so invoke returns
 * before the adapter is built.
 */
package unnamed

import app.beer.fragments.playlists.PlayListFrag
import app.beer.model.PlayListWithCount
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PlayListLoader(

    private val fragment: PlayListFrag,
    private val viewModel: PlayListAdapter,
    private val positionProvider: ProviderDispatcher


) {
    suspend operator fun invoke() {

        // The playlist at itemIndex() must be a PlayListWithCount; its fId is the parent id of the listed
        // files.
        val files = fragment.database?.fileDao()?.getFilesByParentId(
            (viewModel.listHolder.playLists[positionProvider.itemIndex()] as PlayListWithCount).fId
        )

        CoroutineScope(Dispatchers.Main).launch {




            var lPosition: ArrayList<Long> = files?.let { it1 -> viewModel.fetchLongPosition(it1,fragment) }!!

               lPosition.let {
                withContext(Dispatchers.Main) {


                    // The fragment may have been detached while positions were fetched, in which
                    // case no adapter is built.
                    if (fragment.isAdded.not()){

                        return@withContext


                    }

                        files.let {
                            val parent = fragment.listTrack1to1!!.parent

                        viewModel.trackAdapter(
                                fragment.subscribh as Subscribh,
                                files,
                                FileBrowserFragment.ActionType.PLAY_FILE,
                                fragment.settings!!,
                                listPosition = null,
                                positionProvider.itemIndex(),
                                null,
                                long_position = lPosition,
                                parentType = (parent.parentState)

                            ).build(-1,-1).setHasStableIds(true)
                       }

                }
            }

        }



    }
}
