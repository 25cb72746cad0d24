/*
 * PlayerService's media sources for cloud tracks. A Google Drive track streams from the Drive API
 * (files/<id>?alt=media) through DriveDataSourceFactory's TokenRefreshDataSource for its drive, which
 * sends the drive's token and refreshes it on a 401. A Dropbox track plays from the temporary link
 * that TemporaryLinkFetcher asks for when the player opens it. Every other track goes to the
 * default factory.
 */
package unnamed

import android.net.Uri
import androidx.media3.common.MediaItem
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.ResolvingDataSource
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import app.beer.model.FileViewModel
import app.beer.service.PlayerService
import java.io.IOException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.runBlocking

class DriveMediaSourceFactory(private val service: PlayerService, private val default: MediaSource.Factory) : MediaSource.Factory by default {
    override fun createMediaSource(mediaItem: MediaItem): MediaSource {
        val track = mediaItem.localConfiguration?.tag as? FileViewModel ?: return default.createMediaSource(mediaItem)
        // The drive's source id, e.g. "GOOGLE3", picks its token.
        val sourceId = "${track.drive_name}${track.driveId}"
        val source = if (track.mCloudId == CloudIds.CLOUD_GOOGLE) DriveDataSourceFactory(service, sourceId, 0)
            else ResolvingDataSource.Factory(DefaultDataSource.Factory(service)) { spec ->
                val link = Ref.ObjectRef<String?>()
                runBlocking { TemporaryLinkFetcher(link, track, sourceId)(this) }
                spec.withUri(Uri.parse(link.element ?: throw IOException("No temporary link for ${track.file_link}")))
            }
        return ProgressiveMediaSource.Factory(source).createMediaSource(mediaItem)
    }

    companion object {
        /** A Drive or Dropbox track's item, tagged with the track; a Dropbox track's uri is its path until its link is asked for. */
        fun itemOf(track: FileViewModel): MediaItem = MediaItem.Builder().setMediaId(track.fId.toString()).setTag(track).setUri(
            if (track.mCloudId == CloudIds.CLOUD_GOOGLE) linkOf(track) else "dropbox:${track.file_link}").build()

        /** A Drive file's media URL: the Drive API's files/<id>?alt=media. */
        fun linkOf(track: FileViewModel) = System.getProperty("beer.stubs.google", "https://www.googleapis.com/") + "drive/v3/files/${track.file_id}?alt=media"
    }
}
