/*
 * Reads an image from a content URI, caches its bytes, decodes it and fills the caller's
 * `Ref.IntRef` holders with colours taken from the object returned by `fw0(bitmap).a()`. The
 * caller owns those holders and reads them after `load` returns, so they act as shared output
 * state. The same values, or just the cached path, are then written through the app database DAO.
 * Every outcome ends in `albumInfo.onArtworkProcessed()`, and each failing stage leaves through
 * `finish`.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri

import app.beer.MainActivity
import app.beer.MyApplication

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AlbumArtLoader(
    internal val host: ArtHost,
    internal val uri: Uri,
    private val vibrantSwatch: Ref.IntRef,
    private val maxSize: Int,
    private val mutedSwatch: Ref.IntRef,
    private val darkVibrantSwatch: Ref.IntRef,
    private val darkMutedSwatch: Ref.IntRef,
    private val lightVibrantSwatch: Ref.IntRef,
    private val lightMutedSwatch: Ref.IntRef,
    private val accentSwatch: Ref.IntRef,
    private val textColor: Ref.IntRef,
    private val defaultTextColor: Int,
    private val backgroundColor: Ref.IntRef,
    private val defaultBackground: Int,
    private val saveToDatabase: Boolean,
    private val albumId: Int,
    private val albumInfo: ArtCallback,
) {
    suspend fun load() {
        val bytes = try {
            // `use` closes the stream even when reading throws. A missing resolver or a null
            // stream yields null bytes rather than an exception.
            host.contentResolver?.openInputStream(uri)?.use { it.buffered().readBytes() }
        } catch (_: Exception) {
            return finish()
        }
        // The null-bytes case notifies the callback on the current dispatcher without switching to
        // Main.
        if (bytes == null) {
            albumInfo.onArtworkProcessed()
            return
        }
        val bitmap: Bitmap?
        val path: String?
        try {
            // The bytes are cached before decoding, so `path` is set even when decoding fails. It
            // is null only when the host has no context.
            path = host.context?.let { bytes.saveToCache(it) }
            // `decodeByteArray` returns null for data it cannot decode instead of throwing. The
            // swatch holders then keep the values the caller put in them.
            bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size, BitmapFactory.Options())
        } catch (_: Exception) {
            return finish()
        }
        try {
            if (bitmap != null) {
                val palette = fw0(bitmap).a()
                vibrantSwatch.element = palette.a(vZ0.e, maxSize)
                mutedSwatch.element = palette.a(vZ0.d, maxSize)
                darkVibrantSwatch.element = palette.a(vZ0.f, maxSize)
                darkMutedSwatch.element = palette.a(vZ0.g, maxSize)
                lightVibrantSwatch.element = palette.a(vZ0.i, maxSize)
                // Unlike the other swatches, this one comes from `b(maxSize)` and has no `vZ0`
                // key.
                lightMutedSwatch.element = palette.b(maxSize)
                accentSwatch.element = palette.a(vZ0.h, maxSize)
                // Text and background colours both read the entry returned by `c(vZ0.i)`, calling
                // `a()` on it first. Each falls back to its default when `c` returns null.
                textColor.element =
                    palette.c(vZ0.i)?.let { it.a(); it.h } ?: defaultTextColor
                backgroundColor.element =
                    palette.c(vZ0.i)?.let { it.a(); it.g } ?: defaultBackground
            }
            // With `saveToDatabase`, only the path is stored, keyed by `albumId`. Otherwise every
            // holder's current value is stored under `albumInfo.itemId`, which is still the
            // caller's initial value when the bitmap was null.
            if (saveToDatabase) {
                MyApplication.database?.dao()?.setArtworkPath(albumId, path)
            } else {
                MyApplication.database?.dao()?.updateArtworkColors(
                    albumInfo.itemId,
                    vibrantSwatch.element,
                    darkVibrantSwatch.element,
                    mutedSwatch.element,
                    accentSwatch.element,
                    lightVibrantSwatch.element,
                    darkMutedSwatch.element,
                    lightMutedSwatch.element,
                    textColor.element,
                    backgroundColor.element,
                    10,
                    path,
                    "y",
                )
                // The path is written a second time, keyed by the item key or by the item id
                // depending on `MainActivity.useNameKeys`. A null key or id skips this write.
                if (MainActivity.useNameKeys) {
                    albumInfo.itemKey?.let { key ->
                        MyApplication.database?.dao()?.let { dao ->
                            H61.E(dao.db, false, true, DaoStatement(path, 14, key))
                        }
                    }
                } else {
                    albumInfo.itemId?.let { id -> MyApplication.database?.dao()?.updateArtworkPath(id, path) }
                }
            }
        } catch (_: Exception) {
            return finish()
        }
        albumInfo.onArtworkProcessed()
    }

    /**
     * Shared exit for every caught exception in `load`.
     */
    private suspend fun finish() {
        withContext(Dispatchers.Main) {
            albumInfo.onArtworkProcessed()
        }
    }
}
