/*
 * Declares the HTTP GET endpoints used for charts, searches, genres, artists, albums and
 * playlists, for Retrofit to turn into a client. Each path is resolved against the base URL the
 * Retrofit instance is built with. The suspend methods return a Response, which the caller reads
 * inside a coroutine. The other methods return a Call, which does nothing until it is executed or
 * enqueued. Several endpoints are declared twice or three times, differing only in return style or
 * in whether limit is an Int or a String.
 */
package unnamed

import app.beer.deezer.AlbumPackage.AlbumSearch
import app.beer.deezer.AlbumSearch.AlbumSearchSimple
import app.beer.deezer.ArtistSearch.ArtistSearch
import app.beer.deezer.Genre
import app.beer.deezer.Playlist.Playlist
import app.beer.deezer.Playlist.PlaylistSearch
import app.beer.deezer.TrackInfo.TrackData
import app.beer.deezer.Tracks.TracksInfo

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Deezer API service
 */
interface DeezerService {
    /**
     * A null limit or index leaves that parameter out of the query string, so the server's default
     * applies.
     */
    @GET("chart/{id}/playlists")
    suspend fun getChartPlaylistsPaged(@Path("id") id: Int?, @Query("limit") limit: Int?, @Query("index") index: Int?): Response<Playlist>

    /**
     * This is the non-paged twin of getChartArtistsPaged, with no index parameter.
     */
    @GET("chart/{id}/artists")
    fun getChartArtists(@Path("id") id: Int?, @Query("limit") limit: Int?): Call<ArtistSearch>

    /**
     * The id is a Long, unlike the Int chart ids; a null path value makes Retrofit reject the
     * call.
     */
    @GET("artist/{id}/albums")
    suspend fun getArtistAlbums(@Path("id") id: Long?, @Query("limit") limit: Int?, @Query("index") index: Int?): Response<AlbumSearch>

    @GET("search/album")
    suspend fun searchAlbums(@Query("q") query: String, @Query("limit") limit: Int?, @Query("index") index: Int?): Response<AlbumSearchSimple>
    /**
     * Here the limit is a String, so it goes into the URL exactly as given.
     */
    @GET("search/album")
    fun searchAlbumsCall(@Query("q") query: String, @Query("limit") limit: String): Call<AlbumSearchSimple>
    @GET("search/album")
    suspend fun searchAlbumsSimple(@Query("q") query: String, @Query("limit") limit: String): Response<AlbumSearchSimple>

    @GET("search/track")
    suspend fun searchTracks(@Query("q") query: String, @Query("limit") limit: Int?, @Query("index") index: Int?): Response<TrackData>

    @GET("search/playlist")
    suspend fun searchPlaylists(@Query("q") query: String, @Query("limit") limit: Int?, @Query("index") index: Int?): Response<PlaylistSearch>

    @GET("search/artist")
    suspend fun searchArtists(@Query("q") query: String, @Query("limit") limit: Int?, @Query("index") index: Int?): Response<ArtistSearch>
    @GET("search/artist")
    fun searchArtistsCall(@Query("q") query: String, @Query("limit") limit: String): Call<ArtistSearch>
    @GET("search/artist")
    suspend fun searchArtistsSimple(@Query("q") query: String, @Query("limit") limit: String): Response<ArtistSearch>

    @GET("genre/{id}")
    fun getGenre(@Path("id") id: Int?): Call<Genre>

    @GET("chart/{id}/albums")
    fun getChartAlbums(@Path("id") id: Int?, @Query("limit") limit: Int?): Call<AlbumSearch>
    /**
     * Unlike getChartAlbums, id is non-null here, so a missing id is caught when compiling.
     */
    @GET("chart/{id}/albums")
    suspend fun getChartAlbumsPaged(@Path("id") id: Int, @Query("limit") limit: Int?, @Query("index") index: Int?): Response<AlbumSearch>

    @GET("chart/{id}/artists")
    suspend fun getChartArtistsPaged(@Path("id") id: Int, @Query("limit") limit: Int?, @Query("index") index: Int?): Response<ArtistSearch>

    /**
     * Get the tracks in a playlist
     * @param id The ID of the desired playlist
     */
    @GET("playlist/{id}/tracks")
    fun getPlaylistTracks(@Path("id") id: Long?, @Query("limit") limit: Int?): Call<TrackData>

    /**
     * This shares its endpoint with getChartPlaylistsPaged but returns a Call for use outside
     * coroutines.
     */
    @GET("chart/{id}/playlists")
    fun getChartPlaylists(@Path("id") id: Int?, @Query("limit") limit: Int?, @Query("index") index: Int?): Call<Playlist>
    @GET("artist/{id}/top")
    fun getArtistTopTracks(@Path("id") id: Int, @Query("limit") limit: Int?): Call<TrackData>
    @GET("album/{id}/tracks")
    fun getAlbumTracks(@Path("id") id: Int): Call<TracksInfo>
    @GET("chart/{id}/tracks")
    fun getChartTracks(@Path("id") id: Int?, @Query("limit") limit: Int): Call<TrackData>
}
