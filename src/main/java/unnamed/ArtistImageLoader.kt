/*
 * Fetches an access token, searches artists by artistName with it, and publishes the first image
 * URL of the first matching artist into services.filesFlow as a single online ImageItem. The token
 * call must come first, because the search sends that token as a Bearer header. Any exception in
 * either call is logged by message and ends invoke. A failed search logs its error body and then
 * falls through to the body check, which writes filesFlow only when every step down to the URL is
 * present and non-empty.
 */
package unnamed

import app.beer.model.spotify.ArtistSearch
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLHandshakeException
import retrofit2.Response
import timber.log.Timber

/**
 * Each invoke runs one lookup; when no URL is found, filesFlow keeps whatever value it already
 * had.
 */
class ArtistImageLoader(private val services: ChangeImageViewModel, private val artistName: String) {

    suspend operator fun invoke() {
        var response: Response<ArtistSearch>?
        try {
            val tokenResponse = services.dropboxSearchApiLazy.value.getAccessToken(
                "transport",
                "web_player"
            )
            // A null token response, body or access token is logged and ends the call before the search.
            val jsonToken = tokenResponse?.body()?.accessToken
            if (jsonToken == null) {
                // Timber.tag applies only to the next log call, so each tag directly precedes its
                // Timber.d.
                Timber.tag("Spotify token error:")
                Timber.d(tokenResponse?.errorBody()?.string() ?: "No access token, status ${tokenResponse?.code()}")
                return
            }
            response = services.dropboxLinkApiLazy.value.searchArtists(
                " Bearer $jsonToken", "artist", artistName, "false", "true", "audio", 3
            )
        } catch (e: SSLHandshakeException) {
            e.message?.let {
                Timber.tag("SSLHandshakeException error")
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

            return
        } catch (e: ConnectException) {
            e.message?.let {
                Timber.tag("ConnectException error")
                Timber.d(it)
            }

            return
        } catch (e: Exception) {
            e.message?.let {
                Timber.tag("Spotify exeption")

                Timber.d(it)
            }

            return
        }

        // Retrofit leaves body() null for an unsuccessful response, so the image lookup below then
        // does nothing.
        if (response != null && !response.isSuccessful) {
            response.errorBody()?.let { error ->
                Timber.tag("Spotify error:")
                Timber.d(error.string())
            }
        }

        // Only the first item's first image is used: items [x, y] with x's images [a, b] yields
        // a's url, and the one-element list replaces filesFlow's value rather than adding to it.
        response?.body()?.bestMatch?.items?.let { items ->
            if (items.size > 0) {
                items[0]?.images?.let { images ->
                    if (images.size > 0) {
                        images[0]?.url?.let { url ->
                            services.filesFlow.value = (
                                arrayListOf(
                                    ImageItem(
                                        url,
                                        CloudIds.ONLINE,
                                        null,
                                        null,
                                        null
                                    )
                                )
                            )

                            Timber.tag("Spotify success:")
                            Timber.d(url)
                        }
                    }
                }
            }
        }
    }
}
