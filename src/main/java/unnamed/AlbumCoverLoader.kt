/*
 * Fetches an album cover for the view model: it gets an access token through dropboxSearchApiLazy,
 * runs an album search with it through dropboxLinkApiLazy, and publishes the first result's first
 * image URL into filesFlow. Every failure is only logged with Timber. A missing token or one of
 * the four named network exceptions returns early, and any other exception falls through as a null
 * result, so nothing is published.
 */
package unnamed

import app.beer.model.spotify.AlbumSearch
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLHandshakeException
import retrofit2.Response
import timber.log.Timber

suspend fun ChangeImageViewModel.loadAlbumCover(albumId: String) {
    val searchResult: Response<AlbumSearch>? = try {
        val apiService = dropboxSearchApiLazy.value
        val response = apiService.getAccessToken("transport", "web_player")
        val accessToken = response?.body()?.accessToken
        // A null token covers a missing response, a failed call or a body without accessToken, and
        // each case logs the error body or status code before returning.
        if (accessToken == null) {
            with(Timber.Forest) {
                tag("Spotify token error:")
                d(response?.errorBody()?.string() ?: "No access token, status ${response?.code()}")
            }
            return
        }
        // The search needs the token from the call above, so the two requests must run in this
        // order, and its response becomes searchResult.
        dropboxLinkApiLazy.value.searchAlbums(
            " Bearer $accessToken",
            "album",
            albumId,
            "false",
            "true",
            "audio",
            4
        )
    } catch (e: SSLHandshakeException) {
        e.message?.let {
            with(Timber.Forest) {
                tag("SSLHandshakeException error")
                d(it)
            }
        }
        return
    } catch (e: java.net.SocketTimeoutException) {
        e.message?.let {
            with(Timber.Forest) {
                tag("SocketTimeoutException error")
                d(it)
            }
        }
        return
    } catch (e: UnknownHostException) {
        e.message?.let {
            with(Timber.Forest) {
                tag("UnknownHostException error")
                d(it)
            }
        }
        return
    } catch (e: java.net.ConnectException) {
        e.message?.let {
            with(Timber.Forest) {
                tag("ConnectException error")
                d(it)
            }
        }
        return
    } catch (e: Exception) {
        e.message?.let {
            with(Timber.Forest) {
                tag("Spotify exeption")
                d(it)
            }
        }
        null
    }

    if (searchResult != null && !searchResult.isSuccessful) {
        val errorBody = searchResult.errorBody()
        errorBody?.let{
            with(Timber.Forest) {
                tag("Spotify error:")
                d(it.string())
            }
        }
    }
    // Retrofit gives a null body() for an unsuccessful response, so only a successful search
    // reaches the image lookup.
    val searchData = searchResult?.body()
    searchData?.bestMatch?.items.let {
        if(!it.isNullOrEmpty()) {
            val getImages = it[0]?.images
            if(getImages != null) {
                if(getImages.isNotEmpty()) {
                    // Replaces the whole filesFlow list with one online item, leaving the three
                    // trailing ImageItem arguments null.
                    getImages[0]?.url?.let{url->
                        filesFlow.value = arrayListOf(
                            ImageItem(
                                url,
                                CloudIds.ONLINE,
                                null,
                                null,
                                null
                            )
                        )
                        with(Timber.Forest) {
                            tag("Spotify success:")
                            d(url)
                        }
                    }
                }
            }
        }
    }
}
