/*
 * Implements Flow by pairing an upstream flow with a suspend transform; the constructor chosen
 * fixes kind, and so how collect combines the two. The two-argument constructors differ only in
 * parameter order: (upstream, transform) gives kind 2 and (transform, upstream) gives kind 0,
 * while a three-argument function gives kind 1.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.jvm.internal.SuspendLambda

class FlowTransform : Flow<Any?> {

    // 0: runs the transform on the collector before collecting upstream,
    // 1: collects upstream and hands a caught error to the transform,
    // 2: collects upstream through a collector wrapping the transform
    val kind: Int

    val transform: SuspendLambda

    val upstream: Flow<Any?>

    constructor(upstream: Flow<Any?>, transform: Function2<*, *, *>) {
        kind = 2
        this.upstream = upstream
        this.transform = transform as SuspendLambda
    }

    constructor(
        upstream: Flow<Any?>,
        upMethod: Function3<*, *, *, *>
    ) {
        kind = 1
        this.upstream = upstream
        transform = upMethod as SuspendLambda
    }

    constructor(transform: Function2<*, *, *>, upstream: Flow<Any?>) {
        kind = 0
        this.transform = transform as SuspendLambda
        this.upstream = upstream
    }

    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            0 -> {
                // The transform emits through a SafeCollector built for the current context, while
                // upstream afterwards emits straight into the caller's collector.
                val safeCollector = SafeCollector(collector, coroutineContext)
                try {
                    (transform as suspend FlowCollector<Any?>.() -> Unit).invoke(safeCollector)
                } finally {
                    // Released in finally so that it happens even if the transform throws; in that
                    // case upstream is never collected.
                    safeCollector.releaseIntercepted()
                }
                upstream.collect(collector)
            }
            1 -> {
                // Only a non-null Throwable from collectCatching reaches the transform; a null
                // result ends collect without calling it.
                val error = JobCleanupTask.collectCatching(upstream, collector)
                if (error != null) {
                    (transform as suspend (FlowCollector<Any?>, Throwable) -> Unit).invoke(collector, error)
                }
            }
            else -> upstream.collect(TransformingCollector(collector, transform as Function2<*, *, *>))
        }
    }
}
