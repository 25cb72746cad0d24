package unnamed

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.beer.MainActivity
import app.beer.model.Album

/** What the album and artist menus open. */
object LibraryNavigation {
    /**
     * Opens the change-image dialog for the album ([albumName], by [artist]), the artist
     * ([artistName]) or the album artist ([albumArtistName]) with this [id]; the dialog's
     * arguments say which.
     */
    @JvmStatic
    fun changeImage(activity: MainActivity, image: String?, albumName: String?, artistName: String?, albumArtistName: String?, id: Int, artist: String?) {
        val args = Bundle()
        when {
            albumName != null -> { args.putInt("albumId", id); args.putString("album", albumName); args.putString("artist", artist) }
            artistName != null -> { args.putInt("artistId", id); args.putString("artist", artistName) }
            else -> { args.putInt("album_artistId", id); args.putString("artist", albumArtistName) }
        }
        val dialog = ChangeImageDialog()
        dialog.arguments = args
        dialog.show(activity.supportFragmentManager, "ChangeImage")
    }

    /** Opens [album]'s page over [fromFrag] through the host [listener], the activity. */
    @JvmStatic
    fun showAlbumInfo(listener: ActivityListener, album: Album, tag: String, title: View?, fromFrag: Fragment, driveId: Int?, driveName: String?) {
        (listener as MainActivity).openAlbumInfo(album, tag, title, fromFrag, driveId, driveName, null, null)
    }
}
