/*
 * One two-argument suspend function whose behaviour is fixed by id: 0 merges six image lists and
 * emits the result, 1 emits the first source state other than the empty one, and any other id
 * cancels the previous job and returns the next holder. Each branch casts its arguments to the
 * types it expects, so a caller passing other types gets a ClassCastException.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class ImageSourceCollector(private val id: Int) : suspend (Any?, Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(first: Any?, second: Any?): Any? {
        when (id) {
            0 -> {
                val collector = first as FlowCollector<ArrayList<Any?>>
                val values = second as Array<Any?>
                // Lists arrive by index, and the merged order runs from index 0 to 5: device,
                // discogs, deezer, then indexes 3, 4 and 5.
                val otherImages = values[5] as ArrayList<Any?>
                val moreImages = values[4] as ArrayList<Any?>
                val extraImages = values[3] as ArrayList<Any?>
                val deezerImages = values[2] as ArrayList<Any?>
                val discogsImages = values[1] as ArrayList<Any?>
                val deviceImages = values[0] as ArrayList<Any?>
                val images = ArrayList<Any?>()
                // The emptiness checks only govern logging; adding an empty list would not change
                // the result. Example: 2 device images, 0 from discogs and 3 from deezer give 5
                // entries, device ones first.
                if (deviceImages.isNotEmpty()) {
                    val log = LogHolder.logger
                    log.tag("_imageListDevice -- ")
                    log.info(deviceImages.size.toString())
                    images.addAll(deviceImages)
                }
                if (discogsImages.isNotEmpty()) {
                    val log = LogHolder.logger
                    log.tag("_artistDiscogs -- ")
                    log.info(discogsImages.size.toString())
                    images.addAll(discogsImages)
                }
                if (deezerImages.isNotEmpty()) {
                    val log = LogHolder.logger
                    log.tag("_imageListDeezer -- ")
                    log.info(deezerImages.size.toString())
                    images.addAll(deezerImages)
                }
                if (extraImages.isNotEmpty()) {
                    val log = LogHolder.logger
                    log.tag("_imageListExtra -- ")
                    log.info(extraImages.size.toString())
                    images.addAll(extraImages)
                }
                if (otherImages.isNotEmpty()) {
                    val log = LogHolder.logger
                    log.tag("_imageListOther -- ")
                    log.info(otherImages.size.toString())
                    images.addAll(otherImages)
                }
                // The merged list is emitted even when every source was empty.
                collector.emit(images)
                return Unit
            }
            1 -> {
                val collector = first as FlowCollector<SourceState>
                val states = second as Array<SourceState?>
                // First state that differs from the empty one, or the empty one
                var found: SourceState? = null
                for (state in states) {
                    // A null entry also differs from EMPTY, so it stops the search and the
                    // fallback below emits EMPTY; [EMPTY, null, X] therefore yields EMPTY, not X.
                    if (state != SourceStates.EMPTY) {
                        found = state
                        break
                    }
                }
                collector.emit(found ?: SourceStates.EMPTY)
                return Unit
            }
            else -> {
                // The previous holder's scope job is cancelled before the next holder takes its
                // place.
                val previous = first as JobHolder
                val next = second as JobHolder
                (previous.scope.job as CancellableJob).cancel(null)
                return next
            }
        }
    }
}
