package app.beer.data_lastfm.TrackInfo

import app.beer.data_lastfm.AlbumInfo.Album
import app.beer.data_lastfm.AlbumInfo.Track
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Root object of a Last.fm track.getinfo or album.getinfo reply; the key the reply lacks stays
 * null.
 */
data class LastFMTrackInfo(
    @SerializedName("track")
    @Expose
    var track: Track? = null,
    @SerializedName("album")
    @Expose
    var albumDetails: Album? = null
)
