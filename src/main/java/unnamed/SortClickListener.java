/*
 * Click handler for a track list's four sort buttons, with sortMode choosing which sort a click
 * applies. Every branch starts a sort change on the host, stores the new order in the view model,
 * highlights the clicked button and resets the others, updates the sort label, shows the progress
 * bar and hides the list. Mode 0 asks the view model to reload tracks for the selected period. The
 * other branches sort a copy of the current tracks locally and give it to the adapter along with a
 * SortCommitCallback.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import app.beer.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.zhanghai.android.fastscroll.FixOnItemTouchListenerRecyclerView;

public final class SortClickListener implements View.OnClickListener {
    /**
     * 0 sorts by date added, 1 by title, 2 by album and track, and any other value by most played.
     */
    public final int sortMode;
    public final HostContext fragment;
    public final Button selectedButton;
    /**
     * Goes on the clicked button, while unselectedBackground goes on the other three.
     */
    public final Drawable2 selectedBackground;
    /**
     * The second, third and fourth buttons may be null and are checked before restyling;
     * selectedButton is not checked.
     */
    public final Button secondButton;
    public final Drawable2 unselectedBackground;
    public final Button thirdButton;
    public final Button fourthButton;

    /**
     * The mode argument comes last, after both backgrounds and all four buttons.
     */
    public SortClickListener(HostContext hostContext, Button button, Drawable2 drawable, Button button2, Drawable2 unselectedDrawable, Button button3, Button button4, int mode) {
        this.sortMode = mode;
        this.fragment = hostContext;
        this.selectedButton = button;
        this.selectedBackground = drawable;
        this.secondButton = button2;
        this.unselectedBackground = unselectedDrawable;
        this.thirdButton = button3;
        this.fourthButton = button4;
    }

    @Override
    public final void onClick(View view) {
        switch (sortMode) {
            case 0: {
                HostContext fragment = this.fragment;
                // Throws if the host is null, before any view state changes.
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                View selectedButton = this.selectedButton;
                Drawable2 selectedBackground = this.selectedBackground;
                View secondButton = this.secondButton;
                Drawable2 unselectedBackground = this.unselectedBackground;
                View thirdButton = this.thirdButton;
                View fourthButton = this.fourthButton;
                // Runs first in every branch, before the order or any view is touched.
                fragment.beginSortChange();
                PlayState mode = PlayState.date_add;
                // In this branch and the title and album branches, the new order is stored before
                // restyling; the most-played branch stores it after restyling.
                fragment.getViewModel().sortOrder.k(mode);
                selectedButton.setBackground(selectedBackground);
                if (secondButton != null) {
                    secondButton.setBackground(unselectedBackground);
                }
                if (thirdButton != null) {
                    thirdButton.setBackground(unselectedBackground);
                }
                if (fourthButton != null) {
                    fourthButton.setBackground(unselectedBackground);
                }
                // Every branch except most played sets loading to false; most played sets it to
                // true.
                fragment.getViewModel().loading = false;
                fragment.getSortLabel().setText(fragment.s(R.string.by_date));
                ProgressBar progressBar = fragment.progressBar;
                if (progressBar != null) {
                    // Visibility 0 is VISIBLE and 4 is INVISIBLE, so the spinner shows and the
                    // list keeps its layout space while hidden.
                    fragment.setViewVisibility(progressBar, 0);
                }
                FixOnItemTouchListenerRecyclerView rv = fragment.recyclerView;
                if (rv != null) {
                    fragment.setViewVisibility(rv, 4);
                }

                int type = fragment.playlistType;
                // playlistType 1 reloads the chart tracks, and any other type reloads the tracks
                // of playlistId; both pass the period time for the selected period.
                if (type == 1) {
                    TrackChartViewModel viewModel = fragment.getViewModel();
                    HashMap durations = fragment.getViewModel().periodTimes;
                    PeriodOption current = (PeriodOption) fragment.getViewModel().selectedPeriod.d();
                    // The period time is looked up under the selected period's name. With no
                    // period selected the key is null, and the map returns whatever is stored
                    // under null, or null.
                    viewModel.loadTracks((Long) durations.get(current != null ? current.name() : null));
                } else {
                    TrackChartViewModel viewModel2 = fragment.getViewModel();
                    long id = fragment.playlistId;
                    HashMap durations2 = fragment.getViewModel().periodTimes;
                    PeriodOption current2 = (PeriodOption) fragment.getViewModel().selectedPeriod.d();
                    viewModel2.loadPlaylistTracks(id, (Long) durations2.get(current2 != null ? current2.name() : null));
                }
                return;
            }
            case 1: {
                HostContext hostContext2 = this.fragment;
                Intrinsics.checkNotNullParameter(hostContext2, "this$0");
                View selectedButton = this.selectedButton;
                Drawable2 selectedBackground = this.selectedBackground;
                View secondButton = this.secondButton;
                Drawable2 unselectedBackground = this.unselectedBackground;
                View thirdButton = this.thirdButton;
                View fourthButton = this.fourthButton;
                hostContext2.beginSortChange();
                PlayState mode = PlayState.title_az;
                hostContext2.getViewModel().sortOrder.k(mode);
                selectedButton.setBackground(selectedBackground);
                if (secondButton != null) {
                    secondButton.setBackground(unselectedBackground);
                }
                if (thirdButton != null) {
                    thirdButton.setBackground(unselectedBackground);
                }
                if (fourthButton != null) {
                    fourthButton.setBackground(unselectedBackground);
                }
                ArrayList arrayList = null;
                hostContext2.getViewModel().loading = false;
                hostContext2.getSortLabel().setText(hostContext2.s(R.string.title_sort));
                ProgressBar progressBar = hostContext2.progressBar;
                if (progressBar != null) {
                    hostContext2.setViewVisibility(progressBar, 0);
                }
                FixOnItemTouchListenerRecyclerView rv = hostContext2.recyclerView;
                if (rv != null) {
                    hostContext2.setViewVisibility(rv, 4);
                }
                // The copy lets sorting leave the view model's own list order untouched. A null
                // track list stays null and reaches the adapter as null.
                List tracks = hostContext2.getViewModel().getTracks();
                if (tracks != null) {
                    arrayList = new ArrayList<>(tracks);
                }
                // Lists of zero or one element are not sorted.
                if (arrayList != null && arrayList.size() > 1) {
                    // The comparator argument is 0 in the title branch, 1 in the album branch and
                    // 2 in the most-played branch.
                    SortComparator comparator = new SortComparator(0);
                    ListSorter.sortWith(comparator, arrayList);
                }
                AsyncFileAdapter adapter = hostContext2.adapter;
                // Both adapter calls are skipped when the host has no adapter.
                if (adapter != null) {
                    adapter.t(null);
                }
                AsyncFileAdapter adapter2 = hostContext2.adapter;
                if (adapter2 != null) {
                    // The last SortCommitCallback argument is 1 in the title branch, 3 in the
                    // album branch and 2 in the most-played branch.
                    adapter2.u(arrayList, new SortCommitCallback(hostContext2, arrayList, 1));
                }
                return;
            }
            // Sorts by album and track, and unlike the other local sorts it builds a new list.
            case 2: {
                HostContext hostContext3 = this.fragment;
                Intrinsics.checkNotNullParameter(hostContext3, "this$0");
                View selectedButton = this.selectedButton;
                Drawable2 selectedBackground = this.selectedBackground;
                View secondButton = this.secondButton;
                Drawable2 unselectedBackground = this.unselectedBackground;
                View thirdButton = this.thirdButton;
                View fourthButton = this.fourthButton;
                hostContext3.beginSortChange();
                PlayState mode = PlayState.album_track;
                hostContext3.getViewModel().sortOrder.k(mode);
                selectedButton.setBackground(selectedBackground);
                if (secondButton != null) {
                    secondButton.setBackground(unselectedBackground);
                }
                if (thirdButton != null) {
                    thirdButton.setBackground(unselectedBackground);
                }
                if (fourthButton != null) {
                    fourthButton.setBackground(unselectedBackground);
                }
                hostContext3.getViewModel().loading = false;
                hostContext3.getSortLabel().setText(hostContext3.s(R.string.album_track));
                ProgressBar progressBar2 = hostContext3.progressBar;
                if (progressBar2 != null) {
                    hostContext3.setViewVisibility(progressBar2, 0);
                }
                FixOnItemTouchListenerRecyclerView rv2 = hostContext3.recyclerView;
                if (rv2 != null) {
                    hostContext3.setViewVisibility(rv2, 4);
                }
                List tracks = hostContext3.getViewModel().getTracks();
                // A null track list gives a null copy, and sortedTracks stays null as well.
                ArrayList arrayList = tracks != null ? new ArrayList<>(tracks) : null;
                List sortedTracks = null;
                if (arrayList != null) {
                    SortComparator comparator = new SortComparator(1);
                    // Sorts even a one-element list, passing the comparator inside an EJ to
                    // sortedWith.
                    sortedTracks = CollectionUtils.sortedWith(arrayList, new EJ(4, comparator));
                }
                AsyncFileAdapter adapter3 = hostContext3.adapter;
                if (adapter3 != null) {
                    adapter3.t(null);
                }
                AsyncFileAdapter adapter4 = hostContext3.adapter;
                if (adapter4 != null) {
                    // The adapter receives sortedTracks, while the callback is given the unsorted
                    // copy.
                    adapter4.u(sortedTracks, new SortCommitCallback(hostContext3, arrayList, 3));
                }
                return;
            }
            // Catches every sortMode other than 0, 1 and 2.
            default: {
                HostContext hostContext4 = this.fragment;
                Intrinsics.checkNotNullParameter(hostContext4, "this$0");
                View selectedButton = this.selectedButton;
                Drawable2 selectedBackground = this.selectedBackground;
                View secondButton = this.secondButton;
                Drawable2 unselectedBackground = this.unselectedBackground;
                View thirdButton = this.thirdButton;
                View fourthButton = this.fourthButton;
                hostContext4.beginSortChange();
                selectedButton.setBackground(selectedBackground);
                if (secondButton != null) {
                    secondButton.setBackground(unselectedBackground);
                }
                if (thirdButton != null) {
                    thirdButton.setBackground(unselectedBackground);
                }
                if (fourthButton != null) {
                    fourthButton.setBackground(unselectedBackground);
                }
                // loading is set to true here, before the sort order is stored.
                hostContext4.getViewModel().loading = true;
                PlayState mode2 = PlayState.freq;
                hostContext4.getViewModel().sortOrder.k(mode2);
                hostContext4.getSortLabel().setText(hostContext4.s(R.string.most_played));
                // This branch hides the list before showing the progress bar; the other branches
                // do the reverse.
                FixOnItemTouchListenerRecyclerView rv2 = hostContext4.recyclerView;
                if (rv2 != null) {
                    hostContext4.setViewVisibility(rv2, 4);
                }
                ProgressBar progressBar3 = hostContext4.progressBar;
                if (progressBar3 != null) {
                    hostContext4.setViewVisibility(progressBar3, 0);
                }
                List tracks = hostContext4.getViewModel().getTracks();
                ArrayList arrayList = tracks != null ? new ArrayList<>(tracks) : null;
                // As in the title branch, sorting is in place and skipped for lists shorter than
                // two.
                if (arrayList != null && arrayList.size() > 1) {
                    SortComparator comparator = new SortComparator(2);
                    ListSorter.sortWith(comparator, arrayList);
                }
                AsyncFileAdapter adapter5 = hostContext4.adapter;
                if (adapter5 != null) {
                    adapter5.t(null);
                }
                AsyncFileAdapter adapter6 = hostContext4.adapter;
                if (adapter6 != null) {
                    adapter6.u(arrayList, new SortCommitCallback(hostContext4, arrayList, 2));
                }
                return;
            }
        }
    }
}
