/*
 * Runs GlobalTaskBody for a task. If it throws an exception that carries a message, the message is
 * logged and the task is removed from the holder.
 */
package unnamed

import timber.log.Timber

class GlobalTaskCoroutine(val taskId: Int, val owner: FileTaskManager, val argument: String) {

    suspend fun run() {
        try {
            mw0.j(GlobalTaskBody(taskId, null, owner, argument))
        } catch (e: Exception) {
            e.message?.let {
                Timber.tag("GlobalScope: ")
                Timber.d(it)
                owner.taskHolder().tasks!!.remove(taskId)
            }
        }
    }
}
