/*
 * Links a Google Drive account after an OAuth token response. It requests the root file id and the
 * account's about data at the same time, then copies the id, display name and email onto track. It
 * then checks the stored drive files for an existing Google link with the same email. syncState is
 * shared with fetchDriveQuota and the caller: setting it true on a duplicate or an error stops the
 * insert step. Only while it stays false are a Cloud row and the track saved and "Success" posted.
 * Every result is posted on the main thread.
 */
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
import kotlin.jvm.internal.Ref

class GoogleAccountSyncCoroutine(
    private val response: Response<OAuthToken>,
    private val dataSource: MenuActivityViewModel,
    private val track: FileViewModel,
    private val syncState: Ref.BooleanRef
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val Token = response.body()?.accessToken
        // the two requests run concurrently.
        val fileRequest = scope.async {
            dataSource.driveApi.value.getFile("Bearer $Token", "root", "id")
        }
        val aboutRequest = scope.async {
            dataSource.fetchDriveQuota(Token, track, syncState)
        }
        // The file request is awaited outside the try, so a failure here reaches the caller
        // instead of posting "Error".
        val fileResponse = fileRequest.await()
        track.file_id = fileResponse.body()?.file_id
        try {
            val about = aboutRequest as Deferred<Response<AboutGoogle>?>
            // Awaiting a completed Deferred returns the same stored result, so the repeated awaits
            // below do not repeat the request.
            val r = about.await()
            val channel =
                r?.body()?.kind
            Timber.tag("S:")
            Timber.d(channel.toString())
            val res = about.await()
            track.file_name = res?.body()?.user?.displayName
            val st = about.await()
            val user = st?.body()?.user
            track.username = user?.emailAddress
            // The first stored Google file whose username equals this email counts as a duplicate.
            // The return then skips the insert block below.
            val files = dataSource.database?.getAlbumDao()?.getDriveFiles() as List<FileViewModel>?
            if (files != null) {
                for (v in files) {
                    if (v.username == track.username && v.mCloudId == CloudIds.CLOUD_GOOGLE) {
                        // this account is already linked
                        syncState.element = true
                        withContext(Dispatchers.Main) {
                            dataSource.postDriveResult("Duble", track)
                        }
                        return
                    }
                }
            }

        } catch (e: Exception) {
            Timber.tag("Retrofit call3: ")
            Timber.d(e.message + e.printStackTrace())
            // Setting the flag here keeps the insert block from running after an error.
            syncState.element = true
            withContext(Dispatchers.Main) {
                dataSource.postDriveResult("Error", track)
            }
        }
        // Runs only when no duplicate or error was flagged, including any flag set by
        // fetchDriveQuota. The new Cloud row id is stored on the token, saved under "GOOGLE" and
        // copied to track.driveId before the track itself is inserted.
        if (!syncState.element) {
            track.drive_display_name = track.file_name
            val cloudRowId = dataSource.database?.getAlbumDao()?.insertCloud(
                Cloud(0, "GOOGLE", track.file_name, null, null, CloudIds.CLOUD_GOOGLE)
            )
            response.body()?.driveId = cloudRowId!!.toInt()
            response.body()?.saveToken("GOOGLE", cloudRowId!!.toInt())
            track.driveId =
                cloudRowId?.toInt()
            dataSource.database?.getAlbumDao()?.insertFile(track)
            withContext(Dispatchers.Main) {
                dataSource.postDriveResult("Success", track)
            }
        }
    }
}
