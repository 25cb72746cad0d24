/*
 * Keeps items with one mark bit per position: positions 0 to 63 in `flags` and higher ones in
 * `overflowFlags`. `mark` sets bits. `isMarked` reads them. `bindChunks` walks the 64-item windows
 * in rising order and passes each to `bindRange`. That method casts every unmarked item to
 * `FragmentHolder` and may set up its fragment's genre grid. `clone` returns a copy holding only
 * unmarked items. `removeChunk` drops flagged items of one window.
 */
package unnamed;

import androidx.recyclerview.widget.GridLayoutManager;

import app.beer.MainActivity;
import app.beer.R;

import java.util.ArrayList;

// Holds items together with bit flags; items whose bit is set are skipped.
public final class SparseFlagList implements Cloneable {

    public static final SettingsParserStub SENTINEL = new SettingsParserStub(1);

    public long flags;
    /**
     * Entry k covers positions (k + 1) * 64 to (k + 1) * 64 + 63. For example, position 130 falls
     * in entry 1, bit 2.
     */
    public long[] overflowFlags;
    public int modCount;

    public ArrayList items;
    public final SettingsParserStub sentinel;

    public SparseFlagList() {
        this.items = new ArrayList();
        this.flags = 0;
        this.sentinel = SENTINEL;
    }

    public final boolean isMarked(int position) {
        if (position < 64) {
            return (flags & 1L << position) != 0;
        }

        // Positions past the stored flags count as unmarked instead of failing.
        if (overflowFlags == null) {
            return false;
        }

        int index = position / 64 - 1;
        if (index >= overflowFlags.length) {
            return false;
        }

        return (overflowFlags[index] & 1L << position % 64) != 0;
    }

    /**
     * A `chunkIndex` of -1 means the window kept in `flags`. Otherwise the method recurses
     * downward first, so windows bind in rising order. For example, index 1 binds 0 to 63, then 64
     * to 127, then 128 to 191 clipped to size. A non-negative index needs `overflowFlags` longer
     * than that index.
     */
    public final void bindChunks(PreferenceToggle preferences, int chunkIndex) {
        if (chunkIndex < 0) {
            bindRange(preferences, 0, Math.min(64, items.size()), flags);
            return;
        }

        long chunkFlags = overflowFlags[chunkIndex];
        int start = (chunkIndex + 1) * 64;
        int end = Math.min(items.size(), start + 64);

        bindChunks(preferences, chunkIndex - 1);
        bindRange(preferences, start, end, chunkFlags);
    }

    public final void mark(int position) {
        if (position < 64) {
            flags |= 1L << position;
            return;
        }

        int index = position / 64 - 1;
        if (overflowFlags == null) {
            // A length of `items.size() / 64` covers every position below the list size. For
            // example, 130 items give length 2, and position 129 uses index 1.
            overflowFlags = new long[items.size() / 64];
        } else if (overflowFlags.length <= index) {
            long[] newFlags = new long[items.size() / 64];
            System.arraycopy(overflowFlags, 0, newFlags, 0, overflowFlags.length);
            overflowFlags = newFlags;
        }
        overflowFlags[index] |= (1L << position % 64);
    }

    public final void bindRange(PreferenceToggle preferences, int start, int end, long chunkFlags) {
        int current = start;
        // `bitFlag` tracks bit (`current` - `start`) of `chunkFlags`, so it must shift once per
        // item, as at the loop's end.
        long bitFlag = 1L;

        while (current < end) {
            if ((chunkFlags & bitFlag) == 0L) {
                Object item = items.get(current);

                sentinel.getClass();
                // Every unmarked item in range must be a `FragmentHolder`, or the cast throws.
                FragmentHolder holder = (FragmentHolder) item;
                PreferenceToggle defaults = MainActivity.defaultFlags;

                if (defaults.enabled) {
                    OnlineSearchFragment fragment = holder.fragment;

                    // Setup runs only when `MainActivity.defaultFlags.enabled` is true, `y()`
                    // holds, `registered` is false and `listHolder` is not null.
                    if (fragment.y() && !fragment.registered) {
                        if (fragment.listHolder != null) {
                            defaults.apply(holder);

                            GridLayoutManager gridLayoutManager = new GridLayoutManager(2);

                            SpacingDecoration spacingDecoration = new SpacingDecoration(6);

                            if (fragment.recyclerView != null) {
                                fragment.recyclerView.i(spacingDecoration);
                            }

                            if (fragment.recyclerView != null) {
                                fragment.recyclerView.setLayoutManager(gridLayoutManager);
                            }

                            if (fragment.recyclerView != null) {
                                fragment.recyclerView.setHasFixedSize(true);
                            }

                            // The cast drops the fraction of the dimension. For example, 56.7
                            // becomes an offset of 56.
                            float f = fragment.r().getDimension(R.dimen.bottom_offset_dp);

                            int i = (int)f;

                            BottomOffsetDecoration bottomOffsetDecoration = new BottomOffsetDecoration(i, 7);

                            if (fragment.recyclerView != null) {
                                fragment.recyclerView.i(bottomOffsetDecoration);
                            }

                            FileDao fileDao = StringUtils.createFileDao(fragment.database);

                            // Selects only genres that have both `deezer_id` and `genre_name`. The
                            // invalidation tracker watches the `Genre` table, so the live data
                            // queries again when that table changes.
                            SqlQuery sqlQuery = SqlQuery.create(
                                    0,
                                    "SELECT * FROM Genre WHERE deezer_id IS NOT NULL AND genre_name IS NOT NULL");

                            fragment.liveGenres = fileDao.db.invalidationTracker
                                    .createLiveData(new String[]{"Genre"}, false, new DaoQueryCallable(fileDao, sqlQuery, 18));

                            GenreAdapter genreAdapter = new GenreAdapter(fragment);

                            genreAdapter.setViewType(2);

                            // An adapter already attached to the recycler view is kept; the new
                            // one is set only when none is present.
                            if ((fragment.recyclerView != null ? fragment.recyclerView.getAdapter() : null) == null) {
                                if (fragment.recyclerView != null) {
                                    fragment.recyclerView.setAdapter(genreAdapter);
                                }
                            }

                            ChartLiveData chartLiveData = fragment.liveGenres;
                            if (chartLiveData != null) {
                                GenreObserver genreObserver = new GenreObserver(
                                        fragment,
                                        genreAdapter,
                                        1);

                                chartLiveData.observe(
                                        fragment.v(),
                                        genreObserver);
                            }
                        }
                    }

                }
            }
            current++;
            bitFlag <<= 1;
        }
    }

    @Override
    public final Object clone() {
        SparseFlagList clone = null;
        // Holds the lock on this list while reading its flags and items into the copy.
        synchronized (this) {
            try {
                clone = (SparseFlagList) super.clone();
                // The copy starts with no marks and receives only unmarked items. For example, [a,
                // b, c] with b marked gives [a, c].
                clone.flags = 0L;
                clone.overflowFlags = null;
                clone.modCount = 0;
                clone.items = new ArrayList();
                int i = 0;
                int size = this.items.size();
                while (i < size) {
                    if (!(isMarked(i))) {
                        clone.items.add(this.items.get(i));
                    }
                    i += 1;
                }
            } catch (CloneNotSupportedException e) {
                // On this path the exception is printed and null is returned.
                e.printStackTrace();
            }
        }

        return clone;
    }

    public final void removeChunk(int start, long chunkFlags) {
        // Starts at the top bit and walks down from `start` + 63. Removing higher indices first
        // leaves the lower indices still to check in place. For example, with bits 0 and 5 and
        // `start` 64, item 69 is removed, then item 64.
        long bit = Long.MIN_VALUE;

        for (int i = start + 63; i >= start; i--) {
            if ((chunkFlags & bit) != 0L) {
                items.remove(i);
            }

            // The unsigned shift moves the single bit down; a signed shift would copy the sign bit
            // and test extra bits.
            bit >>>= 1;
        }
    }
}
