package unnamed

import android.content.Context
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Hands out the Deezer API client, a Retrofit DeezerService on https://api.deezer.com/ built as
 * NewDiscogsFetchWork builds its Deezer client. The system property beer.stubs.deezer, when set,
 * replaces the base URL (a run or test points it at a stand-in); the client is built again when
 * that address changes.
 */
object RepositoryProvider {
    private var baseUrl: String? = null
    private var service: DeezerService? = null

    @Synchronized
    fun get(context: Context): DeezerService {
        val url = System.getProperty("beer.stubs.deezer") ?: "https://api.deezer.com/"
        if (service == null || url != baseUrl) {
            baseUrl = url
            service = Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(DeezerService::class.java)
        }
        return service!!
    }
}
