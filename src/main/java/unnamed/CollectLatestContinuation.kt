/*
 * Runs block exactly once and returns when it finishes, so the caller stays suspended throughout.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * 以 [scope] 与 [flow] 构建 [FlowScope]，交给 [block] 执行。
 */
suspend fun collectLatest(
    scope: CoroutineScope,
    flow: UpstreamFlow,
    block: suspend (FlowScope) -> Unit,
)
{
    block(FlowScope(scope, flow))
}
