/*
 * Acts on a SearchView according to action. Action 0 calls the view's w method. Any other action
 * clears the suggestion cursor when the adapter is a SuggestionListAdapter.
 */
package unnamed;

import androidx.appcompat.widget.SearchView;

public final class SearchViewRunnable implements Runnable {
    public final int action;
    public final SearchView searchView;


    public SearchViewRunnable(SearchView searchView, int action) {
        this.action = action;
        this.searchView = searchView;
    }

    @Override
    public final void run() {
        switch (this.action) {
            // Listed first, but a switch matches by value, so every action other than 0 lands
            // here.
            default:
                final CursorListAdapter listener = searchView.j0;
                if(listener instanceof SuggestionListAdapter) {
                    // A null cursor is passed in. Adapters of any other type are left untouched.
                    listener.updateCursor(null);
                    return;
                }
                return;
            case 0:
                searchView.w();
                return;
        }
    }
}
