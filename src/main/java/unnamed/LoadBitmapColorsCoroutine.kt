/*
 * Reads an image from a content Uri, saves its bytes with AppUtils.saveImageToFile and extracts
 * Palette colours into IntRefs that the caller supplies. Because the refs are shared objects, the
 * caller's variables see the new values. invoke wraps load so that an exception turns into a toast
 * instead of propagating. After extraction, a new entry only gets its saved image path by fileId.
 * An existing entry gets the full colour metadata, plus a second update keyed by album name or
 * album id depending on MainActivity.groupByAlbumNames.
 */
package unnamed

import android.graphics.BitmapFactory
import android.net.Uri
import app.beer.MainActivity
import app.beer.MyApplication
import androidx.palette.graphics.Palette
import androidx.palette.graphics.Target
import kotlin.jvm.internal.Ref.IntRef
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadBitmapColorsCoroutine(

    val source: ImageGridAdapter,

    val uri: Uri,

    val vibrantRef: IntRef,

    val defaultColor: Int,

    val darkVibrantRef: IntRef,

    val lightVibrantRef: IntRef,

    val mutedRef: IntRef,

    val darkMutedRef: IntRef,

    val lightMutedRef: IntRef,

    val dominantRef: IntRef,

    val vibrantPopulationRef: IntRef,

    val defaultPopulation: Int,

    val populationRef: IntRef,

    val defaultCount: Int,

    val isNewEntry: Boolean,

    val fileId: Int,

    val fileItem: ChangeImageDialog

) {

    suspend operator fun invoke() {

        // Any Exception from load runs ImageNotSavedToast on the main thread. finishLoading runs
        // after either path.
        try {

            load()

        } catch (e: Exception) {

            withContext(Dispatchers.Main) {

                ImageNotSavedToast(fileItem).invoke()

            }

        }

        fileItem.finishLoading()

    }



    private suspend fun load() {

        // A null result means there is no resolver or the stream could not be opened; load then
        // returns without saving anything or touching the database.
        val bytes = readBytes() ?: return



        // If the adapter has no context, cloudImageUrl stays null, and that null is what the
        // database updates below receive.
        val cloudImageUrl = source.context?.let { ctx ->

            AppUtils.saveImageToFile(bytes, ctx)

        }



        val options = BitmapFactory.Options()

        // decodeByteArray returns null for bytes it cannot decode. The palette block is then
        // skipped, and the refs keep the values they already held.
        val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size, options)



        if (bitmap != null) {

            val dw = Palette.from(bitmap).generate()



            // Each target falls back to defaultColor when the palette has no swatch for it.
            vibrantRef.element = dw.getColorForTarget(Target.VIBRANT, defaultColor)

            darkVibrantRef.element = dw.getColorForTarget(Target.DARK_VIBRANT, defaultColor)

            lightVibrantRef.element = dw.getColorForTarget(Target.LIGHT_VIBRANT, defaultColor)

            mutedRef.element = dw.getColorForTarget(Target.MUTED, defaultColor)

            darkMutedRef.element = dw.getColorForTarget(Target.DARK_MUTED, defaultColor)

            lightMutedRef.element = dw.getDominantColor(defaultColor)

            dominantRef.element = dw.getColorForTarget(Target.LIGHT_MUTED, defaultColor)



            // The dark muted swatch's title and body text colours.
            vibrantPopulationRef.element = dw.getSwatchForTarget(Target.DARK_MUTED)?.let { swatch ->

                swatch.titleTextColor

            } ?: defaultPopulation



            populationRef.element = dw.getSwatchForTarget(Target.DARK_MUTED)?.let { swatch ->

                swatch.bodyTextColor

            } ?: defaultCount

        }



        // A new entry only has its image path stored; the palette values are not written to the
        // database.
        if (isNewEntry) {

            MyApplication.database?.albumDao?.updateFileImage(fileId, cloudImageUrl)

        } else {

            val dao = MyApplication.database?.albumDao

            if (dao != null) {

                val file = dao.updateFileMetadataWithCloud(

                    fileItem.albumId,

                    cloudImageUrl,

                    vibrantRef.element,

                    lightVibrantRef.element,

                    darkVibrantRef.element,

                    dominantRef.element,

                    darkMutedRef.element,

                    mutedRef.element,

                    lightMutedRef.element,

                    vibrantPopulationRef.element,

                    populationRef.element,

                    "y",

                    10

                )


            }



            // A null album name or album id skips its update; this update runs only for existing
            // entries.
            if (MainActivity.groupByAlbumNames) {

                fileItem.albumName?.let { name ->

                    MyApplication.database?.albumDao?.let { albumDao ->

                        albumDao.updateFileNameById(name, cloudImageUrl)

                    }

                }

            } else {

                fileItem.albumId?.let { id ->

                    MyApplication.database?.albumDao?.let { albumDao ->

                        albumDao.updateFileString(id, cloudImageUrl)

                    }

                }

            }

        }

    }



    private fun readBytes(): ByteArray? {

        // use closes the stream even if reading throws. The whole image is read into memory,
        // because both the save and the decode need the full byte array.
        return source.contentResolver?.openInputStream(uri)?.use { inputStream ->

            inputStream.buffered().readBytes()

        }

    }

}
