/*
 * Applies a suspend transform to the held value under a mutex. The result is written and stored
 * only when it differs from the current value. Updates are refused once initialization is
 * complete.
 */
package unnamed

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class DataInitializer<T>(
        val lock: Mutex,
        val initState: InitializationState,
        val dataHolder: StateHolder<T>,
        val transform: DataWriter<T>
) {
    suspend fun updateData(transformFn: suspend (T) -> T): T {
        return lock.withLock {
            check(!initState.isInitializationComplete) {
                "InitializerApi.updateData should not be called after initialization is complete."
            }
            val transformed = transformFn(dataHolder.value)
            // An equal result skips the write call, so a transform that changes nothing leaves
            // both the writer and the holder untouched.
            if (transformed != dataHolder.value) {
                transform.write(transformed)
                dataHolder.value = transformed
            }
            dataHolder.value
        }
    }
}
