/*
 * Suspends until the source loads a value, then stores it in the holder.
 */
package unnamed

class DeferredAssignCoroutine(
    private val targetHolder: ColorHolder,
    private val source: SuspendSource
) { suspend fun assign() {
        targetHolder.value = source.load()
    } }
