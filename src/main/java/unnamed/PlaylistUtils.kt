package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.widget.Toast
import androidx.core.content.ContextCompat
import app.beer.R
import java.io.File

/**
 * Card colours of the playlist rows and the cover a new user playlist gets, which the media browser
 * shows (ChildrenLoadTask, through ImageProvider).
 */
object PlaylistUtils {
    /** Colours cycled for user playlists; the last three belong to New, History and Liked. */
    @JvmStatic
    fun cardColors(context: Context): ArrayList<Int> = arrayListOf(R.color.darkorange3, R.color.darkgreen3, R.color.purple3,
        R.color.blue3, R.color.lightred3, R.color.dark_bluergrey3, R.color.color2, R.color.color1, R.color.lightblue,
        R.color.colorAccent).mapTo(ArrayList()) { ContextCompat.getColor(context, it) }

    fun getPlaylistCoverFile(context: Context, playlistId: Long): File =
        File(File(context.getExternalFilesDir(null), "images"), "playlist_$playlistId.png")

    /** Draws the playlist's initials on one of the card colours and saves it as its cover. */
    fun onPlaylistCreated(context: Context, playlistId: Long, name: String) {
        val colors = cardColors(context)
        val bitmap = Bitmap.createBitmap(256, 256, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(colors[(playlistId % (colors.size - 3)).toInt()])
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE; textSize = 110f; textAlign = Paint.Align.CENTER }
        canvas.drawText(name.take(2), 128f, 128f - (paint.descent() + paint.ascent()) / 2, paint)
        val file = getPlaylistCoverFile(context, playlistId)
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}

/** Tells how many tracks went into the playlist. */
fun showAddResult(success: Boolean?, addedCount: Int, appContext: Context, playlistName: String) {
    val text = if (success == true) "$addedCount added to $playlistName" else "Could not add to $playlistName"
    Toast.makeText(appContext, text, Toast.LENGTH_SHORT).show()
}
