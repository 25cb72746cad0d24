/*
 * For each file id in ids, loads the file record and removes it through MainActivity. It then
 * clears the title, artist and album, marks the record not updated and inserts it again, adding
 * the returned row ids to tagIds. If tagIds is non-empty, it enqueues one MetadataFetchWorker with
 * those ids as the "tags_id_array" input. tagIds belongs to the caller, who sees the added ids.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import androidx.work.Data
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import app.beer.MainActivity
import app.beer.MyApplication
import app.beer.service.MetadataFetchWorker
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda

internal class RefreshTagsCoroutine(
    private val ids: ArrayList<Int>,
    private val tagIds: ArrayList<Int>,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?> {

    private var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        RefreshTagsCoroutine(ids, tagIds, completion as Continuation<Any?>)

    override fun invoke(scope: CoroutineScope, completion: Continuation<Any?>): Any? =
        (create(scope, completion) as RefreshTagsCoroutine).invokeSuspend(Result.success(Unit))

    // The first call starts refresh() with this lambda as its completion; a later call carries its result.
    override fun invokeSuspend(result: Result<Any?>): Any? {
        val value = result.getOrThrow()
        if (label != 0) return value
        label = 1
        return ::refresh.startCoroutineUninterceptedOrReturn(this as Continuation<Unit>)
    }

    suspend fun refresh() {
        // Skipped when ids is empty; otherwise i runs from 0 through last inclusive, so 3 ids
        // visit indexes 0, 1 and 2.
        if (ids.size - 1 >= 0) {
            var i = 0
            val last = ids.size - 1
            while (true) {
                val fileId = ids[i]
                // Ids with no record are passed over without adding anything.
                val file = MyApplication.database.fileDao()?.getFileById(fileId)
                if (file != null) {
                    MainActivity.instance?.removeFilesFromDb(arrayListOf(file))
                    file.mTitle = null
                    file.mArtist = null
                    file.mAlbum = null
                    // fId is reset to the id the record was looked up by before the record is
                    // inserted again.
                    file.fId = fileId
                    file.mIsUpdated = false
                    // -1 stands in when fileDao() or insertFile yields null; only other values go
                    // into tagIds.
                    val idTag = MyApplication.database.fileDao()?.insertFile(file)?.toInt() ?: -1
                    if (idTag != -1) {
                        tagIds.add(idTag)
                    }
                }
                if (i == last) break
                i++
            }
        }

        // tagIds may already hold ids from the caller, so a worker can be enqueued even if no file
        // here was reinserted.
        if (tagIds.isNotEmpty()) {
            val inputData: Data = Data.Builder()
                .putIntArray("tags_id_array", tagIds.toIntArray())
                .build()
            val oneTimeWorkRequest = OneTimeWorkRequestBuilder<MetadataFetchWorker>()
                .setInputData(inputData).build()
            WorkManager.getInstance(MyApplication.appContext).enqueue(oneTimeWorkRequest)
        }
    }
}
