/*
 * Click handler that switches a track list to show only files with a play count of zero. mode
 * picks the fragment kind: 0 casts the owner to FileListFragment and any other value to
 * PlayListTracksFragment. Both branches highlight the first button, reset the other buttons,
 * record the not-played state and label, hide the list while showing progress, then filter a copy
 * of the files and hand the result to the adapter with a completion callback. The branches differ
 * in how the list is hidden, in the step taken first and in which callback is attached.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import app.beer.R;
import app.beer.model.FileViewModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import me.zhanghai.android.fastscroll.FixOnItemTouchListenerRecyclerView;

public final class ResetPlaybackClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; only 0 is handled apart, and every other value takes the
     * playlist branch.
     */
    public final int mode;
    public final BaseFragment owner;
    public final Button firstButton;
    /**
     * Background given to firstButton on every click.
     */
    public final ButtonBackground activeBackground;
    public final Button secondButton;
    /**
     * Background given to each of the other four buttons that is not null.
     */
    public final ButtonBackground inactiveBackground;
    /**
     * The second to fifth buttons may be null and are then skipped; firstButton is used without a
     * check.
     */
    public final Button thirdButton;
    public final Button fourthButton;
    public final Button fifthButton;

    public ResetPlaybackClickListener(BaseFragment baseFragment, Button button, ButtonBackground activeBackground, Button button2, ButtonBackground inactiveBackground, Button button3, Button button4, Button button5, int mode) {
        this.mode = mode;
        this.owner = baseFragment;
        this.firstButton = button;
        this.activeBackground = activeBackground;
        this.secondButton = button2;
        this.inactiveBackground = inactiveBackground;
        this.thirdButton = button3;
        this.fourthButton = button4;
        this.fifthButton = button5;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: {
                // A ClassCastException follows if mode 0 is paired with an owner of another type.
                FileListFragment fileListFragment = (FileListFragment) owner;
                Intrinsics.checkNotNullParameter(fileListFragment, "this$0");
                fileListFragment.scrollToTopOfList();
                firstButton.setBackground(activeBackground);

                if (secondButton != null) {
                    secondButton.setBackground(inactiveBackground);
                }
                if (thirdButton != null) {
                    thirdButton.setBackground(inactiveBackground);
                }
                if (fourthButton != null) {
                    fourthButton.setBackground(inactiveBackground);
                }
                if (fifthButton != null) {
                    fifthButton.setBackground(inactiveBackground);
                }
                // Clears the filtered flag and records the not-played state before the list is
                // rebuilt.
                fileListFragment.getViewModel().filtered = false;
                fileListFragment.getViewModel().playState.update(PlayState.not_played);
                fileListFragment.getFilterLabel().setText(fileListFragment.getString(R.string.not_played));
                FixOnItemTouchListenerRecyclerView recyclerView = fileListFragment.recyclerView;
                if (recyclerView != null) {
                    // Visibility 4 is View.INVISIBLE, so the list keeps its layout space while
                    // hidden, unlike the playlist branch, which uses GONE.
                    fileListFragment.setViewVisibility(recyclerView, 4);
                }
                ProgressBar progressBar = fileListFragment.progressBar;
                if (progressBar != null) {
                    // 0 is View.VISIBLE, so the progress bar shows while the filtered list is
                    // prepared.
                    fileListFragment.setViewVisibility(progressBar, 0);
                }
                List list = fileListFragment.getViewModel().getFiles();
                Iterable copy;
                if (list != null) {
                    // Filtering runs over a copy, so changes to the view model's list do not
                    // disturb the loop; a null list leaves notPlayed null.
                    copy = new ArrayList<>((Collection) list);
                } else {
                    copy = null;
                }
                // Keep only the files that were never played
                ArrayList notPlayed;
                if (copy != null) {
                    notPlayed = new ArrayList<>();
                    for (Object item : copy) {
                        Integer playCount = ((FileViewModel) item).playCount;
                        // A null play count is skipped along with any non-zero one; e.g. counts 0,
                        // null, 3, 0 keep only the first and last files.
                        if (playCount == null || playCount.intValue() != 0) {
                            continue;
                        }
                        notPlayed.add(item);
                    }
                } else {
                    notPlayed = null;
                }
                FileAdapter adapter = fileListFragment.adapter;
                if (adapter != null) {
                    // The adapter's current list is cleared before the filtered list is submitted.
                    adapter.submitList(null);
                }
                FileAdapter adapter2 = fileListFragment.adapter;
                if (adapter2 != null) {
                    // UpdateSummaryTask receives the fragment and the filtered list, which may be
                    // null.
                    adapter2.submitListWithCallback(notPlayed, new UpdateSummaryTask(fileListFragment, notPlayed, 0));
                }
                break;
            }
            default: {
                // Any mode other than 0 lands here, so the owner must then be a
                // PlayListTracksFragment.
                PlayListTracksFragment playListTracksFragment = (PlayListTracksFragment) owner;
                Intrinsics.checkNotNullParameter(playListTracksFragment, "this$0");
                // Where the file list branch calls scrollToTopOfList, this branch schedules the
                // header to hide.
                playListTracksFragment.postDelayedHideHeader();
                firstButton.setBackground(activeBackground);

                if (secondButton != null) {
                    secondButton.setBackground(inactiveBackground);
                }
                if (thirdButton != null) {
                    thirdButton.setBackground(inactiveBackground);
                }
                if (fourthButton != null) {
                    fourthButton.setBackground(inactiveBackground);
                }
                if (fifthButton != null) {
                    fifthButton.setBackground(inactiveBackground);
                }
                playListTracksFragment.getViewModel().filtered = false;
                playListTracksFragment.getViewModel().playState.update(PlayState.not_played);
                playListTracksFragment.getFilterLabel().setText(playListTracksFragment.getString(R.string.not_played));
                View view = playListTracksFragment.recyclerView;
                if (view != null) {
                    // 8 is View.GONE, so the list gives up its layout space while the progress bar
                    // shows.
                    view.setVisibility(8);
                }
                View progressBar = playListTracksFragment.progressBar;
                if (progressBar != null) {
                    progressBar.setVisibility(0);
                }
                List list = playListTracksFragment.getViewModel().getFiles();
                Iterable copy;
                if (list != null) {
                    copy = new ArrayList<>((Collection) list);
                } else {
                    copy = null;
                }
                // Keep only the files that were never played
                ArrayList notPlayed;
                if (copy != null) {
                    notPlayed = new ArrayList<>();
                    for (Object item : copy) {
                        Integer playCount = ((FileViewModel) item).playCount;
                        // Same rule as the file list branch: only a play count of exactly 0
                        // passes.
                        if (playCount == null || playCount.intValue() != 0) {
                            continue;
                        }
                        notPlayed.add(item);
                    }
                } else {
                    notPlayed = null;
                }
                FileAdapter adapter = playListTracksFragment.adapter;
                if (adapter != null) {
                    adapter.submitList(null);
                }
                FileAdapter adapter2 = playListTracksFragment.adapter;
                if (adapter2 != null) {
                    // Completion goes to PlaylistTracksCallback instead of UpdateSummaryTask, with
                    // the same fragment and filtered list.
                    adapter2.submitListWithCallback(notPlayed, new PlaylistTracksCallback(playListTracksFragment, notPlayed, 3));
                }
                break;
            }
        }
    }
}
