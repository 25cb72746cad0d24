/*
 * Collects the album view model's file-info flow into a FileInfoCollector with mode 0, suspending
 * while the flow runs.
 */
package unnamed

class FlowCollector3(
    val owner: AlbumFragment
) {
    suspend fun collect() {
        val fileInfo = owner.viewModel.fileInfoFlow()
        fileInfo.collect(FileInfoCollector(owner, 0))
    }
}
