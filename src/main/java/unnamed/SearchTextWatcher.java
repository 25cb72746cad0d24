/*
 * Reacts to text edits in one of two ways chosen by mode. Mode 0 treats target as a
 * SearchHostFragment: it stores the new query, notifies the fragment's listener and, unless the
 * current pager page is a SearchFragment, queues a web request for search suggestions. Any other
 * mode treats target as a SearchView and refreshes that view's state from the new text. Only
 * onTextChanged does any work, because the before and after callbacks switch on mode with no
 * cases.
 */
package unnamed;

import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import androidx.appcompat.widget.SearchView;
import androidx.viewpager2.widget.ViewPager2;

public final class SearchTextWatcher implements TextWatcher {
    /**
     * Selects the branch in onTextChanged: 0 for the fragment path, anything else for the
     * SearchView path. The target must be of the matching type or the cast there throws.
     */
    public final int mode;
    public final Object target;

    public SearchTextWatcher(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    private final void skipAfterTextChanged(Editable editable) {}

    private final void skipAfterTextChangedForSearchView(Editable editable) {}

    private final void skipBeforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {}

    private final void skipBeforeTextChangedForSearchView(CharSequence charSequence, int i, int i2, int i3) {}

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (this.mode) {
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (this.mode) {
        }
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        String lastQuery;
        switch (this.mode) {
            case 0:
                SearchHostFragment fragment = (SearchHostFragment) this.target;
                fragment.query = String.valueOf(charSequence);
                String str = fragment.query;
                boolean z = false;
                if (str != null) {
                    // When viewPager is null, the tag built below is the literal string "fnull".
                    ViewPager2 viewPager2 = fragment.viewPager;
                    // pager fragments are tagged "f" + position
                    if (fragment.childFragments().findByTag("f" + (viewPager2 != null ? Integer.valueOf(viewPager2.getCurrentItem()) : null)) instanceof SearchFragment) {
                        z = true;
                    }
                    // On a SearchFragment page only the listener hears the query; on any other
                    // page the query also triggers a suggestion fetch.
                    if (z) {
                        OnQueryListener onQueryListener = fragment.queryListener;
                        if (onQueryListener != null) {
                            onQueryListener.onQuery(fragment.query);
                        }
                        lastQuery = fragment.query;
                    } else {
                        OnQueryListener onQueryListener2 = fragment.queryListener;
                        if (onQueryListener2 != null) {
                            onQueryListener2.onQuery(fragment.query);
                        }
                        // The typed text is URI-encoded so that spaces and symbols survive as a
                        // query parameter; for example "a b" becomes "a%20b".
                        String str2 = "https://suggestqueries.google.com/complete/search?output=firefox&q=" + Uri.encode(String.valueOf(charSequence));
                        SuggestionRequest request = new SuggestionRequest(str2, new IndexedCallback(16, fragment), new IndexedErrorCallback(7));
                        RequestDispatcher queue = Objects2.requestQueue(fragment.requireHostContext());
                        // The request is tied to its queue, recorded in currentRequests under that
                        // set's lock and given a sequence number before it is routed. Routing
                        // sends it to the cache queue when shouldCache is set and straight to the
                        // network queue otherwise.
                        request.queue = queue;
                        synchronized (queue.currentRequests) {
                            queue.currentRequests.add(request);
                        }
                        request.sequence = queue.sequenceGenerator.incrementAndGet();
                        request.addMarker("add-to-queue");
                        queue.notifyQueued();
                        if (!request.shouldCache) {
                            queue.networkQueue.add(request);
                        } else {
                            queue.cacheQueue.add(request);
                        }
                        lastQuery = fragment.query;
                    }
                } else {
                    return;
                }
                break;
            default:
                // Copies F's text into r0 and passes z whether that text is non-empty. M is shown
                // only when p0 is set, i0 is clear and the text is empty, and in that case K is
                // hidden first; otherwise M is set to GONE.
                SearchView searchView = (SearchView) this.target;
                searchView.r0 = searchView.F.getText();
                boolean isEmpty = TextUtils.isEmpty(searchView.r0);
                searchView.z(!isEmpty);
                int visibility = 8;
                if (searchView.p0 && !searchView.i0 && isEmpty) {
                    searchView.K.setVisibility(8);
                    visibility = 0;
                }
                searchView.M.setVisibility(visibility);
                searchView.v();
                searchView.y();
                // d0.p is called only when the text differs from q0, and q0 is updated afterwards,
                // so repeated callbacks carrying the same text trigger it once.
                if (searchView.d0 != null && !TextUtils.equals(charSequence, searchView.q0)) {
                    searchView.d0.p(charSequence.toString());
                }
                searchView.q0 = charSequence.toString();
                return;
        }
    }
}
