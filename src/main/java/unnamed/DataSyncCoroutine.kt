/*
 * Suspends while handing the params to CueWorkerParams.execute and returns that result as is.
 */
package unnamed

suspend fun dataSyncCoroutine(repository: unnamed.CueWorkerParams): Any? {
    return unnamed.CueWorkerParams.execute(repository)
}
