/*
 * When databaseFiles.value holds a list, shows the dialog built by create under the tag
 * "about_file", using MainActivity's fragment manager.
 */
package unnamed

import app.beer.MainActivity

class ShowAboutFileDialogTask(
    private val databaseFiles: AlbumItem,
    private val aboutDialog: HostContext

) {
    operator fun invoke() {
        val files = databaseFiles.value as ArrayList<*>?
        val dialog = if (files != null) create(files) else null
        val fragmentManager = (aboutDialog.context as MainActivity).supportFragmentManager
        dialog?.show(fragmentManager, "about_file")
    }
}
