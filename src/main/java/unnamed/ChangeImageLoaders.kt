package unnamed

import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.widget.Toast
import androidx.palette.graphics.Palette
import app.beer.MyApplication
import kotlin.jvm.internal.Ref.IntRef
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.net.URLEncoder
import org.jsoup.Jsoup
import timber.log.Timber
import okhttp3.Request

/*
 * The change-image dialog's loaders, as ChangeImageDialog calls them: each fills one of
 * ChangeImageViewModel's flows, and ImageChoicesLoader shows them all in the dialog's grid.
 */

/** Spotify's albums for "album artist". */
suspend fun searchImages(query: String, viewModel: ChangeImageViewModel) = viewModel.loadAlbumCover(query)

/** Last.fm's cover of the album's first track. */
suspend fun fetchTrackInfo(viewModel: ChangeImageViewModel) = loadTrackInfo(viewModel)

/** The pictures in the album's folder. */
suspend fun fetchAlbumImage(albumId: Int, viewModel: ChangeImageViewModel) = AlbumImageScanner(albumId, viewModel).scan()

suspend fun loadPlaylists(dialog: ChangeImageDialog) = ImageChoicesLoader(dialog).load()

suspend fun loadArtistCovers(dialog: ChangeImageDialog) = ImageChoicesLoader(dialog).load()

/** Discogs' cover of the artist. */
suspend fun loadDiscogsArtistCover(viewModel: ChangeImageViewModel, artist: String) = DiscogsArtistCoverLoader(viewModel, artist).load()

/** Spotify's image of the artist. */
suspend fun fetchArtistImage(viewModel: ChangeImageViewModel, artist: String) = ArtistImageLoader(viewModel, artist)()

/** The pictures of the artist's Last.fm images page (-Dbeer.stubs.lastfm) at their large size; a failure is logged. */
fun fetchArtistImages(viewModel: ChangeImageViewModel, artist: String) {
    val page = (System.getProperty("beer.stubs.lastfm") ?: "https://www.last.fm/") + "music/" + URLEncoder.encode(artist, "UTF-8") + "/+images"
    try {
        viewModel.artistsFlow.value = Jsoup.connect(page).get().select("li.image-list-item-wrapper img[src]")
            .map { ImageItem("""/i/u/[^/]+/""".toRegex().replaceFirst(it.attr("src"), "/i/u/770x0/"), CloudIds.ONLINE, null, null, null) }
    } catch (e: Exception) {
        Timber.e(e, "Last.fm images page $page")
    }
}

/**
 * Kind 2: the change-image grid. Each emission holds the latest list of every source; the dialog
 * shows its fixed entries, then the found ones.
 */
class ImageDialogCollector(val owner: ChangeImageDialog, val kind: Int) : FlowCollector<Array<List<ImageItem>?>> {
    override suspend fun emit(value: Array<List<ImageItem>?>) {
        owner.showImages(value.filterNotNull().flatten())
    }
}

/** A picture that could not be read: the user is told, and the art stays as it was. */
class ImageNotSavedToast(val dialog: ChangeImageDialog) {
    operator fun invoke() {
        dialog.context?.let { Toast.makeText(it, "Image not saved", Toast.LENGTH_SHORT).show() }
    }
}

/**
 * The picked picture (gallery, or a device image of the grid) becomes the album's art: stored in
 * the app's images folder with its palette (LoadBitmapColorsCoroutine); for an artist or album
 * artist, the artist's image (storeArtistImage). Without a picture the dialog only closes.
 */
fun ChangeImageDialog.handleImageResult(uri: Uri?, albumId: Int?, albumArtistId: Int?) {
    val adapter = imageAdapter
    val artist = albumArtistId ?: artistId
    if (uri != null && albumId == null && artist != null) {
        CoroutineScope(Dispatchers.IO).launch(changeImageViewModel?.scope ?: Dispatchers.IO) { storeArtistImage(uri, artist, albumArtistId != null) }
        return
    }
    if (uri == null || albumId == null || adapter == null) {
        finishLoading()
        return
    }
    // #747474 for every swatch that the picture lacks.
    val gray = Color.parseColor("#747474")
    fun ref() = IntRef().apply { element = gray }
    CoroutineScope(Dispatchers.IO).launch(changeImageViewModel?.scope ?: Dispatchers.IO) {
        LoadBitmapColorsCoroutine(adapter, uri, ref(), gray, ref(), ref(), ref(), ref(), ref(), ref(), ref(),
            Color.parseColor("#FFFFFF"), ref(), Color.parseColor("#000000"), false, albumArtistId ?: -1, this@handleImageResult)()
    }
}

/**
 * The picked picture stored in the app's images folder becomes the image of the artist (Artists)
 * or album artist (AlbumArtists) [id], with its palette, as NewDiscogsFetchWork stores a found one.
 */
private suspend fun ChangeImageDialog.storeArtistImage(uri: Uri, id: Int, albumArtist: Boolean) {
    try {
        val context = requireContext()
        val bytes = context.contentResolver.openInputStream(uri)!!.use { it.readBytes() }
        val path = AppUtils.saveImageToFile(bytes, context)
        val p = Palette.from(BitmapFactory.decodeByteArray(bytes, 0, bytes.size)).generate()
        val gray = Color.parseColor("#747474")
        val dao = MyApplication.database.artistDao()
        val update = if (albumArtist) dao::updateAlbumArtistImage else dao::updateArtistImage
        update(id, path, p.getVibrantColor(gray), p.getDarkVibrantColor(gray), p.getLightVibrantColor(gray), p.getMutedColor(gray),
            p.getDarkMutedColor(gray), p.getLightMutedColor(gray), p.getDominantColor(gray),
            p.darkMutedSwatch?.titleTextColor ?: Color.WHITE, p.darkMutedSwatch?.bodyTextColor ?: Color.BLACK)
    } catch (e: Exception) {
        withContext(Dispatchers.Main) { ImageNotSavedToast(this@storeArtistImage)() }
    }
    finishLoading()
}

/** A picture of the grid picked: an online find is fetched to the cache first; a device image goes by its MediaStore id. */
fun ChangeImageDialog.pickImage(item: ImageItem) {
    val link = item.key
    val cache = context?.cacheDir
    if (link != null && link.startsWith("http", ignoreCase = true) && cache != null) {
        CoroutineScope(Dispatchers.IO).launch(changeImageViewModel?.scope ?: Dispatchers.IO) {
            val file = File(cache, "picked_image")
            try {
                MyApplication.instance.simpleclient.newCall(Request.Builder().url(link).build()).execute().use { r ->
                    if (!r.isSuccessful) throw java.io.IOException("HTTP ${r.code}")
                    file.writeBytes(r.body!!.bytes())
                }
            } catch (e: Exception) {
                Timber.e(e, "Picked image $link")
                onMain { ImageNotSavedToast(this@pickImage)(); finishLoading() }
                return@launch
            }
            onMain { handleImageResult(Uri.fromFile(file), albumId, albumArtistId) }
        }
        return
    }
    val id = item.mediaId ?: return finishLoading()
    handleImageResult(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id.toString()), albumId, albumArtistId)
}

/** Runs on the main thread, as the dialog's view is touched there. */
internal fun onMain(block: () -> Unit) = Handler(Looper.getMainLooper()).post(block)
