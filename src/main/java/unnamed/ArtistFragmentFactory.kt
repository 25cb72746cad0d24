/*
 * Creates an ArtistInfoFragment and packs the artist and its drive, image and transition details
 * into its argument bundle. Nullable strings are stored as given, while nullable ints are stored
 * only when present.
 */
package unnamed

import android.os.Bundle
import app.beer.model.Artist

/** Builds the artist page with the arguments ArtistInfoFragment reads. */
object ArtistFragmentFactory {
    fun newInstance(
        artist: Artist, isAlbumArtist: Boolean, driveId: Int?, driveName: String?, drivePath: String?,
        imageLink: String?, deezerId: Int?, artistId: Int?, transitionName: String?
    ) = ArtistInfoFragment().apply {
        arguments = Bundle().apply {
            putParcelable("artist", artist)
            // The name is also stored on its own key, beside the parcelable artist that already
            // holds it.
            putString("artist_name", artist.artist_name)
            putBoolean("is_album_artist", isAlbumArtist)
            putString("drive_name", driveName)
            putString("drive_path", drivePath)
            putString("image_link", imageLink)
            putString("transition_name", transitionName)
            // Absent ids leave their keys out entirely, since a Bundle int cannot hold null.
            driveId?.let { putInt("drive_id", it) }
            deezerId?.let { putInt("deezer_id", it) }
            artistId?.let { putInt("artist_id", it) }
        }
    }
}
