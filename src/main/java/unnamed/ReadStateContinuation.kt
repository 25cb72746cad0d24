/*
 * Returns a handler that loads state for reads when the state is uninitialized or retryable,
 * rejects reads in the final state and passes writes to handleUpdate.
 */
package unnamed

fun MigrationStep.readState(): suspend (StateInput) -> Unit = { input ->
    when (input) {
        is ReadRequest -> {
            when (val state = stateFlow.value) {
                is ReadyState -> Unit
                // Reads again only when this request saw the same state
                is RetryableState -> if (state === input.lastState) {
                    loadState()
                }
                UninitializedState -> loadState()
                is FinalState -> throw IllegalStateException("Can't read in final state.")
            }
        }
        is WriteRequest -> {
            handleUpdate(input)
        }
    }
}
