/*
 * Runs GlobalTaskBody for a task. If it throws an exception, its message (or description) is
 * logged and the task is removed from the holder.
 */
package unnamed

class GlobalTaskCoroutine(val taskId: Int, val owner: FileTaskManager, val argument: String) {

    suspend fun run() {
        try {
            mw0.j(GlobalTaskBody(taskId, null, owner, argument))
        } catch (e: Exception) {
            B01.a.h("GlobalScope: ")
            B01.a.a(e.message ?: e.toString())
            owner.taskHolder().tasks!!.remove(taskId)
        }
    }
}
