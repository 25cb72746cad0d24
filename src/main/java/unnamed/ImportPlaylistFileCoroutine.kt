/*
 * Imports a playlist from a serialized file at the given uri into the fragment's current playlist.
 * An ObjectInputStream reads one ArrayList of PlayListitem, and every class it meets is checked
 * against isPlaylistFileClass. Each item is then rebound to the current playlist id and written
 * through DaoRunner. Afterwards the success or failure callback runs on the main thread.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import app.beer.fragments.playlists.PlayListFrag
import app.beer.model.PlayListitem
import java.io.InvalidClassException
import java.io.ObjectInputStream
import java.io.ObjectStreamClass
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Array types are unwrapped to their element type first, so an Integer[][] is judged as Integer,
 * which passes as a java.lang Number. Besides that, only primitives, ArrayList, String, Boolean,
 * Character, Enum and classes in PlayListitem's own package pass.
 */
private fun isPlaylistFileClass(cls: Class<*>): Boolean {
    var c: Class<*> = cls
    while (c.isArray) c = c.componentType ?: return false
    val packageName = c.name.substringBeforeLast('.', "")
    return c.isPrimitive ||
        c == ArrayList::class.java ||
        c == String::class.java ||
        c == java.lang.Boolean::class.java ||
        c == java.lang.Character::class.java ||
        c == java.lang.Enum::class.java ||
        (Number::class.java.isAssignableFrom(c) && packageName == "java.lang") ||
        packageName == PlayListitem::class.java.name.substringBeforeLast('.', "")
}

suspend fun importPlaylistFile( fragment: PlayListFrag, uri: Uri?, intent: Intent) {
    if (uri == null) return

    try {
        val inputStream = fragment.context?.contentResolver?.openInputStream(uri)
        // The check runs inside resolveClass, so a disallowed class stops readObject with
        // InvalidClassException before any of its objects is built; the catch below then reports
        // failure.
        val objectInputStream = object : ObjectInputStream(inputStream) {
            override fun resolveClass(desc: ObjectStreamClass): Class<*> {
                val cls = super.resolveClass(desc)
                if (!isPlaylistFileClass(cls)) {
                    throw InvalidClassException(desc.name, "Unexpected class in playlist file")
                }
                return cls
            }
        }
        val result = objectInputStream.use { it.readObject() as ArrayList<PlayListitem> }

        // Each item takes the current playlist id and has fId reset to 0, so the rows carry no ids
        // from the file.
        for (i in result.indices) {
            result.getOrNull(i)?.playlist_id = fragment.viewModel.playlistId
            result.getOrNull(i)?.fId = 0
        }

        // With a playlistId of -1 nothing is written, yet the success callback below still runs.
        if (fragment.viewModel.playlistId != -1L) {
            val dao = fragment.database?.fileDao()
            dao?.let {
                DaoRunner.performBlocking(it.db, false, true, PlaylistItemsInsert(it, result, 0))
            }
        }

        val logger = AppLogger.log
        logger.tag("result")
        logger.debug(result.toString())

        withContext(Dispatchers.Main) {
            onPlaylistImported(fragment, intent)
        }

    } catch (e: Exception) {
        val logger = AppLogger.log
        logger.tag("exception")
        logger.error(e.message + e.printStackTrace())

        withContext(Dispatchers.Main) {
            onPlaylistImportFailed(fragment, intent, e)
        }
    }
}
