/*
 * Runs one of three actions for an album info fragment, chosen by caseId. It either adjusts the
 * host activity's selection toolbar, fetches the menu view model, or fetches the player service
 * held by that view model. Each call works its result out again; nothing is cached here.
 */
package unnamed;

import android.view.View;

import app.beer.MainActivity;
import app.beer.service.PlayerService;

public final class ActivityAction implements DT {
    public final int caseId;
    public final AlbumInfoFragment owner;

    public ActivityAction(AlbumInfoFragment owner, int caseId) {
        this.caseId = caseId;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        // caseId is fixed at construction, and any value other than 0 or 1 takes the
        // player-service branch.
        switch (this.caseId) {
            case 0: {
                AlbumInfoFragment fragment = this.owner;
                E10.i(fragment, "this$0");
                // The host activity is looked up again before each view. A missing activity or
                // view just skips that step, so the call does nothing harmful while the fragment
                // is detached.
                MainActivity activity = (MainActivity) fragment.getHostActivity();
                if (activity != null) {
                    View deleteSelection = activity.lDeleteSelection;
                    if (deleteSelection != null) {
                        // 0 is View.VISIBLE and 8 below is View.GONE, so delete and tag editing
                        // are shown and remove-from-playlist is hidden.
                        deleteSelection.setVisibility(0);
                    }
                }

                activity = (MainActivity) fragment.getHostActivity();
                if (activity != null) {
                    View editTags = activity.editTagsLayout;
                    if (editTags != null) {
                        editTags.setVisibility(0);
                    }
                }

                activity = (MainActivity) fragment.getHostActivity();
                if (activity != null) {
                    View removeFromPlaylist = activity.lRemoveFromPlaylist;
                    if (removeFromPlaylist != null) {
                        removeFromPlaylist.setVisibility(8);
                    }
                }

                return C51.a;
            }
            case 1: {
                AlbumInfoFragment fragment = this.owner;
                E10.i(fragment, "this$0");
                // requireActivity throws if the fragment has no activity, unlike the null checks
                // in case 0.
                return (MenuActivityViewModel) Dh.G(fragment.requireActivity()).get(MenuActivityViewModel.class);
            }
            default: {
                AlbumInfoFragment fragment = this.owner;
                E10.i(fragment, "this$0");
                PlayerService service = ((MenuActivityViewModel) fragment.mainViewModel.getValue()).playerService;
                E10.f(service);
                return service;
            }
        }
    }
}
