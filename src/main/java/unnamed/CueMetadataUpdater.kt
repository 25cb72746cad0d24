/*
 * Copies the main audio file's album, artist and album artist into the database row with its
 * internal id through the worker's DAO, then logs; a null DAO skips the write but still logs.
 */
package unnamed

import app.beer.model.FileViewModel
import app.beer.service.CueParsingWorker

suspend fun updateCueMetadata(
    worker: CueParsingWorker,
    mainAudioFile: FileViewModel,
) {
    worker.tracksDaoHolder.value?.updateMetadataByInternalId(
        internalId = mainAudioFile.getInternalId(),
        album = mainAudioFile.getAlbum(),
        artist = mainAudioFile.getArtist(),
        albumArtist = mainAudioFile.getAlbumArtist()
    )
    with(LogHolder.logger) {
        tag("CueParsingWorker")
        log("Метаданные (артист/альбом) для основного файла '${mainAudioFile.getFileName()}' (ID: ${mainAudioFile.getInternalId()}) обновлены в БД.")
    }
}
