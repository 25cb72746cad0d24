/*
 * Searches for an artist through the view model's lazily created service and publishes the first
 * result's cover image. load calls searchCall, then search. TLS, timeout, unknown-host and connect
 * failures are logged under their own tags and end the method, while any other exception is logged
 * and leaves a null response. A response that is not successful has its error body logged, and the
 * status code is logged whenever execution gets that far.
 */
package unnamed

import android.net.NetworkCapabilities
import android.net.NetworkRequest
import app.beer.discogs.ArtistInfo
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLHandshakeException
import timber.log.Timber

class DiscogsArtistCoverLoader(val viewModel: ChangeImageViewModel, val artistId: String) {
    suspend fun load() {
        viewModel.dropboxFileApiLazy.value.searchCall(
            artistId,
            "YOUR_DISCOGS_TOKEN",
            "artist",
            "1",
            "10"
        )

        val response = try {
            viewModel.dropboxFileApiLazy.value.search(
                artistId,
                "YOUR_DISCOGS_TOKEN",
                "artist",
                "1",
                "10"
            )
        } catch (e: SSLHandshakeException) {
            e.message?.let {
                Timber.tag("Discogs SSLHandshake error")
                Timber.d(it)
            }
            return
        } catch (e: SocketTimeoutException) {
            e.message?.let {
                Timber.tag("SocketTimeoutException error")
                Timber.d(it)
            }
            return
        } catch (e: UnknownHostException) {
            e.message?.let {
                Timber.tag("UnknownHostException error")
                Timber.d(it)
            }
            NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .build()
            return
        } catch (e: ConnectException) {
            e.message?.let {
                Timber.tag("ConnectException error")
                Timber.d(it)
            }
            NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .build()
            return
        } catch (e: Exception) {
            e.message?.let {
                Timber.tag("Discogs exeption")
                Timber.d(it)
            }
            // Unlike the cases above, this one does not return, so with a null response the code
            // below still runs and logs "null" as the code.
            null
        }

        if (response != null && !response.isSuccessful) {
            response.errorBody()?.let {
                Timber.tag("Discogs error:")
                Timber.d(it.string())
            }
        }
        Timber.tag("Discogs code: ")
        Timber.d(response?.code().toString())

        // The body is used only when it is an ArtistInfo; a missing body or an empty results list
        // leaves errorState untouched.
        val data = response?.body() as? ArtistInfo

        if ((data?.results?.size ?: 0) > 0) {
            val ii = (response?.body() as? ArtistInfo)?.results?.get(0)?.cover_image
            ii?.let {
                // Delivers the found cover as a one-item list tagged CloudIds.ONLINE, with the
                // cover_image of results[0] as its image.
                viewModel.errorState.value =
                    arrayListOf(ImageItem(it, CloudIds.ONLINE, null, null, null))
            }
        }
    }

}
