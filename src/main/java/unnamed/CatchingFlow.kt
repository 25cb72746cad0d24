/*
 * Wraps an upstream Fetcher so that collect dispatches on the mode set by whichever constructor
 * ran. The action is stored untyped and cast back to that mode's signature when collect runs.
 */
package unnamed

import kotlin.coroutines.coroutineContext

public class CatchingFlow : Fetcher {
    private val mode: Int
    private val action: SuspendLambdaBase
    private val upstream: Fetcher

    // Collects upstream through an ActionCollector built from the action
    public constructor(upstream: Fetcher, action: suspend (Any?) -> Any?) {
        mode = 2
        this.upstream = upstream
        this.action = action as SuspendLambdaBase
    }

    // Hands an error caught while collecting upstream to the action
    public constructor(upstream: Fetcher, action: suspend (FlowSink, Throwable) -> Any?) {
        mode = 1
        this.upstream = upstream
        this.action = action as SuspendLambdaBase
    }

    // Runs the action on a safe collector before collecting upstream
    public constructor(action: suspend (FlowSink) -> Any?, upstream: Fetcher) {
        mode = 0
        this.action = action as SuspendLambdaBase
        this.upstream = upstream
    }

    override suspend fun collect(collector: FlowSink) {
        when (mode) {
            0 -> {
                val safeCollector = SafeFlowSink(collector, coroutineContext)
                try {
                    (action as suspend (FlowSink) -> Any?).invoke(safeCollector)
                } finally {
                    // releaseIntercepted runs even if the action throws. Upstream collection on
                    // the original collector starts only after the action returns normally.
                    safeCollector.releaseIntercepted()
                }
                upstream.collect(collector)
            }
            1 -> {
                val error = collectCatching(upstream, collector)
                // A null result means upstream finished without an error, so the action is
                // skipped.
                if (error != null) {
                    (action as suspend (FlowSink, Throwable) -> Any?).invoke(collector, error)
                }
            }
            else -> upstream.collect(ActionCollector(collector, action as suspend (Any?) -> Any?))
        }
    }
}
