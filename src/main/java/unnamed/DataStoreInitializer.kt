/*
 * Lets initialization steps change data before initialization completes, serialising them with the
 * shared mutex and keeping the shared currentData ref in step with what was written.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class DataStoreInitializer<T>(
  @JvmField val updateLock: Mutex,
  @JvmField val initializedState: Ref.BooleanRef,
  @JvmField val currentData: Ref.ObjectRef<T>,
  @JvmField val dataStore: MigrationStep<T>,
) {
  // Applies the transform under the lock and writes the result only when it changed.
  suspend fun updateData(transform: suspend (t: T) -> T): T {
    return updateLock.withLock {
      // Throws IllegalStateException once initializedState is true, so this path accepts updates
      // only during initialization.
      check(!initializedState.element) {
        "InitializerApi.updateData should not be called after initialization is complete."
      }

      val newData = transform(currentData.element)
      if (newData != currentData.element) {
        dataStore.writeData(newData)
        currentData.element = newData
      }
      currentData.element
    }
  }
}
