/*
 * Acts as one observer class for three LiveData streams of an AlbumGridFragment, with the `kind`
 * set at construction choosing the branch onChanged runs. Kind 0 takes a list of Cloud drives,
 * makes sure an "All drives" entry with id -1 leads it, and rebuilds the drive spinner's adapter.
 * Kind 1 and any other kind take an album list. On the first delivery they attach the fragment's
 * album adapter and hide the progress bar. Then they sort the albums by the fragment's sort order,
 * submit them with a refresh callback and show the count in the title switcher. Only kind 1 also
 * builds a SelectionTracker on that first delivery.
 */
package unnamed;

import androidx.lifecycle.Observer;
import androidx.recyclerview.selection.SelectionPredicates;
import androidx.recyclerview.selection.SelectionTracker;
import androidx.recyclerview.selection.StorageStrategy;
import androidx.recyclerview.widget.ListAdapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextSwitcher;

import androidx.recyclerview.widget.RecyclerView;

import app.beer.MainActivity;
import app.beer.model.Cloud;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import me.zhanghai.android.fastscroll.FixOnItemTouchListenerRecyclerView;
import timber.log.Timber;

/**
 * Keeps no state beyond its two final fields, so each stream gets its own instance and every
 * change is written straight into the owning fragment's fields.
 */
public final class AlbumsObserver implements Observer {
    /**
     * 0 handles the drive list, 1 handles albums with selection support, and any other value
     * handles albums without selection.
     */
    public final int kind;
    public final AlbumGridFragment fragment;

    public AlbumsObserver(AlbumGridFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object it) {
        // The value is cast without a check. Kind 1 and the default branch require it to be
        // non-null through the Intrinsics checks, while kind 0 accepts null.
        List list = (List) it;
        AlbumGridFragment owner = this.fragment;
        switch (this.kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(owner, "this$0");
                // A null drive list becomes a list holding only the "All drives" entry, so the
                // spinner still gets one row.
                if (list == null) {
                    owner.albumList = new ArrayList();
                    owner.albumList.add(0, allDrives());
                } else {
                    // The cast requires the delivered list to be an ArrayList, and the fragment
                    // keeps that same reference, so the later insert at index 0 changes the
                    // delivered list itself.
                    owner.albumList = (ArrayList) list;
                    // An empty non-null list stays empty and gets no "All drives" entry.
                    if (owner.albumList.size() > 0) {
                        ArrayList clouds = owner.albumList;
                        Cloud cloud;
                        // Prepend the "All drives" entry unless it is already the first one
                        if (clouds == null || (cloud = (Cloud) clouds.get(0)) == null || cloud.getFId() != -1) {
                            ArrayList target = owner.albumList;
                            if (target != null) {
                                target.add(0, allDrives());
                            }
                        }
                    }
                }
                // With no context, cloudAdapter stays null and the spinner is given a null
                // adapter.
                Context context = owner.getContext();
                CloudAdapter cloudAdapter = null;
                if (context != null) {
                    Collection collection = owner.albumList;
                    // Passing a zero-length array lets toArray allocate an array of the exact
                    // size.
                    Cloud[] cloudArray = collection != null ? (Cloud[]) collection.toArray(new Cloud[0]) : null;
                    cloudAdapter = new CloudAdapter(context, cloudArray);
                }
                Spinner driveSpinner = owner.driveSpinner;
                if (driveSpinner != null) {
                    driveSpinner.setAdapter(cloudAdapter);
                }
                // The spinner selects the index held in gridSpanCount, counting "All drives" as
                // index 0. For example, 2 picks the second real drive. Any exception here is
                // logged and swallowed, so the adapter set above still stands.
                try {
                    Number number = owner.gridSpanCount;
                    if (number != null) {
                        int position = number.intValue();
                        AdapterView spinner = owner.driveSpinner;
                        if (spinner != null) {
                            spinner.setSelection(position);
                        }
                    }
                } catch (Exception e) {
                    Timber.Forest logger = Timber.Forest;
                    logger.tag("AlbumGridFrag: ");
                    logger.e("spnner exception");
                }
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(list, "it");
                Timber.Forest logger = Timber.Forest;
                logger.tag("AlbumGridFrag: ");
                logger.d("OnCreateView Livedata getLiveAlbums call");
                if (list.size() >= 0) {
                    RecyclerView recyclerView = owner.recyclerView;
                    Intrinsics.checkNotNull(recyclerView);
                    // Only the first delivery, when the RecyclerView has no adapter yet, attaches
                    // the adapter, builds the tracker and hides the progress bar. Later deliveries
                    // only sort and resubmit.
                    if (recyclerView.getAdapter() == null) {
                        RecyclerView recyclerView2 = owner.recyclerView;
                        Intrinsics.checkNotNull(recyclerView2);
                        recyclerView2.setAdapter(owner.albumAdapter);
                        FixOnItemTouchListenerRecyclerView selectionView = owner.recyclerView;
                        Intrinsics.checkNotNull(selectionView);
                        AlbumAdapter albumAdapter = owner.albumAdapter;
                        Intrinsics.checkNotNull(albumAdapter);
                        // The key provider is built from the list of this first delivery only.
                        AlbumKeyProvider albumListWrapper = new AlbumKeyProvider(list, albumAdapter);
                        FixOnItemTouchListenerRecyclerView configView = owner.recyclerView;
                        Intrinsics.checkNotNull(configView);
                        // The tracker uses long keys, and "mySelection" is the id the selection
                        // library uses when saving selection state. The details lookup is built on
                        // the same RecyclerView.
                        SelectionTracker.Builder builder = new SelectionTracker.Builder("mySelection", selectionView, albumListWrapper, new AlbumItemDetailsLookup(configView, 3), StorageStrategy.createLongStorage());
                        builder.withSelectionPredicate(SelectionPredicates.createSelectAnything());
                        // The tracker is stored on the fragment and the same instance is handed to
                        // the adapter. A SelectionBarObserver is then registered to receive
                        // selection changes.
                        owner.actionModeHelper = builder.build();
                        AlbumAdapter adapter = owner.albumAdapter;
                        Intrinsics.checkNotNull(adapter);
                        SelectionTracker selectionTracker = owner.actionModeHelper;
                        adapter.selection = selectionTracker;
                        if (selectionTracker != null) {
                            selectionTracker.addObserver(new SelectionBarObserver(3, owner));
                        }
                        View view = owner.progressBar;
                        if (view != null) {
                            view.setVisibility(View.INVISIBLE);
                        }
                    }
                    // Comparator variant 1 is used only when sortOrder is set and equals
                    // MainActivity.noIndex; a null or any other value uses variant 0. sortedWith
                    // returns a new list and leaves the delivered one unchanged.
                    List sorted = (owner.sortOrder == null || owner.sortOrder.intValue() != MainActivity.noIndex) ? CollectionsKt.sortedWith(list, new AlbumSortComparator(owner, 0)) : CollectionsKt.sortedWith(list, new AlbumSortComparator(owner, 1));
                    ListAdapter currentAdapter = owner.albumAdapter;
                    Intrinsics.checkNotNull(currentAdapter);
                    // The adapter's list size before this submit is captured and handed to
                    // AlbumGridRefreshRunnable together with a main-looper Handler. ListAdapter
                    // runs that runnable once the new list is committed.
                    int size = currentAdapter.getCurrentList().size();
                    Handler handler = new Handler(Looper.getMainLooper());
                    logger.tag("AlbumGridFrag: ");
                    StringBuilder sb = new StringBuilder("queryString - ");
                    sb.append(owner.filterText);
                    sb.append("   ");
                    ListAdapter loggedAdapter = owner.albumAdapter;
                    sb.append(loggedAdapter);
                    logger.d(sb.toString());
                    ListAdapter targetAdapter = owner.albumAdapter;
                    if (targetAdapter != null) {
                        targetAdapter.submitList(sorted, new AlbumGridRefreshRunnable(owner, sorted, handler, size));
                    }
                    TextSwitcher textSwitcher = owner.titleSwitcher;
                    if (textSwitcher != null) {
                        // The count comes from the delivered list, whose size equals the sorted
                        // one. For example, 12 albums show "12 albums on".
                        textSwitcher.setText(list.size() + " albums on");
                        return;
                    }
                    return;
                }
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(list, "it");
                Timber.Forest logger = Timber.Forest;
                logger.tag("AlbumGridFrag: ");
                logger.d("Livedata getLiveAlbums call");
                if (list.size() >= 0) {
                    RecyclerView recyclerView3 = owner.recyclerView;
                    Integer previousSize = null;
                    // Unlike kind 1, this branch is null-tolerant: a missing RecyclerView or
                    // adapter skips the step instead of failing a checkNotNull.
                    if ((recyclerView3 != null ? recyclerView3.getAdapter() : null) == null) {
                        RecyclerView recyclerView4 = owner.recyclerView;
                        if (recyclerView4 != null) {
                            recyclerView4.setAdapter(owner.albumAdapter);
                        }
                        View progressBar = owner.progressBar;
                        if (progressBar != null) {
                            progressBar.setVisibility(View.INVISIBLE);
                        }
                    }
                    List sorted = (owner.sortOrder == null || owner.sortOrder.intValue() != MainActivity.noIndex) ? CollectionsKt.sortedWith(list, new AlbumSortComparator(owner, 0)) : CollectionsKt.sortedWith(list, new AlbumSortComparator(owner, 1));
                    ListAdapter currentAdapter = owner.albumAdapter;
                    if (currentAdapter != null) {
                        List currentList = currentAdapter.getCurrentList();
                        if (currentList != null) {
                            // previousSize stays null when there is no adapter or current list,
                            // and it is passed on as null.
                            previousSize = Integer.valueOf(currentList.size());
                        }
                    }
                    Handler handler2 = new Handler(Looper.getMainLooper());
                    ListAdapter targetAdapter = owner.albumAdapter;
                    if (targetAdapter != null) {
                        // The adapter receives a mutable copy while the runnable gets the sorted
                        // list itself. The cast holds because toMutableList on a collection
                        // returns an ArrayList.
                        ArrayList copy = (ArrayList) CollectionsKt.toMutableList(sorted);
                        targetAdapter.submitList(copy, new AlbumGridRefreshRunnable(owner, sorted, handler2, previousSize));
                    }
                    TextSwitcher textSwitcher2 = owner.titleSwitcher;
                    if (textSwitcher2 != null) {
                        textSwitcher2.setText(list.size() + " albums on");
                        return;
                    }
                    return;
                }
                return;
            }
        }
    }

    /** The spinner's first entry, which stands for every drive. */
    private static Cloud allDrives() {
        // The -1 id is the marker the observer checks so it does not prepend a second "All drives"
        // entry.
        Cloud cloud = new Cloud();
        cloud.setFId(-1);
        cloud.setDescription("All drives");
        return cloud;
    }
}
