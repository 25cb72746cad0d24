/*
 * Collects the ids of file rows whose genre matches any of the given genres and hands them to
 * MainActivity's delete dialog.
 */
package unnamed

import android.os.CancellationSignal

import app.beer.MainActivity

class LoadFilesByGenreJob(
    private val owner: GenresFragment,
    private val genres: ArrayList<String>
) {

    suspend operator fun invoke() {
        val dao = owner.database!!.getAlbumDao()

        val fileList = if (dao == null) {
            null
        } else {
            // Parameter count equals genres.size and bind indices start at 1, so each genre fills
            // one placeholder in list order.
            val builder = StringBuilder("SELECT fId FROM Files WHERE mGenre IN (")
            val size = genres.size
            SqlPlaceholders.append(size, builder)
            val query = SqlQuery.acquire(size, builder.append(") AND file_kind = 'FILE'").toString())
            var index = 1
            for (genre in genres) {
                query.bindString(index, genre)
                index++
            }
            val signal = CancellationSignal()
            val callable = FileIdListCallable(dao, query, 11)
            RoomCoroutines.execute(dao.db, signal, callable) as List<*>
        }

        // No dialog appears when the DAO was null or the owner's context is not a MainActivity,
        // including when it is detached.
        if (fileList != null) {
            val context = owner.context
            (context as? MainActivity)?.showDeleteDialog(fileList, null, ClientFactory(0))
        }
    }
}
