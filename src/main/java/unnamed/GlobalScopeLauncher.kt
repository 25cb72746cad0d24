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
            val loggable: String? = e.message ?: e.toString()
            // Exceptions without a message are logged by their description and cleared from
            // pendingRequests like any other.
            if (loggable != null) {
                LogHolder.loggerHolder.print("GlobalScope: ")
                LogHolder.loggerHolder.log(loggable)
                fileBrowser.mainViewModel.pendingRequests.remove(requestId)
            }
        }
    }
    
}
