package unnamed

import app.beer.model.SearchResults

/**
 * One row of the artist pages (AlbumDetailAdapter, ItemDiffCallback kinds 10 and 12). type is the
 * view type (0 title, 1 album row holding items, 3/4 track holding result, 5 inner albums,
 * 7 more-tracks button, 8 drive spinner, -1 empty).
 */
class ListItem(@JvmField var type: Int, @JvmField var items: List<Any?>?) {
    @JvmField var id: Int = 0
    @JvmField var title: String? = null
    @JvmField var detail: String? = null
    @JvmField var payload: Any? = null
    @JvmField var extra: Any? = null
    @JvmField var result: SearchResults? = null
}
