/*
 * Runs owner.loadSets and then invokes callback, even if loading throws.
 */
package unnamed

suspend fun setLoadJob(owner: FlowEmitter, callback: Callback2) {
    try {
        owner.loadSets()
    } finally {
        callback.invoke()
    }
}
