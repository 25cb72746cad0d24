package unnamed

import android.net.Uri
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.ResolvingDataSource
import app.beer.MyApplication
import app.beer.model.FileViewModel
import java.util.concurrent.ConcurrentHashMap
import okhttp3.Credentials
import okhttp3.HttpUrl.Companion.toHttpUrl

/** The player's requests for WebDAV tracks carry their drive's login (basic auth), as the drive stores it. */
object WebDavLogins : ResolvingDataSource.Resolver {
    private val logins = ConcurrentHashMap<Uri, String>()

    /** The track's address on its server (its href as listed, play_url, joined to file_link), remembered with its drive's login. */
    fun uriOf(track: FileViewModel): Uri {
        val uri = Uri.parse(track.file_link!!.toHttpUrl().resolve(track.play_url ?: "").toString())
        (MyApplication.handlers[track.drive_name + track.driveId] as DriveCredentials?)?.let { logins[uri] = Credentials.basic(it.username!!, it.password!!) }
        return uri
    }

    override fun resolveDataSpec(dataSpec: DataSpec) = logins[dataSpec.uri]?.let { dataSpec.withAdditionalHeaders(mapOf("Authorization" to it)) } ?: dataSpec
}
