package app.beer.data_lastfm.SearchArtist;

import app.beer.data_lastfm.ArtistTopAlbums.Artist;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Gson model of the matched artists; Artist reads the name, mbid and url of each.
 */
public class Artistmatches {
    @SerializedName("artist")
    @Expose
    private List<Artist> artist;

    public List<Artist> getArtist() {
        return this.artist;
    }

    public void setArtist(List<Artist> artist) {
        this.artist = artist;
    }
}
