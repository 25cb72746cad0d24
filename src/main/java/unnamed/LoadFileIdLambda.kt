package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun PlayerFragment.loadFileIdLambda() {
    val trackDeezerId = PlayerFragment.currentTrack?.track_deezer_id
    val id = trackDeezerId?.let {
        appDatabase!!.albumDao.getFileIdsByDeezerTrackIds(listOf(it)).firstOrNull()?.id
    }

    // A stored id of -1 is treated like a missing row, so the track is inserted as new.
    if (id != null && id != -1) {
        // Found in DB - use it
        PlayerFragment.currentTrack!!.fId = id
    } else {
        // Not in DB - create it with internalId 0
        PlayerFragment.currentTrack!!.fId = 0
        // If the insert yields null, internalId stays 0.
        val insertedId = if (PlayerFragment.currentTrack != null) {
            appDatabase?.albumDao?.insertFile(PlayerFragment.currentTrack!!)
        } else null

        if (insertedId != null) {
            PlayerFragment.currentTrack!!.fId = insertedId.toInt()
        }
    }

    // The track goes into the liked playlist (LikeCurrentTrackCoroutine) on the main dispatcher only
    // after the database lookup or insert has finished.
    withContext(Dispatchers.Main) {
        LikeCurrentTrackCoroutine(this@loadFileIdLambda, null).invoke(this, null)
    }
}
