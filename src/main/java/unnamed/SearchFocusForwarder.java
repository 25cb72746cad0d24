/*
 * Passes focus changes on to the listener held in the SearchView's f0 field. It passes the
 * SearchView itself, not the view whose focus changed, and does nothing while f0 is null.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.SearchView;

public final class SearchFocusForwarder implements View.OnFocusChangeListener {
    public final SearchView searchView;

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        SearchView searchView = this.searchView;
        View.OnFocusChangeListener listener = searchView.f0;
        if (listener != null) {
            listener.onFocusChange(searchView, hasFocus);
        }
    }


    public SearchFocusForwarder(SearchView searchView) {
        this.searchView = searchView;
    }
}
