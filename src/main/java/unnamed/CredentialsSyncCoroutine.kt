/*
 * Fetches the stored record for modelId and, only if it, its username and password, host and path
 * are all non-null, asks the fragment's view model to load files from the server; otherwise it
 * does nothing.
 */
package unnamed

class CredentialsSyncCoroutine(
   private val modelId: Int?, private val host: String?, private val path: String?,
   private val repository: FileBrowserFragment,
    private val tag: String?
) {
    suspend fun invokeWith() {
        val model = modelId?.let {
           val fileDao= FileBrowserFragment.database?.fileDao()?.getFileByKey(it)
            fileDao
        }

        val username = model?.username
        val password = model?.password

        if (model != null&&username != null&&password != null&&host != null&&path != null ){
            repository.viewModel.loadFilesFromServer(username, password, host, modelId!!, path, tag)
        }

    }
}
