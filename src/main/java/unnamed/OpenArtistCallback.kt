package unnamed

import android.view.View
import app.beer.MainActivity
import app.beer.model.Artist

/** Kind 0: an artist of the artist grid was tapped; its page opens, as an album artist in list mode. */
class OpenArtistCallback(private val kind: Int, private val fragment: ArtistGridFragment) : (Artist, View) -> Unit {
    override fun invoke(artist: Artist, image: View) {
        (fragment.activity as MainActivity).openArtistInfo(
            artist.fId, artist.drive_id, artist, fragment.isListLayout, "ArtistInfo", image, fragment,
            null, null, artist.thumbnailimage_link, artist.artist_deezer_id
        )
    }
}
