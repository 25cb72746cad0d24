/*
 * Loads file records for a list of ids through the album DAO and hands the collected list to
 * ShowAboutFileDialogTask on the Main dispatcher. Lists of more than 800 ids are queried in
 * windows of at most 800 ids each. The result travels in a Ref.ObjectRef: it stays empty when the
 * database or DAO is null in the batched path, and becomes null in the single-query path.
 */
package unnamed

import app.beer.model.FileViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

class BatchQueryContinuation(
        private val ids: ArrayList<Int>, private val owner: HostContext
) {
    suspend fun run(){
        val files = Ref.ObjectRef<ArrayList<FileViewModel>?>()
        files.element = ArrayList()
        val ids = ids
        // Query in batches of 800 ids
        if (ids.size > 800){
            var from = 0
            var limit = 800
            while (from != ids.size){
                val subList = ids.subList(from, limit)
                val database = owner.database
                if (database != null) {
                    val dao = database.getAlbumDao()
                    if (dao != null) {
                        val found = dao.getFilesByIds(subList)
                        files.element?.addAll(found)
                    }
                }
                // For 1700 ids the windows are 0–800, 800–1600 and 1600–1700; next is capped at
                // the size, so from reaches ids.size exactly and the loop stops.
                var next = limit + 800
                if (next > ids.size) {
                    next = ids.size
                }
                from = limit
                limit = next
            }
        } else{
            val database = owner.database
            val dao = database?.getAlbumDao()
            files.element = dao?.getFilesByIds(ids)
        }
        withContext(Dispatchers.Main){
            ShowAboutFileDialogTask(files, owner).run()
        }
    }
}
