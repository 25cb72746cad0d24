/*
 * Returns whatever loadHolder.a.b() yields, which may be null.
 */
package unnamed

suspend fun <T> suspendingLoadCoroutine(loadHolder: LoadHolder<T>): T? {

    val result = loadHolder.a.b()

    return result
}
