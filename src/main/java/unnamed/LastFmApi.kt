package unnamed

import app.beer.data_lastfm.TrackInfo.LastFMTrackInfo
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/** Last.fm album.getinfo / track.getinfo; the reply fills album or track. A null track or album is left out. */
interface LastFmApi {
    @GET("2.0/")
    suspend fun getInfo(
        @Query("method") method: String,
        @Query("track") track: String?,
        @Query("album") album: String?,
        @Query("artist") artist: String,
        @Query("api_key") apiKey: String,
        @Query("format") format: String
    ): Response<LastFMTrackInfo>

    /** track.getinfo for the change-image dialog's Last.fm find (mbid "" when unknown). */
    @GET("2.0/?method=track.getinfo")
    suspend fun fetchTrackInfo(
        @Query("mbid") mbid: String,
        @Query("track") track: String?,
        @Query("artist") artist: String?,
        @Query("api_key") apiKey: String,
        @Query("format") format: String
    ): Response<LastFMTrackInfo>
}
