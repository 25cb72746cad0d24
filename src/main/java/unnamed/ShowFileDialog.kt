/*
 * Wraps one file in a single-element list so the multi-file about-file dialog can show it.
 */
package unnamed

import app.beer.MainActivity
import app.beer.model.FileViewModel

/**
 * About file dialog
 */
fun showFileDialog(item: FileViewModel, callerFrag: SearchSectionsAdapter) {

    val file = arrayListOf(item)

    Describer.newInstance(file).show((callerFrag.context as MainActivity).supportFragmentManager, "about_file")
}
