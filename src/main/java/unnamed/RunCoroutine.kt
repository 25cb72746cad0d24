/*
 * Calls DatabaseTask.execute on the owning task from inside a coroutine.
 */
package unnamed

class RunCoroutine(val owner: DatabaseTask) {

    suspend fun run() {
        DatabaseTask.execute(owner)
    }
}
