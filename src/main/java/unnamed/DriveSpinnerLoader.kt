package unnamed

import androidx.fragment.app.Fragment
import app.beer.MyApplication
import app.beer.R
import app.beer.model.Cloud
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Fills an artist page's drive spinner: "All drives" (id -1) first, then every Clouds row. The
 * artist info page keeps the list in items, the album-artist page in pendingItems; the spinner's
 * positions index it.
 */
class DriveSpinnerLoader(private val fragment: Fragment, private val holder: SpinnerViewHolder) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val context = fragment.context ?: return
        val clouds = arrayListOf(Cloud(fId = -1, cloud_name = context.getString(R.string.alldrives)))
        withContext(Dispatchers.IO) {
            val db = MyApplication.database
            db.query("SELECT fId FROM Clouds", null).use { cursor ->
                while (cursor.moveToNext()) db.getAlbumDao().getCloudByCloudId(cursor.getInt(0))?.let { clouds.add(it) }
            }
        }
        (fragment as? ArtistInfoFragment)?.items = clouds
        (fragment as? AlbumArtistFragment)?.pendingItems = clouds
        holder.spinner.adapter = CloudAdapter(context, clouds.toArray(arrayOfNulls<Cloud>(0)))
    }
}
