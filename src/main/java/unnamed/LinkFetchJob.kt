/*
 * Fetches a temporary stream link for a file through the link service and stores it on the owner.
 * Run returns Unit when a link was obtained and null otherwise.
 */
package unnamed

import app.beer.MyApplication
import app.beer.model.FileViewModel
import app.beer.model.dropbox.Link

class LinkFetchJob(
    private val owner: StreamUrlHolder,
    private val model: FileViewModel,
    private val key: String
) {

    suspend fun run(): Unit? {
        // For a "RANGE" mime type, mainLink is used in place of link.
        val linkStr = if (model.mimeType != "RANGE") model.link else model.mainLink

        val link = if (linkStr != null)
            Link(linkStr)
        else
            null

        val temp =  if (link != null)
            MyApplication.serviceProvider1.linkService.value.getTemporaryLink(key, link)
        else
            null

        // Overwritten even when null, so a missing link or response body clears any earlier URL.
        owner.streamUrl = temp?.body()?.link
        val streamUrl = owner.streamUrl as String?
        return if (streamUrl != null) {
            LogHolder.logger.label("link: ")
            LogHolder.logger.log(streamUrl)
            Unit
        } else {
            null
        }
    }
}
