/*
 * Reads media details into a caller-supplied result, through a MediaMetadataRetriever or a
 * MediaExtractor.
 */
package unnamed;

import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;

import java.io.IOException;

public interface MediaReader {
    void readMetadata(MediaMetadataRetriever retriever, Object result);
    void extractTracks(MediaExtractor extractor, Object result) throws IOException;
}
