package unnamed

class GlobalScopeLauncher(
    private val requestId: Int,
    private val keyOne: String,
    private val keyTwo: String,
    private val fileBrowser: FileBrowserFragment,
) {
    suspend fun launch() {
        try {
            fileBrowser.getFileBySourceIdLoader(requestId, keyOne, keyTwo)
        } catch (e: Exception) {
            val loggable = e.message
            // Exceptions without a message are neither logged nor cleared, so the request stays in
            // pendingRequests.
            if (loggable != null) {
                LogHolder.loggerHolder.print("GlobalScope: ")
                LogHolder.loggerHolder.log(loggable)
                fileBrowser.mainViewModel.pendingRequests.remove(requestId)
            }
        }
    }
    
}
