/*
 * Loads the distinct files of one playlist created after a cutoff, sorted by title, and passes
 * them to the view model's receiver.
 */
package unnamed

import android.os.CancellationSignal

class PlaylistFilesLoader2(
    val maxAge: Long?,
    val viewModel: TrackChartViewModel,
    val playlistId: Long,
    val requestVersion: Int
) {

    suspend operator fun invoke() {
        // A null maxAge gives cutoff 0, meaning no age limit; maxAge 60000 gives a cutoff 60000 ms
        // before now.
        val createdAfter = if (maxAge == null) 0L else System.currentTimeMillis() - maxAge
        val dao = viewModel.database?.albumDao()
        val files: List<*>? = if (dao != null) {
            // Two placeholders, bound in order: playlist id first, cutoff second. GROUP BY on the
            // link collapses repeated join rows into one per file.
            val query = BoundQuery.acquire(
                2,
                "SELECT * FROM Files, PlayListitem WHERE Files.file_link=PlayListitem.link and PlayListitem.playlist_id=? and created>? GROUP BY Files.file_link  ORDER BY Files.mTitle ASC"
            )
            query.bindLong(1, playlistId)
            query.bindLong(2, createdAfter)
            val signal = CancellationSignal()
            val callable = PlaylistFilesCallable(dao, query, 8)
            QueryRunner.execute(dao.database, signal, callable) as List<*>
        } else {
            null
        }
        // Results of an outdated request are dropped.
        if (requestVersion == viewModel.loadVersion && files != null) {
            viewModel.filesReceiver?.receive(files)
        }
    }
}
