/*
 * Imports a playlist from a file chosen by Uri. The file is read as a Java-serialized list of
 * PlayListitem through a stream that resolves only a fixed set of classes. Every item is then
 * moved to the playlist currently selected in the view model and inserted. The result, or the
 * failure message, is shown as a toast on the main thread.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import android.widget.Toast
import app.beer.fragments.playlists.PlayListFrag
import app.beer.model.PlayListitem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.InputStream
import java.io.InvalidClassException
import java.io.ObjectInputStream
import java.io.ObjectStreamClass
import timber.log.Timber

/**
 * Only ArrayList, Date, classes directly in java.lang and classes in PlayListitem's package may be
 * deserialized. Anything else, including array descriptors whose names start with '[', throws
 * before it is instantiated.
 */
private fun playlistInputStream(input: InputStream?): ObjectInputStream = object : ObjectInputStream(input) {
    // The package is the text before the last dot. For example, java.lang.String gives java.lang
    // and is accepted, java.util.HashMap gives java.util and is refused, and
    // java.lang.reflect.Method gives java.lang.reflect and is also refused.
    override fun resolveClass(desc: ObjectStreamClass): Class<*> {
        val name = desc.name
        val pkg = name.substringBeforeLast('.')
        val allowed = name == ArrayList::class.java.name || name == java.util.Date::class.java.name ||
                pkg == "java.lang" ||
                pkg == PlayListitem::class.java.name.substringBeforeLast('.')
        if (!allowed) throw InvalidClassException(name, "Unexpected class in playlist file")
        return super.resolveClass(desc)
    }

    // Dynamic proxy descriptors are refused in every case, whatever interfaces they name.
    override fun resolveProxyClass(interfaces: Array<out String>?): Class<*> {
        throw InvalidClassException("Unexpected proxy class in playlist file")
    }
}

class PlaylistImporter (
        private val fragment: PlayListFrag,
        private val uri: Uri?,
        private val intent: Intent
) {
    suspend operator fun invoke(){
        val fragment    = fragment
        // With no Uri the importer returns without any toast.
        val source      = uri  ?: return
        val activity    = intent
        try {
            val context                     = fragment.context
            val contentResolver             = context?.contentResolver?.openInputStream(source)
            // The ObjectInputStream constructor reads the stream header, so a non-serialized file
            // fails here. The raw stream is closed before rethrowing because nothing else owns it
            // yet.
            val objectInputStream           = try {
                playlistInputStream(contentResolver)
            } catch (e: Throwable) {
                contentResolver?.close()
                throw e
            }
            // use closes the stream after the single readObject, whether it succeeds or throws.
            val readObject                  = objectInputStream.use { it.readObject() }
            val items                       = readObject as ArrayList<PlayListitem>

            objectInputStream.close()
            // Every imported item is rebound to the chosen playlist and gets a new row id.
            for (i in items.indices) {
                // fId is set to 0 so the database assigns new row ids instead of colliding with
                // the rows the items were exported from.
                items.getOrNull(i)?.playlist_id = fragment.viewModel.selectedPlaylistId
                items.getOrNull(i)?.fId = 0
            }
            // A selected id of -1 means no playlist is selected, so no rows are inserted.
            if(fragment.viewModel.selectedPlaylistId != -1L){
                fragment.database?.albumDao()?.insertPlaylistItems(items)
            }

            Timber.tag("result")
            Timber.d(items.toString())

            // Toasts must be shown on the main thread, so both outcomes switch to
            // Dispatchers.Main.
            withContext(Dispatchers.Main) {
                onResult(fragment, activity)
            }
        } catch (exception: Exception) {
            Timber.tag("exception")
            Timber.e(exception.message + exception.printStackTrace())
            withContext(Dispatchers.Main){
                exception.onException(fragment, activity)
            }
        }
    }
}

/** The list shows the new track count by itself (PlaylistViewModel.playlistsData). */
private fun onResult(fragment: PlayListFrag, intent: Intent) {
    fragment.context?.let { Toast.makeText(it, "Playlist imported", Toast.LENGTH_SHORT).show() }
}

/** A refused or unreadable file adds nothing; the user is told why. */
private fun Exception.onException(fragment: PlayListFrag, intent: Intent) {
    fragment.context?.let { Toast.makeText(it, "Playlist not imported: $message", Toast.LENGTH_LONG).show() }
}
