/*
 * Saves the tag editor's edits for one file. It reads the stored record, passes it to the
 * activity, sets its year, clears its linked IDs and inserts it again. Then, for each field marked
 * as edited, it queues a job keyed by the row ID that the insert returned.
 */
package unnamed

import app.beer.MainActivity

import java.util.ArrayList

class FileSaveCoroutine(val owner: TagEditorFragment, val fileId: Int) {

    suspend fun run() {
        // If there is no record for fileId, nothing is saved, reported or added to updatedIds.
        val file = owner.database?.fileDao()!!.getFileById(fileId) ?: return

        (owner.activity as MainActivity).updateFileIds(ArrayList(listOf(file)))

        // An empty year field or non-numeric text stores 0.
        file.mYear = if (owner.binding!!.etYear.text.toString() != "") owner.binding!!.etYear.text.toString().toIntOrNull() ?: 0 else 0
        file.mArtistID = null
        file.mAlbumArtistID = null
        file.mAlbumID = null
        file.fId = fileId

        file.mIsUpdated = false

        // A null result from insertFile becomes -1, which skips every later step. As a result,
        // updatedIds only collects rows that were inserted.
        val id = owner.database?.fileDao()!!.insertFile(file)?.toInt() ?: -1
        if (id != -1) {
            file.fId = id

            // A flag value of exactly 1 marks a field the user changed. Each field passes its own
            // constant to ImageLoaderCoroutine, together with the new row ID.
            if (owner.albumEdited == 1) {
                file.mAlbum = owner.binding!!.etAlbum.text.toString()
                H61.E(owner.database!!.fileDao().db, false, true, ImageLoaderCoroutine(owner.binding!!.etAlbum.text.toString(), id, 16))
            }
            if (owner.artistEdited == 1) {
                file.mArtist = owner.binding!!.etArtist.text.toString()
                H61.E(owner.database!!.fileDao().db, false, true, ImageLoaderCoroutine(owner.binding!!.etArtist.text.toString(), id, 17))
            }
            if (owner.albumArtistEdited == 1) {
                file.mAlbumArtist = owner.binding!!.etAlbumArtist.text.toString()
                H61.E(owner.database!!.fileDao().db, false, true, ImageLoaderCoroutine(owner.binding!!.etAlbumArtist.text.toString(), id, 0))
            }
            if (owner.genreEdited == 1) {
                file.mGenre = owner.binding!!.etGenre.text.toString()
                H61.E(owner.database?.fileDao()!!.db, false, true, ImageLoaderCoroutine(owner.binding!!.etGenre.text.toString(), id, 1))
            }

            owner.updatedIds!!.add(id)
        }
    }
}
