/*
 * Serves read-only file descriptors for the file named by the last segment of a content URI under
 * the authority "<package>.ImageProvider". onCreate registers the single-segment pattern, and
 * openFile checks each URI against it. openFile then builds candidate locations in a fixed order:
 * the internal folder first, then for each external files directory its "images" subfolder before
 * the directory itself. It returns the first candidate that exists. A name that resolves outside
 * its base folder is dropped. The query, insert, delete and update methods do nothing, and getType
 * reports image/jpeg for every URI.
 */
package app.beer.utils

import android.content.ContentProvider
import android.content.ContentValues
import android.content.UriMatcher
import android.database.Cursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import java.io.File
import java.io.FileNotFoundException
import timber.log.Timber

class ImageProvider : ContentProvider() {

    companion object {
        @JvmField
        val uriMatcher = UriMatcher(UriMatcher.NO_MATCH)
    }

    override fun onCreate(): Boolean {
        val context = context!!
        val authority = "${context.packageName}.ImageProvider"
        uriMatcher.addURI(authority, "*", 1)
        return true
    }

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor {
        // "*" matches exactly one path segment of any text, so a URI with nested segments fails
        // here.
        if (uriMatcher.match(uri) != 1)
            throw FileNotFoundException("Invalid URI: $uri")

        val filename = uri.lastPathSegment
            ?: throw FileNotFoundException("No filename")

        val context = context ?: throw FileNotFoundException("Context is null")

        // Пытаемся найти файл по разным возможным путям
        val possibleFiles = mutableListOf<File>()

        // 1. Внутренняя папка приложения
        fileInside(File(context.filesDir, "Android/data/${context.packageName}/Files"), filename)
            ?.let { possibleFiles.add(it) }

        // 2. Внешние папки приложения: подпапка images и сама папка
        context.getExternalFilesDirs(null).forEach { baseDir ->
            if (baseDir != null) {
                fileInside(File(baseDir, "images"), filename)?.let { possibleFiles.add(it) }
                fileInside(baseDir, filename)?.let { possibleFiles.add(it) }
            }
        }

        // Ищем существующий файл
        val file = possibleFiles.firstOrNull { it.exists() }
            ?: run {
                val log = Timber.Forest
                log.tag("AA_ImageProvider")
                log.e("❌ Файл не найден: $filename. Проверено мест: ${possibleFiles.size}")
                throw FileNotFoundException("File not found: $filename")
            }

        // The requested mode is not used; the descriptor is opened read-only in every case.
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
    }

    /**
     * Returns null unless the canonical path lies strictly below base. For base /a/images, the
     * name "../x" resolves to /a/x and is rejected, and a sibling such as /a/images2 fails because
     * of the trailing separator. An empty name resolves to base itself and is also rejected.
     */
    private fun fileInside(base: File, name: String): File? {
        val file = File(base, name)
        val basePath = base.canonicalPath
        return if (file.canonicalPath.startsWith(basePath + File.separator)) file else null
    }

    override fun query(
        uri: Uri,
        projection: Array<String>?,
        selection: String?,
        selectionArgs: Array<String>?,
        sortOrder: String?
    ): Cursor? = null

    override fun getType(uri: Uri): String? = "image/jpeg"

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int = 0
    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<String>?
    ): Int = 0
}
