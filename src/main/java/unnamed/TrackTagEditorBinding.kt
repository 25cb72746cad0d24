package unnamed

import android.view.View
import android.widget.TextView

/**
 * The tag editor's views (activity_song_tag_editor): TrackTagEditorFragment fills them and
 * TrackMetadataSaver reads the edited text back.
 */
class TrackTagEditorBinding {
    lateinit var albumArtistText: TextView
    lateinit var albumText: TextView
    lateinit var artistText: TextView
    lateinit var genreText: TextView
    lateinit var saveTags: View
    lateinit var songText: TextView
    lateinit var toolbar: View
    lateinit var yearText: View
}
