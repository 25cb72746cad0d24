package unnamed

import app.beer.model.Lyrics
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Asks the lyrics service (LyricsApi, api/search?q=) for the query and returns its first match;
 * throws when there is none. The system property beer.stubs.lyrics, when set, replaces the address.
 */
suspend fun MenuActivityViewModel.fetchLyrics(query: String): Lyrics =
    Retrofit.Builder()
        .baseUrl(System.getProperty("beer.stubs.lyrics") ?: "https://lrclib.net/")
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(LyricsApi::class.java)
        .searchLyrics(query).body()!!.first()
