/*
 * When run, the task sets visibility value 0 on the fragment's recycler view and 8 on its progress
 * bar through setConstraintVisibility, then writes a summary of the file list into the info text.
 * Tracks are counted as the list size. Artists and albums are counted as the number of distinct
 * keys after the FileViewModel items are grouped, first by artist and then by album, in
 * LinkedHashMaps through ImageOptions.createGroup. Each view is read from the fragment when the
 * task runs and is skipped if null.
 */
package unnamed;

import android.widget.ProgressBar;
import android.widget.TextView;

import app.beer.model.FileViewModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import me.zhanghai.android.fastscroll.FixOnItemTouchListenerRecyclerView;

public final class UpdateSummaryTask implements Runnable {
    /**
     * Selects the switch branch in run; any value other than 0, 1 and 2 goes to the default
     * branch.
     */
    public final int variant;
    public final FileListFragment fragment;
    /**
     * May be null. Its items must be FileViewModel instances, or the casts in run throw
     * ClassCastException.
     */
    public final ArrayList files;

    public UpdateSummaryTask(FileListFragment fileListFragment, ArrayList files, int variant) {
        this.variant = variant;
        this.fragment = fileListFragment;
        this.files = files;
    }

    @Override
    public final void run() {
        int variant = this.variant;
        ArrayList list = this.files;
        FileListFragment fileListFragment = this.fragment;
        // Every branch reads the three views from the fragment itself rather than holding them, so
        // it sees the fragment's current fields.
        switch (variant) {
            case 0: {
                // A null recycler view is skipped, and the progress bar and text are still
                // handled.
                FixOnItemTouchListenerRecyclerView recyclerView = fileListFragment.recyclerView;
                if (recyclerView != null) {
                    fileListFragment.setConstraintVisibility(recyclerView, 0);
                }
                ProgressBar progressBar = fileListFragment.progressBar;
                if (progressBar != null) {
                    fileListFragment.setConstraintVisibility(progressBar, 8);
                }
                TextView textView = fileListFragment.playlistInfoText;
                if (textView != null) {
                    Integer trackCount;
                    Integer artistCount;
                    Integer albumCount;
                    // A null list leaves all three counts null. String concatenation prints null
                    // as the text "null", giving null Tracks|null Artists|null Albums.
                    if (list != null) {
                        trackCount = Integer.valueOf(list.size());
                    } else {
                        trackCount = null;
                    }
                    if (list != null) {
                        // Insertion-ordered map keyed by artist. Each new artist gets its group
                        // from ImageOptions.createGroup, and every item is appended to its
                        // artist's group.
                        LinkedHashMap artistGroups = new LinkedHashMap();
                        Iterator iterator = list.iterator();
                        while (iterator.hasNext()) {
                            Object item = iterator.next();
                            String artist = ((FileViewModel) item).artist;
                            // get returns null for an artist not seen yet, including a null artist
                            // the first time, so that case triggers group creation.
                            Object group = artistGroups.get(artist);
                            if (group == null) {
                                group = ImageOptions.createGroup(artistGroups, artist);
                            }
                            ((List) group).add(item);
                        }
                        // The artist count is the number of keys in the map; artists A, A, B give
                        // 2.
                        artistCount = Integer.valueOf(artistGroups.size());
                    } else {
                        artistCount = null;
                    }
                    if (list != null) {
                        // Same grouping, keyed by album, which walks the list a second time.
                        LinkedHashMap albumGroups = new LinkedHashMap();
                        Iterator iterator = list.iterator();
                        while (iterator.hasNext()) {
                            Object item = iterator.next();
                            String album = ((FileViewModel) item).album;
                            Object group = albumGroups.get(album);
                            if (group == null) {
                                group = ImageOptions.createGroup(albumGroups, album);
                            }
                            ((List) group).add(item);
                        }
                        albumCount = Integer.valueOf(albumGroups.size());
                    } else {
                        albumCount = null;
                    }
                    // Three files with artists A, A, B and albums X, Y, Y show 3 Tracks|2
                    // Artists|2 Albums.
                    textView.setText(trackCount + " Tracks|" + artistCount + " Artists|" + albumCount + " Albums");
                }
                return;
            }
            // Branch for variant 1: it shows the list, hides the progress bar and writes the
            // three-part summary.
            case 1: {
                FixOnItemTouchListenerRecyclerView recyclerView = fileListFragment.recyclerView;
                if (recyclerView != null) {
                    fileListFragment.setConstraintVisibility(recyclerView, 0);
                }
                ProgressBar progressBar = fileListFragment.progressBar;
                if (progressBar != null) {
                    fileListFragment.setConstraintVisibility(progressBar, 8);
                }
                TextView textView = fileListFragment.playlistInfoText;
                if (textView != null) {
                    Integer trackCount;
                    Integer artistCount;
                    Integer albumCount;
                    // The track count is list.size() and counts every entry; an empty list gives 0
                    // Tracks|0 Artists|0 Albums.
                    if (list != null) {
                        trackCount = Integer.valueOf(list.size());
                    } else {
                        trackCount = null;
                    }
                    if (list != null) {
                        LinkedHashMap artistGroups = new LinkedHashMap();
                        Iterator iterator = list.iterator();
                        // Map order follows each key's first appearance in the list, but only the
                        // key count reaches the text.
                        while (iterator.hasNext()) {
                            Object item = iterator.next();
                            String artist = ((FileViewModel) item).artist;
                            Object group = artistGroups.get(artist);
                            if (group == null) {
                                group = ImageOptions.createGroup(artistGroups, artist);
                            }
                            ((List) group).add(item);
                        }
                        artistCount = Integer.valueOf(artistGroups.size());
                    } else {
                        artistCount = null;
                    }
                    // Album grouping starts from a fresh map, so the artist and album counts do
                    // not affect each other.
                    if (list != null) {
                        LinkedHashMap albumGroups = new LinkedHashMap();
                        Iterator iterator = list.iterator();
                        while (iterator.hasNext()) {
                            Object item = iterator.next();
                            String album = ((FileViewModel) item).album;
                            Object group = albumGroups.get(album);
                            if (group == null) {
                                group = ImageOptions.createGroup(albumGroups, album);
                            }
                            ((List) group).add(item);
                        }
                        albumCount = Integer.valueOf(albumGroups.size());
                    } else {
                        albumCount = null;
                    }
                    // The separators are bare pipes with no spaces around them.
                    textView.setText(trackCount + " Tracks|" + artistCount + " Artists|" + albumCount + " Albums");
                }
                return;
            }
            // Branch for variant 2, with the same visibility updates and summary steps.
            case 2: {
                FixOnItemTouchListenerRecyclerView recyclerView = fileListFragment.recyclerView;
                if (recyclerView != null) {
                    fileListFragment.setConstraintVisibility(recyclerView, 0);
                }
                ProgressBar progressBar = fileListFragment.progressBar;
                if (progressBar != null) {
                    fileListFragment.setConstraintVisibility(progressBar, 8);
                }
                TextView textView = fileListFragment.playlistInfoText;
                if (textView != null) {
                    Integer trackCount;
                    Integer artistCount;
                    Integer albumCount;
                    // The counts are boxed Integers so that a null list can print as "null"
                    // instead of 0.
                    if (list != null) {
                        trackCount = Integer.valueOf(list.size());
                    } else {
                        trackCount = null;
                    }
                    if (list != null) {
                        LinkedHashMap artistGroups = new LinkedHashMap();
                        Iterator iterator = list.iterator();
                        while (iterator.hasNext()) {
                            Object item = iterator.next();
                            // Each item is cast to FileViewModel when it is read, so a foreign
                            // element fails on the first pass.
                            String artist = ((FileViewModel) item).artist;
                            Object group = artistGroups.get(artist);
                            if (group == null) {
                                group = ImageOptions.createGroup(artistGroups, artist);
                            }
                            ((List) group).add(item);
                        }
                        artistCount = Integer.valueOf(artistGroups.size());
                    } else {
                        artistCount = null;
                    }
                    if (list != null) {
                        LinkedHashMap albumGroups = new LinkedHashMap();
                        Iterator iterator = list.iterator();
                        while (iterator.hasNext()) {
                            Object item = iterator.next();
                            // Two files sharing an album but with different artists add one album
                            // key and two artist keys.
                            String album = ((FileViewModel) item).album;
                            Object group = albumGroups.get(album);
                            if (group == null) {
                                group = ImageOptions.createGroup(albumGroups, album);
                            }
                            ((List) group).add(item);
                        }
                        albumCount = Integer.valueOf(albumGroups.size());
                    } else {
                        albumCount = null;
                    }
                    // The text is replaced, not appended to, on every run.
                    textView.setText(trackCount + " Tracks|" + artistCount + " Artists|" + albumCount + " Albums");
                }
                return;
            }
            // Any variant value other than 0, 1 and 2 lands here and runs the same show, hide and
            // summary steps.
            default: {
                FixOnItemTouchListenerRecyclerView recyclerView = fileListFragment.recyclerView;
                if (recyclerView != null) {
                    fileListFragment.setConstraintVisibility(recyclerView, 0);
                }
                ProgressBar progressBar = fileListFragment.progressBar;
                if (progressBar != null) {
                    fileListFragment.setConstraintVisibility(progressBar, 8);
                }
                TextView textView = fileListFragment.playlistInfoText;
                if (textView != null) {
                    Integer trackCount;
                    Integer artistCount;
                    Integer albumCount;
                    // The null check is repeated before each count, so a null list never reaches
                    // an iterator.
                    if (list != null) {
                        trackCount = Integer.valueOf(list.size());
                    } else {
                        trackCount = null;
                    }
                    if (list != null) {
                        LinkedHashMap artistGroups = new LinkedHashMap();
                        Iterator iterator = list.iterator();
                        while (iterator.hasNext()) {
                            Object item = iterator.next();
                            // A file whose artist field is null is grouped under the null key,
                            // like any other artist.
                            String artist = ((FileViewModel) item).artist;
                            Object group = artistGroups.get(artist);
                            if (group == null) {
                                group = ImageOptions.createGroup(artistGroups, artist);
                            }
                            ((List) group).add(item);
                        }
                        artistCount = Integer.valueOf(artistGroups.size());
                    } else {
                        artistCount = null;
                    }
                    if (list != null) {
                        LinkedHashMap albumGroups = new LinkedHashMap();
                        Iterator iterator = list.iterator();
                        while (iterator.hasNext()) {
                            Object item = iterator.next();
                            // Distinct album keys are compared with String equals, so "X" and "x"
                            // count as two albums.
                            String album = ((FileViewModel) item).album;
                            Object group = albumGroups.get(album);
                            if (group == null) {
                                group = ImageOptions.createGroup(albumGroups, album);
                            }
                            ((List) group).add(item);
                        }
                        albumCount = Integer.valueOf(albumGroups.size());
                    } else {
                        albumCount = null;
                    }
                    // With the list size and both group counts, the summary here reads the same
                    // way as in the other branches.
                    textView.setText(trackCount + " Tracks|" + artistCount + " Artists|" + albumCount + " Albums");
                }
                return;
            }
        }
    }
}
