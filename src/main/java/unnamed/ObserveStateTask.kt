/*
 * Collects filesFlowState with the handler that observeWorkInfo builds for the owner.
 */
package unnamed

internal suspend fun observeStateTask(
    owner: MenuActivityViewModel
) {
    collectFlowStates(owner.filesFlowState, observeWorkInfo(owner))
}
