/*
 * Toggles the app-wide group-by-album-names setting from a menu item, saves it to preferences, and
 * makes the album grid refresh.
 */
package unnamed;

import android.content.SharedPreferences;
import android.view.MenuItem;

import androidx.lifecycle.MutableLiveData;
import app.beer.MainActivity;
import kotlin.jvm.internal.Intrinsics;

public final class GroupByToggleListener implements MenuItem.OnMenuItemClickListener {
    public final MenuItem menuItem;
    public final AlbumGridFragment owner;

    public GroupByToggleListener(MenuItem menuItem, AlbumGridFragment owner) {
        this.menuItem = menuItem;
        this.owner = owner;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem it) {
        MenuItem item = this.menuItem;
        AlbumGridFragment fragment = this.owner;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(it, "it");
        // The static flag on MainActivity decides the new value, not the item's checked state, so
        // the two must stay in step.
        boolean grouped = MainActivity.groupByAlbumNames;
        SharedPreferences.Editor editor = null;
        if (grouped) {
            item.setChecked(false);
            MainActivity.groupByAlbumNames = false;
            // With no preferences object the change is made in memory only and is lost when the
            // process ends.
            SharedPreferences prefs = MainActivity.preferences;
            if (prefs != null) {
                editor = prefs.edit();
            }

            if (editor != null) {
                // Stored as the string "true" or "false", not as a boolean, so any reader must
                // parse it the same way.
                editor.putString("groupbyalbumnames", "false");
            }

            if (editor != null) {
                // apply writes asynchronously, so the menu click does not block on disk.
                editor.apply();
            }
        } else {
            item.setChecked(true);
            MainActivity.groupByAlbumNames = true;
            SharedPreferences prefs = MainActivity.preferences;
            if (prefs != null) {
                editor = prefs.edit();
            }

            if (editor != null) {
                editor.putString("groupbyalbumnames", "true");
            }

            if (editor != null) {
                editor.apply();
            }
        }

        MutableLiveData albums = fragment.getAlbumViewModel().selection;
        Intrinsics.checkNotNullParameter(albums, "<this>");
        // Setting the LiveData to its own current value notifies its observers so the grid
        // re-groups; setValue must run on the main thread.
        albums.setValue(albums.getValue());
        // Returning true marks the click as handled.
        return true;
    }
}
