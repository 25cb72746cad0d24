/*
 * Calls deleteArtistsByDrive with fileId and name through the album DAO, skipped when either is
 * null, then runs OwnerRefreshTask on Main.
 */
package unnamed

import app.beer.MyApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DbQueryContinuation(
    private val fileId: Int, private val name: String, private val owner: DownloadOwner) {
    suspend fun run(){
        MyApplication.database?.getAlbumDao()?.deleteArtistsByDrive(fileId, name)
        withContext(Dispatchers.Main){
            OwnerRefreshTask(fileId, owner).run()
        }
    }
}
