package unnamed

/** The tasks that SelectionBarObserver kind 8 walks: each one that reports pending is dispatched. */
class PendingTaskList(val tasks: List<PendingTask>) {
    interface PendingTask {
        fun isPending(): Boolean
        fun dispatch()
    }
}
