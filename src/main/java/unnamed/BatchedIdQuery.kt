/*
 * Fetches rows for a list of ids, splitting lists longer than 800 into batches, and passes the
 * combined list to `owner.showResults` on the main thread.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BatchedIdQuery(private val ids: ArrayList<Int>, private val owner: FileDao) {
    suspend operator fun invoke() {
        var results: ArrayList<Any>? = ArrayList()
        val idsList = ids as List<Int>
        if (idsList.size > 800) {
            // Query the ids in chunks of at most 800
            var start = 0
            var end = 800
            while (start < idsList.size) {
                val batch = idsList.subList(start, end)
                owner.database?.dao()?.findByIds(batch)?.let { batchResult ->
                    results?.addAll(batchResult)
                }
                start = end
                // The end index is capped at the list size. For 1,700 ids the batches are 0–800,
                // 800–1,600 and 1,600–1,700, and the loop stops when `start` reaches 1,700.
                end = (end + 800).let { if (it > idsList.size) idsList.size else it }
            }
        } else {
            // A missing database or DAO leaves `results` null, and `showResults` receives null.
            results = owner.database?.dao()?.findByIds(idsList) as ArrayList<Any>?
        }
        withContext(Dispatchers.Main) {
            owner.showResults(results)
        }
    }
}
