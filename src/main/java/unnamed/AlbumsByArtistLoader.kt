/*
 * Streams the albums of the selected artist from the Albums table into albumFlow and re-emits
 * whenever that table changes. load reads the artist from artistsChannel and an optional drive id
 * from albumsChannel, then collects the Room flow until the coroutine is cancelled. It returns at
 * once when there is no artist or no database.
 */
package unnamed

import kotlinx.coroutines.flow.collect

class AlbumsByArtistLoader(val viewModel: AlbumSearchViewModel) {
    suspend fun load() {
        viewModel.artistsChannel.current()?.let {
            viewModel.database?.getAlbumDao()?.run {
                val vi = viewModel.albumsChannel.current()
                val requestBuilder = SqlQuery.acquire(
                    3,
                    "SELECT DISTINCT fId as a, null as b, album_name as c,album_artist_name as d,null as e,thumbnailimage_link as f,\"1\" as g,null  as i,null as j, null as k, drive_id as l, cloud_id as n, \"0\" as m, null as o,null as p, \"1\" as s, null as r, album_deezer_id as w, coverBig as z2 FROM Albums WHERE Albums.album_artist_name=? and (Albums.drive_id=? or ? is null) GROUP BY album_name"
                )
                requestBuilder.bindString(1, it)
                // With a drive id, parameters 2 and 3 both get it, so "drive_id=? or ? is null"
                // keeps that drive only; with both null, the second test is true and albums from
                // every drive match.
                vi?.let {
                    requestBuilder.bindInt(2, it)
                    requestBuilder.bindInt(3, it)
                } ?: run {
                    requestBuilder.bindNull(2)
                    requestBuilder.bindNull(3)
                }
                CoroutineRoom.createFlow(
                    database,
                    arrayOf("Albums"),
                    FileDaoLiveQuery(this, requestBuilder, 4)
                ).collect {
                    viewModel.albumFlow.setState(null, it)
                }
            }
        }
    }
}
