/*
 * Asks the Dropbox API for a temporary link and stores it in the shared result reference. Files
 * whose mime type is RANGE use main_link, all others file_link; a missing link, response or body
 * leaves null. The return value is Unit when a link was found and null otherwise, so the caller
 * can test for success.
 */
package unnamed

import app.beer.MyApplication
import app.beer.model.FileViewModel
import app.beer.model.dropbox.Link
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref
import timber.log.Timber

class TemporaryLinkFetcher(
    private val result: Ref.ObjectRef<String?>,
    private val file: FileViewModel,
    private val accessToken: String
) : suspend (CoroutineScope) -> Unit? {

    override suspend fun invoke(scope: CoroutineScope): Unit? {
        val link: String? = if (file.file_mimeType != "RANGE") {
            val fileLink = file.file_link
            if (fileLink != null) {
                RetrofitClients.dropboxApi(MyApplication.appContext).getTemporaryLink(accessToken, Link(fileLink))?.body()?.link
            } else {
                null
            }
        } else {
            val mainLink = file.main_link
            if (mainLink != null) {
                RetrofitClients.dropboxApi(MyApplication.appContext).getTemporaryLink(accessToken, Link(mainLink))?.body()?.link
            } else {
                null
            }
        }
        result.element = link
        val current = result.element
        return if (current != null) {
            val log = Timber.Forest
            log.tag("link: ")
            log.i(current)
            Unit
        } else {
            null
        }
    }
}
