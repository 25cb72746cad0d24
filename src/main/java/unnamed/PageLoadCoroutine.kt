/*
 * Suspends to fetch Dropbox changes for pageKey; limit must be non-null, otherwise !! throws.
 */
package unnamed

suspend fun pageLoadCoroutine(repository: unnamed.FileBrowserFragment, pageKey: String, limit: Int?) {
    repository.fetchDropboxChanges(pageKey, limit!!)
}
