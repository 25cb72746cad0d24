package unnamed

import app.beer.model.AboutGoogle
import app.beer.model.Cloud
import app.beer.model.FileViewModel
import app.beer.model.OAuthToken
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import retrofit2.Response
import timber.log.Timber

/**
 * Links a Google account from an OAuth token response. An account already stored is rejected;
 * otherwise a cloud row and the file are stored.
 */
class GoogleAccountSyncCoroutine(
    private val response: Response<OAuthToken>,
    private val dataSource: MenuActivityViewModel,
    private val track: FileViewModel,
    private val syncState: DragState
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // the token is null when the response has no body, and both requests still run with it.
        val Token = response.body()?.accessToken
        // the two requests run concurrently, and only the about request uses launchContext.
        val fileRequest = scope.async {
            DriveFileRequest(dataSource, Token)(this)
        }
        val aboutRequest = scope.async(dataSource.launchContext) {
            AboutRequest(dataSource, Token, track, syncState)(this)
        }
        // fileId is set even if the about request fails later.
        val fileResponse = fileRequest.await()
        track.fileId = fileResponse?.body()?.fileId
        // await rethrows a failure of the about request. It lands in the catch, which marks the
        // sync handled.
        try {
            val about = aboutRequest as Deferred<Response<AboutGoogle>?>
            // repeated awaits return the same completed result, so the request runs only once.
            val r = about.await()
            val channel =
                r?.body()?.description
            Timber.tag("S:")
            Timber.d(channel.toString())
            val res = about.await()
            track.fileName = res?.body()?.user?.name
            val st = about.await()
            val user = st?.body()?.user
            track.username = user?.name
            val files = dataSource.database?.getAlbumDao()?.getDriveFiles()
            if (files != null) {
                for (v in files) {
                    if (v.username == track.username && v.cloudId == AppConstants.googleCloudType) {
                        // this account is already linked
                        syncState.handled = true
                        withContext(Dispatchers.Main) {
                            DuplicateAccountCallback(track, dataSource)(this)
                        }
                        // returning here skips both the added and the skipped callback.
                        return
                    }
                }
            }

        } catch (e: Exception) {
            Timber.tag("Retrofit call3: ")
            Timber.d(e.message + e.printStackTrace())
            syncState.handled = true
            withContext(Dispatchers.Main) {
                SyncErrorCallback(track, dataSource)(this)
            }
        }
        // handled is also true after a caught failure, or when other holders of syncState already
        // set it.
        if (!syncState.handled) {
            track.driveDisplayName = track.fileName
            val cloudRowId = dataSource.database?.getAlbumDao()?.insertCloud(
                Cloud(
                    0,
                    AppConstants.googleCloudType,
                    65472,
                    "GOOGLE",
                    track.fileName
                )
            )
            // with no database or DAO, cloudRowId is null and the !! throws.
            response.body()?.driveId = cloudRowId!!.toInt()
            track.driveId =
                cloudRowId?.toInt()
            // the file row is inserted only after driveId points at the new cloud row.
            dataSource.database?.getAlbumDao()?.insertFile(track)
            withContext(Dispatchers.Main) {
                AccountAddedCallback(track, dataSource)(this)
            }
        } else {
            withContext(Dispatchers.Main) {
                AccountSkippedCallback(
                    track,
                    dataSource
                )(this)
            }
        }
    }
}
