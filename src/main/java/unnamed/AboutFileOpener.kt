/*
 * Leaves multi-select mode on the genres fragment, restores input on the view pager and clears the
 * activity's select view, then opens the about-file dialog for the album's items.
 */
package unnamed

import app.beer.MainActivity
import app.beer.fragments.MainViewpager
import app.beer.model.FileViewModel

fun aboutFileOpener(caller: GenresFragment, view: MainViewpager?, holder: AlbumItem) {
    caller.selectionEnabled = false
    caller.albumSelection?.clearSelection()
    view?.enableUserInput()

    val activity = caller.activity as MainActivity
    activity.showSelectView(null)

    @Suppress("UNCHECKED_CAST")
    Describer.newInstance(holder.items as java.util.ArrayList<FileViewModel>)
        .show((caller.context as MainActivity).supportFragmentManager, "about_file")
}
