/*
 * Forwards the URI and input event to the repository's source.
 */
package unnamed

import android.net.Uri
import android.view.InputEvent

suspend fun uriEvent(repository: ArtistRepository, uri: Uri, inputEvent: InputEvent) {
    repository.source.handleEvent(uri, inputEvent);
  }
