/*
 * Holds one query and page size; search forwards both to fetchEntries.
 */
package unnamed

 class AlbumSearchTask(private val repository: FileBrowserFragment, private val query: String, private val pageSize: Int?
) {
    // Асинхронная задача (suspend функция)
     suspend fun search() {
         repository.fetchEntries(query, pageSize!!)
     }
}
