/*
 * Shows the about-file dialog for several tracks, using the host activity's fragment manager.
 */
package unnamed

import app.beer.MainActivity
import app.beer.model.FileViewModel

/**
 * About file dialog
 */
fun showAboutFileDialog(item: java.util.ArrayList<FileViewModel>, caller: ArtistInfoFragment) {
    item.let {

        Describer.newInstance(it).show((caller.context as MainActivity).supportFragmentManager, "about_file")
    }
}
