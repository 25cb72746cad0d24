package unnamed

import app.beer.deezer.TrackInfo
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Receives a Deezer track list for the artist page's view model; kind 3 is the artist's top
 * tracks, which become tracksState. A failure is posted to errorMessage. Either way loading ends.
 */
class ArtistTopTracksCallback(private val kind: Int, private val model: ArtistInfoViewModel) : Callback<TrackInfo.TrackData> {
    override fun onResponse(call: Call<TrackInfo.TrackData>, response: Response<TrackInfo.TrackData>) {
        val tracks = response.body()?.data
        if (response.isSuccessful && tracks != null) model.tracksState.value = ArrayList<Any>(tracks)
        else model.errorMessage.value = "Deezer: HTTP " + response.code()
        model.isLoading.value = false
    }

    override fun onFailure(call: Call<TrackInfo.TrackData>, t: Throwable) {
        model.errorMessage.value = t.message
        model.isLoading.value = false
    }
}
