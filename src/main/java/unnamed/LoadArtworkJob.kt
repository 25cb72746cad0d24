/*
 * Reads image bytes from a content Uri, saves them with ImageUtils.saveImage and derives colours
 * from the decoded bitmap into the caller's IntRefs. It then stores the returned md5 for itemId
 * through artistDao and runs ArtworkPart on the main thread. An exception anywhere in the try is
 * logged, and ArtworkErrorPart runs on the main thread instead.
 */
package unnamed

import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import app.beer.MyApplication
import app.beer.dao.AppDatabase
import java.io.InputStream
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun loadArtworkJob(
    adapter: AlbumAdapter,
    uri: Uri,
    firstColor: Ref.IntRef,
    defaultColor: Int,
    secondColor: Ref.IntRef,
    thirdColor: Ref.IntRef,
    fourthColor: Ref.IntRef,
    fifthColor: Ref.IntRef,
    sixthColor: Ref.IntRef,
    seventhColor: Ref.IntRef,
    textColor: Ref.IntRef,
    defaultTextColor: Int,
    otherTextColor: Ref.IntRef,
    otherDefaultTextColor: Int,
    itemId: Int,
    fragment: BaseFragment,
    viewModel: MenuActivityViewModel
) {
    try {
        var bytes: ByteArray? = null
        val resolver: ContentResolver? = adapter.contentResolver
        if (resolver != null) {
            val stream: InputStream? = resolver.openInputStream(uri)
            if (stream != null) {
                // use closes the stream even when reading throws.
                bytes = stream.use { it.buffered().readBytes() }
            }
        }
        // Without image data nothing is stored and only the final callback runs
        if (bytes != null) {
            val context: Context? = adapter.context
            // md5 is null when the adapter has no context, and updateImage is still called with
            // that null.
            val md5: String? = if (context != null) ImageUtils.saveImage(bytes, context) else null

            val options = BitmapFactory.Options()
            val bitmap: Bitmap? = BitmapFactory.decodeByteArray(bytes, 0, bytes.size, options)
            // If the bytes don't decode, every colour ref keeps its earlier value, but the image
            // is still saved and the row updated.
            if (bitmap != null) {
                val palette = Bw0(bitmap).a()
                firstColor.element = palette.a(XY0.e, defaultColor)
                secondColor.element = palette.a(XY0.d, defaultColor)
                thirdColor.element = palette.a(XY0.f, defaultColor)
                fourthColor.element = palette.a(XY0.g, defaultColor)
                fifthColor.element = palette.a(XY0.i, defaultColor)
                sixthColor.element = palette.b(defaultColor)
                seventhColor.element = palette.a(XY0.h, defaultColor)
                val swatch = palette.c(XY0.i)
                // Each text colour falls back to its own default argument when the lookup returns
                // null.
                textColor.element = if (swatch != null) { swatch.a(); swatch.h } else { defaultTextColor }
                val secondSwatch = palette.c(XY0.i)
                otherTextColor.element = if (secondSwatch != null) { secondSwatch.a(); secondSwatch.g } else { otherDefaultTextColor }
            }

            val db: AppDatabase? = MyApplication.database
            if (db != null) {
                val dao = db.artistDao()
                if (dao != null) {
                    dao.updateImage(itemId, md5)
                }
            }

            val ctx = Dispatchers.Main
            val part = ArtworkPart(viewModel, itemId, fragment, null)
            withContext(ctx, part)
        }
    } catch (e: Exception) {
        val logger = AppLog.logger
        logger.tag("contentResolver  -- ")
        logger.log(e.message)
        withContext(Dispatchers.Main, ArtworkErrorPart(fragment, null))
    }
    // Sits after the try/catch, so it runs whether bytes were found, missing, or an exception was
    // caught.
    fragment.onLoadFinished()
}
