/*
 * Builds a Describer sheet from the files and shows it through the host MainActivity's fragment
 * manager.
 */
package unnamed

import androidx.fragment.app.Fragment
import app.beer.MainActivity

fun showAboutFileDialog(files: ArrayList<*>?, fragment: Fragment) {
    val bottomSheetFragment = Describer.create(files)
    (fragment.context as MainActivity).supportFragmentManager
        .also {
            bottomSheetFragment.show(it, "about_file")
        }
}
