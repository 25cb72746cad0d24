/*
 * Passes RepositorySignal to the repository's suspending send call.
 */
package unnamed

suspend fun repositoryWaitCoroutine(repository: AlbumRepository) {
    repository.send(RepositorySignal)
}
