/*
 * Reacts to text edits in one of two ways chosen by mode. Mode 0 treats target as a
 * SearchHostFragment: it stores the new query, notifies the fragment's listener and, unless the
 * current pager page is a SearchFragment, queues a web request for search suggestions (Volley).
 * Other modes (a SearchView's own watcher, which androidx's SearchView holds itself) do nothing.
 * Only onTextChanged does any work, because the before and after callbacks switch on mode with no
 * cases.
 */
package unnamed;

import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import androidx.viewpager2.widget.ViewPager2;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import timber.log.Timber;

public final class SearchTextWatcher implements TextWatcher {
    /**
     * Selects the branch in onTextChanged: 0 for the fragment path, anything else for the
     * SearchView path. The target must be of the matching type or the cast there throws.
     */
    public final int mode;
    public final Object target;

    private static RequestQueue requestQueue;

    /** The one Volley queue of the app, made on first use. */
    private static synchronized RequestQueue requestQueue(android.content.Context context) {
        if (requestQueue == null) requestQueue = Volley.newRequestQueue(context.getApplicationContext(), new HurlStack());
        return requestQueue;
    }

    public SearchTextWatcher(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    private final void skipAfterTextChanged(Editable editable) {}

    private final void skipAfterTextChangedForSearchView(Editable editable) {}

    private final void skipBeforeTextChanged(CharSequence text, int start, int count, int after) {}

    private final void skipBeforeTextChangedForSearchView(CharSequence text, int start, int count, int after) {}

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (this.mode) {
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        switch (this.mode) {
        }
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        String lastQuery;
        switch (this.mode) {
            case 0:
                SearchPagerFragment fragment = (SearchPagerFragment) this.target;
                fragment.log(String.valueOf(charSequence));
                String query = fragment.getQuery();
                boolean onSearchPage = false;
                if (query != null) {
                    // When viewPager is null, the tag built below is the literal string "fnull".
                    ViewPager2 viewPager2 = fragment.getViewPager();
                    // pager fragments are tagged "f" + position
                    if (fragment.getChildFragmentManager().findFragmentByTag("f" + (viewPager2 != null ? Integer.valueOf(viewPager2.getCurrentItem()) : null)) instanceof SearchFragment) {
                        onSearchPage = true;
                    }
                    // On a SearchFragment page only the listener hears the query; on any other
                    // page the query also triggers a suggestion fetch.
                    if (onSearchPage) {
                        OnQueryListener onQueryListener = fragment.getQueryListener();
                        if (onQueryListener != null) {
                            onQueryListener.onQueryTextChange(fragment.getQuery());
                        }
                        lastQuery = fragment.getQuery();
                    } else {
                        OnQueryListener onQueryListener2 = fragment.getQueryListener();
                        if (onQueryListener2 != null) {
                            onQueryListener2.onQueryTextChange(fragment.getQuery());
                        }
                        // The typed text is URI-encoded so that spaces and symbols survive as a
                        // query parameter; for example "a b" becomes "a%20b".
                        String url = "https://suggestqueries.google.com/complete/search?output=firefox&q=" + Uri.encode(String.valueOf(charSequence));
                        // A run points the request at a stand-in with -Dbeer.stubs.suggest.
                        url = url.replace("https://suggestqueries.google.com/", System.getProperty("beer.stubs.suggest", "https://suggestqueries.google.com/"));
                        StringRequest request = new StringRequest(url, fragment::showSuggestions, error -> Timber.e(error));
                        RequestQueue queue = requestQueue(fragment.requireContext());
                        // The request is tied to its queue, recorded in currentRequests under that
                        // set's lock and given a sequence number before it is routed. Routing
                        // sends it to the cache queue when shouldCache is set and straight to the
                        // network queue otherwise.
                        queue.add(request);
                        lastQuery = fragment.getQuery();
                    }
                } else {
                    return;
                }
                break;
            default:
                return;
        }
    }
}
