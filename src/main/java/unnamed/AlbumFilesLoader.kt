/*
 * Loads track rows from the Files table for an album screen and streams them into the view model.
 * If no album value is set but an artist value is, it queries by artist name. Otherwise it needs
 * both a selected artist id and an album value, and queries by artist id and driveId. Each branch
 * binds a Room statement, wraps it in FileListLoader3, builds a flow over the "Files" table and
 * collects it with AlbumFilesCollector, so load suspends while the flow runs.
 */
package unnamed

class AlbumFilesLoader(private val viewModel: AlbumSearchViewModel) {
    suspend fun load() {
        if (viewModel.albumsChannel.value == null && viewModel.artistsChannel.value != null) {
            // A missing database or DAO ends the load quietly, and nothing is collected.
            val database = viewModel.database ?: return
            val dao = database.getAlbumDao() ?: return
            val mAlbumArtist = viewModel.artistsChannel.value!! as String
            // Both queries leave out rows whose mCloudId is 20 and sort by mTitle; the column
            // aliases are the names the row loader reads.
            val statement = RoomQuery.acquire(1, "SELECT fId as a, mTitle as b,mAlbum as c,mAlbumArtist as d, mDurationString as e, thumbnailimage_link as f, \"3\" as g, file_link as i, file_kind as j, drive_name as k,driveId as l, mCloudId as n, mDurationMs as m, mArtistID as o,mAlbumID as p, \"1\" as s, mIsUpdated as r, track_deezer_id as w, file_name as v, album_deezer_id as y, start_position as s1, end_position as s2, main_link as z, file_mimeType as mime, size as z1, play_url as x FROM Files WHERE Files.mAlbumArtist=? and Files.mCloudId<>20 ORDER BY mTitle");
            statement.bindString(1, mAlbumArtist)
            val tables = arrayOf("Files")
            val query = FileListLoader3(dao, statement, 6)
            val flow = CoroutineRoom.createFlow(dao.database, tables, query)
            // collect suspends until the flow ends or the calling coroutine is cancelled.
            flow.collect(AlbumFilesCollector(viewModel, 2))
        } else {
            val mArtistID = viewModel.selectedArtistId
            if (mArtistID != null) {
                val mArtistID1 = mArtistID.toInt()
                // With no album value this branch does nothing.
                val o = viewModel.albumsChannel.value as Int?
                if (o != null) {
                    val mAlbumID = o.toInt()
                    val database = viewModel.database ?: return
                    val dao = database.getAlbumDao() ?: return
                    // The album value fills the driveId placeholder, so the second filter is on
                    // drive rather than on an album column.
                    val statement = RoomQuery.acquire(2, "SELECT fId as a, mTitle as b,mAlbum as c,mAlbumArtist as d, mDurationString as e, thumbnailimage_link as f, \"3\" as g, file_link as i, file_kind as j, drive_name as k,driveId as l, mCloudId as n, mDurationMs as m, mArtistID as o,mAlbumID as p, \"1\" as s, mIsUpdated as r, track_deezer_id as w, file_name as v, album_deezer_id as y, start_position as s1, end_position as s2, main_link as z, file_mimeType as mime, size as z1, play_url as x FROM Files WHERE Files.mAlbumArtistID=? and Files.mCloudId<>20 and driveId=?  ORDER BY mTitle")
                    statement.bindLong(1, mArtistID1)
                    statement.bindLong(2, mAlbumID)
                    val tables = arrayOf("Files")
                    val query = FileListLoader3(dao, statement, 1)
                    val flow = CoroutineRoom.createFlow(dao.database, tables, query)
                    flow.collect(AlbumFilesCollector(viewModel, 3))
                }
            }
        }
    }
}
