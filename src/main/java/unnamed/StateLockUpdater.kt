/*
 * Brings table triggers in line with observer counts on a connection that is not in a transaction.
 * syncLock serializes whole syncs, while the state lock is held only for reading counts and
 * computing one ADD, REMOVE or NO_OP per table. Those operations are then applied in an immediate
 * transaction through OwnableHolder, with isSyncing set throughout.
 */
package unnamed

class StateLockUpdater(private val tracker: FlowEmitter) : suspend (_NoOpConnection) -> Unit {

    override suspend fun invoke(connection: _NoOpConnection) {
        // Inside an open transaction nothing happens and needsSync stays set for a later call.
        if (connection.isInTransaction()) {
            return
        }
        val states = tracker.tableStates as TableObserverState
        val syncLock = states.syncLock
        syncLock.lock()
        try {
            states.isSyncing = true
            val stateLock = states.lock
            stateLock.lock()
            // Operations needed to bring the triggers in line with the observer counts
            val ops: Array<TriggerOp>? = try {
                if (states.needsSync) {
                    states.needsSync = false
                    val count = states.observerCounts.size
                    var changed = false
                    val result = Array(count) { index ->
                        val observed = states.observerCounts[index] > 0L
                        val triggerStates = states.triggerStates
                        if (observed != triggerStates[index]) {
                            triggerStates[index] = observed
                            changed = true
                            if (observed) TriggerOp.ADD else TriggerOp.REMOVE
                        } else {
                            TriggerOp.NO_OP
                        }
                    }
                    // Example: counts [2, 0] with trigger states [false, false] give [ADD, NO_OP];
                    // with no change, null skips the transaction.
                    if (changed) result else null
                } else {
                    null
                }
            } finally {
                stateLock.unlock()
            }
            try {
                if (ops != null && ops.isNotEmpty()) {
                    connection.withTransaction(DispatchMode.IMMEDIATE, OwnableHolder(ops, tracker, connection))
                }
            } finally {
                states.isSyncing = false
            }
        } finally {
            syncLock.unlock()
        }
    }
}
