/*
 * Leaves selection mode on the files fragment by finishing its selection, re-enabling paging and
 * hiding the activity's selection view, then opens the about-file dialog for the selected values.
 */
package unnamed

import app.beer.MainActivity
import app.beer.fragments.MainViewpager

internal class AboutFileShower(
    private val filesFragment: GenresFragment,
    private val viewPager: MainViewpager?,
    private val selection: ColorHolder
) {
    fun show() {
        filesFragment.inSelectionMode = false
        if (filesFragment.albumSelection != null) {
            filesFragment.albumSelection!!.finish()
        }
        if (viewPager != null) {
            viewPager.enableViewPager()
        }
        (filesFragment.activity as MainActivity).hideSelectionView(null)
        // selection.value must be an ArrayList, or this cast throws before the dialog is created.
        AboutFileDialogs.newInstance(selection.value as ArrayList<String?>)
            .show((filesFragment.context as MainActivity).getSupportFragmentManager(), "about_file")
    }
}
