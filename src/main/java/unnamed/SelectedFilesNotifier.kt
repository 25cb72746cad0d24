/*
 * Turns the fragment's current selection into file ids and hands them to MainActivity. It reads
 * the selected keys as Ints and walks the adapter's currentList, taking searchResults.fileId from
 * each item whose id is selected. It then loads those files from the fragment's database and
 * passes their ids to handleSelectedFiles with null and SelectionCallback(0). invoke builds a
 * fresh copy through create, which starts notify() once.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import app.beer.MainActivity
import app.beer.model.FileViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda

class SelectedFilesNotifier(
    private val fragment: ArtistInfoFragment,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?> {

    private var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        SelectedFilesNotifier(fragment, completion as Continuation<Any?>)

    override fun invoke(scope: CoroutineScope, completion: Continuation<Any?>): Any? =
        (create(scope, completion) as SelectedFilesNotifier).invokeSuspend(Result.success(Unit))

    // The first call starts notify() with this lambda as its completion; a later call carries its result.
    override fun invokeSuspend(result: Result<Any?>): Any? {
        val value = result.getOrThrow()
        if (label != 0) return value
        label = 1
        return ::notify.startCoroutineUninterceptedOrReturn(this as Continuation<Unit>)
    }

    private suspend fun notify() {
        val idList = fragment.selectionTracker?.selection?.map { it.toInt() } as List<Int>

        val nativeFileIds = ArrayList<Int>()
        // When the adapter or its list is null, nothing is collected and nativeFileIds stays
        // empty.
        if (fragment.adapter?.currentList != null) {
            var index = 0
            val size = fragment.adapter?.currentList?.size ?: 0
            if (size > 0) {
                // index starts at 0 and stops after size items, so a size of 3 checks indexes 0, 1
                // and 2.
                while (true) {
                    // An item with a null id counts as not selected.
                    val match = fragment.adapter?.currentList?.get(index)?.id
                        ?.let { idList.contains(it) }
                        ?: false
                    if (match) {
                        // Matched items without searchResults or fileId are left out.
                        val nativeId = fragment.adapter?.currentList?.get(index)?.searchResults?.fileId
                        if (nativeId != null) nativeFileIds.add(nativeId)
                    }
                    index++
                    if (index >= size) break
                }
            }
        }

        // The lookup runs even when nativeFileIds is empty.
        val selectedFiles: ArrayList<FileViewModel> =
            fragment.database!!.fileDao()!!.getFilesByIds(nativeFileIds)

        // handleSelectedFiles is called only when the lookup returns at least one file, and it
        // receives the ids of the loaded records rather than the adapter item ids.
        if (selectedFiles.isNotEmpty()) {
            val fileIds = selectedFiles.map { it.id }
            (fragment.context as? MainActivity)?.handleSelectedFiles(fileIds, null, SelectionCallback(0))
        }
    }
}
