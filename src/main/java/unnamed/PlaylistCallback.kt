package unnamed

import androidx.appcompat.widget.SearchView
import app.beer.MainActivity
import app.beer.deezer.TrackInfo.TrackData
import app.beer.model.FileViewModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

/**
 * PlayListTracksFragment's search box and Deezer calls. Kind 6 (target the fragment): each typed
 * text goes to onQuery. Kind 8 (the fragment): closing the search shows all tracks again. Kinds 10
 * and up (target a PlaylistViewModel): the Deezer tracks become online FileViewModel rows of its
 * track list.
 */
class PlaylistCallback(private val kind: Int, private val target: Any) :
    SearchView.OnCloseListener, SearchView.OnQueryTextListener, Callback<TrackData> {

    override fun onClose(): Boolean {
        (target as PlayListTracksFragment).onQuery("")
        return false
    }

    override fun onQueryTextSubmit(query: String?) = true

    override fun onQueryTextChange(newText: String?): Boolean {
        (target as PlayListTracksFragment).onQuery(newText ?: "")
        return true
    }

    override fun onResponse(call: Call<TrackData>, response: Response<TrackData>) {
        val list = response.body()?.data?.map { datum ->
            FileViewModel().apply {
                file_name = datum.title
                mTitle = datum.title
                file_kind = "FILE"
                mCloudId = CloudIds.ONLINE
                mArtist = datum.artist?.name
                mAlbum = datum.album?.title
                album_deezer_id = datum.album?.id
                artist_deezer_id = datum.artist?.id
                track_deezer_id = datum.id
                drive_name = "Online track"
                file_link = file_name + mArtist
                mComposer = datum.artist?.pictureBig
                datum.duration?.let { mDurationMs = it * 1000L; mDurationString = TimeUtils.formatDuration(it * 1000L) }
                mIsUpdated = true
                thumbnailimage_link = datum.album?.coverBig
                fId = MainActivity.defaultColorId++
            }
        } ?: return
        (target as PlaylistViewModel).tracks.postValue(list)
    }

    override fun onFailure(call: Call<TrackData>, t: Throwable) {
        Timber.tag("Tracks: ")
        Timber.d("error " + t.message)
    }
}
