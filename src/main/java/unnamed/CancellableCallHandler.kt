/*
 * Couples an ObservedValue's maybeRun and cancel callbacks to coroutines in the callState's scope:
 * maybeRun launches a CancelBlock on the immediate dispatcher, and cancel stops it and launches a
 * RunBlock.
 */
package unnamed

class CancellableCallHandler : ObservedValue {
    var callState: CallState? = null
    constructor(i: Int) : super(i) {}

    override fun cancel() {
        super.cancel()
        callState?.let { call ->
            call.cancelHandle?.cancel(null)
            call.cancelHandle = null
            // The RunBlock job is kept, so later cancels launch no second one.
            if (call.job == null) {
                // the last argument marks which of context and start take their defaults
                call.job = CoroutineHelpers.launch(call.scope, null, null, RunBlock(call, null), 3)
            }
        }
    }

    override fun maybeRun() {
        super.maybeRun()
        callState?.let { call ->
            if (call.cancelHandle != null) {
                // A second maybeRun without a cancel between them throws, since only cancel clears
                // the handle.
                throw IllegalStateException("Cancel call cannot happen without a maybeRun")
            }
            call.cancelHandle = CoroutineHelpers.launch(
                call.scope,
                CoroutineDispatchers.instance.immediate,
                null,
                CancelBlock(call, null),
                2
            )
        }
    }

    suspend fun finish() {}
}
