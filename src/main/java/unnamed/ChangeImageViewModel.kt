package unnamed

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.beer.MyApplication
import app.beer.dao.AppDatabase
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import timber.log.Timber

/**
 * The change-image dialog's view model (made by ViewModelFactory with the album id as pageLimit,
 * or the artist id): each source publishes its candidate images into its own flow, and the dialog
 * shows them together. dropboxSession is the Deezer client, dropboxApi Last.fm's, dropboxFileApiLazy
 * Discogs', the two other lazies the Spotify token and search clients (-Dbeer.stubs.* point them at the stand-ins).
 */
class ChangeImageViewModel(
    val dropboxSession: DeezerService?,
    context: Context?,
    val pageLimit: Int?,
    val artistId: Int?
) : ViewModel() {
    val context: Context? = context?.applicationContext
    val database: AppDatabase? = MyApplication.database
    /** The fixed entries shown before the found ones (the reset entry, id -1). */
    val images = MutableLiveData<ArrayList<ImageItem>>(ArrayList())
    /** A failed loader is logged; the other loaders go on. */
    val scope = CoroutineExceptionHandler { _, e -> Timber.e(e) }
    val artistsFlow = MutableStateFlow<List<ImageItem>?>(null)
    val albumsFlow = MutableStateFlow<List<ImageItem>?>(null)
    val errorState = MutableStateFlow<List<ImageItem>?>(null)
    val foldersFlow = MutableStateFlow<List<ImageItem>?>(null)
    val resultState = MutableStateFlow<List<ImageItem>?>(null)
    val photosFlow = MutableStateFlow<List<ImageItem>?>(null)
    /** Spotify's finds (AlbumCoverLoader, ArtistImageLoader), shown with the others as albumsFlow. */
    val filesFlow get() = albumsFlow
    /** Last.fm (-Dbeer.stubs.lastfm), for TrackInfoFetchJob. */
    val dropboxApi: LastFmApi by lazy { retrofit(System.getProperty("beer.stubs.lastfm") ?: "http://ws.audioscrobbler.com/").create(LastFmApi::class.java) }
    val dropboxSearchApiLazy = lazy { retrofit(System.getProperty("beer.stubs.spotify") ?: "https://open.spotify.com/").create(TokenApi::class.java) }
    /** Discogs (-Dbeer.stubs.discogs), for DiscogsArtistCoverLoader. */
    val dropboxFileApiLazy = lazy { retrofit(System.getProperty("beer.stubs.discogs") ?: "https://api.discogs.com/").create(DiscogsApi::class.java) }
    val dropboxLinkApiLazy = lazy { retrofit(System.getProperty("beer.stubs.spotify") ?: "https://api.spotify.com/").create(SpotifySearchApi::class.java) }

    private fun retrofit(url: String) = Retrofit.Builder().baseUrl(url)
        .addConverterFactory(GsonConverterFactory.create()).build()
}
