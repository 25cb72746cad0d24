/*
 * For kind 3, looks up the dialog's track in MainActivity.pageCache and, if the entry has items,
 * fills the dialog's links list from them. It copies that entry's item list into the adapter, sets
 * the current download from the entry's position, then shows the list and hides the progress bar.
 * Every other kind returns Unit with no effect, and any throwable from the work is rethrown
 * unwrapped.
 */
package unnamed;

import android.view.View;

import androidx.work.impl.model.Dependency;
import androidx.work.impl.model.Preference;
import androidx.work.impl.model.SystemIdInfo;
import androidx.work.impl.model.WorkName;
import androidx.work.impl.model.WorkProgress;
import androidx.work.impl.model.WorkTag;

import app.beer.MainActivity;
import app.beer.model.Album;
import app.beer.model.AlbumArtist;
import app.beer.model.Artist;
import app.beer.model.FileViewModel;
import app.beer.model.Genre;
import app.beer.model.PlayList;
import app.beer.model.PlayListitem;
import app.beer.model.QueueEntity;

import androidx.lifecycle.LiveData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import timber.log.Timber;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Only kind 3, the download links dialog's list of streams, is built here; the other kinds wait in
 * TaskRunnerPending.java.
 */
public final class TaskRunner implements Function1 {
    public final int kind;
    /**
     * In kind 3, target is cast to a PlaylistAdapter and source to a DownloadLinksDialog.
     */
    public final Object target;
    public final Object source;

    public TaskRunner(Object source, int kind, Object target) {
        this.kind = kind;
        this.source = source;
        this.target = target;
    }

    @Override
    public final Object invoke(Object arg) {
        try {
            List noList = null;
            Unit unit = Unit.INSTANCE;
            Object target = this.target;
            Object source = this.source;
            switch (kind) {
                case 3: {
                    DownloadLinksDialog fragment = (DownloadLinksDialog) source;
                    PlaylistAdapter adapter = (PlaylistAdapter) target;
                    LiveData pageCache = MainActivity.pageCache;
                    Map pages = (HashMap) pageCache.getValue();
                    PlaybackEntry page;
                    ArrayList items;
                    Object itemsCopy;
                    // A null cache value, a missing entry for trackDeezerId or null items all skip
                    // the whole update, leaving the progress bar as it was.
                    if (pages != null && (page = (PlaybackEntry) pages.get(fragment.trackDeezerId)) != null && (items = page.items) != null) {
                        // ArrayList.clone makes a shallow copy, so the adapter gets a list object
                        // distinct from the one held in the cache.
                        itemsCopy = items.clone();
                    } else {
                        itemsCopy = null;
                    }
                    if (itemsCopy != null) {
                        Map currentPages = (HashMap) pageCache.getValue();
                        PlaybackEntry currentPage;
                        Integer position;
                        // The map is read a second time for the position, so a missing entry at
                        // this point gives a null position rather than skipping the update.
                        if (currentPages != null && (currentPage = (PlaybackEntry) currentPages.get(fragment.trackDeezerId)) != null) {
                            position = currentPage.position;
                        } else {
                            position = null;
                        }
                        fragment.setCurrDownload(position);
                        adapter.submitList((List) itemsCopy);
                        View contentView = fragment.getLinksList();
                        if (contentView != null) {
                            contentView.setVisibility(View.VISIBLE);
                        }
                        View progressBar = fragment.progressBar;
                        if (progressBar == null) {
                            // An unset progressBar throws UninitializedPropertyAccessException
                            // naming the property; the throw null after it is never reached.
                            Intrinsics.throwUninitializedPropertyAccessException("progressBar");
                            throw null;
                        }
                        progressBar.setVisibility(View.GONE);
                    }
                    return unit;
                }
            }
            return unit;
        } catch (Throwable thrown) {
            // Checked and unchecked throwables alike leave as the same object, not wrapped in a
            // RuntimeException.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased at run time, so this cast never fails and the original throwable is thrown;
        // the RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
