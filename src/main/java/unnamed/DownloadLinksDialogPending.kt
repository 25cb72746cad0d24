/*
 * DownloadLinksDialog's part that nothing built uses, moved out word for word: a request launcher
 * whose classes (AboutDialogRequest, NoOpCallback) are not in the tree. It stays out of the build
 * (not-yet-built.txt).
 */
package unnamed

private class DownloadLinksDialogPending {
    private val launcher = AboutDialogRequest(NoOpCallback.INSTANCE, 14)
}
