/*
 * Picks a query on the Files table for the view model. It queries by album name when no album id
 * is known, and otherwise by artist and album id. The resulting flow is collected back into the
 * view model.
 */
package unnamed

public suspend fun ArtistViewModel.albumFilesCoroutine() {
  // When albumId and albumName are both null, the else branch runs but finds no album id, so no
  // query starts. A null database or DAO also ends the call without a query.
  if (albumId.currentValue() == null && albumName.currentValue() != null) {
    val database = database
    if (database != null) {
      val dao = database.filesDao()
      if (dao != null) {
        val name = albumName.currentValue()!!
        val tables = arrayOf("Files")
        val flow = FlowQueries.createFlow(dao.db, tables, StringQueryBlock(name, 9))
        flow.collect(ViewModelCollector(this, 4))
      }
    }
  } else {
    val currentArtistId = artistId
    if (currentArtistId != null) {
      val currentAlbumId = albumId.currentValue()
      if (currentAlbumId != null) {
        val database = database
        if (database != null) {
          val dao = database.filesDao()
          if (dao != null) {
            val tables = arrayOf("Files")
            val flow = FlowQueries.createFlow(dao.db, tables, IntPairQueryBlock(currentArtistId, currentAlbumId, 3))
            flow.collect(ViewModelCollector(this, 5))
          }
        }
      }
    }
  }
}
