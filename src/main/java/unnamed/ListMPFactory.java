/*
 * Creates a MediaPlaylist from the List stored in the inherited value field.
 */
package unnamed;

import java.util.List;

public final class ListMPFactory extends ExoPlayerWrapper {
    public ListMPFactory(int i, Object o) {
        super(i, o);
    }

    @Override
    public final MediaPlaylist createMP() {
        return new MediaPlaylist((List) this.value);
    }
}
