/*
 * Suspending extension that simply calls sync() on the receiving Synchronizer.
 */
package unnamed

public suspend fun Synchronizer.runSync() {
    sync()
}
