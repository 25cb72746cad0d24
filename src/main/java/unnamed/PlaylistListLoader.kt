/*
 * Runs raw SQL for all playlists with their track counts and passes the result to the playlists
 * adapter. Without a database, nothing is updated.
 */
package unnamed

import android.os.CancellationSignal

import app.beer.model.PlayListWithCount

 suspend fun loadPlaylistCounts(controller: PlaylistController) {
    val dao = controller.database?.albumDao
    val list: List<PlayListWithCount>? = if (dao != null) {
        // The left joins keep empty playlists with a count of 0, and DISTINCT counts each file
        // once.
        val query = SqlQuery.acquire(
            0,
            "select a.fId,a.playlist_name,a.playlist_type, count(DISTINCT f.file_id) as track_count from playlist as a left join playlistitem as b on b.playlist_id=a.fId left join files as f on b.link=f.file_link or b.track_id=f.fId group by a.fId"
        )
        val signal = CancellationSignal()
        val callable = DaoQueryCallable(dao, query, 4)
        executeQuery(dao.db, signal, callable)
    } else {
        null
    }
    if (list != null) controller.playlistsAdapter.update(list)
}
