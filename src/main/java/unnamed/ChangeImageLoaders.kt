package unnamed

import android.graphics.Color
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.widget.Toast
import kotlin.jvm.internal.Ref.IntRef
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import java.io.File
import okhttp3.OkHttpClient
import okhttp3.Request

/*
 * The change-image dialog's loaders, as ChangeImageDialog calls them: each fills one of
 * CloudPhotoRepository's flows, and ProgressLoader shows them all in the dialog's grid.
 */

/** Spotify's albums for "album artist". */
suspend fun searchImages(query: String, viewModel: CloudPhotoRepository) = viewModel.loadAlbumCover(query)

/** Last.fm's cover of the album's first track. */
suspend fun fetchTrackInfo(viewModel: CloudPhotoRepository) = loadTrackInfo(viewModel)

/** The pictures in the album's folder. */
suspend fun fetchAlbumImage(albumId: Int, viewModel: CloudPhotoRepository) = AlbumImageScanner(albumId, viewModel).scan()

suspend fun loadPlaylists(dialog: ChangeImageDialog) = ProgressLoader(dialog).load()

suspend fun loadArtistCovers(dialog: ChangeImageDialog) = ProgressLoader(dialog).load()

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
class SaveFileCoroutine(val dialog: ChangeImageDialog) {
    operator fun invoke() {
        dialog.context?.let { Toast.makeText(it, "Image not saved", Toast.LENGTH_SHORT).show() }
    }
}

/**
 * The picked picture (gallery, or a device image of the grid) becomes the album's art: stored in
 * the app's images folder with its palette (LoadBitmapColorsCoroutine). Without a picture, or for
 * an artist, the dialog only closes.
 */
fun ChangeImageDialog.handleImageResult(uri: Uri?, albumId: Int?, albumArtistId: Int?) {
    val adapter = imageAdapter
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

/** A picture of the grid picked: an online find is fetched to the cache first; a device image goes by its MediaStore id. */
fun ChangeImageDialog.pickImage(item: ImageItem) {
    val link = item.key
    val cache = context?.cacheDir
    if (link != null && link.startsWith("http", ignoreCase = true) && cache != null) {
        CoroutineScope(Dispatchers.IO).launch(changeImageViewModel?.scope ?: Dispatchers.IO) {
            val file = File(cache, "picked_image")
            OkHttpClient().newCall(Request.Builder().url(link).build()).execute().use { r -> file.writeBytes(r.body!!.bytes()) }
            onMain { handleImageResult(Uri.fromFile(file), albumId, albumArtistId) }
        }
        return
    }
    val id = item.mediaId ?: return finishLoading()
    handleImageResult(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id.toString()), albumId, albumArtistId)
}

/** Runs on the main thread, as the dialog's view is touched there. */
internal fun onMain(block: () -> Unit) = Handler(Looper.getMainLooper()).post(block)
