/*
 * Finds the files for the album whose id comes from pageLimit and asks a track-info service about
 * the first file's title and artist. It takes the last album image the service lists. If that
 * image is an http URL, it is published as a one-item photo list. Timeouts and unknown hosts abort
 * at once, other failures yield no response, and either way nothing is published.
 */
package unnamed

import app.beer.data_lastfm.TrackInfo.LastFMTrackInfo
import app.beer.model.FileViewModel
import com.google.gson.JsonSyntaxException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import retrofit2.Response
import timber.log.Timber

suspend fun loadTrackInfo(viewModel: ChangeImageViewModel){
    val files = viewModel.pageLimit?.let { viewModel.database?.albumDao?.getFilesByAlbumId(it.toInt()) }
    val response: Response<LastFMTrackInfo>?  =
        try {
                 // An empty file list makes get(0) throw here, and the generic catch turns that
                 // into a null response.
                 viewModel.dropboxApi.fetchTrackInfo("", (files?.get(0) as FileViewModel?)?.mTitle,
                     (files?.get(0) as FileViewModel?)?.mArtist,
                     "YOUR_LASTFM_API_KEY",
                     "json")
            }  catch (e: SocketTimeoutException) {
            e.message?.let { Timber.tag("SocketTimeoutException error"); Timber.d(it) }
            // Network failures return before photosFlow is touched.
            return
        } catch (e: UnknownHostException) {
            e.message?.let { Timber.tag("UnknownHostException error"); Timber.d(it) }
            return
        } catch (e: IllegalStateException) {
            e.printStackTrace()
            null
        } catch (e: JsonSyntaxException) {
            e.printStackTrace()
            null
        } catch(e: Exception){
            e.message?.let { Timber.tag("setDataSource error"); Timber.d(it) }
            null
        }


    // Use the last image listed for the album
    val infoList = response?.body()?.track?.album?.image
        ?.lastOrNull()?.text
    // A missing response, body or image text ends the function without publishing.
    val imgUrl = infoList ?:return
    // The case-insensitive check also accepts https URLs.
    if (imgUrl.startsWith(prefix = "http", ignoreCase = true)) {
        val imgs = arrayOf(
            ImageItem(
                imgUrl,
                CloudIds.ONLINE,
                null,
                null,
                null
            )
        )
        val photosList = arrayListOf(*imgs)
        // The list is stored only while photosFlow is still null, so a value already set is kept.
        viewModel.photosFlow.compareAndSet(null, photosList)
    }
}
