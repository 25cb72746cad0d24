/*
 * Re-creates a file row from form input. The existing file is looked up and deleted through
 * MainActivity. It gets the parsed track number and has its local path, URI, artwork and isLocal
 * flag cleared, then it is inserted. Only when the insert returns an id other than -1 are album,
 * artist, album artist and genre written to the new row. Each is written only when the fragment's
 * matching amount equals 1, through its own pooled statement and transaction. The new id is then
 * added to selectedFileIds.
 */
package unnamed

import app.beer.MainActivity
import com.google.android.material.textfield.TextInputEditText

/**
 * Stores the file with the given id again under a new id, applying the values entered in the form.
 */
suspend fun saveFileMetadata(owner: FileEditFragment, trackId: Int) {
    // Returns before deleting anything when no file has this id.
    val file = owner.database?.albumDao()!!.findFileById(trackId) ?: return
    (owner.activity as MainActivity).deleteFiles(arrayListOf(file))
    val emptyTrackNumber = 0
    var trackNumberText = (owner.binding!!.trackNumberEdit as TextInputEditText).text.toString()
    // An empty field or non-numeric text stores track number 0, so the deleted file still goes
    // on to be inserted again below.
    if (trackNumberText != "") {
        trackNumberText = (owner.binding!!.trackNumberEdit as TextInputEditText).text.toString()
        // "12" gives 12; "12a" or " 12" fail toIntOrNull and give 0.
        var trackNumber = trackNumberText.toIntOrNull() ?: emptyTrackNumber
        file.trackNumber = trackNumber
    } else {
        file.trackNumber = emptyTrackNumber
    }

    // The re-inserted record no longer refers to local storage.
    file.localPath = null
    file.localUri = null
    file.artworkPath = null
    file.id = trackId
    file.isLocal = false

    val database = owner.database

    val fileId = database?.albumDao()!!.insertFile(file).toInt()

    // The code treats -1 from insertFile as no row written and then skips every field update and
    // the selection.
    if (fileId != -1) {
        file.id = fileId
        // Amounts other than exactly 1, such as 0 or 2, leave the inserted album value untouched.
        if (owner.albumAmount == 1) {
            // Also updates the in-memory object; the database row changes only through the
            // statement below.
            file.album = (owner.binding!!.albumEdit as TextInputEditText).text.toString()
            val albumDao = owner.database?.albumDao()!!
            val album = (owner.binding!!.albumEdit as TextInputEditText).text.toString()
            albumDao.db.assertNotSuspendingTransaction()
            val statement = albumDao.updateAlbumStatement.acquire()
            // Argument 1 is the new value and argument 2 the new file id, the same binding order
            // as the three blocks below.
            statement.bindString(1, album)
            statement.bindLong(2, fileId.toLong())
            // The outer finally returns the pooled statement even when the transaction throws.
            try {
                albumDao.db.beginTransaction()
                try {
                    statement.executeUpdateDelete()
                    // Without this mark, endTransaction rolls the update back, as happens when
                    // executeUpdateDelete throws.
                    albumDao.db.setTransactionSuccessful()
                } finally {
                    albumDao.db.endTransaction()
                }
            } finally {
                albumDao.updateAlbumStatement.release(statement)
            }
        }
        if (owner.artistAmount == 1) {
            file.artist = (owner.binding!!.artistEdit as TextInputEditText).text.toString()
            val albumDao = owner.database?.albumDao()!!
            val artist = (owner.binding!!.artistEdit as TextInputEditText).text.toString()
            albumDao.db.assertNotSuspendingTransaction()
            val statement = albumDao.updateArtistStatement.acquire()
            statement.bindString(1, artist)
            statement.bindLong(2, fileId.toLong())
            try {
                albumDao.db.beginTransaction()
                try {
                    statement.executeUpdateDelete()
                    albumDao.db.setTransactionSuccessful()
                } finally {
                    albumDao.db.endTransaction()
                }
            } finally {
                albumDao.updateArtistStatement.release(statement)
            }
        }
        if (owner.albumArtistAmount == 1) {
            file.albumArtist = (owner.binding!!.albumArtistEdit as TextInputEditText).text.toString()
            val albumDao = owner.database?.albumDao()!!
            val albumArtist = (owner.binding!!.albumArtistEdit as TextInputEditText).text.toString()
            albumDao.db.assertNotSuspendingTransaction()
            val statement = albumDao.updateAlbumArtistStatement.acquire()
            statement.bindString(1, albumArtist)
            statement.bindLong(2, fileId.toLong())
            try {
                albumDao.db.beginTransaction()
                try {
                    statement.executeUpdateDelete()
                    albumDao.db.setTransactionSuccessful()
                } finally {
                    albumDao.db.endTransaction()
                }
            } finally {
                albumDao.updateAlbumArtistStatement.release(statement)
            }
        }
        if (owner.genreAmount == 1) {
            file.genre = (owner.binding!!.genreEdit as TextInputEditText).text.toString()
            val albumDao = owner.database?.albumDao()!!
            val genre = (owner.binding!!.genreEdit as TextInputEditText).text.toString()
            albumDao.db.assertNotSuspendingTransaction()
            val statement = albumDao.updateGenreStatement.acquire()
            statement.bindString(1, genre)
            statement.bindLong(2, fileId.toLong())
            try {
                albumDao.db.beginTransaction()
                try {
                    statement.executeUpdateDelete()
                    albumDao.db.setTransactionSuccessful()
                } finally {
                    albumDao.db.endTransaction()
                }
            } finally {
                albumDao.updateGenreStatement.release(statement)
            }
        }

        // Only the id of a successfully inserted row is added to the selection.
        owner.selectedFileIds!!.add(fileId)
    }

}
