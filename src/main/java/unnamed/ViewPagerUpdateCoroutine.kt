/*
 * The main-thread block of ViewpagerLoadLambda, the album grid's edit-tags action: leaves selection
 * mode and opens the tag editor on the loaded files of the selected albums. No files do nothing.
 */
package unnamed

import app.beer.MainActivity
import app.beer.fragments.MainViewpager
import app.beer.model.FileViewModel
import kotlinx.coroutines.CoroutineScope

class ViewPagerUpdateCoroutine(
    private val fragment: AlbumGridFragment,
    completion: kotlin.coroutines.Continuation<Any?>?,
    private val viewpager: MainViewpager?,
    private val files: List<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (files.isNullOrEmpty()) return
        ViewpagerClickListener(fragment, viewpager, 0).onClick(null)
        @Suppress("UNCHECKED_CAST")
        (fragment.activity as MainActivity).showTagEditor(ArrayList(files as List<FileViewModel>))
    }
}
