/*
 * The add-to-playlist dialog under the name that bodies call it by (Describer.create, shown under
 * the tag "about_file"): AddToCloudDialog.newInstance, which the built menu actions show under the
 * same tag.
 */
package unnamed

import app.beer.model.FileViewModel

object Describer {
    @JvmStatic fun create(files: ArrayList<FileViewModel>) = AddToCloudDialog.newInstance(files)
}
