/*
 * Runs a suspend body inside a database transaction while counting a reference on the
 * TransactionCounter element of the caller's coroutine context.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Транзакция Room
 */
class RoomTransactionWrapper(
    private val database: TransactionalDatabase,
    private val body: suspend () -> Any?
) {

    suspend operator fun invoke(scope: CoroutineScope): Any? {
        // The scope must carry a TransactionCounter, otherwise !! throws before any transaction
        // starts.
        val jobScope = scope.coroutineContext[TransactionCounter.Key]!!

        jobScope.referenceCount.incrementAndGet()
        try {
            database.beginTransaction()
            try {
                val result = body()
                // A throwing body skips this success mark, though endTransaction still runs.
                database.setTransactionSuccessful()
                return result
            } finally {
                database.endTransaction()
            }
        } finally {
            if (jobScope.referenceCount.decrementAndGet() < 0) {
                throw IllegalStateException("Transaction was never started or was already released.")
            }
        }
    }
}
