/*
 * Looks up albums by the artist held in the owner's artistsChannel, optionally limited to the
 * drive id in albumsChannel, and passes the query with the track DAO to Rw.p, with an
 * AlbumListCollector for the same view model. Nothing runs when the artist, database or DAO is
 * null.
 */
package unnamed

class AlbumsByArtistContinuation(private val owner: AlbumSearchViewModel) {
    suspend fun invoke() {
        val value = owner.artistsChannel.d() as String?
        if (value != null) {
            owner.database?.getTrackDao()?.let {
                val driveId = owner.albumsChannel.d() as Int?
                val query = SqlQuery.a(3,
                    "SELECT DISTINCT fId as a, null as b, album_name as c,artist_name as d,null as e,thumbnailimage_link as f,\"1\" as g,null  as i,null as j, null as k, drive_id as l, cloud_id as n, \"0\" as m, null as o,null as p, \"1\" as s, null as r, album_deezer_id as w, coverBig as z2 FROM Albums WHERE Albums.fId in (SELECT mAlbumID from FILES WHERE mArtist=? and (Files.driveId=? or ? is null)) GROUP BY album_name").apply {
                    m(1,
                        value)
                    // Placeholders 2 and 3 both take the drive id, because the WHERE clause
                    // compares Files.driveId with the second and skips that test when the third is
                    // null.
                    if (driveId == null) {
                        s(2)
                    } else {
                        N(2,
                            driveId.toLong())
                    }
                    if (driveId == null) {
                        s(3)
                    } else {
                        N(3,
                            driveId.toLong())
                    }
                }
                val tables = arrayOf("Albums", "FILES")
                Rw.p(it.db, tables, DaoQueryCallable(it, query, 5))
                    .b(AlbumListCollector(owner, 1))
            }
        }
    }
}
