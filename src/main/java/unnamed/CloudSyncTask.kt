package unnamed

class CloudSyncTask(
    private val repository: AppConstants,
    private val taskId: Int,
    private val flags: Int,
    private val folderId: String,
    private val name: String,
    private val mimeType: String,
    private val parentId: String
) {
    suspend fun run() {
        try {
            // Old drive data is cleared before the sync starts.
            repository.clearDriveData(taskId)
            repository.startWebDavSync(
                flags = flags,
                hashKey = folderId,
                dmPrivacyLevel = name,
                msgType = mimeType,
                accountId = taskId,
                loginAlias = parentId
            )
        } catch (e: Exception) {
            // The task leaves runningTasks whether or not the exception has a message; a null message
            // is logged by the exception's description.
            (e.message ?: e.toString()).let {
                val logger = LogHolder.logger
                logger.tag("GlobalScope: ")
                logger.log(it)
                repository.getMainViewModel().runningTasks.remove(taskId)
            }
        }
    }
}
