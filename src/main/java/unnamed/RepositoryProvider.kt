package unnamed

import android.content.Context
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Hands out the one Deezer API client, a Retrofit DeezerService on https://api.deezer.com/ built
 * as NewDiscogsFetchWork builds its Deezer client. It is created on first use. The system property
 * beer.stubs.deezer, when set, replaces the base URL (a run or test points it at a stand-in).
 */
object RepositoryProvider {
    private val service: DeezerService by lazy {
        Retrofit.Builder()
            .baseUrl(System.getProperty("beer.stubs.deezer") ?: "https://api.deezer.com/")
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(DeezerService::class.java)
    }

    fun get(context: Context): DeezerService = service
}
