/*
 * Loads the files that share an artist, or an album artist, with the given ids, limited to the
 * repository's pending drive, into a new AlbumItem. It builds the SQL by hand and fills its
 * numbered placeholders in order. It runs the query on the album DAO's database and then hands the
 * AlbumItem to ReplaceQueueCoroutine on the main dispatcher.
 */
package unnamed

import android.os.CancellationSignal

import app.beer.fragments.MainViewpager
import app.beer.model.FileViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AlbumFilesQuery(
    private val repository: ArtistGridFragment,
    private val ids: ArrayList<Int>,
    private val viewpager: MainViewpager
) {
    suspend fun execute() {
        var alb = AlbumItem()
        // When isListLayout is false, matching is by mArtist and mArtistID; otherwise it is by
        // mAlbumArtist and mAlbumArtistID.
        if(!repository.isListLayout) {
            // The `!!` throws if the database is null.
            val dao = repository.database?.getAlbumDao()!!
            val driveId = repository.pendingId
            // Files of every artist name matching one of the given artist ids
            val builder = StringBuilder("SELECT * FROM Files WHERE Files.mArtist IN  (SELECT mArtist from Files WHERE Files.mArtistID IN (")
            val size = ids.size
            j51.e(size, builder)
            val sql = builder.append(")) AND  (driveId=").append("?").append(" or ").append("?").append(" is null)").toString()
            // There is one placeholder per id plus two for the drive id: with 3 ids there are 5
            // placeholders, the ids take positions 1 to 3, and the drive id takes positions 4 and
            // 5.
            val argCount = 2 + size
            val query = iL0.a(argCount, sql)
            // Placeholder positions start at 1, in the same order the ids appear in the list.
            var index = 1
            for (id in ids) {
                query.N(index, id.toLong())
                index++
            }
            // The drive id is bound twice; a null drive id matches all files
            val driveIdIndex = size + 1
            if (driveId == null) {
                query.s(driveIdIndex)
            } else {
                query.N(driveIdIndex, driveId.toLong())
            }
            if (driveId == null) {
                query.s(argCount)
            } else {
                query.N(argCount, driveId.toLong())
            }
            val signal = CancellationSignal()
            val callable = FilesQueryCallable(dao, query, 19)
            // The result is cast to ArrayList<FileViewModel>, so a different list type throws
            // ClassCastException.
            alb.files = Rw.r(dao.db, signal, callable) as ArrayList<FileViewModel>
        }else{
            val dao = repository.database?.getAlbumDao()!!
            val driveId = repository.pendingId
            // Files of every album artist name matching one of the given album artist ids
            val builder = StringBuilder("SELECT * FROM Files WHERE Files.mAlbumArtist IN (SELECT DISTINCT mAlbumArtist from Files WHERE Files.mAlbumArtistID IN (")
            val size = ids.size
            j51.e(size, builder)
            val sql = builder.append(")) AND (driveId=").append("?").append(" or ").append("?").append(" is null)").toString()
            val argCount = 2 + size
            val query = iL0.a(argCount, sql)
            var index = 1
            for (id in ids) {
                query.N(index, id.toLong())
                index++
            }
            // The drive id is bound twice; a null drive id matches all files
            val driveIdIndex = size + 1
            if (driveId == null) {
                query.s(driveIdIndex)
            } else {
                query.N(driveIdIndex, driveId.toLong())
            }
            if (driveId == null) {
                query.s(argCount)
            } else {
                query.N(argCount, driveId.toLong())
            }
            val signal = CancellationSignal()
            val callable = FilesQueryCallable(dao, query, 20)
            alb.files = Rw.r(dao.db, signal, callable) as ArrayList<FileViewModel>
        }
        // execute suspends until the coroutine on the main thread has finished with the AlbumItem.
        withContext(Dispatchers.Main, ReplaceQueueCoroutine(alb, repository, viewpager))
    }
}
